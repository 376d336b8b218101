/*
 * Supplies the text content of three composable slots, picked by mode. Mode 0 shows a Region's
 * name, mode 1 shows a message built from an integer held in a Compose State, and any other mode
 * lays out an Order's detail rows through OrderDetailScreenKt.infoRow. The single state field is
 * cast to Region, State or Order to match the mode, so a mismatched pair throws
 * ClassCastException. Every branch ends by returning q.a.
 */
package app.address.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.model.Order;
import app.model.Region;

import app.orderdetail.OrderDetailScreenKt;

import app.ui.lambda.ComposableFunction2;

import p1.q;

import text.PriceFormatter;

import util.StringConcat;
import util.StringUtils;

public final class ModeContentLambda implements ComposableFunction2 {
    public final Object state;
    public final int mode;

    public ModeContentLambda(Object state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                Composer $composer = (Composer) p0;
                int $changed = ((Number) p1).intValue();
                if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-693288818, $changed, -1, "com.example.store.feature.address.RegionDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddressEditScreen.kt:326)");
                    }

                    // Shows regionName as plain Text, with no styling arguments given.
                    TextKt.Text__4IGK_g(((Region) this.state).regionName,
                            null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, $composer,
                            0, 0, 0x1fffe);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 1:
                Composer $composer2 = (Composer) p0;
                int $changed2 = ((Number) p1).intValue();
                if (($changed2 & 0x3) == 0x2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1429395446, $changed2, -1, "com.example.store.feature.cart.CartScreen.<anonymous>.<anonymous>.<anonymous> (CartScreen.kt:123)");
                    }

                    // The State is read during composition, so this text recomposes when the count
                    // changes. The message asks the user to confirm deleting all of that many
                    // items from the cart; a count of 3, for example, is placed between the two
                    // fixed parts.
                    TextKt.Text__4IGK_g(StringConcat.concat(((Number) ((State) this.state).getValue()).intValue(),
                                    "将删除购物车中的全部 ", " 件商品，确定继续吗？"),
                            null, 0L, 0L, null, null,
                            null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, $composer2,
                            0, 0, 0x1fffe);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                Composer $composer3 = (Composer) p0;
                int $changed3 = ((Number) p1).intValue();
                // The cast happens before the skip check, so a non-Order state throws even on a
                // skipped pass.
                Order order = (Order) this.state;
                if (($changed3 & 0x3) == 0x2 && $composer3.getSkipping()) {
                    $composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-240709842, $changed3, -1, "com.example.store.feature.orderdetail.OrderDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OrderDetailScreen.kt:542)");
                    }

                    String orderId = order.orderId;
                    String payChannel = order.payChannel;
                    // The order number and creation time rows always show, ahead of the optional
                    // rows.
                    OrderDetailScreenKt.infoRow("订单编号", (String) orderId, $composer3, 0x6);
                    OrderDetailScreenKt.infoRow("下单时间", PriceFormatter.formatDateTime(order.createTime), $composer3, 0x6);
                    // Each optional time row sits in its own replace group. That way a row
                    // appearing or disappearing between passes does not shift the slots of the
                    // rows after it.
                    $composer3.startReplaceGroup(466266284);
                    // A time of 0 or less counts as unset: with payTime 0 the pay-time row is left
                    // out, while any positive value is formatted by PriceFormatter.formatDateTime.
                    if (order.payTime > 0L) {
                        OrderDetailScreenKt.infoRow("支付时间", PriceFormatter.formatDateTime(order.payTime), $composer3, 0x6);
                    }
                    $composer3.endReplaceGroup();
                    $composer3.startReplaceGroup(466268946);
                    if (order.shipTime > 0L) {
                        OrderDetailScreenKt.infoRow("发货时间", PriceFormatter.formatDateTime(order.shipTime), $composer3, 0x6);
                    }
                    $composer3.endReplaceGroup();
                    $composer3.startReplaceGroup(466271798);
                    if (order.receiveTime > 0L) {
                        OrderDetailScreenKt.infoRow("确认收货", PriceFormatter.formatDateTime(order.receiveTime), $composer3, 0x6);
                    }
                    $composer3.endReplaceGroup();
                    // The payment row appears only when StringUtils.isEmptyString reports the
                    // channel as non-empty.
                    if (!StringUtils.isEmptyString((String) payChannel)) {
                        String safeChannel;
                        // Five known channel codes map to Chinese display labels. Any other code
                        // is shown as it is, so an unlisted channel still gets a row with its raw
                        // code.
                        switch (payChannel) {
                            case "wechat":
                                safeChannel = "微信支付";
                                break;
                            case "alipay":
                                safeChannel = "支付宝";
                                break;
                            case "douyin":
                                safeChannel = "抖音支付";
                                break;
                            case "unionpay":
                                safeChannel = "云闪付";
                                break;
                            case "huiju":
                                safeChannel = "汇聚支付";
                                break;
                            default:
                                safeChannel = payChannel;
                        }
                        OrderDetailScreenKt.infoRow("支付方式", (String) safeChannel, $composer3, 0x6);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        return q.a;
    }
}
