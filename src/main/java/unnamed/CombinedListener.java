package unnamed;

public interface CombinedListener extends PrimaryListener, SecondaryListener {}
