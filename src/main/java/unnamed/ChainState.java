package unnamed;

public final class ChainState {
    public boolean done;
    public long timestamp;
    public NodeRef head;
    public NodeRef tail;
    public int count;
}
