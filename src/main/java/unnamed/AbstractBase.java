package unnamed;

/**
 * Abstract type over java.util.AbstractSet that adds no members.
 */
public abstract class AbstractBase extends java.util.AbstractSet {
}
