/*
 * Puts a MultiItemTypeAdapter with two ItemDelegate rows and one header view inside a RecyclerView
 * on a Robolectric activity. Each item is a name paired with a group flag, and the delegate whose
 * flag equals the item's second value gets the item. So whether a row holds the join button shows
 * which delegate took it. After a forced measure and layout, the test reads the header, the bound
 * nicknames and the button check. It then swaps the data list and checks the rows again.
 */
package com.lxj.easyadapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortenex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Two row types with a header, on the app's user-post and group-post rows (as MeFragment sets them up). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiItemTypeAdapterTest {

    private class Row(private val layout: Int, private val group: Boolean) : ItemDelegate<Pair<String, Boolean>> {
        override fun getLayoutId() = layout
        /**
         * Matching is on the Boolean alone: ("hikers", true) goes to the group layout, and the two
         * false items go to the user layout.
         */
        override fun isThisType(item: Pair<String, Boolean>, position: Int) = item.second == group
        override fun bind(holder: ViewHolder, t: Pair<String, Boolean>, position: Int) {
            // The position printed is the one bind receives; the expected texts start at 0,
            // although the header is child 0 of the list.
            holder.setText(R.id.tvNick, "$position ${t.first}")
        }
    }

    /** A screen tall enough for every row. */
    private fun layOut(list: RecyclerView) {
        // Idles first so pending adapter work runs, then measures and lays out directly, so child
        // views exist without waiting for a frame.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }

    @Test
    fun twoDelegatesLayOutTheirRows() {
        // The theme is set on the instance before setup(), so it is in place before onCreate runs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val posts = mutableListOf("ann" to false, "hikers" to true, "bob" to false)
        val adapter = object : MultiItemTypeAdapter<Pair<String, Boolean>>(posts) {}
            .addItemDelegate(Row(R.layout.item_user_post, false))
            .addItemDelegate(Row(R.layout.item_user_group_post, true))
        val header = TextView(activity).apply { text = "header" }
        adapter.addHeaderView(header)
        list.adapter = adapter
        layOut(list)

        assertEquals(1, adapter.headersCount)
        // One header plus three items gives four children.
        assertEquals(4, list.childCount)
        assertSame(header, list.getChildAt(0))
        val texts = (1..3).map { list.getChildAt(it).findViewById<TextView>(R.id.tvNick).text.toString() }
        assertEquals(listOf("0 ann", "1 hikers", "2 bob"), texts)
        // the group row comes from the group layout (it has a join button), the others do not
        assertEquals(listOf(false, true, false), (1..3).map { list.getChildAt(it).findViewById<View>(R.id.tvJoinGroup) != null })

        // After assigning data, the test calls notifyDataSetChanged itself and lays out again
        // before counting: one header plus one item gives 2.
        adapter.data = listOf("cy" to true)
        adapter.notifyDataSetChanged()
        layOut(list)
        assertEquals(2, list.childCount)
        // Child 1 is the only item row, bound at position 0.
        assertEquals("0 cy", list.getChildAt(1).findViewById<TextView>(R.id.tvNick).text.toString())
    }
}
