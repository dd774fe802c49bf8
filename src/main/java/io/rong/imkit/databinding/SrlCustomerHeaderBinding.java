/*
 * Binds the srl_customer_header layout, which has an arrow container and arrow image, a center
 * layout, a progress image, and title and update texts. Unlike the single-root bindings, inflate
 * here adds the layout's content straight into a required parent and binds that parent, so getRoot
 * returns the caller's container rather than a view made by inflation. bind can also be used on a
 * container that already holds these children; it throws, naming the first id it cannot find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

import java.util.Objects;

public final class SrlCustomerHeaderBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever view bind received; when inflate is used, it is
     * the caller's parent.
     */
    @NonNull
    private final View rootView;

    /**
     * Its id, sl_classics_arrow, differs from the srl_classics_arrow of srlClassicsArrow; the two
     * are separate views, a RelativeLayout and an ImageView.
     */
    @NonNull
    public final RelativeLayout slClassicsArrow;

    @NonNull
    public final ImageView srlClassicsArrow;

    @NonNull
    public final LinearLayout srlClassicsCenter;

    @NonNull
    public final ImageView srlClassicsProgress;

    @NonNull
    public final ShapeTextView srlClassicsTitle;

    @NonNull
    public final ShapeTextView srlClassicsUpdate;

    private SrlCustomerHeaderBinding(@NonNull View rootView, @NonNull RelativeLayout slClassicsArrow,
            @NonNull ImageView srlClassicsArrow, @NonNull LinearLayout srlClassicsCenter,
            @NonNull ImageView srlClassicsProgress, @NonNull ShapeTextView srlClassicsTitle,
            @NonNull ShapeTextView srlClassicsUpdate) {
        this.rootView = rootView;
        this.slClassicsArrow = slClassicsArrow;
        this.srlClassicsArrow = srlClassicsArrow;
        this.srlClassicsCenter = srlClassicsCenter;
        this.srlClassicsProgress = srlClassicsProgress;
        this.srlClassicsTitle = srlClassicsTitle;
        this.srlClassicsUpdate = srlClassicsUpdate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no parentless overload: the content is attached to parent, so parent is required,
     * and a null one fails at requireNonNull.
     */
    @NonNull
    public static SrlCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the content to parent, so the search below runs on
        // parent; inflating twice into the same parent adds a second copy of each child.
        inflater.inflate(R.layout.srl_customer_header, parent);
        return bind(parent);
    }

    @NonNull
    public static SrlCustomerHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.sl_classics_arrow;
            RelativeLayout slClassicsArrow = ViewBindings.findChildViewById(rootView, id);
            if (slClassicsArrow == null) {
                break missingId;
            }

            id = R.id.srl_classics_arrow;
            ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsArrow == null) {
                break missingId;
            }

            id = R.id.srl_classics_center;
            LinearLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsCenter == null) {
                break missingId;
            }

            id = R.id.srl_classics_progress;
            ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsProgress == null) {
                break missingId;
            }

            id = R.id.srl_classics_title;
            ShapeTextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsTitle == null) {
                break missingId;
            }

            id = R.id.srl_classics_update;
            ShapeTextView srlClassicsUpdate = ViewBindings.findChildViewById(rootView, id);
            if (srlClassicsUpdate == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any view type holding these six children is
            // accepted.
            return new SrlCustomerHeaderBinding(rootView, slClassicsArrow, srlClassicsArrow, srlClassicsCenter,
                    srlClassicsProgress, srlClassicsTitle, srlClassicsUpdate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
