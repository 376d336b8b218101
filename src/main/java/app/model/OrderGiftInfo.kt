/*
 * Order gift settings, which default to disabled with no rules when arguments are omitted.
 */
package app.model

data class OrderGiftInfo(
    val enabled: Boolean = false,
    val rules: List<OrderGiftRule> = emptyList()
)
