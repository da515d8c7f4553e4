/*
 * Holds a width and a codec type; getMaxInputSize maps six listed codec types to fixed ints and
 * any other type, including the default 0, to 0. Width is not read here.
 */
package unnamed;

public final class ChannelConfigMapper {
    public int width;
    public int codecType;

    public ChannelConfigMapper(int width, int codecType) {
        this.width = width;
        this.codecType = codecType;
    }

    public int getMaxInputSize() {
        switch (codecType) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    public ChannelConfigMapper() {
    }
}
