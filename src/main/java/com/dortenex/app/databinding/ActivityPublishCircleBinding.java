/*
 * Binds the activity_publish_circle layout to typed fields, so callers reach each of its 30 child
 * views through one object. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up every required id in a fixed order, then either passes all of them to the
 * private constructor or throws, naming the first id it could not find. The returned object holds
 * only final references and no other state, and its fields stay tied to the one tree they were
 * found in.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.ImageSelector;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeFrameLayout;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * Instances exist only through bind, because the constructor is private, so every field is known
 * to be non-null once an object is returned.
 */
public final class ActivityPublishCircleBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to LinearLayout, so the layout's top
   * element has to be one or bind fails with ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etInput;

  /**
   * Typed as plain View, so whatever widget carries this id in the layout is accepted without a
   * class mismatch.
   */
  @NonNull
  public final View fakeTitleBar;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final ShapeFrameLayout flRecordFinish;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioIdle;

  @NonNull
  public final ImageView ivAudioImg;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeFrameLayout ivDelete;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RoundImageView ivRecording;

  /**
   * ImageSelector is the app's own widget type; the generic lookup result is cast to it, so the
   * view with this id must be of that class or a subclass.
   */
  @NonNull
  public final ImageSelector ivSelector;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llAudioMode;

  @NonNull
  public final ShapeLinearLayout llDeleteEmoji;

  @NonNull
  public final NestedScrollView llEmoji;

  @NonNull
  public final LinearLayout llOnlyCircle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerEmoji;

  @NonNull
  public final RecyclerView recyclerHistoryEmoji;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final Switch switchOnly;

  @NonNull
  public final ShapeTextView tvAudioSecond;

  @NonNull
  public final ShapeTextView tvPublish;

  /**
   * A plain TextView, unlike the other tv fields here, so only TextView methods are available on
   * it without a cast.
   */
  @NonNull
  public final TextView tvRecordSecond;

  @NonNull
  public final ShapeTextView tvRecordText;

  /**
   * Only stores the references it is given and checks nothing, relying on bind to have found every
   * view first.
   */
  private ActivityPublishCircleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etInput, @NonNull View fakeTitleBar, @NonNull FrameLayout flKeyboard,
      @NonNull ShapeFrameLayout flRecordFinish, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioIdle, @NonNull ImageView ivAudioImg, @NonNull ImageView ivAudioPlay,
      @NonNull ImageView ivBack, @NonNull ShapeFrameLayout ivDelete,
      @NonNull ImageView ivDeleteAudio, @NonNull ImageView ivEmoji, @NonNull ImageView ivFinish,
      @NonNull RoundImageView ivRecording, @NonNull ImageSelector ivSelector,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llAudioMode,
      @NonNull ShapeLinearLayout llDeleteEmoji, @NonNull NestedScrollView llEmoji,
      @NonNull LinearLayout llOnlyCircle, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerEmoji, @NonNull RecyclerView recyclerHistoryEmoji,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAudio, @NonNull Switch switchOnly,
      @NonNull ShapeTextView tvAudioSecond, @NonNull ShapeTextView tvPublish,
      @NonNull TextView tvRecordSecond, @NonNull ShapeTextView tvRecordText) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.fakeTitleBar = fakeTitleBar;
    this.flKeyboard = flKeyboard;
    this.flRecordFinish = flRecordFinish;
    this.ivAudio = ivAudio;
    this.ivAudioIdle = ivAudioIdle;
    this.ivAudioImg = ivAudioImg;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDeleteAudio = ivDeleteAudio;
    this.ivEmoji = ivEmoji;
    this.ivFinish = ivFinish;
    this.ivRecording = ivRecording;
    this.ivSelector = ivSelector;
    this.llAudio = llAudio;
    this.llAudioMode = llAudioMode;
    this.llDeleteEmoji = llDeleteEmoji;
    this.llEmoji = llEmoji;
    this.llOnlyCircle = llOnlyCircle;
    this.progress = progress;
    this.recyclerEmoji = recyclerEmoji;
    this.recyclerHistoryEmoji = recyclerHistoryEmoji;
    this.recyclerView = recyclerView;
    this.rlAudio = rlAudio;
    this.switchOnly = switchOnly;
    this.tvAudioSecond = tvAudioSecond;
    this.tvPublish = tvPublish;
    this.tvRecordSecond = tvRecordSecond;
    this.tvRecordText = tvRecordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Fulfils ViewBinding by returning the same LinearLayout that bind received, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityPublishCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for, so the layout
    // root's own layout_ attributes are dropped until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // it from attaching, and attaching happens explicitly below instead. If attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_publish_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached or detached root goes through the same lookups as a view inflated anywhere
    // else.
    return bind(root);
  }

  @NonNull
  public static ActivityPublishCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block gives all 30 failure checks a single exit: any break jumps past the return
    // to the error path, with id still holding the id that failed. Because lookups run in field
    // order, only the first missing view is reported; if both ivBack and progress were absent, the
    // message would name ivBack.
    missingId: {
      id = R.id.etInput;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches; the result is cast to the declared type.
      ShapeEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fakeTitleBar;
      View fakeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeTitleBar == null) {
        break missingId;
      }

      id = R.id.flKeyboard;
      FrameLayout flKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboard == null) {
        break missingId;
      }

      id = R.id.flRecordFinish;
      ShapeFrameLayout flRecordFinish = ViewBindings.findChildViewById(rootView, id);
      if (flRecordFinish == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioIdle;
      ImageView ivAudioIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioIdle == null) {
        break missingId;
      }

      id = R.id.ivAudioImg;
      ImageView ivAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioImg == null) {
        break missingId;
      }

      id = R.id.ivAudioPlay;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ShapeFrameLayout ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDeleteAudio;
      ImageView ivDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAudio == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivRecording;
      RoundImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.ivSelector;
      ImageSelector ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llAudioMode;
      LinearLayout llAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (llAudioMode == null) {
        break missingId;
      }

      id = R.id.llDeleteEmoji;
      ShapeLinearLayout llDeleteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteEmoji == null) {
        break missingId;
      }

      id = R.id.llEmoji;
      NestedScrollView llEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.llOnlyCircle;
      LinearLayout llOnlyCircle = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyCircle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerEmoji;
      RecyclerView recyclerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmoji == null) {
        break missingId;
      }

      id = R.id.recyclerHistoryEmoji;
      RecyclerView recyclerHistoryEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistoryEmoji == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAudio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.switchOnly;
      Switch switchOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchOnly == null) {
        break missingId;
      }

      id = R.id.tvAudioSecond;
      ShapeTextView tvAudioSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSecond == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      ShapeTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvRecordSecond;
      TextView tvRecordSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSecond == null) {
        break missingId;
      }

      id = R.id.tvRecordText;
      ShapeTextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null; the cast of rootView is the one check
      // left, so a root that is not a LinearLayout throws here.
      return new ActivityPublishCircleBinding((LinearLayout) rootView, etInput, fakeTitleBar,
          flKeyboard, flRecordFinish, ivAudio, ivAudioIdle, ivAudioImg, ivAudioPlay, ivBack,
          ivDelete, ivDeleteAudio, ivEmoji, ivFinish, ivRecording, ivSelector, llAudio, llAudioMode,
          llDeleteEmoji, llEmoji, llOnlyCircle, progress, recyclerEmoji, recyclerHistoryEmoji,
          recyclerView, rlAudio, switchOnly, tvAudioSecond, tvPublish, tvRecordSecond, tvRecordText);
    }
    // Here id holds the failed lookup; for example, if switchOnly is absent, every earlier lookup
    // succeeds, id becomes R.id.switchOnly, the break lands here, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a required view that the layout does not contain; nothing is
    // returned, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
