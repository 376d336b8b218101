package promoter

import androidx.compose.runtime.Composable

/** A card's content, drawn by invoking it inside the card. */
interface Slot {
    @Composable
    operator fun invoke()
}
