/*
 * Binds the rc_fragment_sight_palyer layout, whose root view is itself an EasyVideoPlayer, so the
 * binding does no child lookups. bind checks for null and exposes the same player object both
 * through getRoot and as playbackView.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.player.EasyVideoPlayer;

import io.rong.imkit.R;

public final class RcFragmentSightPalyerBinding implements ViewBinding {
  @NonNull
  private final EasyVideoPlayer rootView;

  @NonNull
  public final EasyVideoPlayer playbackView;

  private RcFragmentSightPalyerBinding(@NonNull EasyVideoPlayer rootView,
      @NonNull EasyVideoPlayer playbackView) {
    this.rootView = rootView;
    this.playbackView = playbackView;
  }

  @Override
  @NonNull
  public EasyVideoPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFragmentSightPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFragmentSightPalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_fragment_sight_palyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFragmentSightPalyerBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with the message rootView, because there are no child lookups
    // that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // playbackView and the root are the same object. The cast throws ClassCastException if the
    // root is not an EasyVideoPlayer.
    EasyVideoPlayer playbackView = (EasyVideoPlayer) rootView;

    return new RcFragmentSightPalyerBinding((EasyVideoPlayer) rootView, playbackView);
  }
}
