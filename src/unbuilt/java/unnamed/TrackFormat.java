/*
 * Mutable holder for a media track's properties, covering codecs and MIME types, video size and
 * frame rate, audio channels and sample rate, and DRM data. The no-argument constructor sets
 * defaults, and for most numeric fields -1 marks a value as not set. The int constructor leaves
 * every field at Java's zero, false or null defaults.
 */
package unnamed;

import io.bidmachine.media3.common.DrmInitData;

import java.util.List;

public final class TrackFormat {
   public ColorSpec colorInfo;
   public int encoderDelay;
   public int encoderPadding;
   public String id;
   public String label;
   public String language;
   public int selectionFlags;
   public int roleFlags;
   public String codecs;
   public FormatMetadata metadata;
   public String containerMimeType;
   public String sampleMimeType;
   public List initializationData;
   public DrmInitData drmInitData;
   public boolean hasPrerollSamples;
   public int rotationDegrees;
   public byte[] projectionData;
   public FixedList labels;
   public int averageBitrate;
   public int peakBitrate;
   public int maxInputSize;
   public int maxNumReorderSamples;
   public long subsampleOffsetUs;
   public int width;
   public int height;
   public float frameRate;
   public float pixelWidthHeightRatio;
   public int stereoMode;
   public int maxSubLayers;
   public int channelCount;
   public int sampleRate;
   public int pcmEncoding;
   public int accessibilityChannel;
   public int cueReplacementBehavior;
   public int tileCountHorizontal;
   public int tileCountVertical;
   public int cryptoType;
   public int auxiliaryTrackType;

   public TrackFormat() {
      FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
      // labels starts as the shared empty list, so it is never null after this constructor.
      this.labels = ArrayFixedList.EMPTY;
      this.averageBitrate = -1;
      this.peakBitrate = -1;
      this.maxInputSize = -1;
      this.maxNumReorderSamples = -1;
      // This long offset uses Long.MAX_VALUE rather than -1 as its unset value.
      this.subsampleOffsetUs = Long.MAX_VALUE;
      this.width = -1;
      this.height = -1;
      this.frameRate = -1.0F;
      // The pixel ratio defaults to 1.0, meaning square pixels, rather than an unset marker.
      this.pixelWidthHeightRatio = 1.0F;
      this.stereoMode = -1;
      this.maxSubLayers = -1;
      this.channelCount = -1;
      this.sampleRate = -1;
      this.pcmEncoding = -1;
      this.accessibilityChannel = -1;
      // These three default to concrete values (1, 0 and 0) rather than -1.
      this.cueReplacementBehavior = 1;
      this.tileCountHorizontal = -1;
      this.tileCountVertical = -1;
      this.cryptoType = 0;
      this.auxiliaryTrackType = 0;
   }

   public TrackFormat(int marker) {
   }
}
