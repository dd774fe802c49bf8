/*
 * Binds the activity_answer_question layout to a holder of twenty-nine typed descendant views plus
 * the root LinearLayout. inflate builds the tree, attaches it to a parent only when asked, and
 * calls bind. bind looks up every child by id in a fixed order, leaves at the first absent one and
 * throws a NullPointerException naming it. The holder is built only when every lookup succeeds, so
 * each public field is non-null and never reassigned, and getRoot always returns the view bind
 * received.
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
import com.dortenex.app.widget.ImageSelector;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeFrameLayout;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityAnswerQuestionBinding implements ViewBinding {
  /**
   * The view passed to bind; every public field below is a descendant found beneath it, never the
   * root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etInput;

  /**
   * Plain View type, so the layout may use any view class for this id without breaking bind.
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

  /**
   * bind casts the lookup to ShapeFrameLayout, so the layout must declare this id with that class
   * or a subclass.
   */
  @NonNull
  public final ShapeFrameLayout ivDelete;

  @NonNull
  public final ImageView ivDeleteAudio;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivFinish;

  /**
   * RoundImageView comes from the external widget library; bind requires only that the view under
   * ivRecording be that class or a subclass.
   */
  @NonNull
  public final RoundImageView ivRecording;

  /**
   * Like every field, this view is only located by bind; no listener or state is set on it here,
   * so callers configure it.
   */
  @NonNull
  public final ImageSelector ivSelector;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llAudioMode;

  @NonNull
  public final ShapeLinearLayout llDeleteEmoji;

  /**
   * A NestedScrollView, so the layout must use that class for llEmoji; a different scroll
   * container fails the cast in bind.
   */
  @NonNull
  public final NestedScrollView llEmoji;

  @NonNull
  public final ProgressBar progress;

  /**
   * Three fields share the RecyclerView type and differ only by id, so bind cannot catch two of
   * their ids swapped in the layout.
   */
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

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private and called only from bind, after every lookup has succeeded; its parameters, the field
   * list and the argument list in bind follow one order, and adding a view means updating all
   * three.
   */
  private ActivityAnswerQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etInput, @NonNull View fakeTitleBar, @NonNull FrameLayout flKeyboard,
      @NonNull ShapeFrameLayout flRecordFinish, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioIdle, @NonNull ImageView ivAudioImg, @NonNull ImageView ivAudioPlay,
      @NonNull ImageView ivBack, @NonNull ShapeFrameLayout ivDelete,
      @NonNull ImageView ivDeleteAudio, @NonNull ImageView ivEmoji, @NonNull ImageView ivFinish,
      @NonNull RoundImageView ivRecording, @NonNull ImageSelector ivSelector,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llAudioMode,
      @NonNull ShapeLinearLayout llDeleteEmoji, @NonNull NestedScrollView llEmoji,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerEmoji,
      @NonNull RecyclerView recyclerHistoryEmoji, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAudio, @NonNull ShapeTextView tvAudioSecond,
      @NonNull ShapeTextView tvPublish, @NonNull ShapeTextView tvRecordSecond,
      @NonNull ShapeTextView tvRecordText, @NonNull ShapeTextView tvTitle) {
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
    this.progress = progress;
    this.recyclerEmoji = recyclerEmoji;
    this.recyclerHistoryEmoji = recyclerHistoryEmoji;
    this.recyclerView = recyclerView;
    this.rlAudio = rlAudio;
    this.tvAudioSecond = tvAudioSecond;
    this.tvPublish = tvPublish;
    this.tvRecordSecond = tvRecordSecond;
    this.tvRecordText = tvRecordText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout bind received, so it can be called repeatedly without creating
    // anything.
    return rootView;
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params for the root while attaching
    // stays false; addView then attaches on request, which throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    // The first check that fails decides the message: if etInput and tvTitle are both absent, bind
    // leaves at etInput and never looks for tvTitle.
    missingId: {
      id = R.id.etInput;
      // The generic lookup is cast to the local's type, so a view of another class under etInput
      // throws ClassCastException here rather than returning null.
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
      // Looked up by the same generic call as the framework views; the layout's declared class
      // must be ImageSelector or a subclass.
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

      id = R.id.progress;
      // Only presence is checked; bind sets no visibility or progress value, so the bar starts as
      // the layout declares it.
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
      // Last of the three RecyclerView lookups; each uses its own id, so their order affects only
      // which missing id is reported.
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

      id = R.id.tvTitle;
      // Final lookup: once tvTitle is found, all twenty-nine children are non-null.
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is the only step left that can fail, raising
      // ClassCastException for any other root class.
      return new ActivityAnswerQuestionBinding((LinearLayout) rootView, etInput, fakeTitleBar,
          flKeyboard, flRecordFinish, ivAudio, ivAudioIdle, ivAudioImg, ivAudioPlay, ivBack,
          ivDelete, ivDeleteAudio, ivEmoji, ivFinish, ivRecording, ivSelector, llAudio, llAudioMode,
          llDeleteEmoji, llEmoji, progress, recyclerEmoji, recyclerHistoryEmoji, recyclerView,
          rlAudio, tvAudioSecond, tvPublish, tvRecordSecond, tvRecordText, tvTitle);
    }
    // id still holds the first id that failed. Its name comes from resources, e.g.
    // "com.dortenex.app:id/etInput".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked and not caught here, so a layout missing any required id makes inflate or
    // bind fail at the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
