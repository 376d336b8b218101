package ui.theme

import androidx.compose.material3.Shapes
import com.ixdanex.store.ui.theme.XiaoluShapes

/** The program's corner ladder (8/12/20/28/36) for MaterialTheme. */
object AppShapes {
    val shapes: Shapes = XiaoluShapes
}
