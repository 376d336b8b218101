/*
 * On receiving loaded reviews, clears the loading flag and then launches ReviewSubmitCoroutine in
 * the given scope. The coroutine gets the reviews, the hasReview flag and the stored order, image
 * name and state objects.
 */
package app.orderdetail

import androidx.compose.runtime.MutableState
import app.model.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewsLoadedCallback(
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val orderData: Order?,
    private val onResult: (String) -> Unit,
    private val imageName: String,
    private val statusText: MutableState<String>,
    private val errorMessage: MutableState<String>
) : (List<Review>, Boolean) -> Unit {
    override fun invoke(reviews: List<Review>, hasReview: Boolean) {
        // The flag is cleared before the launch, so it stops covering work as soon as loading ends
        // and does not wait for the submit coroutine.
        isLoading.value = false
        scope.launch(block = ReviewSubmitCoroutine(orderData, reviews, hasReview, onResult, imageName, statusText, errorMessage))
    }
}
