package com.galrabex.androidktx.baseVB

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.galrabex.androidktx.popup.CustomLoadingPopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.lang.reflect.ParameterizedType

/**
 * A Fragment whose view is the ViewBinding named by its subclass's type argument, inflated in
 * onCreateView. [_binding] is null outside the view's lifetime; [binding] asserts it is there.
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {
    protected var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    /**
     * The page's loading dialog, built on first use from the fragment's context and then reused; a
     * tap outside does not close it, so whoever shows it dismisses it.
     */
    val loadingDialog: BasePopupView by lazy {
        XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .animationDuration(200)
            .dismissOnTouchOutside(false)
            .hasNavigationBar(false)
            .asCustom(CustomLoadingPopupView(requireContext(), 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        _binding = viewBindingClass(javaClass)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/**
 * The ViewBinding class a subclass names as type argument of one of its generic superclasses,
 * e.g. ActivityLoginBinding for `class LoginActivity : AdapterPtActivity<ActivityLoginBinding>()`.
 */
internal fun viewBindingClass(cls: Class<*>): Class<*> {
    var c: Class<*>? = cls
    while (c != null) {
        val type = c.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
        }
        c = c.superclass
    }
    throw IllegalStateException("${cls.name} names no ViewBinding type")
}
