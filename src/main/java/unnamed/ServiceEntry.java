package unnamed;

public final class ServiceEntry {
    public final String name;
    public final AnimationParams type;

    public final NullaryCallback factory;

    public ServiceEntry(String name, AnimationParams type, NullaryCallback factory) {
        super();
        this.name = name;
        this.type = type;
        this.factory = factory;
    }


}
