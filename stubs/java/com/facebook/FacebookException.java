/*
 * Stand-in for the Facebook SDK (not the real library): the error type of the callbacks.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
