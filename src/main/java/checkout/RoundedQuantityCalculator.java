/*
 * Suspending four-argument function that returns how much of an amount can be covered in whole
 * units of unitValue, up to maxUnits units, as a Double. invoke copies the inputs into a new
 * instance bound to the continuation and runs invokeSuspend right away. invokeSuspend never
 * suspends.
 */
package checkout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class RoundedQuantityCalculator extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public int maxUnits;
    public double amount;
    public double unitValue;
    public boolean enabled;

    public RoundedQuantityCalculator(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        int maxUnits = ((Number) p1).intValue();
        double amount = ((Number) p2).doubleValue();
        double unitValue = ((Number) p3).doubleValue();
        boolean enabled = (Boolean) p4;
        Continuation completion = (Continuation) p5;
        RoundedQuantityCalculator calculator = new RoundedQuantityCalculator(5, completion);
        calculator.maxUnits = maxUnits;
        calculator.amount = amount;
        calculator.unitValue = unitValue;
        calculator.enabled = enabled;
        return calculator.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int maxUnits = this.maxUnits;
        double amount = this.amount;
        double unitValue = this.unitValue;
        boolean enabled = this.enabled;
        double value = 0.0;
        // Returns 0.0 when disabled, when maxUnits is zero or less, or when unitValue is zero or
        // negative. Example: maxUnits 5, amount 7.5 and unitValue 2 give floor(3.75) = 3 units, so
        // 6.0; with maxUnits 2 the result is 4.0. A NaN or infinite amount makes the BigDecimal
        // constructor throw NumberFormatException.
        if (enabled && maxUnits > 0 && !(unitValue <= 0.0)) {
            // Whole units that fit into the amount rounded to cents, capped at maxUnits.
            double units = Math.min(maxUnits,
                    Math.floor(new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).doubleValue() / unitValue))
                    * unitValue;
            // A negative amount gives a negative unit count. For example, -3 with unitValue 2
            // gives -2 units and -4.0, which is dropped in favor of 0.0.
            if (!(units < 0.0)) {
                value = units;
            }
        }
        return new Double(value);
    }
}
