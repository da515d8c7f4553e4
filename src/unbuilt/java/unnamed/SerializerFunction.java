/*
 * Stands in for two functions in one class. invoke passes its argument and the five stored values
 * to yads.v91.b when index is 0, and to yads.v91.a otherwise. Every captured value is final and
 * fixed at construction, so one instance always calls the same method with the same arguments
 * apart from obj.
 */
package unnamed;

import android.view.View;

public final class SerializerFunction implements ContinuationInvoker {

    public final int index;
    public final yads.v91 serializer;
    public final yads.qw0 config;
    public final View view;
    public final yads.ty1 ty;
    public final yads.qu1 qu;

    public SerializerFunction(yads.v91 owner, View view, yads.qw0 config, yads.ty1 ty, yads.qu1 qu, int index) {
        this.index = index;
        this.serializer = owner;
        this.view = view;
        this.config = config;
        this.ty = ty;
        this.qu = qu;
    }

    @Override // unnamed.ContinuationInvoker
    public final Object invoke(Object obj) {
        yads.v91 serializer;
        switch (this.index) {
            case 0: {
                serializer = this.serializer;
                return yads.v91.b(serializer, view, config, ty, qu, obj);
            }
            // Any index other than 0, including negatives, lands here.
            default: {
                serializer = this.serializer;
                return yads.v91.a(serializer, view, config, ty, qu, obj);
            }
        }
    }
}
