/*
 * Unit-checks detail rules without the app: ProductDetailViewModel's starting specs and quantity
 * bounds, and how unitPrice and originalUnitPrice take prices from the chosen spec options. The
 * product used has a later group whose option overrides an earlier group's price.
 */
package com.ixdanex.store.feature.detail

import com.ixdanex.store.data.model.Product
import com.ixdanex.store.data.model.SpecGroup
import com.ixdanex.store.data.model.SpecOption
import com.ixdanex.store.data.model.originalUnitPrice
import com.ixdanex.store.data.model.unitPrice
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductDetailRulesTest {
    private val earbuds = Product(
        id = "x1", categoryId = "c", subCategoryId = "s", name = "耳机", subtitle = "", price = 299.0,
        originalPrice = 499.0, rating = 5.0, sold = 0, tags = emptyList(),
        specs = listOf(
            SpecGroup("颜色", listOf(SpecOption("白"), SpecOption("黑", price = 309.0))),
            SpecGroup("版本", listOf(SpecOption("标准版"), SpecOption("Pro 版", price = 399.0, originalPrice = 599.0))),
        ),
        params = emptyMap(), imageKeyword = "", galleryKeywords = emptyList(), reviews = emptyList(),
    )

    @Test
    fun eachSpecGroupStartsOnItsFirstOptionAndQuantityStaysWithin1To99() {
        val vm = ProductDetailViewModel()
        // A group with no options maps to an empty string.
        vm.initSpecs(earbuds.specs + SpecGroup("赠品", emptyList()))
        assertEquals(mapOf("颜色" to "白", "版本" to "标准版", "赠品" to ""), vm.selectedSpecs.value)

        // 0 is raised to 1 and 150 is lowered to 99.
        vm.setQuantity(0)
        assertEquals(1, vm.quantity.value)
        vm.setQuantity(150)
        assertEquals(99, vm.quantity.value)
    }

    @Test
    fun aChosenOptionsOwnPriceReplacesThePriceAndTheLastPricedGroupWins() {
        assertEquals(299.0, earbuds.unitPrice(mapOf("颜色" to "白", "版本" to "标准版")), 0.0)
        assertEquals(309.0, earbuds.unitPrice(mapOf("颜色" to "黑", "版本" to "标准版")), 0.0)
        // 黑 alone gives 309, but Pro 版 in the later group gives 399 and wins.
        assertEquals(399.0, earbuds.unitPrice(mapOf("颜色" to "黑", "版本" to "Pro 版")), 0.0)
        // 黑 has no original price of its own, so the product's stays until Pro 版 brings one.
        assertEquals(499.0, earbuds.originalUnitPrice(mapOf("颜色" to "黑")), 0.0)
        // Pro 版 brings 599, which replaces the product's 499.
        assertEquals(599.0, earbuds.originalUnitPrice(mapOf("颜色" to "黑", "版本" to "Pro 版")), 0.0)
    }
}
