/*
 * Kotlin zero-argument lambda that builds a description of a target and a value, with wording
 * chosen by mode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TargetDescriber extends Lambda implements Function0 {
    public final String target;
    public final String value;
    public final int mode;

    public TargetDescriber(String target, String value, int mode) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Mode 0 yields "target - a, b" for target a and value b; any other mode labels the value,
        // giving "target - a, value - b". Null fields append as the text null.
        switch (this.mode) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("target - ");
                sb.append(this.target);
                sb.append(", ");
                sb.append(this.value);
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("target - ");
                sb2.append(this.target);
                sb2.append(", value - ");
                sb2.append(this.value);
                return sb2.toString();
        }
    }
}
