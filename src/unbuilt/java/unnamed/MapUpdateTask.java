/*
 * A scheduled action that edits the owner's task map at its key when run. Mode 0 removes the
 * entry. Any other mode stores a new RunnableWrapper around this task, built with 4, and then
 * calls TaskOwner.refresh on the owner.
 */
package unnamed;

import java.util.HashMap;

public final class MapUpdateTask extends ScheduledAction
{
    public final TaskKey key;
    public final TaskOwner owner;
    public final int mode;
    
    public MapUpdateTask(final TaskOwner owner, final TaskKey key, final int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }
    
    @Override
    public final void execute() {
        switch (this.mode) {
            default: {
                ((HashMap<TaskKey, RunnableWrapper>)this.owner.tasks).put(this.key, new RunnableWrapper(this, 4));
                // The refresh follows only the insertion; removal returns without it.
                TaskOwner.refresh(this.owner);
                return;
            }
            case 0: {
                ((HashMap<TaskKey, RunnableWrapper>)this.owner.tasks).remove(this.key);
                return;
            }
        }
    }
}
