/*
 * Suspending four-argument function that picks the coupon to apply from a coupon list, a selected
 * coupon id and a set of item ids. invoke copies the three inputs into a fresh instance bound to
 * the given continuation and runs invokeSuspend at once. invokeSuspend never suspends and returns
 * the matching coupon or null.
 */
package checkout;

import app.model.Coupon;
import app.model.CouponStatus;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class CartItemFinder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List coupons;
    public String selectedCouponId;
    public Set itemIds;

    public CartItemFinder(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        List coupons = (List) p1;
        String selectedCouponId = (String) p2;
        Set itemIds = (Set) p3;
        Continuation completion = (Continuation) p4;
        CartItemFinder finder = new CartItemFinder(4, completion);
        finder.coupons = coupons;
        finder.selectedCouponId = selectedCouponId;
        finder.itemIds = itemIds;
        return finder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Iterable coupons = this.coupons;
        String selectedCouponId = this.selectedCouponId;
        Set itemIds = this.itemIds;
        Object found = null;
        // A null selected id skips the search and returns null. A list with no matching coupon
        // also returns null.
        if (selectedCouponId != null) {
            // First available coupon with the selected id that applies to the given items.
            for (Object element : coupons) {
                Coupon coupon = (Coupon) element;
                // All three tests must pass: an equal id, AVAILABLE status, and isApplicableTo
                // over itemIds. An available coupon with the right id that does not apply is
                // passed over, and the search goes on to later elements.
                if (coupon.getId().equals(selectedCouponId) && coupon.getStatus() == CouponStatus.AVAILABLE
                        && coupon.isApplicableTo(itemIds)) {
                    found = element;
                    break;
                }
            }
            return (Coupon) found;
        }
        return found;
    }
}
