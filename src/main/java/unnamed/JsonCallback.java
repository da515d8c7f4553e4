package unnamed;

import org.json.JSONObject;

/** Receives a loaded JSON document (the cross-promo list). */
public interface JsonCallback {
    void onJsonReceived(JSONObject jsonObject);
}
