/*
 * Binds the customer service evaluation layout, whose LinearLayout root holds an EditText, a
 * RatingBar, a ScrollView, two LinearLayouts, four ImageViews and three ShapeTextViews. bind
 * resolves these twelve children by id in a fixed order. It stops at the first one missing and
 * throws with its resource name, so a returned binding has every field non-null. Both inflate
 * overloads inflate the layout unattached and then call bind.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

/**
 * Built only by bind through the private constructor; each view field is final and set once.
 */
public final class RcCsEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcCloseButton;

  /**
   * The only editable input in this binding. Reading or validating its text is left to callers.
   */
  @NonNull
  public final EditText rcCsEvaluateContent;

  @NonNull
  public final ImageView rcCsResolved;

  @NonNull
  public final ShapeTextView rcCsResolvedOrNot;

  @NonNull
  public final ImageView rcCsResolving;

  @NonNull
  public final ImageView rcCsUnresolved;

  @NonNull
  public final ShapeTextView rcEvaluateLevel;

  @NonNull
  public final RatingBar rcRatingBar;

  @NonNull
  public final LinearLayout rcResolveProgress;

  @NonNull
  public final ScrollView rcScroll;

  @NonNull
  public final LinearLayout rcScrollItem;

  @NonNull
  public final ShapeTextView rcSubmitButton;

  /**
   * Stores the twelve looked-up children plus the root, with no checks of its own; bind has
   * already rejected nulls.
   */
  private RcCsEvaluateBinding(@NonNull LinearLayout rootView, @NonNull ImageView rcCloseButton,
      @NonNull EditText rcCsEvaluateContent, @NonNull ImageView rcCsResolved,
      @NonNull ShapeTextView rcCsResolvedOrNot, @NonNull ImageView rcCsResolving,
      @NonNull ImageView rcCsUnresolved, @NonNull ShapeTextView rcEvaluateLevel,
      @NonNull RatingBar rcRatingBar, @NonNull LinearLayout rcResolveProgress,
      @NonNull ScrollView rcScroll, @NonNull LinearLayout rcScrollItem,
      @NonNull ShapeTextView rcSubmitButton) {
    this.rootView = rootView;
    this.rcCloseButton = rcCloseButton;
    this.rcCsEvaluateContent = rcCsEvaluateContent;
    this.rcCsResolved = rcCsResolved;
    this.rcCsResolvedOrNot = rcCsResolvedOrNot;
    this.rcCsResolving = rcCsResolving;
    this.rcCsUnresolved = rcCsUnresolved;
    this.rcEvaluateLevel = rcEvaluateLevel;
    this.rcRatingBar = rcRatingBar;
    this.rcResolveProgress = rcResolveProgress;
    this.rcScroll = rcScroll;
    this.rcScrollItem = rcScrollItem;
    this.rcSubmitButton = rcSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching
    // is done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.rc_cs_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. If, say, the first six views are found but
    // rc_evaluate_level is not, the block exits with id equal to R.id.rc_evaluate_level.
    missingId: {
      id = R.id.rc_close_button;
      ImageView rcCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (rcCloseButton == null) {
        break missingId;
      }

      id = R.id.rc_cs_evaluate_content;
      EditText rcCsEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (rcCsEvaluateContent == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolved;
      ImageView rcCsResolved = ViewBindings.findChildViewById(rootView, id);
      if (rcCsResolved == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolved_or_not;
      ShapeTextView rcCsResolvedOrNot = ViewBindings.findChildViewById(rootView, id);
      if (rcCsResolvedOrNot == null) {
        break missingId;
      }

      id = R.id.rc_cs_resolving;
      ImageView rcCsResolving = ViewBindings.findChildViewById(rootView, id);
      if (rcCsResolving == null) {
        break missingId;
      }

      id = R.id.rc_cs_unresolved;
      ImageView rcCsUnresolved = ViewBindings.findChildViewById(rootView, id);
      if (rcCsUnresolved == null) {
        break missingId;
      }

      id = R.id.rc_evaluate_level;
      ShapeTextView rcEvaluateLevel = ViewBindings.findChildViewById(rootView, id);
      if (rcEvaluateLevel == null) {
        break missingId;
      }

      id = R.id.rc_rating_bar;
      RatingBar rcRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rcRatingBar == null) {
        break missingId;
      }

      id = R.id.rc_resolve_progress;
      LinearLayout rcResolveProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcResolveProgress == null) {
        break missingId;
      }

      id = R.id.rc_scroll;
      ScrollView rcScroll = ViewBindings.findChildViewById(rootView, id);
      if (rcScroll == null) {
        break missingId;
      }

      id = R.id.rc_scroll_item;
      LinearLayout rcScrollItem = ViewBindings.findChildViewById(rootView, id);
      if (rcScrollItem == null) {
        break missingId;
      }

      id = R.id.rc_submit_button;
      ShapeTextView rcSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rcSubmitButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The root is cast to LinearLayout only
      // now, so a wrong root type surfaces as ClassCastException at this point.
      return new RcCsEvaluateBinding((LinearLayout) rootView, rcCloseButton, rcCsEvaluateContent,
          rcCsResolved, rcCsResolvedOrNot, rcCsResolving, rcCsUnresolved, rcEvaluateLevel,
          rcRatingBar, rcResolveProgress, rcScroll, rcScrollItem, rcSubmitButton);
    }
    // The failure is a NullPointerException whose message carries the full resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
