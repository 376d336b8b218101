/*
 * Adapts a coroutine scope and snackbar host into a one-argument callback; each invoke launches
 * one coroutine that shows a snackbar through one of five effect functions.
 */
package app.address.ui

import androidx.compose.material3.SnackbarHostState
import app.aftersale.SnackbarErrorEffect
import app.detail.ClaimResultSnackbar
import app.orderdetail.ShowSnackbarAction
import feature.settings.SettingsSnackbarEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind selects which snackbar effect is launched for the received value
class SnackbarCallback(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 1 needs a Boolean and the others a String; a wrong type throws at the cast before
        // anything launches.
        when (kind) {
            0 -> { val message = value as String; scope.launch { SnackbarMessageEffect(snackbarHostState, message) } }
            1 -> { val success = value as Boolean; scope.launch { ClaimResultSnackbar(snackbarHostState, success) } }
            2 -> { val message = value as String; scope.launch { ShowSnackbarAction(snackbarHostState, message) } }
            3 -> { val message = value as String; scope.launch { SnackbarErrorEffect(snackbarHostState, message) } }
            else -> { val message = value as String; scope.launch { SettingsSnackbarEffect(snackbarHostState, message) } }
        }
    }
}
