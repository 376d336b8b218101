/*
 * Runs one of three click actions on an order, chosen by caseIndex. Case 0 re-adds every order
 * line whose product is still found in CatalogCache, rebuilding the chosen specs from the line's
 * spec text. It then reports one of two messages through the callback. Cases 1 and 2 both pass
 * only the order id to the callback.
 */
package app.orderdetail;

import app.api.CatalogCache;
import app.model.Order;
import app.model.OrderLine;
import app.model.Product;
import app.model.SpecGroup;
import app.shop.CartApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ReAddToCartAction implements Function0 {
    public final int caseIndex;
    public final Function1 callback;
    public final Order cart;

    public ReAddToCartAction(int caseIndex, Function1 callback, Order cart) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.cart = cart;
    }

    /**
     * The two-argument form always selects case 0, the re-add path.
     */
    public ReAddToCartAction(Order cart, Function1 callback) {
        this.caseIndex = 0;
        this.cart = cart;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Function1 callback = this.callback;
                Order cart = this.cart;
                List items = cart.getLines();
                int added = 0;

                // Lines whose product is no longer in the cache are skipped and not counted, so an
                // order where no product is found ends with added at 0.
                for (Object element : items) {
                    OrderLine line = (OrderLine) element;
                    String productId = line.getProductId();
                    String specText = line.getSpecText();
                    Product product = CatalogCache.INSTANCE.findProduct(productId);
                    if (product == null) continue;

                    Map specsMap;
                    // A blank spec text is not parsed and the spec map is empty.
                    if (StringsKt.isBlank(specText)) {
                        specsMap = MapsKt.emptyMap();
                    } else {
                        // Splits on the exact separator " / ". For "Red / XL" with spec groups
                        // [Color, Size], the map becomes {Color=Red, Size=XL}.
                        List parts = StringsKt.split(specText, new String[]{" / "}, false, 0);

                        // pair each spec value with the spec group at the same position
                        ArrayList result = new ArrayList();
                        int index = 0;
                        for (Object part : parts) {
                            int position = index;
                            index++;
                            // The index is an int, so a negative position means it wrapped past
                            // Integer.MAX_VALUE, and that throws.
                            if (position < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            String valueStr = (String) part;
                            SpecGroup group = (SpecGroup) CollectionsKt.getOrNull((List) product.getSpecs(), position);
                            String groupName;
                            Pair tuple;
                            if (group != null) {
                                groupName = group.name;
                                tuple = new Pair(groupName, valueStr);
                            } else {
                                tuple = null;
                            }
                            // Parts with no spec group at their position are dropped, so with only
                            // [Color] the text "Red / XL" yields {Color=Red}. If two groups share
                            // a name, toMap keeps the later value.
                            if (tuple != null) result.add(tuple);
                        }
                        specsMap = MapsKt.toMap(result);
                    }

                    // One add request is made for each found line, using that line's original
                    // quantity. added counts the lines handed to launchAddToCart.
                    CartApi.INSTANCE.launchAddToCart(product, specsMap, line.getQuantity());
                    added++;
                }

                // The first message is used when at least one line was handed off, and the second
                // when none were, including an order with no lines. The callback runs exactly once
                // either way.
                String msg = added > 0 ? "已重新加入购物车" : "商品已下架，暂时无法再次购买";
                callback.invoke(msg);

                return Unit.INSTANCE;

            case 1:
                Function1 callback1 = this.callback;
                Order cart1 = this.cart;
                callback1.invoke(cart1.getId());
                return Unit.INSTANCE;

            default:
                Function1 callback2 = this.callback;
                Order cart2 = this.cart;
                callback2.invoke(cart2.getId());
                return Unit.INSTANCE;
        }
    }
}
