/*
 * Top-level helpers cover colour, drawable and string lookups, view model lookup from views, and
 * bundle building for starting activities. They also give JSON through one shared Gson instance,
 * chained SharedPreferences writes and main-thread timing. The timing helpers share one
 * main-thread handler and two maps keyed by caller-chosen strings. Any two callers that use the
 * same key therefore throttle or debounce each other.
 */
package com.galrabex.androidktx.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

// ---- resources

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.color(@ColorRes id: Int): Int = requireContext().color(id)

fun View.color(@ColorRes id: Int): Int = context.color(id)

fun RecyclerView.ViewHolder.color(@ColorRes id: Int): Int = itemView.context.color(id)

/**
 * The extension Context.color also compiles to a static color(Context, int), so this overload
 * needs another JVM name to avoid a clash. The same holds for the View overload and for getVMOf.
 */
@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = context.color(id)

@JvmName("colorOf")
fun color(view: View, @ColorRes id: Int): Int = view.context.color(id)

fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.string(@StringRes id: Int): String = getString(id)

fun Context.toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

// ---- view models

fun <T : ViewModel> ViewModelStoreOwner.getVM(clazz: Class<T>): T = ViewModelProvider(this)[clazz]

inline fun <reified T : ViewModel> ViewModelStoreOwner.getVM(): T = getVM(T::class.java)

@JvmName("getVMOf")
fun <T : ViewModel> getVM(owner: ViewModelStoreOwner, clazz: Class<T>): T = owner.getVM(clazz)

/** A view (a popup, a custom view) shares the view models of the Activity it is shown in. */
fun <T : ViewModel> View.getVM(clazz: Class<T>): T = context.ownerActivity().getVM(clazz)

inline fun <reified T : ViewModel> View.getVM(): T = getVM(T::class.java)

@PublishedApi
internal fun Context.ownerActivity(): ViewModelStoreOwner {
    var c: Context? = this
    // Walks the wrapper chain, such as a themed wrapper around the activity, until it meets a view
    // model owner. The application context leads to a base context that is no wrapper, which ends
    // the loop and reaches the exception.
    while (c is ContextWrapper) {
        if (c is ViewModelStoreOwner) return c
        c = c.baseContext
    }
    throw IllegalStateException("$this is not the context of an Activity that holds view models")
}

// ---- intents and bundles

fun Array<out Pair<String, Any?>>.toBundle(): Bundle? = Bundle().also { bundle ->
    forEach { (key, value) ->
        when (value) {
            // Branches are tried in order. A String goes to putString rather than putCharSequence,
            // and a Bundle to putBundle rather than putParcelable. Arrays and Parcelables that are
            // also Serializable take their earlier branch. A null value is stored as a null
            // String.
            null -> bundle.putString(key, null)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Short -> bundle.putShort(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Bundle value of key $key has unsupported type ${value.javaClass.name}")
        }
    }
}

inline fun <reified T : Activity> Context.startActivity(vararg extras: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    extras.toBundle()?.let { intent.putExtras(it) }
    // A context outside an activity, such as the application, can only start one in a new task.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

// ---- json and preferences

private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

/**
 * Dates are written as yyyy-MM-dd HH:mm:ss by the shared instance.
 */
fun Any?.toJson(): String = gson.toJson(this)

/** Parses this JSON into a [T]; the reified type keeps generic element types (e.g. List<X>). */
inline fun <reified T> String.toBean(): T = fromJson(this, object : TypeToken<T>() {}.type)

/**
 * Published so the inline toBean, which is expanded in callers' code, can reach it.
 */
@PublishedApi
internal fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

fun sp(name: String = "androidktx"): SharedPreferences =
    Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

fun SharedPreferences.putString(key: String, value: String?): SharedPreferences {
    // apply() writes to disk in the background. Returning this lets writes chain, e.g.
    // sp().putString("a", null).putInt("b", 2).
    edit().putString(key, value).apply()
    return this
}

fun SharedPreferences.putInt(key: String, value: Int): SharedPreferences {
    edit().putInt(key, value).apply()
    return this
}

/**
 * Removes only this one key.
 */
fun SharedPreferences.clear(key: String): SharedPreferences {
    edit().remove(key).apply()
    return this
}

// ---- timing (main thread)

private val mainHandler = Handler(Looper.getMainLooper())
private val onceTimes = ConcurrentHashMap<String, Long>()
private val lastTasks = ConcurrentHashMap<String, Runnable>()

/** Throttle: runs [action] unless an action with the same [key] ran less than [interval] ms ago. */
fun Any.doOnceIn(key: String, interval: Long = 500L, action: () -> Unit) {
    // elapsedRealtime does not jump when the wall clock is changed.
    val now = SystemClock.elapsedRealtime()
    val last = onceTimes[key]
    // With interval 500 and a run at 1000, a call at 1300 is dropped and one at 1500 runs. A
    // dropped call does not move the stored time on.
    if (last != null && now - last < interval) return
    onceTimes[key] = now
    action()
}

/** Debounce: runs [action] [interval] ms after the last call with the same [key]; earlier calls are dropped. */
fun Any.doLastIn(key: String, interval: Long = 300L, action: () -> Unit) {
    // Cancels the pending run of the same key. Calls at 0, 100 and 200 ms with interval 300 run
    // the action once, at 500 ms.
    lastTasks.remove(key)?.let { mainHandler.removeCallbacks(it) }
    val task = Runnable {
        // The entry is removed before the action runs, so the map holds only runs still pending.
        lastTasks.remove(key)
        action()
    }
    lastTasks[key] = task
    // The action runs on the main thread, whatever thread called.
    mainHandler.postDelayed(task, interval)
}

/** Runs [action] on the main thread later, unless the Activity is destroyed by then. */
fun Activity.post(action: () -> Unit) = postDelay(0L, action)

fun Activity.postDelay(delay: Long, action: () -> Unit) {
    // isDestroyed is checked when the task runs, not when it is posted.
    mainHandler.postDelayed({ if (!isDestroyed) action() }, delay)
}

/** Runs [action] on the main thread later, if the Fragment is still added by then. */
fun Fragment.post(action: () -> Unit) = postDelay(0L, action)

fun Fragment.postDelay(delay: Long, action: () -> Unit) {
    // isAdded is likewise checked when the task runs.
    mainHandler.postDelayed({ if (isAdded) action() }, delay)
}
