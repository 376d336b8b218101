/*
 * Describes one payment option with a display name, enabled flag and hint text.
 */
package com.ixdanex.store.data.payment

data class PayChannel(val id: String, val name: String, val enabled: Boolean, val hint: String)
