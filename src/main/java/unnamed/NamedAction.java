package unnamed;

/**
 * A dialog action that carries only its class name. Performing it changes nothing.
 */
public final class NamedAction extends DialogAction {

    public NamedAction(String acsClass) {
        super(acsClass);
    }

    @Override
    public final void performAction() {
        // Do nothing
    }
}
