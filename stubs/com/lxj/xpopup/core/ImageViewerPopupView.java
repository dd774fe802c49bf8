// Stand-in for XPopup's ImageViewerPopupView: a full-screen pager showing images through an XPopupImageLoader.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls;
    private final ViewPager pager;
    private ImageView srcView;

    public ImageViewerPopupView(@NonNull Context context, List<Object> urls, int position, int bgColor,
                                XPopupImageLoader loader, OnSrcViewUpdateListener onPage,
                                OnImageViewerLongPressListener onLongPress) {
        super(context);
        this.urls = urls;
        popupContentView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupContentView.setBackgroundColor(bgColor);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int pos) {
                // Each page here is a plain ImageView with no pinch-zoom and no
                // drag-down-to-close, both of which XPopup's image viewer supports.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (loader != null) loader.loadImage(pos, urls.get(pos), image);
                image.setOnClickListener(v -> dismiss());
                image.setOnLongClickListener(v -> {
                    if (onLongPress != null) onLongPress.onLongPressed(ImageViewerPopupView.this, pos);
                    return true;
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int pos, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                if (onPage != null) onPage.onSrcViewUpdate(ImageViewerPopupView.this, pos);
            }
        });
        popupContentView.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** The view the current page belongs to in the caller's list (kept for the caller; this pager has no open/close transition). */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }
}
