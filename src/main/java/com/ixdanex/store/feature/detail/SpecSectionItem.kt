/*
 * Adds SpecSection as one lazy-list item, feeding it the current selections and quantity and
 * forwarding its selection and quantity changes to the view model.
 */
package com.ixdanex.store.feature.detail

import androidx.compose.foundation.lazy.LazyListScope
import com.ixdanex.store.data.model.Product

fun LazyListScope.ProductDetailSpecSectionItem(
    product: Product,
    vm: ProductDetailViewModel,
    selectedSpecs: Map<String, String>,
    quantity: Int
) =
    item {
        // The section only reports changes, and the values it shows come back in through
        // selectedSpecs and quantity.
        SpecSection(
            product = product,
            selected = selectedSpecs,
            quantity = quantity,
            onSelect = { g, opt -> vm.selectSpec(g, opt) },
            onQuantity = { vm.setQuantity(it) }
        )
    }
