package app.feature.message

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * State of the message centre: the loading flag, the last load error, and the category the list
 * is filtered by (blank for all). The messages themselves are in MessageRepository.messages.
 */
class MessageCenterViewModel : ViewModel() {
    val loadingState = mutableStateOf(false)
    val errorState = mutableStateOf<String?>(null)
    val searchQuery = mutableStateOf("")

    /** Loads the list again for the current category. */
    fun reload() {
        viewModelScope.launch { MessageLoadJob(this@MessageCenterViewModel) }
    }
}
