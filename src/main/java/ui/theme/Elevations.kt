package ui.theme

import com.ixdanex.store.ui.theme.Elevation

/** Card elevation of the after-sale screen, the program's raised level. */
object Elevations {
    val cardElevation = Elevation.raised
}
