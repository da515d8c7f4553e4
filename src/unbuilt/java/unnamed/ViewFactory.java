/*
 * Builds a BoundView by passing the stored presenter and every argument to one of two static
 * methods of yads.bq1: mode 0 uses a, any other mode uses b.
 */
package unnamed;

import android.view.View;

public final class ViewFactory implements ViewBuilder {
    public final int mode;
    public final yads.bq1 presenter;

    public ViewFactory(yads.bq1 presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override // unnamed.ViewBuilder
    public final BoundView buildView(yads.dp0 data, yads.ty1 resolver, View view, yads.jp0 context, yads.rg1 options) {
        switch (this.mode) {
            case 0:
                return yads.bq1.a(this.presenter, data, resolver, view, context, options);
            default:
                return yads.bq1.b(this.presenter, data, resolver, view, context, options);
        }
    }
}
