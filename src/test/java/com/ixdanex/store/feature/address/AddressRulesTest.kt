/*
 * Tests address rules directly against UserRepository and two helpers from app.address.ui, without
 * any UI. The first test seeds two addresses, selects the non-default one, deletes it and expects
 * checkout to fall back to the default while the selected id stays as it was. The second invokes
 * ProvinceSelectedHandler and checks that the lower region levels and their option lists are
 * cleared and the province's cities are loaded. The third traces how formatRegion chooses between
 * the saved address text and the picked regions.
 */
package com.ixdanex.store.feature.address

import androidx.compose.runtime.mutableStateOf
import app.address.ui.ProvinceSelectedHandler
import app.address.ui.formatRegion
import app.model.Region
import com.ixdanex.store.StoreRule
import com.ixdanex.store.data.remote.ApiClient
import com.ixdanex.store.data.repository.UserRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressRulesTest {
    private val phone = "13900000303"

    @get:Rule
    val store = StoreRule(phone)

    @Test
    fun checkoutTakesThePickedAddressAndFallsBackToTheDefaultWhenItIsGone() = runBlocking {
        for (name in listOf("张三", "李四")) {
            // Only 张三 is sent with isDefault true, which makes it the address checkout falls back
            // to.
            ApiClient.post("/addresses", JSONObject().put("name", name).put("phone", phone)
                .put("region", "广东省 广州市 天河区").put("detail", "天河路 1 号").put("isDefault", name == "张三"))
        }
        // Loads the server's list into UserRepository.addresses before the lookup on the next
        // line.
        UserRepository.refresh()
        val picked = UserRepository.addresses.value.first { it.name == "李四" }

        UserRepository.selectAddress(picked.id)
        assertEquals("李四", UserRepository.checkoutAddress?.name)

        UserRepository.removeAddress(picked.id)
        // The removal shows up in the addresses flow later, so the test waits, up to 10 s, for a
        // list without the removed id.
        withTimeout(10_000) { UserRepository.addresses.first { list -> list.none { it.id == picked.id } } }
        // The selected id is expected to stay unchanged; checkoutAddress, no longer finding it in
        // the list, yields the default instead.
        assertEquals(picked.id, UserRepository.selectedAddressId.value)
        assertEquals("张三", UserRepository.checkoutAddress?.name)
    }

    @Test
    fun pickingAProvinceClearsTheLevelsBelowAndLoadsItsCities() = runBlocking {
        // Every lower level and every option list starts filled, so each one can be seen to be
        // cleared.
        val province = mutableStateOf<Region?>(null)
        val city = mutableStateOf<Region?>(Region("440100", "广州市"))
        val district = mutableStateOf<Region?>(Region("440106", "天河区"))
        val street = mutableStateOf<Region?>(Region("x", "街道"))
        val cities = mutableStateOf(listOf(Region("440300", "深圳市")))
        val districts = mutableStateOf(listOf(Region("440104", "越秀区")))
        val streets = mutableStateOf(listOf(Region("y", "镇")))

        // The handler is built from the scope and the states, then invoked with the province;
        // coroutineScope returns only after any child coroutine it started, such as the city load,
        // has finished.
        coroutineScope { ProvinceSelectedHandler(this, province, city, district, street, cities, districts, streets)(Region("330000", "浙江省")) }

        assertEquals(Region("330000", "浙江省"), province.value)
        assertEquals(listOf(null, null, null), listOf(city.value, district.value, street.value))
        // Exactly these two cities, in this order, must come back for 浙江省.
        assertEquals(listOf("杭州市", "宁波市"), cities.value.map { it.name })
        assertEquals(emptyList<Region>() to emptyList<Region>(), districts.value to streets.value)
    }

    @Test
    fun theRegionTextLeavesOutAPlaceholderCityAndKeepsTheSavedTextUntilADistrictIsPicked() {
        val saved = com.ixdanex.store.data.model.Address("a1", "张三", "13900000000", "广东省 广州市 天河区", "天河路 1 号")
        val province = mutableStateOf<Region?>(Region("110000", "北京市"))
        val city = mutableStateOf<Region?>(Region("110100", "市辖区"))
        val district = mutableStateOf<Region?>(null)
        val street = mutableStateOf<Region?>(null)
        // With no district picked, the saved text is returned even though a province and city are
        // set.
        assertEquals("广东省 广州市 天河区", formatRegion(saved, province, city, district, street))

        district.value = Region("110105", "朝阳区")
        // Once a district is picked the picked regions are used, and the placeholder city 市辖区 is
        // dropped: 北京市 + 市辖区 + 朝阳区 gives "北京市 朝阳区".
        assertEquals("北京市 朝阳区", formatRegion(saved, province, city, district, street))
        city.value = Region("330100", "杭州市")
        street.value = Region("z", "某街道")
        // A real city is kept and the street is appended, all joined by single spaces in province,
        // city, district, street order; saved is null here, so the regions alone make the text.
        assertEquals("北京市 杭州市 朝阳区 某街道", formatRegion(null, province, city, district, street))
    }
}
