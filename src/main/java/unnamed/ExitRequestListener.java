package unnamed;

/** Hears that the user asked to leave (the back key on the main menu). */
public interface ExitRequestListener {
    void onExitRequested();
}
