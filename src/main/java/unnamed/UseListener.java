package unnamed;

/**
 * The result of use_goods, as ResultCallback, with the goods id.
 */
public interface UseListener {
    void onUseResult(int code, String message, String goodsId);
}
