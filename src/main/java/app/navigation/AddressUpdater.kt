package app.navigation

import androidx.navigation.NavHostController
import app.shop.OrderRepository
import app.ui.components.DebugLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

// Updates the address; on success reports it and goes back, otherwise reports the error message.
class AddressUpdater(
    val navController: NavHostController,
    val addressId: String,
    val newAddress: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches CancellationException, so it is rethrown here to let
        // cancellation propagate.
        val result = runCatching { OrderRepository.updateAddress(addressId, newAddress) }
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        if (result.isSuccess) {
            DebugLog.logMessage("\u6536\u8d27\u5730\u5740\u5df2\u66f4\u65b0")
            // navigateUp runs only after a successful update.
            navController.navigateUp()
        } else {
            // A fixed message is used when the exception has no message.
            DebugLog.logMessage(result.exceptionOrNull()?.message ?: "\u4fee\u6539\u5730\u5740\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        }
    }
}
