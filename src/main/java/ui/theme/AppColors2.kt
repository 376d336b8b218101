package ui.theme

import androidx.compose.ui.graphics.Color
import com.ixdanex.store.ui.theme.Elevation

/**
 * Elevations and header colours of the lottery, member and list screens. A plain cell sits flat and
 * a selected or highlighted one rises to sheet level, as the program's lottery grid does.
 */
object AppColors2 {
    val card = Elevation.raised
    val cardElevation = Elevation.raised
    val cardShadowElevation = Elevation.raised
    val normalElevation = Elevation.card
    val selectedElevation = Elevation.sheet
    val highlighted = Elevation.sheet
    val barElevation = Elevation.sheet

    /** Start of the lottery header gradient, which ends in dark green; the program's brand teal. */
    val headerGradientStart = Color(0xFF12A594)

    /** Translucent white behind the header's gift icon. */
    val headerIcon = Color.White.copy(alpha = 0.2f)

    /** onPrimary (white) at 90 %, for secondary text on the header. */
    val onPrimaryAlpha = Color.White.copy(alpha = 0.9f)
}
