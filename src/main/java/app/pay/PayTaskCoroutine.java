/*
 * Coroutine body that starts an Alipay payment for an order string and turns the outcome into a
 * payment result. When the i0 check on the order string is true, it returns a failure without
 * calling the SDK. Otherwise payV2 runs with the activity, and any throwable becomes a failure
 * carrying its message. The returned status code decides whether the result is cancelled, failed
 * with the returned memo, or confirming.
 */
package app.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import L1.A_2;

public final class PayTaskCoroutine extends v1.i_2 implements C1.e_2 {

    public Object payload;

    public final String orderInfo;

    public final Activity activity;

    public PayTaskCoroutine(String orderInfo, Activity activity, t1.d_2 continuation) {
        super(2, continuation);
        this.orderInfo = orderInfo;
        this.activity = activity;
    }

    @Override
    public final t1.d_2 create(Object obj, t1.d_2 continuation) {
        // Each call gets a fresh instance that copies orderInfo and activity and stores the scope
        // argument in payload.
        PayTaskCoroutine payTaskCoroutine = new PayTaskCoroutine(orderInfo, activity, continuation);
        payTaskCoroutine.payload = obj;
        return payTaskCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PayTaskCoroutine) create((A_2) obj, (t1.d_2) continuation)).invokeSuspend(p1.q.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        a.a_2.K(obj);
        A_2 coroutineScope = (A_2) this.payload;
        String str = this.orderInfo;
        if (K1.h_2.i0(str)) {
            return new PayFailed("支付宝下单参数缺失");
        }
        try {
            // payV2 runs synchronously and returns the payment outcome as a map of strings.
            result = new PayTask(this.activity).payV2(str, true);
        } catch (Throwable th) {
            result = a.a_2.n(th);
        }
        Throwable error = p1.k_2.a(result);
        if (error == null) {
            Map resultMap = (Map) result;
            String status = (String) resultMap.get("resultStatus");
            // A missing status becomes empty text, falls to the default branch and reports
            // confirming.
            if (status == null) {
                status = "";
            }
            // Alipay result codes: 6001 cancelled, 9000 paid, listed codes fail with the returned memo
            switch (status) {
                case "6001":
                    return PayCancelled.INSTANCE;
                case "4000":
                case "5000":
                case "6002":
                case "8000":
                    String memo = (String) resultMap.get("memo");
                    if (memo == null) {
                        memo = "";
                    }
                    // A memo for which i0 is true is replaced with the fixed message.
                    String failureMessage = K1.h_2.i0(memo) ? "支付未完成" : memo;
                    return new PayFailed(failureMessage);
                case "9000":
                    return PayConfirming.INSTANCE;
                // Any status not listed above is treated the same as 9000 and reports confirming.
                default:
                    return PayConfirming.INSTANCE;
            }
        } else {
            String message = error.getMessage();
            // A thrown error with no message falls back to the fixed launch-failure text.
            if (message == null) {
                message = "支付宝唤起失败";
            }
            return new PayFailed(message);
        }
    }
}
