/*
 * Serves two lambda roles by mode. Mode 0 writes text as the content description, with an image
 * role, onto a semantics receiver and returns Unit. Other modes test whether a product's name
 * contains text, ignoring case.
 */
package app.ui.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.model.Product

class SemanticsLambda(private val text: String, private val mode: Int) : Function1<Any, Any> {
    override fun invoke(target: Any): Any {
        when (mode) {
            0 -> {
                val p = target as SemanticsPropertyReceiver
                p.contentDescription = text
                p.role = Role.Image
                return Unit
            }
            else -> {
                val p = target as Product
                return p.name.contains(text, true)
            }
        }
    }
}
