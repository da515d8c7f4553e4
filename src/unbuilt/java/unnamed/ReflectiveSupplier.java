/*
 * Defers creating a value until get is called and picks a Reflections routine based on the mode.
 */
package unnamed;

import yads.InjectionContext;
import yads.Reflections;
import yads.ValueSupplier;

public final class ReflectiveSupplier implements ValueSupplier {
    public final int mode;
    public final Object owner;
    public final InjectionContext ctx;


    public ReflectiveSupplier(Object owner, InjectionContext ctx, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.ctx = ctx;
    }


    @Override
    public final Object get() {
        switch (this.mode){
            // Modes 0 to 2 pass owner as a Class to a static factory. Any other mode casts owner
            // to Reflections instead, so a mismatched owner fails with ClassCastException only
            // when get runs.
            case 0: return Reflections.createForClass((Class) owner, ctx);
            case 1: return Reflections.createForClassAlt((Class) owner, ctx);
            case 2: return Reflections.createWithDefault((Class) owner, ctx);
            default: return ((Reflections) owner).resolve(ctx);
        }
    }
}
