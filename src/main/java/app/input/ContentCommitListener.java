/*
 * Callback that receives committed keyboard content and returns true when it has handled that
 * content.
 */
package app.input;

import android.os.Bundle;

public interface ContentCommitListener {

    boolean onCommitContent(ContentInfoWrapper contentInfoWrapper, int i, Bundle bundle);
}
