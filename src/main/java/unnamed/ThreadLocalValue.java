/*
 * Gives each thread its own lazily created value of the kind chosen at construction: 0 a strict
 * US-locale GMT date formatter, 1 a Random, any other kind the Long 0. Per-thread copies matter
 * because SimpleDateFormat is not thread-safe.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class ThreadLocalValue extends ThreadLocal {
    public final int kind;

    public ThreadLocalValue(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                return simpleDateFormat;
            case 1:
                return new Random();
            default:
                return 0L;
        }
    }
}
