/*
 * Binds the activity_publish_question layout to 25 typed view fields plus its LinearLayout root.
 * Inflating goes through one of the inflate overloads, which pass the new root to bind. bind looks
 * each required id up in declaration order and builds the object only when every view is present.
 * Otherwise it throws, naming the first absent id. Nothing but final view references is kept, so
 * one instance serves exactly one inflated tree.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeFrameLayout;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * Only bind calls the private constructor, so a returned instance always has all 25 views found.
 */
public final class ActivityPublishQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to this type, so the layout's outermost
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etInput;

  /**
   * Kept as plain View, so the lookup accepts any widget class for this id.
   */
  @NonNull
  public final View fakeTitleBar;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final ShapeFrameLayout flRecordFinish;

  @NonNull
  public final ImageView ivAudioIdle;

  @NonNull
  public final ImageView ivAudioImg;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as ShapeFrameLayout, so the view with this id must be that class or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final ShapeFrameLayout ivDelete;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RoundImageView ivRecording;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llAudioMode;

  @NonNull
  public final ShapeLinearLayout llDeleteEmoji;

  @NonNull
  public final NestedScrollView llEmoji;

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
  public final ShapeTextView tvAudioSecond;

  @NonNull
  public final ShapeTextView tvPublish;

  @NonNull
  public final ShapeTextView tvRecordSecond;

  @NonNull
  public final ShapeTextView tvRecordText;

  /**
   * Assigns each argument to its field without checks; bind has already proven each one non-null.
   */
  private ActivityPublishQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etInput, @NonNull View fakeTitleBar, @NonNull FrameLayout flKeyboard,
      @NonNull ShapeFrameLayout flRecordFinish, @NonNull ImageView ivAudioIdle,
      @NonNull ImageView ivAudioImg, @NonNull ImageView ivAudioPlay, @NonNull ImageView ivBack,
      @NonNull ShapeFrameLayout ivDelete, @NonNull ImageView ivDeleteAudio,
      @NonNull ImageView ivFinish, @NonNull RoundImageView ivRecording,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llAudioMode,
      @NonNull ShapeLinearLayout llDeleteEmoji, @NonNull NestedScrollView llEmoji,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerEmoji,
      @NonNull RecyclerView recyclerHistoryEmoji, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAudio, @NonNull ShapeTextView tvAudioSecond,
      @NonNull ShapeTextView tvPublish, @NonNull ShapeTextView tvRecordSecond,
      @NonNull ShapeTextView tvRecordText) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.fakeTitleBar = fakeTitleBar;
    this.flKeyboard = flKeyboard;
    this.flRecordFinish = flRecordFinish;
    this.ivAudioIdle = ivAudioIdle;
    this.ivAudioImg = ivAudioImg;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDeleteAudio = ivDeleteAudio;
    this.ivFinish = ivFinish;
    this.ivRecording = ivRecording;
    this.llAudio = llAudio;
    this.llAudioMode = llAudioMode;
    this.llDeleteEmoji = llDeleteEmoji;
    this.llEmoji = llEmoji;
    this.progress = progress;
    this.recyclerEmoji = recyclerEmoji;
    this.recyclerHistoryEmoji = recyclerHistoryEmoji;
    this.recyclerView = recyclerView;
    this.rlAudio = rlAudio;
    this.tvAudioSecond = tvAudioSecond;
    this.tvPublish = tvPublish;
    this.tvRecordSecond = tvRecordSecond;
    this.tvRecordText = tvRecordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the LinearLayout stored at construction, as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static ActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root, so its layout_
    // attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView
    // below. attachToParent set to true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_publish_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPublishQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break leaves this block early, skipping the return, while id keeps the id of the
    // lookup that failed. Only the earliest failure in field order is reported; with llAudio and
    // tvPublish both missing, the message names llAudio.
    missingId: {
      id = R.id.etInput;
      // Searches the descendants of rootView for the id, yielding null when nothing matches; a
      // non-null hit is cast to ShapeEditText.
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
      ShapeTextView tvRecordSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSecond == null) {
        break missingId;
      }

      id = R.id.tvRecordText;
      ShapeTextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      // Runs only after all 25 lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityPublishQuestionBinding((LinearLayout) rootView, etInput, fakeTitleBar,
          flKeyboard, flRecordFinish, ivAudioIdle, ivAudioImg, ivAudioPlay, ivBack, ivDelete,
          ivDeleteAudio, ivFinish, ivRecording, llAudio, llAudioMode, llDeleteEmoji, llEmoji,
          progress, recyclerEmoji, recyclerHistoryEmoji, recyclerView, rlAudio, tvAudioSecond,
          tvPublish, tvRecordSecond, tvRecordText);
    }
    // For example, if rlAudio is missing, all earlier lookups pass, id ends as R.id.rlAudio, and
    // getResourceName expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a layout lacking any required id never yields a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
