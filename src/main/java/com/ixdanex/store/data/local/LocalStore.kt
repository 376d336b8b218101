/*
 * Wraps one private SharedPreferences file behind typed get and put calls. init must run first.
 * Until then every put is dropped, getBoolean and getLong return their default, and getString
 * returns null.
 */
package com.ixdanex.store.data.local

import android.content.Context
import android.content.SharedPreferences

/**
 * 统一的本地存储封装。
 * 启动时初始化一次 applicationContext，之后全局可用。
 */
object LocalStore {
    private const val PREF_NAME = "xiaolu_store"
    /**
     * Volatile so the double-checked test in init sees a value written on another thread.
     */
    @Volatile private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        // Only the first call opens the file, and later calls keep it. It is opened via
        // applicationContext so no Activity is held.
        if (prefs == null) synchronized(this) {
            if (prefs == null) {
                prefs = context.applicationContext
                    .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            }
        }
    }

    fun putString(key: String, value: String?) { prefs?.edit()?.putString(key, value)?.apply() }
    fun getString(key: String, def: String? = null): String? = prefs?.getString(key, def)

    fun putBoolean(key: String, value: Boolean) { prefs?.edit()?.putBoolean(key, value)?.apply() }
    fun getBoolean(key: String, def: Boolean): Boolean = prefs?.getBoolean(key, def) ?: def

    fun putLong(key: String, value: Long) { prefs?.edit()?.putLong(key, value)?.apply() }
    fun getLong(key: String, def: Long): Long = prefs?.getLong(key, def) ?: def

    fun remove(key: String) { prefs?.edit()?.remove(key)?.apply() }
}
