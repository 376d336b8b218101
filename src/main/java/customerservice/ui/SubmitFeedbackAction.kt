package customerservice.ui

import app.shop.SupportTicket
import app.shop.SupportTicketApi
import app.ui.components.DebugLog
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

class SubmitFeedbackAction(
    private val queryState: MutableState<String>,
    private val inputState: MutableState<String>,
    private val refreshState: MutableState<Boolean>,
    private val sendingState: MutableState<Boolean>
) {
    // Submits the ticket, clears the input and reloads on success, reports failures, then clears the sending flag.
    suspend fun submit() {
        // Any other exception from createTicket becomes a failure, so the code below runs and the
        // sending flag is cleared. Cancellation clears the flag and is rethrown.
        val result: Result<SupportTicket> = try {
            // Only the feedback text is trimmed. The query is sent as typed.
            val ticket = SupportTicketApi.createTicket(queryState.value, inputState.value.trim())
            Result.success(ticket)
        } catch (e: CancellationException) {
            sendingState.value = false
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        if (result.isSuccess) {
            inputState.value = ""
            DebugLog.logMessage("已提交，商家会尽快回复")
            FeedbackUtil.reload(refreshState)
        }
        val e = result.exceptionOrNull()
        if (e != null) {
            // Shows the exception message when there is one, otherwise the fallback text.
            DebugLog.logMessage(e.message ?: "提交失败，请稍后重试")
        }
        // Cleared on both success and failure, which re-enables the submit button.
        sendingState.value = false
    }
}
