/*
 * Renders one row of a lazy address list. It looks up the Address at the row index and marks it
 * active when its id equals activeId. It then builds four click callbacks (pick, edit, set
 * default, remove), each bound to that address's id, and passes them to AddressCard. Each callback
 * is cached in its own composer group and rebuilt only when the address or the callback it wraps
 * changes. Set-default and remove call UserRepository directly, and remove then reports through
 * showMessage.
 */
package com.ixdanex.store.feature.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ixdanex.store.data.model.Address
import com.ixdanex.store.data.repository.UserRepository

import kotlin.jvm.internal.Lambda

/**
 * AddressCard as a composable lambda: its compiled form is a ComposableLambda, which this hand-lowered
 * row can invoke with its own Composer.
 */
private val addressCard: @Composable (Address, Boolean, Boolean, () -> Unit, () -> Unit, () -> Unit, () -> Unit) -> Unit =
    { address, pickMode, selected, onSelect, onEdit, onSetDefault, onDelete -> AddressCard(address, pickMode, selected, onSelect, onEdit, onSetDefault, onDelete) }

/**
 * The list and callbacks are shared by every row; each call receives the row's LazyItemScope,
 * index, Composer and change bits.
 */
class AddressItemContent(private val items: List<Address>, private val pickMode: Boolean, private val activeId: String?, private val onPicked: (String) -> Unit, private val onEditAddress: (String) -> Unit, private val showMessage: (String) -> Unit) :
    Lambda<Unit>(4),
    (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(item: LazyItemScope, index: Int, composer: Composer, `$changed`: Int) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        // Bits 0x6 describe the item argument; if the caller left them at 0,
        // composer.changed(item) sets 4 (changed) or 2 (same).
        var `$dirty` = `$changed`
        if ((`$changed` and 6) == 0) {
            `$dirty` = (if (composer.changed(item)) 4 else 2) or `$changed`
        }
        // Bits 0x30 do the same for index: 32 when changed, 16 when unchanged.
        if ((`$changed` and 0x30) == 0) {
            `$dirty` = `$dirty` or (if (composer.changed(index)) 32 else 16)
        }
        // Nothing relevant changed: reuse the previous composition.
        if ((`$dirty` and 0x93) == 146 && composer.skipping) {
            // Skipping needs the item bits at 2, the index bits at 16, bit 0 clear and bit 0x80
            // set, e.g. 2 | 16 | 0x80 = 146.
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-632812321, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
        }
        // Index must be within items; an out-of-range index throws here.
        val address = items[index]
        composer.startReplaceGroup(1978296662)
        sourceInformation(composer, "C*130@5781L24,131@5848L29,132@5926L41,133@6012L171,126@5556L657:AddressScreen.kt#jvrq9c")
        // A null activeId leaves every row inactive, since ids are non-null strings.
        val isActive = address.id == activeId

        composer.startReplaceGroup(-213272076)
        sourceInformation(composer, "CC(remember):AddressScreen.kt#9igjgp")
        // Plain or, not ||, so both changed() calls run every time and the composer reads its
        // slots in the same order.
        val pickChanged = composer.changed(onPicked) or composer.changed(address)
        var onPick = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on the first composition of this row.
        if (pickChanged || onPick === Composer.Empty) {
            onPick = { onPicked(address.id) }
            composer.updateRememberedValue(onPick)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-213269927)
        sourceInformation(composer, "CC(remember):AddressScreen.kt#9igjgp")
        val editChanged = composer.changed(onEditAddress) or composer.changed(address)
        var onEdit = composer.rememberedValue()
        if (editChanged || onEdit === Composer.Empty) {
            onEdit = { onEditAddress(address.id) }
            composer.updateRememberedValue(onEdit)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-213267419)
        sourceInformation(composer, "CC(remember):AddressScreen.kt#9igjgp")
        // Only the address is checked, because UserRepository is reached statically rather than
        // captured.
        val defaultChanged = composer.changed(address)
        var onSetDefault = composer.rememberedValue()
        if (defaultChanged || onSetDefault === Composer.Empty) {
            onSetDefault = { UserRepository.setDefault(address.id) }
            composer.updateRememberedValue(onSetDefault)
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-213264537)
        sourceInformation(composer, "CC(remember):AddressScreen.kt#9igjgp")
        val removeChanged = composer.changed(address) or composer.changed(showMessage)
        var onRemove = composer.rememberedValue()
        if (removeChanged || onRemove === Composer.Empty) {
            // The message is shown only after removeAddress returns.
            onRemove = {
                UserRepository.removeAddress(address.id)
                showMessage("已删除收货地址")
            }
            composer.updateRememberedValue(onRemove)
        }
        composer.endReplaceGroup()

        (addressCard as ComposableLambda).invoke(address, pickMode, isActive, onPick as () -> Unit, onEdit as () -> Unit, onSetDefault as () -> Unit, onRemove as () -> Unit, composer, 0)
        // Closes the group opened before the address lookup; the two must stay paired.
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
