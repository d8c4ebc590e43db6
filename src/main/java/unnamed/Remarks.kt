/*
 * Stores the floating-window remarks as a JSON list and the on/off switch in PreferenceStore.
 * Falls back to built-in default remarks when none have been saved.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Repository type of FloatRemarkViewModel; the remarks themselves live in RemarkStorage. */
open class RemarkAction<T>

object RemarkDefaults {
    fun defaultRemarks() = listOf("出门记得关窗", "按时给宠物喂食", "晚上检查门锁")
}

/** The floating remarks and whether their window is on, kept in PreferenceStore. */
object RemarkStorage {
    private val gson = Gson()

    fun isRemarkEnabled() = PreferenceStore.get("remark_enabled", false) as Boolean
    fun setRemarkEnabled(b: Boolean) = PreferenceStore.put("remark_enabled", b)

    fun getRemarks(): List<String> = (PreferenceStore.get("remarks", "") as String).let {
        // Only a never-saved value gives the defaults. Saving an empty list stores [], which reads
        // back as empty.
        if (it.isEmpty()) RemarkDefaults.defaultRemarks()
        else gson.fromJson(it, object : TypeToken<List<String>>() {}.type)
    }

    fun saveRemarks(list: List<String>) = PreferenceStore.put("remarks", gson.toJson(list))
}
