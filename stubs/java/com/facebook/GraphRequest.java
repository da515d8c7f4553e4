/*
 * Stand-in for the Facebook SDK (not the real library): a signed-out Graph request. Executing it
 * answers at once with no profile object (null) and an empty response; Facebook is never asked.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public final class GraphRequest {
    private final GraphJSONObjectCallback callback;

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        if (callback != null) {
            callback.onCompleted(null, new GraphResponse());
        }
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
