/*
 * Stored action that, when performed, passes its start time, end time and value to the target.
 */
package unnamed;

public final class RangeAction implements Action {

    public final float value;

    /**
     * Cast to RangeConsumer only in perform, so a wrong type fails then rather than at
     * construction.
     */
    public final Object target;

    public final long startTime, endTime;

    public RangeAction(Object target, long startTime, long endTime, float value) {

        this.target = target;
        this.startTime = startTime;
        this.endTime = endTime;
        this.value = value;
    }

    @Override
    public final void perform() {

        ((RangeConsumer) target).accept(startTime, endTime, value);
    }
}
