package unnamed;

/**
 * A function of two untyped arguments that returns an untyped result.
 */
public interface BinaryInvoker extends FunctionType {
    Object invoke(Object obj, Object obj2);
}
