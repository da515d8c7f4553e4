/*
 * Holds detector settings as two integer ranges plus fixed constants. equals and hashCode depend
 * only on the two ranges, because every other term is constant, and toString reports each setting.
 */
package unnamed;

public final class DetectorConfig {
    public final IntRange dimensionsRange = new IntRange(200, 512, 1);
    public final IntRange sampleStepRange = new IntRange(1, 8, 1);

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DetectorConfig) {
                DetectorConfig config = (DetectorConfig) obj;
                // The Float.compare terms compare constants with themselves and are always 0, so
                // equality rests on the two ranges.
                return dimensionsRange.equals(config.dimensionsRange) && sampleStepRange.equals(config.sampleStepRange) && Float.compare(0.01F, 0.01F) == 0 && Float.compare(0.02F, 0.02F) == 0 && Float.compare(0.04F, 0.04F) == 0;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the range hashes and constants by repeated multiplication by 31 before each
        // addition, so two equal configs give equal hashes.
        return Float.hashCode(0.04F) + (Float.hashCode(0.02F) + (Float.hashCode(0.01F) + (com.tornerel.tax.vast.a.a(25, com.tornerel.tax.vast.a.a(5, dimensionsRange.hashCode() * 31, 31), 31) + sampleStepRange.hashCode()) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Config(dimensionsRangePx=" + dimensionsRange + ", maxOffsetPx=5, maxSampleSizePx=25, sampleStepRangePx=" + sampleStepRange + ", detectorAlphaThreshold=" + 0.01F + ", detectorTolerance=" + 0.02F + ", detectorBrightnessThreshold=" + 0.04F + ")";
    }
}
