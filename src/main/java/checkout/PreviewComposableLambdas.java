/*
 * Holds three ComposableLambda wrappers, one per PreviewLambda constant. Each is created once with
 * its own fixed key and with tracked set to false.
 */
package checkout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposableLambdas {

    public static final ComposableLambda previewLambda =
            ComposableLambdaKt.composableLambdaInstance(-95601444, false, PreviewLambda.PREVIEW);

    public static final ComposableLambda previewEmptyLambda =
            ComposableLambdaKt.composableLambdaInstance(-897275007, false, PreviewLambda.PREVIEW_EMPTY);

    public static final ComposableLambda previewHintLambda =
            ComposableLambdaKt.composableLambdaInstance(-1098345981, false, PreviewLambda.PREVIEW_HINT);
}
