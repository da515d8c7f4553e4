/*
 * Binds an owner and three arguments, so that a later invoke passes them, plus its own parameter,
 * to one of two ModeDispatcher entry points.
 */
package unnamed;

import yads.ArgOne;
import yads.ArgThree;
import yads.ArgTwo;
import yads.ModeDispatcher;

public final class DualModeInvoker implements ContinuationInvoker {
    public final int mode;
    public final ModeDispatcher owner;
    public final ArgOne a1;
    public final ArgTwo a2;
    public final ArgThree a3;


    public DualModeInvoker(ModeDispatcher owner, ArgOne a1, ArgTwo a2, ArgThree a3, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
    }


    @Override
    public final Object invoke(Object param) {
        switch (this.mode){
            case 0: return ModeDispatcher.dispatchFirst(owner, a1, a2, a3, param);
            // Mode 0 selects dispatchFirst; every other value, including negatives, selects
            // dispatchSecond.
            default: return ModeDispatcher.dispatchSecond(owner, a1, a2, a3, param);
        }
    }
}
