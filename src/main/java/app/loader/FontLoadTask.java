/*
 * Adapts one getFontSync call to Callable: the family name, context and request list given at
 * construction are passed on unchanged, and any Throwable becomes a TypefaceResult with code -3,
 * so call never throws.
 */
package app.loader;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class FontLoadTask implements Callable {
    public final Context context;
    public final String familyName;
    public final List requests;

    public FontLoadTask(String str, Context context, List list) {
        this.familyName = str;
        this.context = context;
        this.requests = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            return TypefaceLoader.getFontSync(this.familyName, this.context, this.requests);
        } catch (Throwable th) {
            return new TypefaceResult(-3);
        }
    }
}
