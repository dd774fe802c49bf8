package com.dortenex.app.run

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dortenex.app.tools.AppUserInfo
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import com.google.gson.Gson
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import java.io.File
import java.time.Duration

/**
 * The host's part of running the app under Robolectric: points the app at [server] (API, OSS, IM,
 * this device's phone number for one-key login), starts the manifest's launcher, and then does what
 * the platform does while the main looper runs: starts every activity the app starts, hands a
 * finished one's result to the screen that started it for one, and answers the system's permission
 * dialog as a user who allows all but [denied].
 */
class AppDriver(val server: StandInServer, devicePhone: String? = server.devicePhone, val denied: MutableSet<String> = mutableSetOf()) {
    val app = RuntimeEnvironment.getApplication()
    private val running = mutableListOf<ActivityController<out Activity>>()
    private val callers = mutableMapOf<Activity, Pair<Activity, IntentForResult>>()
    private val answered = mutableSetOf<PermissionsRequest>()

    init {
        RuntimeEnvironment.setQualifiers("+w360dp-h780dp")    // a common phone's screen (Robolectric's default is 320x470dp)
        System.setProperty("app.baseUrl", server.baseUrl)
        System.setProperty("app.ossEndpoint", server.ossEndpoint)
        System.setProperty("app.imUrl", server.imUrl)
        if (devicePhone != null) System.setProperty("onekey.phone", devicePhone) else System.clearProperty("onekey.phone")
    }

    /** what the app asked of other apps and the system's pages, which start nothing here */
    val outside = mutableListOf<Intent>()

    /** the activities started and not finished, the top one last */
    val activities: List<Activity> get() = running.map { it.get() }
    val top: Activity get() = running.last().get()

    /** starts the activity the launcher intent of the manifest names */
    fun launch(): AppDriver = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * The app as a signed-in user left it: the agreement accepted, [phone]'s user (made on the
     * server when new) with a session token and its profile saved as a login saves them; then the
     * launcher, until the home screen shows.
     */
    fun signedIn(phone: String, nickname: String? = null): AppDriver {
        val user = server.store.byPhone(phone) ?: server.store.newUser(phone)
        if (nickname != null) user.profile["nickname"] = nickname
        val token = "app-${user.id}"
        server.store.sessions[token] = Session(user.id, System.currentTimeMillis())
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("agree_agreement", true).commit()
        UserHelper.saveToken(token)
        val info = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "user/info").header("Authorization", token).build())
            .execute().use { JSONObject(it.body!!.string()).getJSONObject("data").toString() }
        UserHelper.saveUser(Gson().fromJson(info, AppUserInfo::class.java))
        return launch().until("the home screen") { top is MainActivity }
    }

    fun start(intent: Intent): AppDriver = start(intent, null)

    /** starts [intent]'s activity; one [caller] started for a result gets it back when it finishes */
    private fun start(intent: Intent, caller: Pair<Activity, IntentForResult>?): AppDriver {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        running += Robolectric.buildActivity(type, intent).also { if (caller != null) callers[it.get()] = caller }.setup()
        return this
    }

    /** lets the app run for [millis] (the main looper, the server and OkHttp threads) */
    fun run(millis: Long = 300): AppDriver {
        val end = System.currentTimeMillis() + millis
        do step() while (System.currentTimeMillis() < end)
        return this
    }

    /** runs until [done] holds, at most [millis] */
    fun until(what: String, millis: Long = 8000, done: AppDriver.() -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; the screen shows ${top.javaClass.simpleName} ${texts()}" }
            step()
        }
        return this
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
        // the activities started (by any screen or the app: the host keeps one list), the first one first
        val started = generateSequence { shadowOf(app).nextStartedActivityForResult }.toList().asReversed()
        shadowOf(app).clearNextStartedActivities()
        val caller = activities.lastOrNull { !it.isFinishing }    // the screen in front started them
        running.filter { it.get().isFinishing }.forEach { finished(it) }
        for (a in activities) shadowOf(a).lastRequestedPermission?.takeIf { answered.add(it) }?.let { answer(a, it) }
        // links to other apps and the system's pages (the permission dialog included) start nothing here
        started.filter { it.intent.component == null }.mapTo(outside) { it.intent }
        started.filter { it.intent.component != null }.forEach { start(it.intent, if (it.requestCode >= 0 && caller != null) caller to it else null) }
    }

    private fun finished(done: ActivityController<out Activity>) {
        running -= done
        done.pause()
        callers.remove(done.get())?.let { (caller, asked) ->
            if (caller in activities) shadowOf(caller).receiveResult(asked.intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
        }
        done.stop().destroy()
    }

    /** the system's permission dialog: the user allows what is not [denied]; the answer goes back as the platform sends it (which ends the request, so the next one is asked) */
    private fun answer(activity: Activity, asked: PermissionsRequest) {
        val allowed = asked.requestedPermissions.filterNot { it in denied }
        shadowOf(app).grantPermissions(*allowed.toTypedArray())
        val results = asked.requestedPermissions.map { if (it in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray()
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer)
    }

    private fun views(v: View?): List<View> = when {
        v == null || !v.isShown -> emptyList()
        v is ViewGroup -> listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) }
        else -> listOf(v)
    }

    /** the visible views of the top activity's window, popups shown on it included */
    fun views(): List<View> = views(top.window.decorView)

    /** the texts the top screen shows (a field's hint while it is empty) */
    fun texts(): List<String> = views().filterIsInstance<TextView>()
        .map { if (it.text.isEmpty() && it is EditText) it.hint?.toString().orEmpty() else it.text.toString() }
        .filter { it.isNotBlank() }

    /** taps the visible view showing [text] (the last of the front layer) as a finger does ([touch]), once it shows; then runs [millis] */
    fun tap(text: String, millis: Long = 300): AppDriver =
        touch(shown("\"$text\"") { views().filterIsInstance<TextView>().filter { it.text.toString() == text } }.last(), millis)

    /** taps the visible view with [id] (the first of the front layer) as a finger does ([touch]), once it shows */
    fun tap(id: Int, millis: Long = 300): AppDriver =
        touch(shown(app.resources.getResourceEntryName(id)) { views().filter { it.id == id } }.first(), millis)

    /** the front ones ([front]) of the views [find] gives on the screen laid out (a frame first), once there are any */
    private fun shown(what: String, find: () -> List<View>): List<View> {
        step()
        var found = emptyList<View>()
        until("$what shown") { front(find()).also { found = it }.isNotEmpty() }
        return found
    }

    /**
     * Of [shown] views, those in sight or that their scrolling parents can bring there (not those
     * on a pager's page beside the current one), or all when none is, in the front layer (a
     * popup's before the screen's).
     */
    private fun front(shown: List<View>): List<View> {
        fun layer(v: View): Int = generateSequence(v) { it.parent as? View }.takeWhile { it !== v.rootView }.lastOrNull()
            ?.let { (v.rootView as ViewGroup).indexOfChild(it) } ?: 0
        val seen = shown.filter(::reachable).ifEmpty { shown }
        val front = seen.maxOfOrNull(::layer)
        return seen.filter { layer(it) == front }
    }

    /** whether [view]'s place, clipped by each parent, stays within the window, a scrolling list or scroll view (a pager's own list aside) taking in any child */
    fun reachable(view: View): Boolean {
        val place = Rect(0, 0, view.width, view.height)
        var child = view
        while (true) {
            val parent = child.parent as? ViewGroup ?: return true
            place.offset(child.left - parent.scrollX, child.top - parent.scrollY)
            val scrolls = parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView || (parent is RecyclerView && parent.parent !is ViewPager2)
            if (scrolls) place.set(0, 0, parent.width, parent.height) else if (!place.intersect(0, 0, parent.width, parent.height)) return false
            child = parent
        }
    }

    /**
     * A finger's tap on [view]: its scrolling parents bring it into sight as a swipe would, then a
     * down and an up at its centre go through the window, so whatever covers that place gets the
     * touch (all at once, on the screen as it stands: nothing else runs in between); then runs [millis].
     */
    fun touch(view: View, millis: Long = 300): AppDriver {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        // a frame of the window, laid out (a header collapsed for the view) and drawn as a screen does (the host draws
        // none): views settle on drawing, e.g. a list's drag helper drops its ended animations
        val root = view.rootView
        if (root.isLayoutRequested) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.width, root.height)
        }
        root.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            if (root === top.window.decorView) top.dispatchTouchEvent(event) else root.dispatchTouchEvent(event)
            event.recycle()
        }
        // the click the up posts runs at once: a list laid out anew before it (refreshed from another thread) would drop it
        val performClick = View::class.java.getDeclaredField("mPerformClick").apply { isAccessible = true }
        views(root).forEach { v -> (performClick.get(v) as Runnable?)?.takeIf { v.handler?.hasCallbacks(it) == true }?.let { v.removeCallbacks(it); it.run() } }
        return run(millis)
    }

    fun type(id: Int, text: String): AppDriver {
        top.findViewById<EditText>(id).setText(text)
        return run()
    }

    /** writes what the top screen shows as a PNG */
    fun screenshot(file: File): File {
        val root = top.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun finish() {
        running.reversed().forEach { it.pause().stop().destroy() }
        running.clear()
        callers.clear()
        // the IM client and the kit's user cache live as long as the JVM; the next test's server reuses the user ids
        RongIMClient.getInstance().disconnect()
        RongIMClient.setServerInfo(null, null)    // kits point the client at their own server (MeKit.imOnline)
        RongUserInfoManager::class.java.getDeclaredField("owner").apply { isAccessible = true }.set(RongUserInfoManager.getInstance(), null)
        // PictureSelector's double-tap guard and the app's throttles keep times of the fake clock, which starts again each test
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        (Class.forName("com.galrabex.androidktx.core.CommonExtKt").getDeclaredField("onceTimes").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        server.stop()
        listOf("app.baseUrl", "app.ossEndpoint", "app.imUrl", "onekey.phone").forEach { System.clearProperty(it) }
    }
}
