/*
 * Runs a deferred call that passes the tag and the start and end times to the target's b method,
 * with the target's type chosen by kind.
 */
package unnamed;

import yads.ph5;

public final class TimeRangeTask implements Runnable {

    public final String tag;
    public final Object target;
    public final int kind;
    public final long startTime, endTime;

    public TimeRangeTask(Object target, String tag, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {

        int kind = this.kind;
        Object target = this.target;

        // Kind 0 casts the target to yads.em and every other kind casts it to ph5, so a mismatched
        // target throws ClassCastException when run, not when built.
        switch (kind) {

            case 0: {
                yads.em listener = (yads.em) target;
                long startTime = this.startTime;
                long endTime = this.endTime;

                listener.b(tag, startTime, endTime);
                break;
            }

            default: {
                ph5 listener = (ph5) target;
                long startTime = this.startTime;
                long endTime = this.endTime;

                listener.b(tag, startTime, endTime);
                break;
            }
        }
    }
}
