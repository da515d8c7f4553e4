/*
 * Forwards a value to m51.a together with the stored z51, casting the value to Drawable in mode 0
 * and to Bitmap in any other mode. A value of the wrong class throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import yads.m51;
import yads.z51;

public final class DrawableConverter implements ContinuationInvoker {

    public final int mode;

    public final z51 converter;

    public DrawableConverter(z51 converter, int mode) {
        this.mode = mode;
        this.converter = converter;
    }

    @Override
    public final Object invoke(Object value) {
        z51 converter = this.converter;
        switch (this.mode) {
            case 0:
                return m51.a(converter, (Drawable) value);
            default:
                return m51.a(converter, (Bitmap) value);
        }
    }
}
