package com.ixdanex.store.feature.payment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.ixdanex.store.data.payment.AlipayGateway
import com.ixdanex.store.data.payment.PayChannel
import com.ixdanex.store.data.payment.PayLaunchResult
import com.ixdanex.store.data.payment.PaymentRepository
import com.ixdanex.store.data.payment.UnionPayGateway
import com.ixdanex.store.data.payment.WechatGateway
import com.ixdanex.store.data.payment.WechatPayBridge
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** What [submitPayment] shows: paid, or the text to show instead. */
sealed interface PayOutcome {
    data object Paid : PayOutcome
    data class Message(val text: String) : PayOutcome
}

/**
 * 协议层：向服务端预下单，把返回的参数交给所选渠道的 SDK；SDK 的回答不作数，
 * 只有服务端（由支付渠道通知）确认的支付状态才算支付成功。
 */
internal suspend fun runPayment(context: Context, orderId: String, channel: PayChannel): PayOutcome {
    val payload = try {
        PaymentRepository.prepay(orderId, channel.id)
    } catch (e: Exception) {
        return PayOutcome.Message(e.message ?: "下单失败，请稍后重试")
    }
    val activity = context.findActivity() ?: return PayOutcome.Message("支付唤起失败")
    val launched = when (channel.id) {
        "alipay" -> AlipayGateway.pay(activity, payload.optString("orderString"))
        // WeChat answers later, through WXPayEntryActivity, which posts its code to the bridge.
        "wechat" -> WechatGateway.pay(activity, payload).let { if (it == PayLaunchResult.Unknown) wechatAnswer() else it }
        "unionpay" -> UnionPayGateway.startPay(activity, payload.optString("tn"), payload.optString("mode"))
        else -> PayLaunchResult.Failed("暂不支持该支付方式")
    }
    return when (launched) {
        PayLaunchResult.Cancelled -> PayOutcome.Message("支付已取消")
        is PayLaunchResult.Failed -> PayOutcome.Message(launched.message)
        PayLaunchResult.Success, PayLaunchResult.Unknown ->
            if (serverSaysPaid(orderId)) PayOutcome.Paid else PayOutcome.Message("暂未查到支付结果，请稍后在订单中查看")
    }
}

/** WeChat's errCode: 0 paid, -2 cancelled by the user, anything else failed; none within 5 minutes is unknown. */
private suspend fun wechatAnswer(): PayLaunchResult =
    when (withTimeoutOrNull(300_000L) { WechatPayBridge.errCode.filterNotNull().first() }) {
        null -> PayLaunchResult.Unknown
        0 -> PayLaunchResult.Success
        -2 -> PayLaunchResult.Cancelled
        else -> PayLaunchResult.Failed("微信支付失败")
    }

/** The provider's notice may reach the server a little after the app hears back, so the status is asked up to 3 times. */
private suspend fun serverSaysPaid(orderId: String): Boolean {
    repeat(3) { attempt ->
        if (attempt > 0) delay(1_000L)
        if (runCatching { PaymentRepository.status(orderId).isPaid }.getOrDefault(false)) return true
    }
    return false
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
