/*
 * Maps one server address object to an Address.
 */
@file:JvmName("UserRepositoryKt")

package com.ixdanex.store.data.repository

import com.ixdanex.store.data.model.Address
import org.json.JSONObject

/**
 * Missing fields do not throw, because optString and optBoolean fall back, with isDefault
 * defaulting to false.
 */
fun JSONObject.toAddress() = Address(
    id = optString("id"),
    name = optString("name"),
    phone = optString("phone"),
    region = optString("region"),
    detail = optString("detail"),
    isDefault = optBoolean("isDefault", false)
)
