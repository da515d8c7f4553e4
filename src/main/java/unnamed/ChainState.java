/*
 * Plain mutable record holding a completion flag, a timestamp, head and tail references and a
 * count, with no behaviour of its own.
 */
package unnamed;

public final class ChainState {
    public boolean done;
    public long timestamp;
    public Object head;
    public Object tail;
    public int count;
}
