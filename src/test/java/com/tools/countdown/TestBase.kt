package com.tools.countdown

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jallenia.base.base.CenterInfoBean
import java.net.URL
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import stubs.backend.BackendServer
import unnamed.AppConfigHolder
import unnamed.RequestHelper
import unnamed.UserSession

/** Starts the backend stand-in once and points the app at it; helpers to wait for and read what the app shows. */
@RunWith(RobolectricTestRunner::class)
abstract class TestBase {
    companion object {
        /**
         * Port 0 lets the server pick a free port; because it is lazy in the companion, it starts
         * once for all test classes.
         */
        val server by lazy { BackendServer(0).start() }
    }

    @Before
    fun pointAtServer() {
        // Setting baseUrl also drops the cached service, so each test builds a fresh client.
        RequestHelper.baseUrl = server.baseUrl
        AppConfigHolder.config.isAdEnabled = false
    }

    /** Lets the backend calls still running finish in their own test, so that none lands in the next one. */
    @After
    fun settle() = waitUntil("backend calls to finish") { calls() == 0 && run { idle(); calls() == 0 } }

    private fun calls(): Int {
        // No service built yet means no calls. Otherwise the Retrofit instance is read from the
        // proxy's handler by reflection to reach OkHttp's dispatcher.
        val service = RequestHelper::class.java.getDeclaredField("service").apply { isAccessible = true }.get(null) ?: return 0
        val handler = Proxy.getInvocationHandler(service)
        val retrofit = handler.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(handler) as Retrofit
        val dispatcher = (retrofit.callFactory() as OkHttpClient).dispatcher()
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitUntil(what: String = "condition", cond: () -> Boolean) {
        // Up to 250 tries, 20 ms apart, which is about five seconds plus idling time, before
        // failing.
        repeat(250) {
            idle()
            if (cond()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Signs in on the backend as the app does and saves the session. */
    fun login(phone: String = "13800000000"): CenterInfoBean = runBlocking {
        // Same request body as the app's sign-in, with this device's id; the returned user is then
        // saved as the session.
        RequestHelper.api().login(mapOf("phone" to phone, "code" to "1234", "deviceId" to UserSession.deviceId())).data!!
    }.also { UserSession.saveUserInfo(it) }

    fun state(): JsonObject = JsonParser.parseString(URL(server.baseUrl + "api/debug/state").readText()).asJsonObject

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun dialogTexts() = texts(dialog()!!.window!!.decorView)

    /**
     * A custom toast view gives its first text; otherwise the plain toast text is used.
     */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { t -> t.view?.let { texts(it).firstOrNull() } ?: ShadowToast.getTextOfLatestToast() }
}
