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

/**
 * Case 0 re-adds every line of an order to the cart; cases 1 and default both hand the order id to
 * the callback.
 */
public final class ReAddToCartAction implements C1.a_2 {
    public final int caseIndex;
    public final C1.c_2 callback;
    public final Order cart;

    public ReAddToCartAction(int caseIndex, C1.c_2 callback, Order cart) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.cart = cart;
    }

    /**
     * This constructor always selects case 0.
     */
    public ReAddToCartAction(Order cart, C1.c_2 callback) {
        this.caseIndex = 0;
        this.cart = cart;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                C1.c_2 callback = this.callback;
                Order cart = this.cart;
                ArrayList items = cart.lines;
                int added = 0;

                for (Object element : items) {
                    OrderLine line = (OrderLine) element;
                    String productId = line.productId;
                    String specText = line.specText;
                    CatalogCache cat = CatalogCache.instance;
                    Product product = CatalogCache.findProduct(productId);
                    // Lines whose product is not found are skipped and not counted.
                    if (product == null) continue;

                    Map specsMap;
                    // When K1.h_2.i0 is true for the spec text, nothing is parsed and q1.A_2.a
                    // becomes the spec map.
                    if (K1.h_2.i0(specText)) {
                        specsMap = q1.A_2.a;
                    } else {
                        // Spec text is split on " / " and paired by position with product.specs.
                        // For example, "Red / XL" with groups Color then Size gives Color=Red and
                        // Size=XL.
                        List parts = K1.h_2.s0(specText, new String[]{" / "});

                        // pair each spec value with the spec group at the same position
                        ArrayList result = new ArrayList();
                        int index = 0;
                        for (Object part : parts) {
                            int position = index;
                            index++;
                            // position goes negative only after the int counter overflows.
                            if (position < 0) {
                                q1.s_2.e0();
                                throw null;
                            }

                            String valueStr = (String) part;
                            SpecGroup group = (SpecGroup) q1.r_2.A0((List) product.specs, position);
                            String groupName;
                            p1.h_2 tuple;
                            if (group != null) {
                                groupName = group.name;
                                tuple = new p1.h_2(groupName, valueStr);
                            } else {
                                // A part with no group at its position is dropped rather than
                                // failing the whole line.
                                tuple = null;
                            }
                            if (tuple != null) result.add(tuple);
                        }
                        specsMap = q1.F_2.U(result);
                    }

                    CartApi api = CartApi.instance;
                    CartApi.launchAddToCart(product, specsMap, line.quantity);
                    // added counts calls made, not confirmed additions.
                    added++;
                }

                // Zero added, including an empty order, selects the second message. The callback
                // is invoked once, after the loop.
                String msg = added > 0 ? "已重新加入购物车" : "商品已下架，暂时无法再次购买";
                callback.invoke(msg);

                return p1.q.a;

            case 1:
                C1.c_2 callback1 = this.callback;
                Order cart1 = this.cart;
                callback1.invoke(cart1.id);
                return p1.q.a;

            default:
                C1.c_2 callback2 = this.callback;
                Order cart2 = this.cart;
                callback2.invoke(cart2.id);
                return p1.q.a;
        }
    }
}
