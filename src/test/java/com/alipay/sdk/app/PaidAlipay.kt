package com.alipay.sdk.app

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.util.function.Function
import org.json.JSONObject

/**
 * For tests only: Alipay as if the user paid. Like the real provider, it first sends the shop's
 * server its notice for the order string's trade (out_trade_no, total_amount), then answers the app
 * with 9000. [answerPaidWithoutNotice] answers 9000 and sends no notice.
 */
object PaidAlipay {
    fun install(serverUrl: String) {
        PayTask.answer = Function { orderInfo -> notifyShop(serverUrl, orderInfo); paid() }
    }

    fun answerPaidWithoutNotice() {
        PayTask.answer = Function { paid() }
    }

    fun uninstall() {
        PayTask.answer = null
    }

    private fun paid() = mapOf("resultStatus" to "9000", "memo" to "")

    private fun notifyShop(serverUrl: String, orderInfo: String) {
        val params = orderInfo.split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val biz = JSONObject(params.getValue("biz_content"))
        val notice = JSONObject().put("out_trade_no", biz.getString("out_trade_no")).put("total_amount", biz.getString("total_amount"))
            .put("trade_status", "TRADE_SUCCESS")
        val connection = URL("$serverUrl/pay/notify/alipay").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.outputStream.use { it.write(notice.toString().toByteArray(Charsets.UTF_8)) }
        check(connection.responseCode == 200) { "notice refused: ${connection.responseCode}" }
        connection.disconnect()
    }
}
