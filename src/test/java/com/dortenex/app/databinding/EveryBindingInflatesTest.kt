/*
 * Runs one case per ViewBinding class found as generated source. The parameter factory walks the
 * generated sources, turns each databinding file path into a class name, and drops the skipped
 * ones. Each case then inflates its class by reflection in a themed activity and passes when a
 * binding with a root comes back.
 */
package com.dortenex.app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dortenex.app.R
import com.galrabex.androidktx.AndroidKTX
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every ViewBinding class of the build inflates its layout (all its view classes exist and bind). */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EveryBindingInflatesTest(private val className: String) {

    companion object {
        /** Bindings left out of the list, with the reason. */
        private val SKIPPED = mapOf(
            "com.galrabex.androidktx.databinding.KtxAdapterCommonBannerBinding" to
                "the app's own _ktx_adapter_common_banner (com.dortenex.app.databinding.KtxAdapterCommonBannerBinding) " +
                "overrides the library layout of that name, as an app resource does; no code uses the library binding"
        )

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> {
            // The path is relative to the working directory; run from anywhere else, the walk
            // finds no bindings and the size check fails the whole run.
            val root = File("target/sources")
            // A file a/b/databinding/XBinding.java under the root becomes
            // a.b.databinding.XBinding; the floor of 100 catches a wrong or empty folder.
            return root.walkTopDown()
                .filter { it.isFile && it.name.endsWith("Binding.java") && it.parentFile.name == "databinding" }
                .map { it.relativeTo(root).path.removeSuffix(".java").replace(File.separatorChar, '.') }
                .filter { it !in SKIPPED }
                .sorted()
                .map { arrayOf<Any>(it) }
                .toList()
                .also { check(it.size > 100) { "binding classes not found under ${root.absolutePath}" } }
        }
    }

    @Test
    fun inflates() {
        // as App.onCreate does
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        // The theme is set before setup, so attributes the layouts use resolve against the app
        // theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val inflater = activity.layoutInflater
        val type = Class.forName(className)
        val binding = try {
            // Ordinary layouts get the three-argument inflate; a binding without it falls through
            // to the two-argument form below.
            type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, null, false)
        } catch (e: NoSuchMethodException) {
            // <merge> layouts inflate into a parent
            type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                .invoke(null, inflater, FrameLayout(activity))
        } as ViewBinding
        assertNotNull(binding.root)
    }
}
