/*
 * Turns a sub-category click into an onSubSelect call with the current selectedSub value and the
 * clicked sub's id.
 */
package feature.category

import androidx.compose.runtime.State
import app.model.SubCategory

class CategoryActions(
    val onSubSelect: (String, String) -> Unit,
    val selectedSub: State<String>,
) : (SubCategory) -> Unit {
    override fun invoke(sub: SubCategory) {
        onSubSelect(selectedSub.value, sub.id)
    }
}
