/*
 * Holds app-wide state: one shared, mutable AppConfig, the new-user check and access to the
 * default EventBus.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

class AppConfig {
    /** No ads are served here, so ad slots stay hidden unless a caller turns this on. */
    var isAdEnabled = false
    /**
     * Read through UserSession on every access, so it follows the stored user info.
     */
    val isVip get() = UserSession.isVip()
}

object AppConfigHolder {
    val config = AppConfig()

    /** A user who has not yet agreed to the privacy policy counts as new. */
    fun isNewUser() = !(PreferenceStore.get("is_accept_agreement", false) as Boolean)
}

object EventBusHolder {
    val default: EventBus get() = EventBus.getDefault()
}
