/*
 * Applies one of four string transformations, chosen by type, to a String input.
 */
package unnamed;

import com.mbridge.msdk.config.component.time.TimeCpt;

import java.util.function.Function;

public final class StringTransform implements Function {

    public final int type;

    public StringTransform(int type) {

        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {

        String string = (String) obj;

        switch (type) {
            // A non-String input throws ClassCastException before any case runs.
            case 0: return TimeCpt.h(string);
            case 1: return com.mbridge.msdk.config.dynamic.binddata.wrapper.a.b(string);
            // Lowercase and uppercase use the default locale; any type other than 0, 1 or 2
            // uppercases.
            case 2: return string.toLowerCase();
            default: return string.toUpperCase();
        }
    }
}
