/*
 * Sets whether stylus handwriting is enabled on the given editor info, passing the flag through
 * unchanged.
 */
package app.input;

import android.view.inputmethod.EditorInfo;

public abstract class StylusHandwritingHelper {

    public static void a(EditorInfo editorInfo, boolean z) {
        editorInfo.setStylusHandwritingEnabled(z);
    }
}
