/*
 * Renders the after-sales block of an order's detail screen from the refund fields of one Order.
 * It writes a title from the refund type, a status line, the amount, and each optional reason,
 * timestamp and tracking line that has a value. It then adds action buttons according to the
 * refund type and status. Conditional rows sit in keyed replace groups so that Compose can match
 * slots whether or not a row appears. Clicks either open the refund dialog through a remembered
 * StateUpdateAction on showRefundDialog or call onAction directly.
 */
package app.orderdetail;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.model.Order;
import app.ui.actions.StateUpdateAction;
import app.util.PriceFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import ui.theme.Dimens;

import java.util.List;

public final class AfterSalesSection implements Function2 {

    public final Order $order;
    public final Function0 $onAction;
    public final MutableState $showRefundDialog;

    public AfterSalesSection(Order order, Function0 onAction, MutableState state) {
        this.$order = order;
        this.$onAction = onAction;
        this.$showRefundDialog = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Order order = this.$order;
        // refundType must be non-null, because equals is called on it for the title and again for
        // the button choice.
        String refundType = order.refundType;
        // The whole section is skipped only when the low two bits of the change flags are 2 and
        // the composer is skipping; any other flags redraw it.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1629993400, intValue, -1, "com.example.store.feature.orderdetail.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderDetailScreen.kt:464)");
            }
            String trackingNo = order.refundReturnTrackingNo;
            String rejectReason = order.refundRejectReason;
            String reason = order.refundReason;
            String status = order.refundStatus;
            // The title label comes from refundType: "RETURN_REFUND" gives 售后 · 退货退款 (after-sales
            // · return and refund), and any other value gives 售后 · 仅退款 (refund only).
            String title = "售后 · " + (refundType.equals("RETURN_REFUND") ? "退货退款" : "仅退款");
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int theme$i = MaterialTheme.$stable;
            TextStyle typography = theme.getTypography(composer, theme$i).getTitleSmall();
            TextKt.Text__4IGK_g(title, null, theme.getColorScheme(composer, theme$i).getOnSurface_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 0, 0, 65530);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dimens.titleSpacing), composer, 0);
            List refundReasons = OrderDetailScreenKt.refundReasons;
            String refundStatusText;
            // A string switch throws NullPointerException on a null status; PENDING, REJECTED and
            // APPROVED each map to a status sentence, and any other status still draws the Text
            // with no characters in it.
            switch (status) {
                case "PENDING":
                    refundStatusText = "退款申请中，等待商家审核";
                    break;
                case "REJECTED":
                    refundStatusText = "退款申请未通过，如有疑问请联系商家";
                    break;
                case "APPROVED":
                    refundStatusText = "退款已处理，款项退回原支付账户";
                    break;
                default:
                    refundStatusText = "";
                    break;
            }
            TextStyle typography2 = theme.getTypography(composer, theme$i).getBodySmall();
            // The status line uses the primary color, while the detail lines below use
            // onSurfaceVariant.
            TextKt.Text__4IGK_g(refundStatusText, null, theme.getColorScheme(composer, theme$i).getPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography2, composer, 0, 0, 65530);
            // Each optional row is wrapped in its own keyed replace group, which keeps the slots
            // of later rows aligned whether or not this row is drawn.
            composer.startReplaceGroup(466141693);
            // The reason line appears only for a non-blank reason; text made only of whitespace
            // counts as blank.
            if (!StringsKt.isBlank(reason)) {
                String reasonText = "原因：" + reason;
                TextStyle typography3 = theme.getTypography(composer, theme$i).getBodySmall();
                TextKt.Text__4IGK_g(reasonText, null, theme.getColorScheme(composer, theme$i).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography3, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            // The amount is concatenated as is after the yuan sign, so a value that prints as 12.5
            // gives 金额：¥12.5.
            String amountText = "金额：\u00a5" + order.refundAmount;
            TextStyle typography4 = theme.getTypography(composer, theme$i).getBodySmall();
            TextKt.Text__4IGK_g(amountText, null, theme.getColorScheme(composer, theme$i).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography4, composer, 0, 0, 65530);
            composer.startReplaceGroup(466163211);
            long appliedAt = order.refundAppliedAt;
            // A timestamp of 0 or below counts as unset and hides its line; the applied, returned,
            // audited and refunded rows all follow this rule.
            if (appliedAt > 0) {
                String appliedText = "申请时间：" + PriceFormatter.formatDateTime(appliedAt);
                TextStyle typography5 = theme.getTypography(composer, theme$i).getBodySmall();
                TextKt.Text__4IGK_g(appliedText, null, theme.getColorScheme(composer, theme$i).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography5, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(466176201);
            long returnAt = order.refundReturnAt;
            if (returnAt > 0) {
                String returnText = "寄回时间：" + PriceFormatter.formatDateTime(returnAt);
                TextStyle typography6 = theme.getTypography(composer, theme$i).getBodySmall();
                TextKt.Text__4IGK_g(returnText, null, theme.getColorScheme(composer, theme$i).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography6, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(466189131);
            long auditedAt = order.refundAuditedAt;
            if (auditedAt > 0) {
                String auditText = "审核时间：" + PriceFormatter.formatDateTime(auditedAt);
                TextStyle typography7 = theme.getTypography(composer, theme$i).getBodySmall();
                TextKt.Text__4IGK_g(auditText, null, theme.getColorScheme(composer, theme$i).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography7, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(466202113);
            long refundedAt = order.refundedAt;
            if (refundedAt > 0) {
                String refundedText = "到账时间：" + PriceFormatter.formatDateTime(refundedAt);
                TextStyle typography8 = theme.getTypography(composer, theme$i).getBodySmall();
                TextKt.Text__4IGK_g(refundedText, null, theme.getColorScheme(composer, theme$i).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography8, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(466214816);
            // The reject reason is shown only when the status is REJECTED and the reason is
            // non-blank, and it uses the error color.
            if (status.equals("REJECTED") && !StringsKt.isBlank(rejectReason)) {
                String rejectText = "驳回原因：" + rejectReason;
                TextStyle typography9 = theme.getTypography(composer, theme$i).getBodySmall();
                TextKt.Text__4IGK_g(rejectText, null, theme.getColorScheme(composer, theme$i).getError_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography9, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            // Exactly one of three groups runs: a tracking line when the return tracking number is
            // non-blank, a request button, or an empty group; distinct keys let Compose tell the
            // branches apart. For example, company ABC and number 123 give 退回物流：ABC 123.
            if (!StringsKt.isBlank(trackingNo)) {
                composer.startReplaceGroup(1568222689);
                String trackingText = "退回物流：" + order.refundReturnCompany + " " + trackingNo;
                TextStyle typography10 = theme.getTypography(composer, theme$i).getBodySmall();
                TextKt.Text__4IGK_g(trackingText, null, theme.getColorScheme(composer, theme$i).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography10, composer, 0, 0, 65530);
                composer.endReplaceGroup();
            } else if (refundType.equals("RETURN_REFUND") && status.equals("PENDING")) {
                composer.startReplaceGroup(1568654953);
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dimens.buttonSpacing), composer, 0);
                composer.startReplaceGroup(466247687);
                Object rememberedValue = composer.rememberedValue();
                // The click action is remembered with no keys, so it is created on first
                // composition and then kept, pointing at the showRefundDialog state captured at
                // that time.
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateUpdateAction(this.$showRefundDialog, 29);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                ButtonKt.OutlinedButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableSingletons.orderDetailLambda04, composer, 805306374, 510);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1568846192);
                composer.endReplaceGroup();
            }
            // A REJECTED refund gets a second outlined button that calls onAction directly, drawn
            // after the tracking or button group.
            if (status.equals("REJECTED")) {
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dimens.buttonSpacing), composer, 0);
                ButtonKt.OutlinedButton(this.$onAction, null, false, null, null, null, null, null, null, ComposableSingletons.orderDetailLambda05, composer, 805306368, 510);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
