// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter (not served): one row layout bound by
// convert(), header views before the rows, an empty view when there is no data, item/child/long clicks.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = Integer.MIN_VALUE + 0x100;
    private static final int EMPTY_VIEW = Integer.MIN_VALUE; // + a count of setEmptyView calls, so no old empty view is reused

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private final List<View> headers = new ArrayList<>();
    private View emptyView;
    private int emptyViews;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    private boolean showsEmpty() {
        return emptyView != null && mData.isEmpty();
    }

    /**
     * Headers stay above the empty view here, while BaseQuickAdapter 2.x shows the empty view
     * alone by default unless setHeaderAndEmpty(true) is called.
     */
    @Override
    public int getItemCount() {
        return headers.size() + (showsEmpty() ? 1 : mData.size());
    }

    /**
     * No SpanSizeLookup is set, so in a GridLayoutManager each header and the empty view take one
     * cell; BaseQuickAdapter 2.x makes them span the whole row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER_VIEW + position;
        return showsEmpty() ? EMPTY_VIEW + (emptyViews & 0xff) : 0;
    }

    // subclasses may override getItemViewType for rows, so rows are told apart by position
    private boolean isRow(int position) {
        return position >= headers.size() && !showsEmpty();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (viewType >= EMPTY_VIEW && viewType < HEADER_VIEW && showsEmpty()) {
            holder = (K) new BaseViewHolder(detach(emptyView));
        } else if (viewType >= HEADER_VIEW && viewType < HEADER_VIEW + headers.size()) {
            View header = detach(headers.get(viewType - HEADER_VIEW));
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            holder = (K) new BaseViewHolder(header);
        } else {
            holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
            bindItemClicks(holder);
        }
        holder.adapter = this;
        return holder;
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        return view;
    }

    private void bindItemClicks(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = dataPosition(holder);
                if (position >= 0) setOnItemClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = dataPosition(holder);
                return onItemLongClickListener != null && position >= 0
                        && onItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
    }

    int dataPosition(BaseViewHolder holder) {
        return holder.getLayoutPosition() - headers.size();
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (isRow(position)) convert(holder, mData.get(position - headers.size()));
    }

    /**
     * Each header is its own row here, so data positions shift by one per header. BaseQuickAdapter
     * 2.x stacks every header in one LinearLayout row, so they shift by one at most.
     */
    public int addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
        return headers.size() - 1;
    }

    /** Shows layoutResId (inflated for parent, normally the RecyclerView) while the data is empty. */
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        if (mContext == null) mContext = parent.getContext();
        emptyView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        emptyViews++;
        notifyDataSetChanged();
    }

    public void setOnItemClick(View v, int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
