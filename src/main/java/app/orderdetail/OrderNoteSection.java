/*
 * Draws the order note block for one Order. It shows a small label 订单备注 (order note) in the
 * variant text color, a spacer of Dimens.labelSpacing, and then the buyer's remark in the medium
 * body style. The body runs only when Compose cannot skip it.
 */
package app.orderdetail;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.model.Order;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.theme.Dimens;

public final class OrderNoteSection implements Function2 {

    public final Order $order;

    public OrderNoteSection(Order order) {
        this.$order = order;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skipping needs both the low two bits of the change flags to be 2 and the composer to
        // report skipping; e.g. flags 2 with skipping on jump straight to the group end.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events fire only while tracing is on, and each start is matched by
            // traceEventEnd at the bottom of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1335245105, intValue, -1, "com.example.store.feature.orderdetail.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderDetailScreen.kt:265)");
            }
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int theme$i = MaterialTheme.$stable;
            TextStyle typography = theme.getTypography(composer, theme$i).getBodySmall();
            TextKt.Text__4IGK_g("订单备注", null, theme.getColorScheme(composer, theme$i).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 6, 0, 65530);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dimens.labelSpacing), composer, 0);
            // buyerRemark is drawn without a blank check, so a blank remark still yields the label
            // followed by an empty-looking line.
            String remark = this.$order.buyerRemark;
            TextStyle typography2 = theme.getTypography(composer, theme$i).getBodyMedium();
            TextKt.Text__4IGK_g(remark, null, theme.getColorScheme(composer, theme$i).getOnSurface_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography2, composer, 0, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
