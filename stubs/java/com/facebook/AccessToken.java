/*
 * Stand-in for the Facebook SDK (not the real library): signed out, so there is no current token.
 */
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /** Signed out: always null. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
