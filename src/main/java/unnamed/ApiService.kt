/*
 * Declares the backend's calls for Retrofit. Each suspend method posts its map as a JSON body to a
 * fixed path and returns the decoded BaseResponse. RequestHelper.safeRequest then turns the code
 * and msg into an ApiResult. RequestHelper.api() builds the one implementation, and the
 * repositories and UserSession call through it. @JvmSuppressWildcards keeps wildcard types out of
 * the Map parameters' Java signatures, which Retrofit reads.
 */
package unnamed

import com.jallenia.base.base.CenterInfoBean
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.bean.PackageListBean
import com.tools.countdown.bean.SceneBean
import com.tools.countdown.bean.SceneListBean
import retrofit2.http.Body
import retrofit2.http.POST

/** The app's backend; every call is a JSON POST answered by a BaseResponse. */
@JvmSuppressWildcards
interface ApiService {
    /**
     * login and userInfo both answer with the full user record. claimReward and reportDuration
     * answer with the new duration, which callers store through UserSession.saveDuration.
     */
    @POST("api/login") suspend fun login(@Body map: Map<String, Any>): BaseResponse<CenterInfoBean>
    @POST("api/user/info") suspend fun userInfo(@Body map: Map<String, Any>): BaseResponse<CenterInfoBean>
    @POST("api/reward/claim") suspend fun claimReward(@Body map: Map<String, Any>): BaseResponse<Int>
    @POST("api/duration/report") suspend fun reportDuration(@Body map: Map<String, Any>): BaseResponse<Int>
    @POST("api/scene/list") suspend fun requestScenes(@Body map: Map<String, Any>): BaseResponse<SceneListBean>
    @POST("api/scene/add") suspend fun addScene(@Body map: Map<String, Any>): BaseResponse<SceneBean>
    @POST("api/scene/rename") suspend fun renameScene(@Body map: Map<String, Any>): BaseResponse<Any?>
    @POST("api/scene/delete") suspend fun deleteScene(@Body map: Map<String, Any>): BaseResponse<Any?>
    @POST("api/camera/list") suspend fun cameraList(@Body map: Map<String, Any>): BaseResponse<List<CameraBean>>
    @POST("api/camera/add") suspend fun addCamera(@Body map: Map<String, Any>): BaseResponse<CameraBean>
    @POST("api/camera/rename") suspend fun renameCamera(@Body map: Map<String, Any>): BaseResponse<Any?>
    @POST("api/camera/delete") suspend fun deleteCamera(@Body map: Map<String, Any>): BaseResponse<Any?>
    /**
     * The empty-map default lets callers omit the body, which is then sent as an empty JSON
     * object.
     */
    @POST("api/packages") suspend fun packages(@Body map: Map<String, Any> = emptyMap()): BaseResponse<PackageListBean>
    @POST("api/token") suspend fun submitToken(@Body map: Map<String, Any>): BaseResponse<Any?>
    @POST("api/code") suspend fun submitCode(@Body map: Map<String, Any>): BaseResponse<Any?>
}
