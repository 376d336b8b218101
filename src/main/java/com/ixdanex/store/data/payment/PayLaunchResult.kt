/*
 * Outcome of a payment launch; Unknown covers result codes the gateway does not map.
 */
package com.ixdanex.store.data.payment

sealed interface PayLaunchResult {
    data object Success : PayLaunchResult
    data object Cancelled : PayLaunchResult
    data object Unknown : PayLaunchResult
    data class Failed(val message: String) : PayLaunchResult
}
