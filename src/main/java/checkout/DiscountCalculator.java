/*
 * Suspending function of a nullable coupon and an amount that returns the discount as a Double.
 * invoke stores both in a new instance bound to the continuation and runs invokeSuspend directly.
 * invokeSuspend completes without suspending.
 */
package checkout;

import app.model.Coupon;
import java.math.BigDecimal;
import java.math.RoundingMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class DiscountCalculator extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Coupon coupon;
    public double amount;

    public DiscountCalculator(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Coupon coupon = (Coupon) p1;
        double amount = ((Number) p2).doubleValue();
        Continuation completion = (Continuation) p3;
        DiscountCalculator calculator = new DiscountCalculator(3, completion);
        calculator.coupon = coupon;
        calculator.amount = amount;
        return calculator.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Coupon coupon = this.coupon;
        // The threshold test is inclusive, so an amount equal to the threshold qualifies. A NaN
        // amount fails the test and yields 0.0. The amount is converted with new
        // BigDecimal(double), which throws NumberFormatException for an infinite amount that
        // passes the test.
        double amount = this.amount;
        // The discount never exceeds the amount rounded to cents.
        double discount = coupon != null && coupon.getThreshold() <= amount
                ? Math.min(coupon.getAmount(), new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).doubleValue())
                : 0.0;
        // Example: a discount of 20 with threshold 10 and an amount of 15.006 gives min(20, 15.01)
        // = 15.01. An amount of 8 gives 0.0, and a null coupon gives 0.0.
        return new Double(discount);
    }
}
