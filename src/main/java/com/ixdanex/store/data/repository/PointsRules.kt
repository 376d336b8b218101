/*
 * Immutable value holding two yuan-per-point conversion rates, one named for deductions.
 */
package com.ixdanex.store.data.repository

data class PointsRules(
    val yuanPerPoint: Double,
    val deductYuanPerPoint: Double
)
