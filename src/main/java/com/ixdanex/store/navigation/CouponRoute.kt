/*
 * Shows the coupon screen in pick mode and hands the chosen coupon back through CouponRepository
 * before leaving the screen.
 */
package com.ixdanex.store.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.ixdanex.store.data.repository.CouponRepository
import com.ixdanex.store.feature.coupon.CouponScreen

/**
 * 优惠券页面路由组件
 */
internal class CouponRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Selecting stores the coupon first and then pops, so the selection is already set when
        // the previous entry shows again; the back action pops without selecting anything.
        CouponScreen(
            onBack = { navController.popBackStack() },
            pickMode = true,
            onSelect = { coupon ->
                // 通过 Repository 单例传递选中的优惠券
                CouponRepository.selectCoupon(coupon)
                navController.popBackStack()
            }
        )
    }
}
