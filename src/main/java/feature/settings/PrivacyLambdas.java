/*
 * Single untracked ComposableLambda wrapping PrivacyBackIcon, keyed 163580373 to match that body's
 * trace key.
 */
package feature.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PrivacyLambdas {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(163580373, false, PrivacyBackIcon.INSTANCE);
}
