/*
 * Inflates the app's loading-comment binding in a plain activity and checks that its root is its
 * loading view and that this view holds the loading image.
 */
package com.dortenex.app.databinding

import android.app.Activity
import android.widget.ImageView
import com.dortenex.app.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {
    @Test
    fun loadingBindingInflatesTheAppsLoadingView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = LayoutLoadingCommentBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // The root and the loading field being one object means the layout's top element is the
        // loading view itself.
        assertSame(binding.root, binding.loading)
        // LoadingView inflates its own _loading layout with the image the GIF goes into
        assertNotNull(binding.loading.findViewById<ImageView>(R.id.imageLoading))
    }
}
