/*
 * Holds nine ComposableLambda singletons built once in the static initializer. Each wraps one
 * MainScreenLambda or SupportLambdas instance under a fixed integer key, with false passed as the
 * tracked flag.
 */
package app.ui.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainActivityLambdas {
   public static final ComposableLambda mainLambda1Composable;
   public static final ComposableLambda mainLambda2Composable;
   public static final ComposableLambda mainLambda3Composable;
   public static final ComposableLambda mainLambda4Composable;
   public static final ComposableLambda mainLambda5Composable;
   public static final ComposableLambda mainLambda6Composable;
   public static final ComposableLambda mainLambda7Composable;
   public static final ComposableLambda mainLambda8Composable;
   public static final ComposableLambda mainLambda9Composable;

   static {
      // Each key matches the key the wrapped lambda passes to traceEventStart. For example,
      // 799283936 here is also the key used by index 0 of MainScreenLambda, so trace events line
      // up with their wrapper.
      mainLambda1Composable = ComposableLambdaKt.composableLambdaInstance(799283936, false, MainScreenLambda.mainLambda1);
      mainLambda2Composable = ComposableLambdaKt.composableLambdaInstance(-167344255, false, MainScreenLambda.mainLambda2);
      mainLambda3Composable = ComposableLambdaKt.composableLambdaInstance(-700703480, false, MainScreenLambda.mainLambda3);
      // Slots 4, 5, 8 and 9 wrap SupportLambdas, so the mainLambdaN numbering here does not follow
      // MainScreenLambda's own field numbering.
      mainLambda4Composable = ComposableLambdaKt.composableLambdaInstance(1930976033, false, SupportLambdas.lambda1);
      mainLambda5Composable = ComposableLambdaKt.composableLambdaInstance(1815108012, false, SupportLambdas.lambda2);
      mainLambda6Composable = ComposableLambdaKt.composableLambdaInstance(-1350030523, false, MainScreenLambda.mainLambda4);
      mainLambda7Composable = ComposableLambdaKt.composableLambdaInstance(-655383516, false, MainScreenLambda.mainLambda5);
      mainLambda8Composable = ComposableLambdaKt.composableLambdaInstance(480525455, false, SupportLambdas.lambda3);
      mainLambda9Composable = ComposableLambdaKt.composableLambdaInstance(405647001, false, SupportLambdas.lambda4);
   }
}
