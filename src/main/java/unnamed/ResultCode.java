/*
 * Immutable holder for a single integer result code set at construction.
 */
package unnamed;

public final class ResultCode {
    public final int code;

    public ResultCode(int code) {
        super();
        this.code = code;
    }
}
