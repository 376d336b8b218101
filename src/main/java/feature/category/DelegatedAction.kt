/*
 * A no-argument callback where kind picks both the receiver's expected type and the action. Kinds
 * 0 to 2 launch suspending work in the receiver's viewModelScope, and kind 3 reloads a
 * MessageCenterViewModel. Kind 4 and any other value update an AddressCardUpdater. The receiver
 * must match its kind, or the cast throws ClassCastException.
 */
package feature.category

import androidx.lifecycle.viewModelScope
import app.address.ui.AddressCardUpdater
import app.feature.message.MessageCenterViewModel
import app.feature.message.syncMessages
import app.ui.screen.RefreshStartViewModel
import kotlinx.coroutines.launch

class DelegatedAction(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as CategoryViewModel
                viewModel.viewModelScope.launch { viewModel.loadData() }
            }
            1 -> {
                val viewModel = receiver as RefreshStartViewModel
                viewModel.viewModelScope.launch { viewModel.refresh() }
            }
            2 -> {
                val viewModel = receiver as MessageCenterViewModel
                // Here the receiver only supplies the scope, because syncMessages is called as a
                // top-level function.
                viewModel.viewModelScope.launch { syncMessages() }
            }
            3 -> (receiver as MessageCenterViewModel).reload()
            4 -> (receiver as AddressCardUpdater).update()
            else -> (receiver as AddressCardUpdater).update()
        }
    }
}
