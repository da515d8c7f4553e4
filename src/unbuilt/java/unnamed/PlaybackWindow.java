package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Holds information about a window of playback. */
public final class PlaybackWindow {

  /**
   * A plain Object sentinel, so equals on uid compares it by identity.
   */
  public static final Object PLACEHOLDER_UID = new Object();
  public static final MediaEntry PLACEHOLDER_MEDIA_ENTRY;

  static {
    ClipSettingsBuilder clipSettingsBuilder = new ClipSettingsBuilder();
    new AdSession2(10);
    List list = Collections.EMPTY_LIST;
    HeaderMap headers = HeaderMaps.DEFAULT;
    ItemList items = ItemList.DEFAULT;
    LiveConfigurationBuilder liveConfigurationBuilder = new LiveConfigurationBuilder();
    RequestInfo requestInfo = RequestInfo.DEFAULT;
    Uri uri = Uri.EMPTY;
    // uri is Uri.EMPTY and never null, so the placeholder entry always has a location.
    MediaLocation location =
        uri != null ? new MediaLocation(uri, null, null, list, items, -9223372036854775807L) : null;
    PLACEHOLDER_MEDIA_ENTRY =
        new MediaEntry(
            "io.bidmachine.media3.common.Timeline",
            new ClipSettings(clipSettingsBuilder),
            location,
            new LiveConfiguration(liveConfigurationBuilder),
            EntryMetadata.DEFAULT,
            requestInfo);
    IntLists.of(1, 2, 3, 4, 5);
    IntLists.of(6, 7, 8, 9, 10);
    FieldKeys.keyFor(11);
    FieldKeys.keyFor(12);
    FieldKeys.keyFor(13);
  }

  /** An identifier for the window. */
  public Object uid;

  /** The media entry of the window; the placeholder entry if none was set. */
  public MediaEntry mediaEntry;

  /** The manifest of the window. */
  public Object manifest;

  public long presentationStartTimeMs;

  public long windowStartTimeMs;

  public long elapsedRealtimeEpochOffsetMs;

  /** Whether it's possible to seek within this window. */
  public boolean isSeekable;

  /** Whether this window may change. */
  public boolean isDynamic;

  /** Whether a live configuration is set. */
  public final boolean isLive() {
    // This depends only on liveConfiguration being non-null, not on isDynamic.
    return liveConfiguration != null;
  }

  /** The live playback configuration, or {@code null}. */
  public LiveConfiguration liveConfiguration;

  /** Whether this is a placeholder. */
  public boolean isPlaceholder;

  public long defaultPositionUs;

  public long durationUs;

  public int firstPeriodIndex;

  public int lastPeriodIndex;

  public long positionInFirstPeriodUs;

  /** Creates window. */
  public PlaybackWindow() {
    // A new window starts with the placeholder uid and entry, so both fields are non-null, as
    // hashCode requires.
    uid = PLACEHOLDER_UID;
    mediaEntry = PLACEHOLDER_MEDIA_ENTRY;
  }

  /**
   * Sets the data held by this window. The uid is reset to {@link #PLACEHOLDER_UID} and
   * {@link #firstPeriodIndex} to 0.
   *
   * @param mediaEntry See {@link #mediaEntry}.
   * @param manifest See {@link #manifest}.
   * @param presentationStartTimeMs See {@link #presentationStartTimeMs}.
   * @param windowStartTimeMs See {@link #windowStartTimeMs}.
   * @param elapsedRealtimeEpochOffsetMs See {@link #elapsedRealtimeEpochOffsetMs}.
   * @param isSeekable See {@link #isSeekable}.
   * @param isDynamic See {@link #isDynamic}.
   * @param liveConfiguration See {@link #liveConfiguration}.
   * @param defaultPositionUs See {@link #defaultPositionUs}.
   * @param durationUs See {@link #durationUs}.
   * @param lastPeriodIndex See {@link #lastPeriodIndex}.
   * @param positionInFirstPeriodUs See {@link #positionInFirstPeriodUs}.
   */
  public final void set(
      MediaEntry mediaEntry,
      Object manifest,
      long presentationStartTimeMs,
      long windowStartTimeMs,
      long elapsedRealtimeEpochOffsetMs,
      boolean isSeekable,
      boolean isDynamic,
      LiveConfiguration liveConfiguration,
      long defaultPositionUs,
      long durationUs,
      int lastPeriodIndex,
      long positionInFirstPeriodUs) {
    // Every call resets uid to the placeholder. Callers that need a distinct uid must assign it
    // after set.
    this.uid = PLACEHOLDER_UID;
    // A null entry is replaced by the placeholder, so mediaEntry stays non-null for hashCode.
    this.mediaEntry = mediaEntry != null ? mediaEntry : PLACEHOLDER_MEDIA_ENTRY;
    if (mediaEntry != null) {
      MediaLocation location = mediaEntry.location;
    }
    this.manifest = manifest;
    this.presentationStartTimeMs = presentationStartTimeMs;
    this.windowStartTimeMs = windowStartTimeMs;
    this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    this.liveConfiguration = liveConfiguration;
    this.defaultPositionUs = defaultPositionUs;
    this.durationUs = durationUs;
    // firstPeriodIndex is always 0 after set. There is no parameter for it.
    this.firstPeriodIndex = 0;
    this.lastPeriodIndex = lastPeriodIndex;
    this.positionInFirstPeriodUs = positionInFirstPeriodUs;
    // isPlaceholder is always cleared here. Callers mark a placeholder window after calling set.
    this.isPlaceholder = false;
  }


  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // This needs an exact class match rather than instanceof.
    if (o == null || !PlaybackWindow.class.equals(o.getClass())) {
      return false;
    }

    PlaybackWindow that = (PlaybackWindow) o;
    return Objects.equals(uid, that.uid)
        && Objects.equals(mediaEntry, that.mediaEntry)
        && Objects.equals(manifest, that.manifest)
        && Objects.equals(liveConfiguration, that.liveConfiguration)
        && presentationStartTimeMs == that.presentationStartTimeMs
        && windowStartTimeMs == that.windowStartTimeMs
        && elapsedRealtimeEpochOffsetMs == that.elapsedRealtimeEpochOffsetMs
        && isSeekable == that.isSeekable
        && isDynamic == that.isDynamic
        && isPlaceholder == that.isPlaceholder
        && defaultPositionUs == that.defaultPositionUs
        && durationUs == that.durationUs
        && firstPeriodIndex == that.firstPeriodIndex
        && lastPeriodIndex == that.lastPeriodIndex
        && positionInFirstPeriodUs == that.positionInFirstPeriodUs;
  }

  @Override
  public final int hashCode() {
    int result = 7;
    // uid and mediaEntry are dereferenced without a null check, so they must be non-null here.
    // equals tolerates null for both.
    result = 31 * result + uid.hashCode();
    result = 31 * result + mediaEntry.hashCode();
    result = 31 * result + (manifest == null ? 0 : manifest.hashCode());
    result = 31 * result + (liveConfiguration != null ? liveConfiguration.hashCode() : 0);
    // Each long is folded as its high 32 bits XOR its low 32 bits, the same value Long.hashCode
    // gives.
    result = 31 * result + (int) (presentationStartTimeMs ^ (presentationStartTimeMs >>> 32));
    result = 31 * result + (int) (windowStartTimeMs ^ (windowStartTimeMs >>> 32));
    result = 31 * result + (int) (elapsedRealtimeEpochOffsetMs ^ (elapsedRealtimeEpochOffsetMs >>> 32));
    result = 31 * result + (isSeekable ? 1 : 0);
    result = 31 * result + (isDynamic ? 1 : 0);
    result = 31 * result + (isPlaceholder ? 1 : 0);
    result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
    result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
    result = 31 * result + firstPeriodIndex;
    result = 31 * result + lastPeriodIndex;
    result = 31 * result + (int) (positionInFirstPeriodUs ^ (positionInFirstPeriodUs >>> 32));
    return result;
  }

}
