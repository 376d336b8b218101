/*
 * Supplies the lazy-list item for the new-user gift hero, passing it the current gift, the login
 * flag and the click callbacks; claiming launches launchGiftClaim in the given scope with the gift
 * state and snackbar host.
 */
package welfare

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.model.NewUserGift

internal fun GiftItem(
    loggedIn: Boolean,
    coroutineScope: CoroutineScope,
    onLoginClick: () -> Unit,
    onGiftDetailClick: () -> Unit,
    giftState: MutableState<NewUserGift?>,
    snackbarHostState: SnackbarHostState,
): @Composable LazyItemScope.() -> Unit = {
    GiftHero(
        gift = giftState.value,
        loggedIn = loggedIn,
        onClaim = { coroutineScope.launchGiftClaim(giftState, snackbarHostState) },
        onLoginClick = onLoginClick,
        onClick = onGiftDetailClick,
    )
}
