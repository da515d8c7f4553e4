package unnamed;

/**
 * Configuration failure; each constructor passes its arguments straight to BaseException.
 */
public final class ConfigurationException extends BaseException {

    public ConfigurationException(String str) {
        super(str);
    }

    public ConfigurationException(String str, Throwable th) {
        super(str, th);
    }

    public ConfigurationException(Throwable th) {
        super(th);
    }
}
