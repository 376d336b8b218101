package ui.theme

import androidx.compose.material3.Typography

/** Material3's default type scale, which the program also uses (it defines no Typography). */
object AppTypography {
    val typography: Typography = Typography()
}
