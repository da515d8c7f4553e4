/*
 * A deferred call that, when invoked, picks one yd0 static method by opcode and passes it the
 * stored context and owner.
 */
package unnamed;

import android.content.Context;

public final class ContextCall implements NullaryCallback {
    public final int opcode;
    public final Context context;
    public final yads.yd0 owner;

    /**
     * This constructor fixes the opcode at 4, which calls a with the owner first, the reverse of
     * the argument order in case 3.
     */
    public ContextCall(yads.yd0 owner, Context context) {
        this.opcode = 4;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.opcode;
        yads.yd0 owner = this.owner;
        Context context = this.context;
        switch (kind) {
            case 0:
                return yads.yd0.d(context, owner);
            case 1:
                return yads.yd0.c(context, owner);
            case 2:
                return yads.yd0.b(context, owner);
            case 3:
                return yads.yd0.a(context, owner);
            case 4:
                return yads.yd0.a(owner, context);
            // Any opcode outside 0–4 ends up here.
            default:
                return yads.yd0.e(context, owner);
        }
    }

    public ContextCall(Context context, yads.yd0 owner, int opcode) {
        this.opcode = opcode;
        this.context = context;
        this.owner = owner;
    }
}
