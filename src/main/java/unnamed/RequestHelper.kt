/*
 * Builds and caches the Retrofit service and turns calls into results. requestData catches
 * failures, and safeRequest maps code 0 to success in an ApiResult. onSuccess and showError then
 * run the data callback or the error toast. mapResult and handleResult do the same on a raw
 * BaseResponse.
 */
package unnamed

import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.CancellationException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Backend answer; code 0 is success, otherwise msg says what went wrong. */
data class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

class ApiResult<T>(val success: Boolean, val data: T?, val msg: String?)

object RequestHelper {
    /** Backend address, a setting (system property app.base_url); tests point it at their server. */
    var baseUrl: String = System.getProperty("app.base_url") ?: "http://127.0.0.1:8080/"
        set(value) {
            field = value
            // Dropping the cached service makes the next api() call build one for the new address.
            service = null
        }
    private var service: ApiService? = null

    /**
     * Built on first use and reused; connect, read and write each time out after 5 seconds.
     */
    fun api(): ApiService = service ?: Retrofit.Builder().baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).build()
        )
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(ApiService::class.java).also { service = it }

    suspend fun <T> safeRequest(block: suspend () -> BaseResponse<T>): ApiResult<T> =
        requestData(block).let { ApiResult(it.code == 0, it.data, it.msg) }

    @Suppress("UNCHECKED_CAST")
    fun <T> ApiResult<T>.onSuccess(block: (T) -> Unit): ApiResult<T> {
        // Runs block only on success, then returns the same result so showError can follow in the
        // chain.
        if (success) block(data as T)
        return this
    }

    fun <T> ApiResult<T>.showError() {
        if (!success) ToastUtils.showShort(msg)
    }
}

/** Runs one call; a failure to reach the backend becomes an error response. */
suspend fun <T> requestData(block: suspend () -> BaseResponse<T>): BaseResponse<T> = try {
    block()
} catch (e: Exception) {
    // Rethrown so coroutine cancellation still stops the caller instead of turning into an error
    // response.
    if (e is CancellationException) throw e
    // Any other failure becomes code -1 with a fixed network-error message, which showError then
    // displays.
    BaseResponse(-1, "网络异常，请稍后重试")
}

@Suppress("UNCHECKED_CAST")
fun <T> mapResult(response: BaseResponse<T>, onData: (T) -> Unit): BaseResponse<T> {
    if (response.code == 0) onData(response.data as T)
    return response
}

/** Shows a failed response's message as a toast. */
fun handleResult(response: BaseResponse<*>) {
    if (response.code != 0) ToastUtils.showShort(response.msg)
}
