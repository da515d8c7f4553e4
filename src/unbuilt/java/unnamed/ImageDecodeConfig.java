/*
 * Value object for bitmap decoding; equality and hashing cover the bitmap config, both pixel
 * bounds and the scaling strategy.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap decoding settings: bitmap config, dimension bounds and scaling strategy.
 */
public final class ImageDecodeConfig {
	public final Bitmap.Config bitmapConfig;

	public final int minDimensionPx;
	public final int maxDimensionPx;

	public final ScalingStrategy scalingStrategy;
	public ImageDecodeConfig(final int minDimensionPx, final int maxDimensionPx, final ScalingStrategy scalingStrategy) {
		super();
		// Fixed for every instance, so two configs differ only in bounds and strategy.
		this.bitmapConfig = Bitmap.Config.RGB_565;
		this.minDimensionPx = minDimensionPx;
		this.maxDimensionPx = maxDimensionPx;
		this.scalingStrategy = scalingStrategy;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this != o) {
			if (o instanceof ImageDecodeConfig) {
				final ImageDecodeConfig imageDecodeConfig = (ImageDecodeConfig) o;
				// scalingStrategy must be non-null, because equals and hashCode call its methods
				// without a null check.
				if (this.bitmapConfig == imageDecodeConfig.bitmapConfig && this.minDimensionPx == imageDecodeConfig.minDimensionPx && this.maxDimensionPx == imageDecodeConfig.maxDimensionPx && this.scalingStrategy.equals(imageDecodeConfig.scalingStrategy)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		final int configHash = this.bitmapConfig.hashCode() * 31;
		// The bitmap config's hash times 31 seeds the chain, then the minimum and maximum
		// dimensions are folded in and the strategy's hash is added last.
		final int withMin = com.tornerel.tax.vast.a.a(this.minDimensionPx, configHash, 31);
		final int withMax = com.tornerel.tax.vast.a.a(this.maxDimensionPx, withMin, 31);
		return this.scalingStrategy.hashCode() + withMax;
	}

	@Override public final String toString() {
		return "Config(bitmapConfig="+bitmapConfig+", minDimensionPx="+minDimensionPx+", maxDimensionPx="+maxDimensionPx+", scalingStrategy="+scalingStrategy+')';
	}
}
