/*
 * Holds the detail screen's spec selection and quantity as read-only StateFlows, changed only
 * through its three methods.
 */
package com.ixdanex.store.feature.detail

import androidx.lifecycle.ViewModel
import com.ixdanex.store.data.model.SpecGroup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProductDetailViewModel : ViewModel() {
    private val _selectedSpecs = MutableStateFlow<Map<String, String>>(emptyMap())

    val selectedSpecs: StateFlow<Map<String, String>> = _selectedSpecs.asStateFlow()

    private val _quantity = MutableStateFlow(1)

    val quantity: StateFlow<Int> = _quantity.asStateFlow()

    fun initSpecs(groups: List<SpecGroup>) {
        // Picks each group's first option. A group with no options maps to "".
        val defaults = groups.associate { group ->
            group.name to (group.options.firstOrNull()?.text ?: "")
        }
        _selectedSpecs.value = defaults
    }

    fun selectSpec(group: String, option: String) {
        _selectedSpecs.value = _selectedSpecs.value + (group to option)
    }

    fun setQuantity(quantity: Int) {
        // Example: 0 becomes 1 and 120 becomes 99.
        _quantity.value = quantity.coerceIn(1, 99)
    }
}
