/*
 * Shows a bottom sheet with save, recognize and cancel rows, whose first two labels may be
 * replaced by the given strings. Each tap dismisses the popup and, once dismissal finishes,
 * reports the tapped row to the listener as an index.
 */
package io.rong.imkit.widget.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

import io.rong.imkit.R;

import java.util.List;

public class BottomSelectPopup extends BottomPopupView {
    private final List<String> detailId;
    private final OnConfirmListener confirm;

    public BottomSelectPopup(Context context, List<String> detailId, OnConfirmListener confirm) {
        super(context);
        this.detailId = detailId;
        this.confirm = confirm;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final TextView tvSave = findViewById(R.id.tvSave);
        final TextView tvRecognize = findViewById(R.id.tvRecognize);
        final TextView tvCancel = findViewById(R.id.tvCancel);
        // Labels are taken by position: index 0 titles the save row and index 1 the recognize row.
        // Extra entries are ignored, and a null or short list leaves the layout's own text.
        if (detailId != null) {
            if (detailId.size() > 0 && tvSave != null) {
                tvSave.setText(detailId.get(0));
            }
            if (detailId.size() > 1 && tvRecognize != null) {
                tvRecognize.setText(detailId.get(1));
            }
        }
        if (tvSave != null) {
            // dismissWith runs the callback after the sheet has closed, so the listener receives
            // position 0 only once the popup is gone.
            tvSave.setOnClickListener(v -> dismissWith(() -> {
                if (confirm != null) {
                    confirm.onConfirm(0);
                }
            }));
        }

        if (tvRecognize != null) {
            tvRecognize.setOnClickListener(v -> dismissWith(() -> {
                if (confirm != null) {
                    confirm.onConfirm(1);
                }
            }));
        }
        if (tvCancel != null) {
            // Cancel also notifies the listener, with position 2, so the caller hears of a close
            // made through any of the three rows.
            tvCancel.setOnClickListener(v -> dismissWith(() -> {
                if (confirm != null) {
                    confirm.onConfirm(2);
                }
            }));
        }
    }

    /**
     * position is 0 for save, 1 for recognize and 2 for cancel.
     */
    public interface OnConfirmListener {
        void onConfirm(int position);
    }
}
