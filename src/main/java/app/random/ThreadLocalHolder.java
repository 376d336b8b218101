/*
 * Supplies a separate object to each thread, with the type chosen by kind: a Random for 0,
 * otherwise a date formatter.
 */
package app.random;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalHolder extends ThreadLocal {

    public final int kind;

    public ThreadLocalHolder(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            default:
                // SimpleDateFormat holds mutable parse state, so each thread gets its own
                // instance.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them over into the next month.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(V1.c_2.d);
                return simpleDateFormat;
        }
    }
}
