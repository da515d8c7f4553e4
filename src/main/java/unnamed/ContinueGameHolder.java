package unnamed;

/**
 * Carries what a deferred UI action needs: the game screen for the continue-game dialog
 * (TaskRunnable 15), the daily-prize panel for its count (ActionRunnable 0).
 */
public final class ContinueGameHolder {
    public final Object activity;
    public final Object panel;

    public ContinueGameHolder(Object activity, Object panel) {
        this.activity = activity;
        this.panel = panel;
    }
}
