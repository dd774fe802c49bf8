/*
 * Binds the rc_page_update_gender layout. inflate creates the view tree, bind finds the three
 * required children by id, and the private constructor stores them together with the LinearLayout
 * root. Callers use the public final fields, which bind guarantees are non-null, and use getRoot
 * to place the page.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.HeadComponent;
import io.rong.imkit.widget.SettingItemView;

@SuppressWarnings("all")
public final class RcPageUpdateGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SettingItemView sivGenderFemale;

  @NonNull
  public final SettingItemView sivGenderMan;

  /**
   * Reachable only from bind, so every argument here has already passed a null check.
   */
  private RcPageUpdateGenderBinding(@NonNull LinearLayout rootView,
      @NonNull HeadComponent rcHeadComponent, @NonNull SettingItemView sivGenderFemale,
      @NonNull SettingItemView sivGenderMan) {
    this.rootView = rootView;
    this.rcHeadComponent = rcHeadComponent;
    this.sivGenderFemale = sivGenderFemale;
    this.sivGenderMan = sivGenderMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageUpdateGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageUpdateGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.rc_page_update_gender, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageUpdateGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order rc_head_component, siv_gender_female, siv_gender_man. The first one
    // that returns null leaves its id in id and exits the block.
    missingId: {
      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.siv_gender_female;
      SettingItemView sivGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (sivGenderFemale == null) {
        break missingId;
      }

      id = R.id.siv_gender_man;
      SettingItemView sivGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (sivGenderMan == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new RcPageUpdateGenderBinding((LinearLayout) rootView, rcHeadComponent,
          sivGenderFemale, sivGenderMan);
    }
    // For example, with only siv_gender_man absent, id holds R.id.siv_gender_man and the exception
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
