/*
 * Immutable pair of positive playback speed and pitch factors, with the speed also kept as a
 * rounded thousandths integer; DEFAULT holds 1 for both.
 */
package unnamed;

import java.util.Locale;

import com.google.common.base.Preconditions;

public final class PlaybackParameters {

    public static final PlaybackParameters DEFAULT =
            new PlaybackParameters(/* speed= */ 1f, /* pitch= */ 1f);

    private static final int FIELD_SPEED = 0;
    private static final int FIELD_PITCH = 1;

    static {
        Integer.toString(FIELD_SPEED, Character.MAX_RADIX);
        Integer.toString(FIELD_PITCH, Character.MAX_RADIX);
    }

    public final float speed;

    public final float pitch;

    public final int speedMillis;

    public PlaybackParameters(float speed, float pitch) {
        // checkArgument throws IllegalArgumentException for zero, negative or NaN values, since
        // any comparison with NaN is false.
        Preconditions.checkArgument(speed > 0);
        Preconditions.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        // Example: speed 1.5 gives 1500, and a speed below 0.0005 rounds to 0.
        this.speedMillis = Math.round(speed * 1000);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PlaybackParameters other = (PlaybackParameters) obj;
        // Exact float equality; speedMillis is left out because it follows from speed.
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }

    @Override
    public final String toString() {
        // Locale.US keeps a dot as the decimal mark on any device locale, so a speed of 0.5 prints
        // as 0.50.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
    }

}
