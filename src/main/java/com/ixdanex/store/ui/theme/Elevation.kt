/*
 * Holds shadow elevation tokens; cards stay flat at 0.dp.
 */
package com.ixdanex.store.ui.theme

import androidx.compose.ui.unit.dp

/** 卡片与悬浮层阴影层级 */
object Elevation {
    val card = 0.dp
    val raised = 2.dp
    val sheet = 8.dp
    val fab = 6.dp
}
