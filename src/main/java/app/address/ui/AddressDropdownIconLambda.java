/*
 * Draws the rounded drop-down arrow icon as a composable body that takes a Composer and changed
 * flags. AddressEditComposables wraps the shared INSTANCE as lambda6.
 */
package app.address.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ArrowDropDownKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.lambda.ComposableFunction2;

import p1.q;

public final class AddressDropdownIconLambda implements ComposableFunction2 {
    public static final AddressDropdownIconLambda INSTANCE = new AddressDropdownIconLambda();

    public AddressDropdownIconLambda() {
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = ((Number) p1).intValue();
        // Returns early without drawing when nothing has changed and the composer is skipping.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return q.a;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1624102755, $changed, -1, "com.example.store.feature.address.ComposableSingletons$AddressEditScreenKt.lambda-6.<anonymous> (AddressEditScreen.kt:308)");
        }

        // The content description is null, so the icon is decorative and has no spoken label.
        IconKt.Icon_ww6aTOc(ArrowDropDownKt.getArrowDropDown(Icons.Rounded.INSTANCE),
                null, null, 0L, $composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return q.a;
    }
}
