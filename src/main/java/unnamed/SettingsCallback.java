package unnamed;

/**
 * The host of a MainSettingsView: told after the form was saved and its entries registered.
 */
public interface SettingsCallback {
    void onSaved();
}
