/*
 * Draws the rounded delete-sweep icon at 20dp, tinted with the theme's onSurfaceVariant colour and
 * given a clear-cart content description. It is a stateless singleton that CartComposables wraps
 * as clearCartIcon. Each invoke either skips its group or renders, wraps rendering in optional
 * trace events, and returns UnitResult.INSTANCE in both cases.
 */
package app.feature.cart;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DeleteSweepKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.core.UnitResult;
import app.ui.lambda.ComposableFunction2;

public final class ClearCartIconLambda implements ComposableFunction2 {
    public static final ClearCartIconLambda INSTANCE = new ClearCartIconLambda();

    @Override
    public Object invoke(Object composer, Object intFlag) {

        Composer composition = (Composer) composer;
        // The changed argument arrives boxed, and the skip test below reads only its low two bits;
        // for flag 6 the test sees 2, so if the composer is also skipping, nothing is drawn.
        int flag = ((Number) intFlag).intValue();

        // 避免在跳过阶段重新生成图标
        if ((flag & 3) != 2 || !composition.getSkipping()) {

            // traceEventStart and traceEventEnd sit behind the same isTraceInProgress check, and
            // the key 98157159 equals the one CartComposables uses when it registers this lambda.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        98157159,  // Compose Trace ID
                        flag,
                        -1,
                        "com.example.store.feature.cart.ComposableSingletons$CartScreenKt.lambda-4.<anonymous> (CartScreen.kt:194)"
                );
            }

            // 1️⃣ 获取清空购物车图标
            ImageVector deleteSweepIcon =
                    DeleteSweepKt.getDeleteSweep(Icons.Rounded.INSTANCE);

            // 2️⃣ 获取当前 Material3 主题中的颜色
            long iconColor =
                    MaterialTheme.INSTANCE
                            .getColorScheme(composition, MaterialTheme.$stable)
                            .getOnSurfaceVariant_0d7_KjU();

            // 3️⃣ 实际渲染 Icon
            IconKt.Icon_ww6aTOc(
                    deleteSweepIcon,   // 图标资源
                    "清空购物车",       // 无障碍描述
                    SizeKt.size_3ABfNKs(
                            Modifier.Companion_2, // 默认 Modifier
                            Dp.constructor_impl(20)              // 图标尺寸 20dp
                    ),
                    iconColor,         // 图标颜色
                    composition,
                    432,
                    0
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // 跳过当前组
            composition.skipToGroupEnd();
        }

        return UnitResult.INSTANCE;
    }
}
