/*
 * Starts a UnionPay payment by reflectively calling the SDK's five-argument static startPay with
 * the transaction number and mode. The outcome is mapped to PaySuccess or a PayFailed message.
 * payResult is cleared before each launch and is also exposed read-only as payResultFlow.
 */
package app.pay

import android.app.Activity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object UnionPayLauncher {
    val payResult = MutableStateFlow<PayResult?>(null)

    val payResultFlow = payResult.asStateFlow()


    fun startUnionPay(activity: Activity, tn: String, mode: String): PayResult {
        if (tn.isBlank()) return PayFailed("云闪付下单参数缺失")
        
        payResult.value = null
        return try {
            // The SDK is looked up by reflection so a missing or incompatible component is reported instead of crashing
            val clazz = Class.forName("com.unionpay.UPPayAssistEx")

            val method = clazz.methods.firstOrNull { it.name == "startPay" && it.parameterTypes.size == 5 }
            if (method != null) {
                val ret = method.invoke(null, activity, null, null, tn, mode) as? Int
                // A null or non-Int return, 0 or 2 all count as a successful launch, and any other
                // value fails.
                if (ret == null || ret == 0 || ret == 2) {
                    
                    PaySuccess
                } else {
                    PayFailed("未安装云闪付控件，且无法跳转")
                }
            } else {
                PayFailed("云闪付组件版本不兼容")
            }
        } catch (e: ClassNotFoundException) {
            PayFailed("未集成云闪付组件")
        } catch (e: Exception) {
            PayFailed("云闪付唤起失败：${e.message ?: "未知错误"}")
        }
    }

}
