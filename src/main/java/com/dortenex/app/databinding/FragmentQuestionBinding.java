/*
 * Gives typed access to the three views of the fragment_question layout, whose root must be a
 * RelativeLayout. inflate builds the tree and delegates to bind. bind looks up recyclerView,
 * smartRefresh and stateLayout in that order and throws on the first one missing, so a returned
 * binding always holds all three.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galrabex.statelayout.StateLayout;

/**
 * Unlike the message binding, no field aliases the root, so getRoot is the only way to reach it.
 */
public final class FragmentQuestionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final StateLayout stateLayout;

    private FragmentQuestionBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent because addView is called on it; inflation
     * itself never attaches, so the returned root is the layout's own.
     */
    @NonNull
    public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both smartRefresh and stateLayout are absent, only smartRefresh is named, because the
     * block is left at the first miss.
     */
    @NonNull
    public static FragmentQuestionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // The cast happens only after all three lookups succeed, so a root of the wrong type
            // raises ClassCastException rather than the missing-view error.
            return new FragmentQuestionBinding((RelativeLayout) rootView, recyclerView, smartRefresh, stateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
