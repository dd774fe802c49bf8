// Stand-in for EasyAdapter's MultiItemTypeAdapter (com.lxj.easyadapter), written from the app's usage only.
// Java, so that Kotlin callers can use both `adapter.data = list` and `adapter.setData(list)`.
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are laid out by {@link ItemDelegate}s (the first delegate whose
 * {@code isThisType} accepts an item binds it), with optional header and footer views around the data.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int HEADER_TYPE_BASE = 100000;
    private static final int FOOTER_TYPE_BASE = 200000;

    private List<T> items;
    private final List<ItemDelegate<T>> delegates = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public MultiItemTypeAdapter(List<T> data) {
        this.items = data;
    }

    /** The list the adapter shows (the caller's own list, not a copy). */
    public List<T> getData() {
        return items;
    }

    public void setData(List<T> data) {
        this.items = data;
    }

    public MultiItemTypeAdapter<T> addItemDelegate(ItemDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public void addFootView(View view) {
        footers.add(view);
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    private int dataCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + dataCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER_TYPE_BASE + position;
        int index = position - headers.size();
        if (index >= dataCount()) return FOOTER_TYPE_BASE + index - dataCount();
        T item = items.get(index);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isThisType(item, index)) return i;
        }
        throw new IllegalStateException("No ItemDelegate takes the item at data position " + index);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= FOOTER_TYPE_BASE) return new ViewHolder(detached(footers.get(viewType - FOOTER_TYPE_BASE)));
        if (viewType >= HEADER_TYPE_BASE) return new ViewHolder(detached(headers.get(viewType - HEADER_TYPE_BASE)));
        View row = LayoutInflater.from(parent.getContext())
                .inflate(delegates.get(viewType).getLayoutId(), parent, false);
        return new ViewHolder(row);
    }

    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    /**
     * Binding attaches no click or long-click handling to rows. The library adapter does,
     * reporting taps to a listener given through setOnItemClickListener, so rows here respond only
     * to listeners the delegates set themselves in bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindRow(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        bindRow(holder, position, payloads);
    }

    private void bindRow(ViewHolder holder, int position, List<Object> payloads) {
        int viewType = holder.getItemViewType();
        if (viewType >= HEADER_TYPE_BASE) return;
        int index = position - headers.size();
        ItemDelegate<T> delegate = delegates.get(viewType);
        if (payloads.isEmpty()) delegate.bind(holder, items.get(index), index);
        else delegate.bindWithPayloads(holder, items.get(index), index, payloads);
    }
}
