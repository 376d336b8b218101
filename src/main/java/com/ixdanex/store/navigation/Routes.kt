/*
 * Central table of navigation route patterns and argument names, plus builders that fill the
 * placeholders to produce concrete routes. Argument constants must match the brace names in the
 * patterns, so ARG_PRODUCT_ID matches {productId} in DETAIL, and detail("42") yields detail/42 for
 * that pattern.
 */
package com.ixdanex.store.navigation

/**
 * 路由表。
 */
object Routes {
    const val SPLASH = "splash"
    const val LOGIN = "login"

    // Bottom-nav destinations
    const val HOME = "home"
    const val CATEGORY = "category"
    const val CART = "cart"
    const val PROFILE = "profile"

    // Detail & funnel
    const val DETAIL = "detail/{productId}"
    const val CHECKOUT = "checkout"
    const val PAYMENT = "payment/{orderId}"

    const val ORDERS = "orders"
    const val ADDRESS = "address"

    const val ADDRESS_EDIT = "address_edit/{addressId}"

    /**
     * Used by addressEdit when no address id is given, so addressEdit(null) produces
     * address_edit/new.
     */
    const val NEW_ADDRESS_ID = "new"

    const val SEARCH = "search"
    /**
     * subId is an optional query argument, while the path part carries the required categoryId.
     */
    const val CATEGORY_PRODUCTS = "category_products/{categoryId}?subId={subId}"

    const val WISHLIST = "wishlist"
    const val COUPON = "coupon"
    const val COUPON_PICK = "coupon_pick"
    const val LOTTERY = "lottery"

    const val SETTINGS = "settings"

    const val POLICY = "policy/{type}"
    const val POLICY_AGREEMENT = "agreement"
    const val POLICY_PRIVACY = "privacy"

    const val ADDRESS_PICK = "address_pick"
    const val PRIVACY = "privacy"

    const val SERVICE = "service"             // 在线客服

    const val ORDER_SUCCESS = "order_success/{orderId}"
    const val ARG_ORDER_ID = "orderId"

    // Nav args
    const val ARG_PRODUCT_ID = "productId"
    const val ARG_CATEGORY_ID = "categoryId"
    const val ARG_SUB_CATEGORY_ID = "subId"
    const val ARG_POLICY_TYPE = "type"
    const val ARG_ADDRESS_ID = "addressId"

    /** 底部导航的路由：首页 / 分类 / 购物车 / 我的 */
    val bottomRoutes = setOf(HOME, CATEGORY, CART, PROFILE)

    fun detail(productId: String) = "detail/$productId"
    fun payment(orderId: String) = "payment/$orderId"
    fun addressEdit(addressId: String?) = "address_edit/${addressId ?: NEW_ADDRESS_ID}"
    /**
     * With the default empty sub-id, categoryProducts("7") yields category_products/7?subId= with
     * an empty query value.
     */
    fun categoryProducts(categoryId: String, subCategoryId: String = "") =
        "category_products/$categoryId?subId=$subCategoryId"
    fun orderSuccess(orderId: String) = "order_success/$orderId"
    fun policy(type: String) = "policy/$type"
}
