package unnamed;

/** The player's part in a round. */
public enum PlayerMode {
    PAINTER,
    LOOKER
}
