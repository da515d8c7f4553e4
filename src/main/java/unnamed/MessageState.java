package unnamed;

/** The painter's mark on a guess in the chat: close (PLUS), wrong (MINUS) or none. */
public enum MessageState {
    PLUS,
    MINUS,
    NEUTRAL
}
