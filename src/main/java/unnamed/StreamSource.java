/*
 * Holds a name, a URL and a tag, each final and set once by the constructor.
 */
package unnamed;

import java.net.URL;

public final class StreamSource {
    public final String name;
    public final URL url;
    public final String tag;

    public StreamSource(String name, URL url, String tag) {
        this.name = name;
        this.url = url;
        this.tag = tag;
    }
}
