/*
 * Wraps backend calls for the camera screen in three layers. MonitorRepository handles user info
 * and rewards, CameraRepository adds the watch-time report, and MonitorService adds cameras and
 * scenes. Every call runs safeRequest, then onSuccess, then showError, so a failed call shows its
 * message as a toast and skips the callback. Results that change the user, such as a new duration,
 * are written to UserSession before callbacks run, so callbacks can read them back.
 */
package unnamed

import android.os.SystemClock
import com.jallenia.base.base.CenterInfoBean
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.bean.SceneBean
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import unnamed.RequestHelper.api
import unnamed.RequestHelper.onSuccess
import unnamed.RequestHelper.safeRequest
import unnamed.RequestHelper.showError

/**
 * Reads the user id from the stored session on each call, so it always matches the last saved
 * sign-in.
 */
private fun uid() = mapOf<String, Any>("userId" to UserSession.userId())

/** User info and the rewarded-video duration, from the backend. */
open class MonitorRepository {
    suspend fun claimReward(onSuccess: () -> Unit) =
        safeRequest { api().claimReward(uid()) }.onSuccess { UserSession.saveDuration(it); onSuccess() }.showError()

    suspend fun fetchUserInfo(onSuccess: (CenterInfoBean) -> Unit) =
        safeRequest { api().userInfo(uid()) }.onSuccess(onSuccess).showError()
}

/** Also reports how long this phone has been watched, in seconds since creation or the last report. */
open class CameraRepository : MonitorRepository() {
    /**
     * Start of the interval not yet reported; set when the repository is created.
     */
    private var last = SystemClock.elapsedRealtime()

    /** Not cancellable: it runs as the screen closes, when the ViewModel's scope is cancelled. */
    suspend fun reportDuration() = withContext(NonCancellable) {
        // Only whole seconds are reported and consumed. After 12,345 ms, 12 is sent and last moves
        // on by 12,000, so the 345 ms carry into the next report.
        val seconds = (SystemClock.elapsedRealtime() - last) / 1000
        last += seconds * 1000
        safeRequest { api().reportDuration(uid() + ("seconds" to seconds.toInt())) }
            .onSuccess { UserSession.saveDuration(it) }.showError()
    }
}

/** The MonitorViewModel's calls: cameras and scenes of this device. */
class MonitorService : CameraRepository() {
    /**
     * Claims the reward, then hands back the duration that claimReward stored.
     */
    suspend fun requestVideoDuration(cb: (Int) -> Unit) = claimReward { cb(UserSession.duration()) }

    /**
     * The fetched info is saved first, so the callback and later readers see the same user.
     */
    suspend fun requestUserInfo(cb: (CenterInfoBean) -> Unit) = fetchUserInfo { UserSession.saveUserInfo(it); cb(it) }

    suspend fun renameDevice(bean: CameraBean, name: String) =
        safeRequest { api().renameCamera(mapOf("id" to bean.id, "name" to name)) }.showError()

    suspend fun deleteDevice(bean: CameraBean) = safeRequest { api().deleteCamera(mapOf("id" to bean.id)) }.showError()

    /** The camera grid: the add tile, then one entry per camera, or an empty row when there is none. */
    suspend fun requestScene(sceneId: Int): MutableList<MonitorItemWrapper> {
        // The add tile is always first; types 1, 2 and 3 follow MonitorItemWrapper's numbering.
        val items = mutableListOf(MonitorItemWrapper(1, null))
        safeRequest { api().cameraList(mapOf("sceneId" to sceneId)) }.onSuccess { list ->
            list.forEach { items.add(MonitorItemWrapper(3, it)) }
        }.showError()
        // If only the add tile is left, no camera came back, whether the list was empty or the
        // call failed. For example, two cameras give types 1, 3, 3, and none gives 1, 2.
        if (items.size == 1) items.add(MonitorItemWrapper(2, null))
        return items
    }

    suspend fun renameScene(bean: SceneBean, name: String) =
        safeRequest { api().renameScene(mapOf("id" to bean.id, "name" to name)) }.showError()

    /**
     * Scenes belong to this phone's device id, not to the user id.
     */
    suspend fun addScene(name: String) =
        safeRequest { api().addScene(mapOf("deviceId" to UserSession.deviceId(), "name" to name)) }.showError()

    suspend fun deleteScene(bean: SceneBean) = safeRequest { api().deleteScene(mapOf("id" to bean.id)) }.showError()

    suspend fun submitAccessToken(t: String) =
        safeRequest { api().submitToken(uid() + ("accessToken" to t)) }.showError()

    suspend fun submitCode(c: String) = safeRequest { api().submitCode(uid() + ("code" to c)) }.showError()
}
