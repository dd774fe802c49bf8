/*
 * Inflates the login-record layout into a themed activity and ties its StateLayout to a
 * StateLiveData through observeState, with onSuccess filling the recycler view from the current
 * value. Each post call is delivered through the main looper, so the test idles before checking.
 * It checks that the layout moves through Loading, Content, Empty and Error with the matching
 * message. It also checks that tapping the error view runs reloadClick and goes back to Loading.
 */
package com.galrabex.androidktx.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.dortenex.app.R
import com.dortenex.app.databinding.ActivityLoginRecordBinding
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.statelayout.State
import com.galrabex.statelayout.StateLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login-record screen's StateLayout follows its list's StateLiveData as LoginRecordActivity wires it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ObserveStateTest {

    /**
     * Returns the text of the first visible child's first child when that is a TextView. The
     * content view gives null, while the empty and error views give their messages.
     */
    private fun StateLayout.shownText(): String? = children.filter { it.visibility == View.VISIBLE }
        .mapNotNull { ((it as? ViewGroup)?.getChildAt(0) as? TextView)?.text?.toString() }.firstOrNull()

    @Test
    fun stateLayoutSwitchesWithTheLiveDataState() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val binding = ActivityLoginRecordBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val records = StateLiveData<List<String>>()
        var reloads = 0
        binding.stateLayout.observeState(activity, records, onSuccess = {
            binding.recyclerView.bindData(records.value!!, R.layout.item_login_record) { holder, t, _ ->
                holder.setText(R.id.tvTitle, t)
            }
        })
        // reloadClick counts taps on the error view.
        binding.stateLayout.config(reloadClick = { reloads++ })
        val looper = shadowOf(Looper.getMainLooper())

        records.postLoading()
        looper.idle()
        assertEquals(State.Loading, binding.stateLayout.state)

        records.postValueAndSuccess(listOf("Chrome", "Safari"))
        looper.idle()
        assertEquals(State.Content, binding.stateLayout.state)
        // null means no message view is visible, only the content.
        assertEquals(null, binding.stateLayout.shownText())
        // One row for each of the two posted strings.
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)

        records.postEmpty(emptyList())
        looper.idle()
        // The empty view's message.
        assertEquals("暂无数据", binding.stateLayout.shownText())

        records.postError("offline")
        looper.idle()
        // The error view's message.
        assertEquals("加载失败，点击重试", binding.stateLayout.shownText())
        // The last visible child is the error view; clicking it calls reloadClick and switches the
        // layout back to Loading.
        binding.stateLayout.children.last { it.visibility == View.VISIBLE }.performClick()
        assertEquals(1, reloads)
        assertEquals(State.Loading, binding.stateLayout.state)
    }
}
