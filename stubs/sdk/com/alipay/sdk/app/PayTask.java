// Stand-in for the Alipay SDK's PayTask (billing can't run here): no Alipay app, no merchant keys.
// Every payment ends as cancelled by the user; only a test (code in this package among the tests)
// may set another answer, which gets the order string as Alipay would.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    static Function<String, Map<String, String>> answer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        return answer != null ? new HashMap<>(answer.apply(orderInfo)) : result;
    }
}
