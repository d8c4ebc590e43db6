/*
 * Keeps the signed-in user as JSON in PreferenceStore. Every field is read by parsing that JSON
 * afresh, so a save is seen at once by all readers. refresh reloads the info in the background on
 * a main-thread scope.
 */
package unnamed

import com.google.gson.Gson
import com.jallenia.base.base.CenterInfoBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.UUID

/** The signed-in user, kept in PreferenceStore so it survives restarts. */
object UserSession {
    private val gson = Gson()
    private val scope = MainScope()

    /**
     * Before any sign-in, the stored default is an empty JSON object, which is parsed into a bean
     * with no fields from the backend.
     */
    fun info(): CenterInfoBean =
        gson.fromJson(PreferenceStore.get("user_info", "{}") as String, CenterInfoBean::class.java)

    fun isLoggedIn() = PreferenceStore.get("is_login", false) as Boolean
    fun isVip() = info().vip
    fun userId() = info().userId
    fun phone() = info().phone
    fun getLoginType() = info().loginType
    fun isRewardClaimed() = info().rewardClaimed
    fun duration() = info().duration

    /**
     * Generated once, then stored; an empty stored id counts as none and gets a new one.
     */
    fun deviceId(): String = (PreferenceStore.get("device_id", "") as String).ifEmpty {
        UUID.randomUUID().toString().also { PreferenceStore.put("device_id", it) }
    }

    fun saveUserInfo(info: CenterInfoBean) {
        PreferenceStore.put("user_info", gson.toJson(info))
        // Saving any user info also marks the session as signed in.
        PreferenceStore.put("is_login", true)
    }

    fun saveDuration(duration: Int) = saveUserInfo(info().copy(duration = duration))

    /** Reloads the user info from the backend when signed in; failures keep the stored info. */
    fun refresh() {
        if (!isLoggedIn()) return
        // Runs on the main scope. On a failed call, mapResult skips the save and nothing is shown.
        scope.launch {
            mapResult(requestData { RequestHelper.api().userInfo(mapOf("userId" to userId())) }) { saveUserInfo(it) }
        }
    }
}
