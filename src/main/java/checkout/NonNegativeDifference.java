/*
 * Suspending two-argument function that returns the difference of two numbers, clamped at zero, as
 * a Double. invoke reads both numbers, builds a new instance with the same variant bound to the
 * given continuation, and runs invokeSuspend at once. invokeSuspend never suspends. Every variant
 * does the same computation; variant only passes from the instance invoke is called on to the one
 * it creates.
 */
package checkout;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class NonNegativeDifference extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public double minuend;
    public double subtrahend;
    /**
     * Set at construction and copied into each instance that invoke creates.
     */
    public final int variant;

    public NonNegativeDifference(int arity, int variant, Continuation completion) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        Number number = (Number) p1;
        // Each branch converts p1 and p2 with Number.doubleValue, so Integer or Long arguments
        // work. A null argument throws NullPointerException.
        switch (variant) {
            case 0:
                {
                    double minuend = number.doubleValue();
                    double subtrahend = ((Number) p2).doubleValue();
                    Continuation completion = (Continuation) p3;
                    NonNegativeDifference difference = new NonNegativeDifference(3, 0, completion);
                    difference.minuend = minuend;
                    difference.subtrahend = subtrahend;
                    return difference.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    double minuend = number.doubleValue();
                    double subtrahend = ((Number) p2).doubleValue();
                    Continuation completion = (Continuation) p3;
                    NonNegativeDifference difference = new NonNegativeDifference(3, 1, completion);
                    difference.minuend = minuend;
                    difference.subtrahend = subtrahend;
                    return difference.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    double minuend = number.doubleValue();
                    double subtrahend = ((Number) p2).doubleValue();
                    Continuation completion = (Continuation) p3;
                    NonNegativeDifference difference = new NonNegativeDifference(3, 2, completion);
                    difference.minuend = minuend;
                    difference.subtrahend = subtrahend;
                    return difference.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        // Example: 10.0 minus 3.5 gives 6.5, while 3.5 minus 10.0 gives -6.5, which is clamped to
        // 0.0.
        double zero = 0.0;
        switch (variant) {
            case 0:
                {
                    ResultKt.throwOnFailure(result);
                    double difference = minuend - subtrahend;
                    // A NaN difference is not less than zero, so NaN is returned as is rather than
                    // clamped. A difference of -0.0 also fails the test and comes back as -0.0.
                    double clamped = !(difference < 0.0) ? difference : zero;
                    return new Double(clamped);
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    double difference = minuend - subtrahend;
                    double clamped = !(difference < 0.0) ? difference : zero;
                    return new Double(clamped);
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    double difference = minuend - subtrahend;
                    double clamped = !(difference < 0.0) ? difference : zero;
                    return new Double(clamped);
                }
        }
    }
}
