package unnamed;

public interface ValueProvider extends ValueSource {

    Object getValue();
}
