// Stand-in for com.king.wechat.qrcode.scanning.WeChatCameraScanActivity: camera-scan's BaseCameraScanActivity for QR
// codes with a ViewfinderView (id "viewfinderView" in the subclass's layout); its camera is ImageCameraScan.
package com.king.wechat.qrcode.scanning;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.king.camera.scan.BaseCameraScanActivity;
import com.king.camera.scan.CameraScan;
import com.king.view.viewfinderview.ViewfinderView;

import java.util.List;

public abstract class WeChatCameraScanActivity extends BaseCameraScanActivity<List<String>> {
    protected ViewfinderView viewfinderView;

    @Override
    public void initUI() {
        int id = getViewfinderViewId();
        if (id != 0 && id != View.NO_ID) {
            viewfinderView = findViewById(id);
        }
        super.initUI();
    }

    public int getViewfinderViewId() {
        return getResources().getIdentifier("viewfinderView", "id", getPackageName());
    }

    @Override
    public CameraScan<List<String>> createCameraScan(PreviewView previewView) {
        return new ImageCameraScan<>();
    }
}
