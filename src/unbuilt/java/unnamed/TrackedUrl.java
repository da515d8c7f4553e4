/*
 * Value type that adds a title and a url to the id kept by BaseFrame. equals requires exactly the
 * same class and compares id, title and url, with title allowed to be null. hashCode mixes the
 * same three fields, so equal objects hash alike. toString shows only the id and the url.
 */
package unnamed;

import java.util.Objects;

public final class TrackedUrl extends BaseFrame {

    public final String title;
    public final String url;

    public TrackedUrl(String id, String title, String url) {
        super(id);
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackedUrl.class != obj.getClass()) {
            return false;
        }
        TrackedUrl other = (TrackedUrl) obj;
        // id and url must be non-null, since equals is called on them; title is compared with
        // Objects.equals.
        return this.id.equals(other.id) && Objects.equals(this.title, other.title) && this.url.equals(other.url);
    }

    @Override
    public final int hashCode() {
        int base = HashUtils.hashStep(527, 31, this.id);
        String str = this.title;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        // A null title adds 0; the url hash is added after the running value is multiplied by 31.
        return ((base + i) * 31) + this.url.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.url;
        StringBuilder sb = new StringBuilder(str);
        sb.append(": url=");
        sb.append(str2);
        return sb.toString();
    }
}
