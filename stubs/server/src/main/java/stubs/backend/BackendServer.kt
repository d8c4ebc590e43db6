// Stand-in for the app's backend: a small in-memory HTTP server (JSON over POST) on 127.0.0.1.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

data class User(val userId: String, val phone: String, var duration: Int = 0, var vip: Boolean = false,
    var rewardClaimed: Boolean = false, val loginType: Int = 1, var token: String = "", var deviceId: String = "")
data class Scene(val id: Int, var name: String, val deviceId: String, val is_default: Int = 0, var num: Int = 0)
data class Camera(val id: Int, var name: String, val cameraDeviceId: String, val cameraUserId: String,
    val sceneId: Int, val deviceId: String)
data class Pack(val id: Int, val title: String, val desc: String, val price: String, val fake_price: String)

class BackendServer(port: Int = 0) {
    private class Bad(msg: String) : Exception(msg)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val users = linkedMapOf<String, User>()
    private val scenes = linkedMapOf<Int, Scene>()
    private val cameras = linkedMapOf<Int, Camera>()
    private val tokens = linkedMapOf<String, String>()
    private val codes = linkedMapOf<String, String>()
    private var nextId = 1
    private val packages = listOf(
        Pack(1, "1小时时长", "监控时长1小时", "6", "12"),
        Pack(2, "5小时时长", "监控时长5小时", "25", "50"),
        Pack(3, "24小时时长", "监控时长24小时", "68", "128"))
    private val vips = listOf(
        Pack(11, "月度会员", "30天不限时长，免广告", "18", "30"),
        Pack(12, "年度会员", "365天不限时长，免广告", "98", "198"))

    val port: Int get() = server.address.port
    val baseUrl get() = "http://127.0.0.1:$port/"

    fun start(): BackendServer = apply {
        server.createContext("/") { handle(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        var status = 200
        val out = try {
            val text = ex.requestBody.reader(Charsets.UTF_8).readText()
            val body: Map<String, Any?> = if (text.isBlank()) emptyMap()
            else gson.fromJson(text, object : TypeToken<Map<String, Any?>>() {}.type)
            mapOf("code" to 0, "msg" to "ok", "data" to dispatch(path, body))
        } catch (e: Bad) {
            mapOf("code" to 1, "msg" to e.message)
        } catch (e: NoSuchElementException) {
            status = 404
            mapOf("code" to 404, "msg" to "not found")
        } catch (e: Exception) {
            mapOf("code" to 1, "msg" to "参数错误")
        }
        val bytes = gson.toJson(out).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(path: String, b: Map<String, Any?>): Any? {
        fun s(k: String) = when (val v = b[k]) {
            null -> ""
            is Double -> if (v % 1 == 0.0) v.toLong().toString() else v.toString()
            else -> v.toString()
        }.trim()
        fun need(k: String, msg: String = "参数错误") = s(k).ifEmpty { throw Bad(msg) }
        fun int(k: String) = s(k).toDoubleOrNull()?.toInt() ?: throw Bad("参数错误")
        fun user() = users[s("userId")] ?: throw Bad("用户不存在")
        fun scene(id: Int) = scenes[id] ?: throw Bad("场景不存在")
        fun camera() = cameras[int("id")] ?: throw Bad("设备不存在")
        fun withNum(sc: Scene) = sc.copy(num = cameras.values.count { it.sceneId == sc.id })
        fun deviceScenes(deviceId: String): List<Scene> {
            if (scenes.values.none { it.deviceId == deviceId })
                scenes[nextId] = Scene(nextId++, "默认", deviceId, is_default = 1)
            return scenes.values.filter { it.deviceId == deviceId }.map(::withNum)
        }
        return when (path) {
            "api/login" -> {
                val phone = need("phone", "请输入手机号")
                need("code", "验证码错误")
                val u = users.values.firstOrNull { it.phone == phone }
                    ?: User((10000 + users.size + 1).toString(), phone).also { users[it.userId] = it }
                u.token = UUID.randomUUID().toString()
                u.deviceId = s("deviceId")
                u
            }
            "api/user/info" -> user()
            "api/reward/claim" -> user().run { duration += 600; rewardClaimed = true; duration }
            "api/duration/report" -> {
                val u = user()
                val sec = int("seconds")
                if (sec < 0) throw Bad("参数错误")
                u.duration = (u.duration - sec).coerceAtLeast(0)
                u.duration
            }
            "api/scene/list" -> deviceScenes(need("deviceId")).let { mapOf("list" to it, "total" to it.size) }
            "api/scene/add" -> {
                val deviceId = need("deviceId")
                val name = need("name", "请输入场景名称")
                deviceScenes(deviceId)
                Scene(nextId++, name, deviceId).also { scenes[it.id] = it }
            }
            "api/scene/rename" -> { scene(int("id")).name = need("name", "请输入场景名称"); null }
            "api/scene/delete" -> {
                val sc = scene(int("id"))
                if (sc.is_default == 1) throw Bad("默认场景不能删除")
                scenes.remove(sc.id)
                cameras.values.removeIf { it.sceneId == sc.id }
                null
            }
            "api/camera/list" -> scene(int("sceneId")).let { sc -> cameras.values.filter { it.sceneId == sc.id } }
            "api/camera/add" -> {
                val camDevice = need("cameraDeviceId")
                val camUser = need("cameraUserId")
                val sc = scene(int("sceneId"))
                val deviceId = s("deviceId")
                if (deviceId.isNotEmpty() && deviceId != sc.deviceId) throw Bad("场景不存在")
                val id = nextId++
                Camera(id, "摄像头$id", camDevice, camUser, sc.id, sc.deviceId).also { cameras[id] = it }
            }
            "api/camera/rename" -> { camera().name = need("name", "请输入名称"); null }
            "api/camera/delete" -> { cameras.remove(camera().id); null }
            "api/packages" -> mapOf("packages" to packages, "vips" to vips)
            "api/token" -> { tokens[user().userId] = need("accessToken"); null }
            "api/code" -> { codes[user().userId] = need("code"); null }
            "api/debug/state" -> mapOf("users" to users.values, "scenes" to scenes.values.map(::withNum),
                "cameras" to cameras.values, "tokens" to tokens, "codes" to codes)
            else -> throw NoSuchElementException()
        }
    }
}

fun main(args: Array<String>) {
    val s = BackendServer(args.getOrNull(0)?.toInt() ?: 8080).start()
    println("backend listening on ${s.baseUrl}")
    Thread.currentThread().join()
}
