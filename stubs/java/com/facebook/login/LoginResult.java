/*
 * Stand-in for the Facebook SDK (not the real library): a login result. The stand-in login never
 * builds one; it only carries the access token.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
