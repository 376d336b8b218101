/*
 * Wraps a text input connection so that rich content committed by a keyboard is offered to a
 * delegate first. The platform content info is wrapped in two layers before the delegate sees it.
 * The wrapped connection handles the commit only when the delegate returns false.
 */
package app.input;

import android.os.Bundle;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.compose.foundation.text.input.internal.StatelessInputConnection$commitContentDelegateInputConnection$1;
import androidx.compose.foundation.text.input.internal.StatelessInputConnection$terminalInputConnection$1;

public final class ContentCommitInputConnection extends InputConnectionWrapper {

    public final StatelessInputConnection$commitContentDelegateInputConnection$1 commitDelegate;

    public ContentCommitInputConnection(StatelessInputConnection$terminalInputConnection$1 inputConnection,
            StatelessInputConnection$commitContentDelegateInputConnection$1 contentCommitListener) {
        // Passing false makes this wrapper's target fixed after construction.
        super(inputConnection, false);
        this.commitDelegate = contentCommitListener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ContentInfoWrapper contentInfoWrapper;
        if (inputContentInfo != null) {
            contentInfoWrapper = new ContentInfoWrapper(new E0.c_2(inputContentInfo));
        } else {
            contentInfoWrapper = null;
        }
        if (this.commitDelegate.onCommitContent(contentInfoWrapper, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
