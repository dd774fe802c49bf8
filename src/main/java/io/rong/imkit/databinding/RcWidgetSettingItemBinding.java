/*
 * Binds rc_widget_setting_item, a RelativeLayout row that offers four images, a SwitchButton,
 * content and value texts, and a divider. The public fields let callers fill or toggle each part
 * of the row directly. bind requires all eight children and returns only a fully filled binding;
 * inflate creates the views and delegates to bind.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.switchbutton.SwitchButton;

public final class RcWidgetSettingItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivRightImage;

    @NonNull
    public final ImageView ivSelectImage;

    @NonNull
    public final ImageView ivTagImage;

    /**
     * The view under sb_switch must be this SwitchButton type, or the assignment from the generic
     * lookup fails with ClassCastException.
     */
    @NonNull
    public final SwitchButton sbSwitch;

    @NonNull
    public final ShapeTextView tvContent;

    @NonNull
    public final ShapeTextView tvValue;

    /**
     * Declared as a plain View, so any view type under v_divider satisfies it.
     */
    @NonNull
    public final View vDivider;

    private RcWidgetSettingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
            @NonNull ImageView ivRightImage, @NonNull ImageView ivSelectImage, @NonNull ImageView ivTagImage,
            @NonNull SwitchButton sbSwitch, @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvValue,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivRightImage = ivRightImage;
        this.ivSelectImage = ivSelectImage;
        this.ivTagImage = ivTagImage;
        this.sbSwitch = sbSwitch;
        this.tvContent = tvContent;
        this.tvValue = tvValue;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a row that is not attached and has no parent layout params; the caller adds it to a
     * container.
     */
    @NonNull
    public static RcWidgetSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcWidgetSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate never attaches, even when attachToParent is true, so the returned root is the
        // row itself, which bind needs; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.rc_widget_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcWidgetSettingItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        // Eight lookups run in field order, and id is reassigned before each, so any break leaves
        // it on the child just sought; for example, a row lacking tv_content breaks at the sixth
        // lookup after five successes.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_right_image;
            ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
            if (ivRightImage == null) {
                break missingId;
            }

            id = R.id.iv_select_image;
            ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectImage == null) {
                break missingId;
            }

            id = R.id.iv_tag_image;
            ImageView ivTagImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTagImage == null) {
                break missingId;
            }

            id = R.id.sb_switch;
            SwitchButton sbSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sbSwitch == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_value;
            ShapeTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            return new RcWidgetSettingItemBinding((RelativeLayout) rootView, ivImage, ivRightImage, ivSelectImage,
                    ivTagImage, sbSwitch, tvContent, tvValue, vDivider);
        }
        // Only reached by a break; getResourceName turns the id into a package:type/name string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
