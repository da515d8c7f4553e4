/*
 * Stand-in for the Facebook SDK (not the real library): an empty Graph API response.
 */
package com.facebook;

public final class GraphResponse {
}
