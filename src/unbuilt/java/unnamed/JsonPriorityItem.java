/*
 * Comparable wrapper over a holder's JSON object, ordered ascending by a long field and then an
 * int field of that JSON, with equality and hash taken from the holder's key.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class JsonPriorityItem implements Comparable {

    public final JsonHolder holder;

    public JsonPriorityItem(JsonHolder holder) {
        this.holder = holder;
    }

    @Override
    public final int compareTo(Object o) {
        JsonPriorityItem another = (JsonPriorityItem) o;
        JSONObject own;
        // The JSON reference is read under each item's own monitor, one lock at a time, so
        // comparing two items never holds both locks at once.
        synchronized (this) {
            own = holder.json;
        }
        // optLong yields 0 when the field is missing or unparsable, so such items sort as 0.
        long left = own.optLong(StringFog.decrypt("", ""));
        JSONObject other;
        synchronized (another) {
            other = another.holder.json;
        }
        long right = other.optLong(StringFog.decrypt("", ""));
        if (left < right) {
            return -1;
        } else if (left > right) {
            return 1;
        }

        // Reached only when the long fields tie; the int field breaks the tie, and equal int
        // fields give 0.
        synchronized (this) {
            own = holder.json;
        }
        left = own.optInt(StringFog.decrypt("", ""));
        synchronized (another) {
            other = another.holder.json;
        }
        right = other.optInt(StringFog.decrypt("", ""));

        if (left < right) {
            return -1;
        }

        return left == right ? 0 : 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact class, so instances of any other class are never equal.
        if (obj != null && JsonPriorityItem.class == obj.getClass()) {
            JsonPriorityItem that = (JsonPriorityItem) obj;
            return holder.key.equals(that.holder.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashed by the key alone, as equals compares only the key.
        return holder.key.hashCode();
    }

    @Override
    public final String toString() {
        JSONObject jsonObject;
        synchronized (this) {
            jsonObject = holder.json;
        }
        // Returns the JSON text, with the reference read under this item's monitor.
        return jsonObject.toString();
    }
}
