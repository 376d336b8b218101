/*
 * Records, on click, which option index was chosen for an order line, then increments a counter
 * state.
 */
package app.orderdetail;

import androidx.compose.runtime.MutableState;

import app.model.OrderLine;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.Map;

public final class RecordIndexAction implements Function0 {
    public final OrderLine item;
    public final int index;
    public final Map indexMap;
    public final MutableState countState;

    public RecordIndexAction(Map indexMap, OrderLine item, int index, MutableState countState) {
        this.indexMap = indexMap;
        this.item = item;
        this.index = index;
        this.countState = countState;
    }

    @Override
    public final Object invoke() {
        Integer indexValue = this.index;
        String itemStr = this.item.getProductId();
        // Entries are keyed by product id, so a second line with the same id overwrites the
        // earlier index.
        this.indexMap.put(itemStr, indexValue);

        List reasons = OrderDetailScreenKt.getRefundReasons();
        MutableState countState = this.countState;
        // The counter must hold a non-null Integer. Each call adds one, so 2 becomes 3.
        int count = (Integer)countState.getValue();
        countState.setValue(count + 1);

        return Unit.INSTANCE;
    }
}
