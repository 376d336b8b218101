/*
 * Runs one of three small jobs chosen by kind, casting target and argument to the types that job
 * expects. Kind 0 deletes a file when a check on a string returns true. Kind 1 passes a new object
 * built from the argument and the activity to a field of the activity. Any other kind passes a
 * typeface to a font callback.
 */
package app.api;

import android.graphics.Typeface;

import c.D;

import java.io.File;

public final class TaskRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                File file = (File) target;
                String str = (String) argument;
                Object outcome;
                try {
                    outcome = a.a_2.H(str);
                } catch (Throwable th) {
                    // Any throwable from the check is kept as a failure value, so it does not
                    // escape run.
                    outcome = a.a_2.n(th);
                }
                Boolean bool = Boolean.FALSE;
                // A failed check counts as false
                if (outcome instanceof p1.j_2) {
                    outcome = bool;
                }
                // Only a true outcome deletes the file; a false outcome or a caught failure leaves
                // the file in place.
                if (((Boolean) outcome).booleanValue()) {
                    file.delete();
                    return;
                }
                return;
            case 1:
                c.m_2 activity = (c.m_2) target;
                D d = (D) argument;
                int flags = c.m_2.s;
                activity.a_5.a(new c.f_2(d, activity));
                return;
            // Every kind other than 0 and 1 takes this branch, not only kind 2.
            default:
                ((y.i_2) target).onFontRetrieved((Typeface) argument);
                return;
        }
    }
}
