/*
 * Launches the UnionPay payment control by reflection and maps its return code to a
 * PayLaunchResult. If the SDK class is missing, the caller gets Failed instead of a crash.
 */
package com.ixdanex.store.data.payment

import android.app.Activity

object UnionPayGateway {
    private const val ASSIST_CLASS = "com.unionpay.UPPayAssistEx"

    fun startPay(activity: Activity, tn: String, mode: String): PayLaunchResult {
        if (tn.isBlank()) return PayLaunchResult.Failed("云闪付下单参数缺失")

        return try {
            val clazz = Class.forName(ASSIST_CLASS)
            val method = clazz.getMethod("startPay", Activity::class.java, String::class.java, String::class.java, String::class.java, String::class.java)
            // The second and third string arguments are passed as null; a non-Int return becomes
            // -1 and so Failed.
            val code = method.invoke(null, activity, null, null, tn, mode) as? Int ?: -1
            // Codes 0 and 2 mean the control was launched but the outcome is not known yet.
            if (code == 0 || code == 2) PayLaunchResult.Unknown else PayLaunchResult.Failed("未安装云闪付控件，且无法跳转")
        } catch (_: ClassNotFoundException) {
            PayLaunchResult.Failed("未集成云闪付组件")
        } catch (e: Exception) {
            PayLaunchResult.Failed("云闪付唤起失败：${e.message ?: "未知错误"}")
        }
    }
}
