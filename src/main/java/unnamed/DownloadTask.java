/*
 * Value object pairing a download URL with a deferred result object. Two tasks are equal when
 * their URLs match, compared null-safely, and their deferred objects are equal; hashCode folds
 * both hashes with multiplier 31 so it agrees with equals.
 */
package unnamed;

import java.util.Objects;

public final class DownloadTask {

    public final String url;
    public final Object deferred;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadTask)) return false;
        DownloadTask that = (DownloadTask) o;
        return Objects.equals(url, that.url) && deferred.equals(that.deferred);
    }

    @Override
    public final int hashCode() {
        int result = url.hashCode();
        result = 31 * result + deferred.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DownloadTask(url=" + url + ", deferred=" + deferred + ")";
    }

    public DownloadTask(String url, Object deferred) {
        this.url = url;
        this.deferred = deferred;
    }
}
