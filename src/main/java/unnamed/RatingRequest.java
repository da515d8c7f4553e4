package unnamed;

/**
 * What a get_rating request asks for: a category and a period, each sent as its key.
 */
public final class RatingRequest {
    public final Key category;
    public final Key period;

    public RatingRequest(Key category, Key period) {
        this.category = category;
        this.period = period;
    }

    public static final class Key {
        public final String key;

        public Key(String key) {
            this.key = key;
        }
    }
}
