/*
 * Adapts one object to several callback interfaces. Each method forwards to a static or instance
 * call, casting the stored target and argument to the types that call needs. invoke picks among
 * typed overloads by kind, while the other methods ignore kind. An instance therefore works only
 * through the interface whose casts match the values it was built with; other pairings fail with
 * ClassCastException.
 */
package unnamed;

import com.applovin.impl.v0;

import java.util.List;

import yads.ai5;
import yads.cl0;
import yads.hl0;
import yads.ie3;
import yads.jy4;
import yads.kl0;
import yads.ll5;
import yads.m35;
import yads.me;
import yads.oe;
import yads.om0;
import yads.p14;
import yads.pa0;
import yads.s14;
import yads.t45;
import yads.tw1;
import yads.u42;
import yads.uh0;
import yads.uy2;
import yads.vz2;
import yads.w63;
import yads.wz2;
import yads.xd4;

public final class DispatchAdapter implements hl0, vz2, wz2, jy4, xd4, v0.c {

    public final int kind;

    public final Object target;

    public final Object argument;

    public DispatchAdapter(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void invoke(Object value) {
        // Kinds 1 to 8 select the argument type for the overload; 0 and any other value fall to
        // default, which casts the argument to ai5.
        switch (this.kind) {
            case 1:
                uh0.a((me) this.target, (w63) this.argument, (oe) value);
                return;

            case 2:
                uh0.a((me) this.target, (pa0) this.argument, (oe) value);
                return;

            case 3:
                uh0.a((me) this.target, (ie3) this.argument, (oe) value);
                return;

            case 4:
                uh0.a((me) this.target, (s14) this.argument, (oe) value);
                return;

            case 5:
                uh0.a((me) this.target, (p14) this.argument, (oe) value);
                return;

            case 6:
                uh0.a((me) this.target, (om0) this.argument, (oe) value);
                return;

            case 7:
                uh0.a((me) this.target, (List) this.argument, (oe) value);
                return;

            case 8:
                uh0.a((me) this.target, (t45) this.argument, (oe) value);
                return;

            default:
                uh0.a((me) this.target, (ai5) this.argument, (oe) value);
                return;
        }
    }

    @Override
    public void a(Object value, u42 extra) {
        ((uh0) this.target).a((tw1) this.argument, (oe) value, extra);
    }

    @Override
    public void a(ll5 value) {
        uy2.a((String) this.target, (ContinuationInvoker) this.argument, value);
    }

    @Override
    public List a(int index, m35 input, int[] values) {
        // The stored argument must be an int array, separate from the values array passed in.
        return kl0.a((cl0) this.target, (int[]) this.argument, index, input, values);
    }

    @Override
    public void a(v0.b result) {
        v0.e((v0) this.target, (v0.c) this.argument, result);
    }
}
