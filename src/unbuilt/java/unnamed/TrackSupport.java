/*
 * Holds a list of track groups and answers whether any group's first selected track has a given
 * type. Equality and hash code depend only on that list.
 */
package unnamed;

public final class TrackSupport {
    public static final TrackSupport DEFAULT = new TrackSupport(EmptyList.EMPTY);

    static {
        MediaUtil.fieldKey(0);
    }

    public final p01 formats;

    public TrackSupport(EmptyList formats) {
        this.formats = p01.r(formats);
    }

    public final boolean supportsFormat(int format) {
        // For each group only the first true flag counts: a type match returns true, and otherwise
        // the loop moves on to the next group. Groups with no selected track are skipped.
        for (int i = 0; i < formats.size(); i++) {
            TrackGroup trackGroup = (TrackGroup) formats.get(i);
            boolean[] trackSupport = trackGroup.trackSelected;
            for (int j = 0; j < trackSupport.length; j++) {
                if (trackSupport[j]) {
                    if (trackGroup.group.type == format) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so no subclass instance compares equal.
        if (obj != null && TrackSupport.class == obj.getClass()) {
            TrackSupport other = (TrackSupport) obj;
            return formats.equals(other.formats);
        }
        return false;
    }

    public final int hashCode() {
        return formats.hashCode();
    }
}
