package unnamed;

public final class ResultCode extends BaseResult {
    public final int code;

    public ResultCode(int code) {
        super();
        this.code = code;
    }
}
