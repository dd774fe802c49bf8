// Stand-in of the app's own backend server (https://api.sample-host.example/api/ and its OSS bucket), which can't be had: HTTP on 127.0.0.1.
package com.dortenex.standin.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's API under `/api/` (envelope `{code,msg,data,rows,total}`, code "200" = success, errors
 * also as HTTP 200 with a JSON body) and an OSS-compatible object store on every other path.
 *
 * - Auth: the raw login token in `Authorization`; several live tokens per user.
 * - SMS codes: random per phone and purpose, 5 min valid, one per minute and 10 a day (else `1009`);
 *   printed to the log and readable with [lastSmsCode].
 * - One-key login: `user/localLogin {accessToken}` takes the token the one-key stand-in hands out,
 *   of the form `onekey:<phone>`, and logs in (or creates) that phone's user; with a [devicePhone]
 *   set, only that number is accepted (the carrier confirms this device's number only).
 * - Uploads: `user/cosStsClient` issues STS credentials and names this server as the OSS endpoint,
 *   `http://127.0.0.1:PORT` (the OSS SDK turns a scheme-less endpoint into https:// and refuses
 *   https with an IP); the SDK then PUTs path-style to `/<bucket>/<key>`, which checks the key id and
 *   security token; GET `/<bucket>/<key>` serves the object back.
 * - IM cloud of the IM client stand-in (`stubs/io/rong/imlib`) under `/im/` ([imUrl]; ImRoutes.kt,
 *   ImStore.kt): the app path `user/imToken` issues the IM token, `friend/apply` makes a friend
 *   application; friends, groups, conversations and messages are shared by all users of this server.
 * - The paths of the view models the first commit lacks (AppVM, FriendVM, CommentVM, ServiceVM): VmRoutes.kt.
 */
class StandInServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {
    val store = Store()
    private val routes = Routes().apply { account(this@StandInServer); community(this@StandInServer); imApp(this@StandInServer); vms(this@StandInServer) }
    private val imRoutes = Routes().apply { im(this@StandInServer) }
    var devicePhone: String? = null
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"
    val ossEndpoint: String get() = "http://127.0.0.1:$port"
    /** the IM cloud the IM client stand-in talks to (`RongIMClient.setServerInfo` or `-Dapp.imUrl`) */
    val imUrl: String get() = "http://127.0.0.1:$port/im/"
    val ossBucket = "example-bucket"

    fun lastSmsCode(phone: String): String? = synchronized(store) { store.lastSms[phone] }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath
            if (path.startsWith("/api/")) api(ex) else if (path.startsWith("/im/")) im(ex) else oss(ex)
        } catch (e: Throwable) {
            e.printStackTrace()
            send(ex, 500, "text/plain", (e.toString()).toByteArray())
        } finally {
            ex.close()
        }
    }

    private fun api(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.removePrefix("/api/").trim('/').split('/')
            .joinToString("/") { URLDecoder.decode(it, "UTF-8") }
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        val params = LinkedHashMap<String, Any?>(form(ex.requestURI.rawQuery))
        var array: List<Any?> = emptyList()
        val files = HashMap<String, Part>()
        when {
            type.startsWith("multipart/form-data") -> multipart(body, type).forEach {
                if (it.fileName != null) files[it.name] = it else params[it.name] = String(it.data)
            }
            type.startsWith("application/x-www-form-urlencoded") -> params.putAll(form(String(body)))
            body.isNotEmpty() -> when (val json = runCatching { gson.fromJson(String(body), Any::class.java) }.getOrNull()) {
                is Map<*, *> -> json.forEach { (k, v) -> params[k.toString()] = v }
                is List<*> -> array = json
            }
        }
        val reply = synchronized(store) {
            val found = routes.find(ex.requestMethod, path)
            if (found == null) Reply("404", "接口不存在：$path") else {
                val c = Call(this, ex, path, found.second, params, array, files)
                c.user = ex.requestHeaders.getFirst("Authorization")?.let { store.sessions[it] }?.let { store.users[it.userId] }
                try {
                    if (found.first.auth && c.user == null) fail("登录已过期，请重新登录", "401")
                    found.first.fn(c).let { it as? Reply ?: Reply(data = it) }
                } catch (e: ApiError) {
                    Reply(e.code, e.message)
                }
            }
        }
        log("${ex.requestMethod} /api/$path -> ${reply.code}${if (reply.code != "200") " " + reply.msg else ""}")
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).toByteArray())
    }

    /** The IM cloud: `POST /im/<call>` with a JSON object body and the IM token in `Authorization`; `{code, msg, data}`, code 0 = success. */
    private fun im(ex: HttpExchange) {
        val path = ex.requestURI.rawPath.removePrefix("/im/").trim('/')
        val params = LinkedHashMap<String, Any?>()
        (runCatching { gson.fromJson(String(ex.requestBody.readBytes()), Map::class.java) }.getOrNull())?.forEach { (k, v) -> params[k.toString()] = v }
        val reply = synchronized(store) {
            val found = imRoutes.find(ex.requestMethod, path)
            val user = ex.requestHeaders.getFirst("Authorization")?.let { store.im.tokens[it] }?.let { store.users[it] }
            when {
                found == null -> ImReply(ImCode.PARAMETER_ERROR.toInt(), "no such IM call: $path")
                user == null -> ImReply(ImCode.TOKEN_INCORRECT.toInt(), "token incorrect")
                else -> try {
                    val c = Call(this, ex, path, found.second, params, emptyList(), emptyMap()).also { it.user = user }
                    ImReply(data = found.first.fn(c))
                } catch (e: ApiError) {
                    ImReply(e.code.toIntOrNull() ?: -1, e.message)
                }
            }
        }
        if (path != "sync" || reply.code != 0) log("IM /im/$path -> ${reply.code}${if (reply.code != 0) " " + reply.msg else ""}")
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).toByteArray())
    }

    private fun oss(ex: HttpExchange) {
        val name = ex.requestURI.path.removePrefix("/")
        when (ex.requestMethod) {
            "PUT" -> {
                val keyId = ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("OSS ").substringBefore(':')
                val sts = synchronized(store) { store.sts[keyId] }
                if (sts == null || sts.expiresAt < now() || sts.token != ex.requestHeaders.getFirst("x-oss-security-token")) {
                    return send(ex, 403, "application/xml", ossError("AccessDenied", "Invalid credentials"))
                }
                val data = ex.requestBody.readBytes()
                synchronized(store) { store.objects[name] = Obj(data, ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream") }
                log("OSS PUT $name (${data.size} bytes)")
                ex.responseHeaders.add("ETag", "\"" + md5(data) + "\"")
                ex.responseHeaders.add("x-oss-request-id", randomId(24))
                send(ex, 200, null, ByteArray(0))
            }
            "GET", "HEAD" -> {
                val obj = synchronized(store) { store.objects[name] }
                    ?: return send(ex, 404, "application/xml", ossError("NoSuchKey", "The specified key does not exist."))
                ex.responseHeaders.add("ETag", "\"" + md5(obj.data) + "\"")
                send(ex, 200, obj.type, if (ex.requestMethod == "HEAD") ByteArray(0) else obj.data)
            }
            else -> send(ex, 405, "application/xml", ossError("MethodNotAllowed", ex.requestMethod))
        }
    }

    /** Stores an upload that came through the API (`file/uploadImage`) and gives its path-style URL. */
    fun putObject(key: String, data: ByteArray, type: String): String {
        store.objects["$ossBucket/$key"] = Obj(data, type)
        return "$ossEndpoint/$ossBucket/$key"
    }

    private fun send(ex: HttpExchange, status: Int, type: String?, data: ByteArray) {
        type?.let { ex.responseHeaders.set("Content-Type", it) }
        ex.sendResponseHeaders(status, if (data.isEmpty()) -1 else data.size.toLong())
        if (data.isNotEmpty()) ex.responseBody.write(data)
    }

    private fun ossError(code: String, msg: String) =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$msg</Message><RequestId>${randomId(24)}</RequestId></Error>".toByteArray()

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        /** Starts on 127.0.0.1 ([port] 0 = a free port); [baseUrl] is then `http://127.0.0.1:PORT/api/`. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, devicePhone: String? = null): StandInServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val pool = Executors.newCachedThreadPool { Thread(it, "stand-in-server").apply { isDaemon = true } }
            val server = StandInServer(http, pool)
            server.devicePhone = devicePhone
            http.executor = pool
            http.createContext("/") { server.handle(it) }
            http.start()
            log("API ${server.baseUrl}, OSS endpoint ${server.ossEndpoint}, bucket ${server.ossBucket}")
            return server
        }

        /** `main [port] [devicePhone]`: runs until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.getOrNull(0)?.toInt() ?: 0, args.getOrNull(1))
            log("customer service user id ${server.store.kefu.id}; device phone ${server.devicePhone ?: "(none)"}")
            Thread.currentThread().join()
        }
    }
}

fun log(msg: String) = println("[stand-in server] $msg")

fun md5(data: ByteArray): String = MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02X".format(it) }

private fun form(query: String?): Map<String, String> = query.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}

class Part(val name: String, val fileName: String?, val type: String?, val data: ByteArray)

/** multipart/form-data body -> parts (headers read as ISO-8859-1, data kept as bytes). */
private fun multipart(body: ByteArray, type: String): List<Part> {
    val boundary = ("--" + type.substringAfter("boundary=").trim('"')).toByteArray()
    val text = String(body, Charsets.ISO_8859_1)
    val sep = String(boundary, Charsets.ISO_8859_1)
    return text.split(sep).drop(1).filter { !it.startsWith("--") }.mapNotNull { raw ->
        val head = raw.substringBefore("\r\n\r\n")
        val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
        val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
        val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        val ctype = head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
        Part(name, fileName, ctype, raw.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }
}

/** The envelope; every key is always present (`serializeNulls`). */
class Reply(val code: String = "200", val msg: String = "操作成功", val data: Any? = null, val rows: Any? = null, val total: Int? = null)

/** the IM cloud's envelope */
class ImReply(val code: Int = 0, val msg: String = "success", val data: Any? = null)

class ApiError(val code: String, override val message: String) : Exception(message)

fun fail(msg: String, code: String = "500"): Nothing = throw ApiError(code, msg)

/** One API request: params from the query, a JSON object body or a form body; a JSON array body in [array]. */
class Call(
    val server: StandInServer, val ex: HttpExchange, val path: String, val vars: List<String>,
    val params: MutableMap<String, Any?>, val array: List<Any?>, val files: Map<String, Part>
) {
    var user: User? = null
    val me: User get() = user ?: fail("登录已过期，请重新登录", "401")
    fun str(k: String): String? = params[k]?.let { if (it is Double && it % 1 == 0.0) it.toLong().toString() else it.toString() }
        ?.takeIf { it != "null" }
    fun int(k: String): Int? = str(k)?.trim()?.toDoubleOrNull()?.toInt()
    fun need(k: String): String = str(k)?.takeIf { it.isNotBlank() } ?: fail("参数不能为空：$k")
    /** The id in the path (`circle/{id}`), else the `id` param. */
    fun id(): Int = (vars.firstOrNull() ?: str("id"))?.toDoubleOrNull()?.toInt() ?: fail("参数错误：id")
    fun header(k: String): String? = ex.requestHeaders.getFirst(k)
    val ip: String get() = ex.remoteAddress.address.hostAddress
}

class Route(val method: String, val pattern: List<String>, val auth: Boolean, val fn: (Call) -> Any?)

/** Route table; `{}` matches one path segment; literal segments win over `{}`. */
class Routes {
    private val list = mutableListOf<Route>()
    fun get(path: String, auth: Boolean = true, fn: (Call) -> Any?) = add("GET", path, auth, fn)
    fun post(path: String, auth: Boolean = true, fn: (Call) -> Any?) = add("POST", path, auth, fn)
    fun delete(path: String, auth: Boolean = true, fn: (Call) -> Any?) = add("DELETE", path, auth, fn)
    fun any(path: String, auth: Boolean = true, fn: (Call) -> Any?) = add("*", path, auth, fn)
    private fun add(method: String, path: String, auth: Boolean, fn: (Call) -> Any?) {
        list += Route(method, path.split('/'), auth, fn)
        list.sortBy { r -> r.pattern.count { it == "{}" } }
    }

    /**
     * A second path for a handler: [rename] maps this path's param names onto the target's, [out]
     * reshapes a successful result. Any method.
     */
    fun alias(path: String, target: String, rename: Map<String, String> = emptyMap(), auth: Boolean = true, out: (Any?) -> Any? = { it }) {
        val route = list.first { it.pattern.joinToString("/") == target }
        any(path, auth) { c ->
            rename.forEach { (from, to) -> if (from in c.params) c.params[to] = c.params[from] }
            route.fn(c).let { if (it is Reply) it else out(it) }
        }
    }

    fun find(method: String, path: String): Pair<Route, List<String>>? {
        val segs = path.split('/')
        for (r in list) {
            if (r.method != "*" && r.method != method || r.pattern.size != segs.size) continue
            if (r.pattern.indices.all { r.pattern[it] == "{}" || r.pattern[it] == segs[it] }) {
                return r to r.pattern.indices.filter { r.pattern[it] == "{}" }.map { segs[it] }
            }
        }
        return null
    }
}

/** Paging shape A: `pageNum` (from 1), `pageSize`; the page in both `rows` and `data`, `total` = all rows. */
fun pageA(c: Call, all: List<Any?>): Reply {
    val size = c.int("pageSize") ?: c.int("limit") ?: 10
    val num = c.int("pageNum") ?: c.int("offset") ?: 1
    val page = all.drop((num - 1).coerceAtLeast(0) * size).take(size)
    return Reply(data = page, rows = page, total = all.size)
}

/** Paging shape B: `offset` = page number (from 1), `limit`; `data: {data, total, current, pages, noDataType, type}`. */
fun pageB(c: Call, all: List<Any?>, noDataType: String = ""): Reply {
    val size = c.int("limit") ?: 10
    val num = c.int("offset") ?: 1
    val page = all.drop((num - 1).coerceAtLeast(0) * size).take(size)
    return Reply(data = linkedMapOf("data" to page, "total" to all.size, "current" to num,
        "pages" to (all.size + size - 1) / size, "noDataType" to noDataType, "type" to ""), total = all.size)
}
