/*
 * Stand-in for the Facebook SDK (not the real library): only the members the game calls.
 * No login screen ever returns a result, so no activity result is handled.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
