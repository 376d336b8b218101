/*
 * Pins the strings the Routes builders produce and checks that the bottom tab routes are present.
 */
package com.ixdanex.store.navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RoutesTest {
    @Test
    fun buildersFillTheRoutePatterns() {
        assertEquals("detail/p1", Routes.detail("p1"))
        // A null address id becomes "new".
        assertEquals("address_edit/new", Routes.addressEdit(null))
        assertEquals("address_edit/a9", Routes.addressEdit("a9"))
        // Without a sub id, the query key is kept with an empty value.
        assertEquals("category_products/42?subId=", Routes.categoryProducts("42"))
        assertEquals("category_products/42?subId=7", Routes.categoryProducts("42", "7"))
        assertEquals("policy/privacy", Routes.policy(Routes.POLICY_PRIVACY))
        assertTrue(Routes.bottomRoutes.containsAll(listOf("home", "category", "cart", "profile")))
    }
}
