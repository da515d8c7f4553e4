/*
 * Stand-in for the Facebook SDK (not the real library): the login result callback.
 */
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
