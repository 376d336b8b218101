package app

import app.session.PrefsStore
import app.ui.actions.MathUtils

/** Id lists kept in the app's preferences as JSON arrays (the browsing footprint). */
object Prefs {
    /** The ids stored under [key], in stored order; empty when none are stored or the text is no JSON array. */
    fun get(key: String): List<String> = MathUtils.getStringList(key).filter { it.isNotBlank() }

    /** Removes the list stored under [key]. */
    fun clear(key: String) {
        PrefsStore.prefs?.edit()?.remove(key)?.apply()
    }
}
