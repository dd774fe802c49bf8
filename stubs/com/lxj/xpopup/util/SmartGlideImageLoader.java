// Stand-in for XPopup's SmartGlideImageLoader: loads an image viewer's items with Glide (an ImageModel by its photoUrl).
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.ImageModel;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Object source = uri instanceof ImageModel ? ((ImageModel) uri).photoUrl() : uri;
        Glide.with(imageView).load(source).into(imageView);
    }
}
