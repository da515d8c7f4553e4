/*
 * Dialog click listener that only passes a tracking label to its superclass; its button logic does
 * nothing.
 */
package unnamed;

import com.fenritro.games.kr.client.util.TrackedDialogOnClickListener;

public final class NamedAction extends TrackedDialogOnClickListener {

    public NamedAction(String acsClass) {
        super(acsClass);
    }

    @Override
    public final void performButtonLogic() {
        // Do nothing
    }
}
