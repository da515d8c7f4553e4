package unnamed;

/**
 * Configuration failure; each constructor passes its arguments straight to RuntimeException.
 */
public final class ConfigurationException extends RuntimeException {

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
