package unnamed;

/**
 * Abstract type over ImageLoader that adds no members.
 */
public abstract class AbstractBase extends ImageLoader {
}
