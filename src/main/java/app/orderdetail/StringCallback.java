/*
 * Click callback for an order line: invoking it reads the line's product id and passes it to
 * onProductClick.
 */
package app.orderdetail;

import app.model.OrderLine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {

   public final int variant;
   public final Function1 $onProductClick;
   public final OrderLine $item;

   public StringCallback(Function1 onProductClick, OrderLine orderLine, int i) {
      this.variant = i;
      this.$onProductClick = onProductClick;
      this.$item = orderLine;
   }

   @Override
   public final Object invoke() {
      // The 0 case and every other variant run the same call, so the variant value does not change
      // the outcome.
      switch (this.variant) {
         case 0:
            String productId = this.$item.getProductId();
            this.$onProductClick.invoke(productId);
            return Unit.INSTANCE;
         default:
            String productId2 = this.$item.getProductId();
            this.$onProductClick.invoke(productId2);
            return Unit.INSTANCE;
      }
   }
}
