/*
 * Stores and reads typed settings in one private SharedPreferences file named app.
 */
package unnamed

import android.content.Context
import com.tools.countdown.App

/** Key/value settings over the app's SharedPreferences. */
object PreferenceStore {
    private val sp get() = App.instance.getSharedPreferences("app", Context.MODE_PRIVATE)

    /**
     * Values come back with their stored type, so callers cast to it; a missing key yields
     * default.
     */
    fun get(key: String, default: Any): Any = sp.all[key] ?: default

    fun put(key: String, value: Any) {
        val e = sp.edit()
        // Types other than the four listed below are saved as their toString and read back as a
        // String.
        when (value) {
            is Boolean -> e.putBoolean(key, value)
            is Int -> e.putInt(key, value)
            is Long -> e.putLong(key, value)
            is Float -> e.putFloat(key, value)
            else -> e.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk in the background.
        e.apply()
    }
}
