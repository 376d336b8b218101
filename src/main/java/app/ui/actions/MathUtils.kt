package app.ui.actions

import com.ixdanex.store.data.local.LocalStore
import org.json.JSONArray

/** 本地保存的字符串列表（如搜索历史），以 JSON 数组存于 SharedPreferences。 */
object MathUtils {
    /** 未保存过或内容损坏时为空列表。 */
    fun getStringList(key: String): List<String> {
        val raw = LocalStore.getString(key) ?: return emptyList()
        return runCatching { JSONArray(raw).let { arr -> (0 until arr.length()).map { arr.optString(it) } } }
            .getOrDefault(emptyList())
    }

    fun putStringList(key: String, list: List<String>) {
        LocalStore.putString(key, JSONArray(list).toString())
    }
}
