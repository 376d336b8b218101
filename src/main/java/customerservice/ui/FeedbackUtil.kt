package customerservice.ui

import androidx.compose.runtime.MutableState
import app.shop.SupportTicketApi

/** The ticket categories and the ticket list loading of the customer service screen. */
object FeedbackUtil {
    /** Category code to label, as the chips show them. */
    val categories: List<Pair<String, String>> get() = SupportTicketApi.categories

    /** Loads the user's tickets into [state]; a failed load leaves it as it is. */
    suspend fun collectInto(state: MutableState<Any?>) {
        runCatching { SupportTicketApi.fetchTickets() }.onSuccess { state.value = it }
    }

    /** Flips [refreshState], the key the ticket list loads on, so the list loads again. */
    fun reload(refreshState: MutableState<Boolean>) {
        refreshState.value = !refreshState.value
    }
}
