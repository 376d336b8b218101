/*
 * One class serves five composable bodies, and lambdaIndex picks which one runs. The five static
 * instances fix indexes 0 to 4. Every branch follows the same pattern: skip the group when the
 * changed bits show no change and the composer is skipping, otherwise run the body between
 * optional trace events. Indexes 0 and 1 show theme previews, 2 emits nothing, and 3 and 4 each
 * show one fixed text.
 */
package app.ui.actions;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppTheme;
import app.ui.lambda.ComposableFunction2;
import kotlin.Unit;

public final class MainScreenLambda implements ComposableFunction2 {
   public static final MainScreenLambda mainLambda1 = new MainScreenLambda(0);
   public static final MainScreenLambda mainLambda2 = new MainScreenLambda(1);
   public static final MainScreenLambda mainLambda3 = new MainScreenLambda(2);
   public static final MainScreenLambda mainLambda4 = new MainScreenLambda(3);
   public static final MainScreenLambda mainLambda5 = new MainScreenLambda(4);
   /**
    * Selects the branch in invoke; any value from 4 upward takes the default branch.
    */
   public final int lambdaIndex;

   public MainScreenLambda(int lambdaIndex) {
      this.lambdaIndex = lambdaIndex;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.lambdaIndex) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         // Bits 0 and 1 of changed equal 2 only when no parameter changed. Skipping happens only
         // in that case, and only if the composer allows it.
         if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(799283936, changed, -1, "com.ixdanex.store.ComposableSingletons$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:88)");
            }

            // Passing 0 as the changed flags makes previewColors check its own inputs rather than
            // inherit a no-change hint.
            AppTheme.previewColors(composer, 0);
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-167344255, changed, -1, "com.ixdanex.store.ComposableSingletons$MainActivityKt.lambda-2.<anonymous> (MainActivity.kt:113)");
            }

            // Same shape as index 0, but showing the button preview instead of the colour preview.
            AppTheme.previewButtons(composer, 0);
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-700703480, changed, -1, "com.ixdanex.store.ComposableSingletons$MainActivityKt.lambda-3.<anonymous> (MainActivity.kt:363)");
            }

            // Index 2 has no body between the trace calls, so it draws nothing while still
            // honouring skipping and tracing.
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1350030523, changed, -1, "com.ixdanex.store.ComposableSingletons$MainActivityKt.lambda-6.<anonymous> (MainActivity.kt:376)");
            }

            // Only the text is supplied. The 6 marks that first argument as static, and 131070 has
            // bits 1 to 16 set, so every parameter after the text takes its default.
            TextKt.Text__4IGK_g("\u66f4\u65b0\u672a\u5b8c\u6210", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      // The default covers index 4, which is the mainLambda5 instance.
      default: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-655383516, changed, -1, "com.ixdanex.store.ComposableSingletons$MainActivityKt.lambda-7.<anonymous> (MainActivity.kt:377)");
            }

            // Same call shape as index 3; only the fixed message differs.
            TextKt.Text__4IGK_g("\u5b89\u88c5\u5305\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u3002", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if(ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      }
   }
}
