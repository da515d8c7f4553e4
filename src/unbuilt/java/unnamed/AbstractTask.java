/*
 * Abstract BaseTask subclass that adds nothing; its constructor only calls the parent's.
 */
package unnamed;

public abstract class AbstractTask extends BaseTask {

    public AbstractTask() {
        super();
    }
}
