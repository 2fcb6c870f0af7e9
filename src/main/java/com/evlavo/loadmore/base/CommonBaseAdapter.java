/*
 * A generic RecyclerView adapter that shows data rows, a single empty-state row, or a trailing
 * loading footer, chosen from the state of the shared list mDatas. getItemCount and
 * getItemViewType agree on the layout. An empty list gives one TYPE_EMPTY row when an empty view
 * is set, and never a footer. Otherwise rows 0 to size-1 are items, and row size is the footer
 * when showFooter holds. A scroll listener on the attached RecyclerView calls onLoadMore once the
 * footer is the last visible row. The isLoading flag, cleared on every whole-set change, stops it
 * from firing again until data arrives. Subclasses supply the row layout and bind each item in
 * convert.
 */
package com.evlavo.loadmore.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlavo.loadmore.ViewHolder;
import com.evlavo.loadmore.interfaces.OnItemClickListeners;
import com.evlavo.loadmore.interfaces.OnLoadMoreListener;

import java.util.List;

/**
 * RecyclerView adapter over the list given to the constructor: one row per item from
 * getItemLayoutId, the empty view while the list is empty, and (isLoadMore) the loading view
 * after the last row; scrolling down to that footer asks the OnLoadMoreListener for more.
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int TYPE_ITEM = 0, TYPE_FOOTER = 1, TYPE_EMPTY = 2;

    protected Context mContext;
    /**
     * The caller's list object is kept, not copied, so setNewData and setLoadMoreData change the
     * caller's list too.
     */
    protected List<T> mDatas;
    private final boolean mOpenLoadMore;
    private View mEmptyView, mLoadingView;
    private OnLoadMoreListener mLoadMoreListener;
    private OnItemClickListeners<T> mItemClickListener;
    private RecyclerView.OnScrollListener mScrollListener;
    // a load-more is out until the data changes
    private boolean isLoading;

    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        mDatas = datas;
        mOpenLoadMore = isOpenLoadMore;
        // Only the whole-set onChanged callback clears the flag. Both data setters call
        // notifyDataSetChanged, which reaches it, but range notifications would leave a load
        // marked as pending.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                isLoading = false;
            }
        });
    }

    protected abstract int getItemLayoutId();

    protected abstract void convert(ViewHolder holder, int position, T data);

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    public void setLoadingView(View loadingView) {
        mLoadingView = loadingView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListeners<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /** 刷新：替换为新数据 */
    public void setNewData(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /** 加载更多：追加数据 */
    public void setLoadMoreData(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    private boolean showFooter() {
        // The footer needs load-more enabled, a loading view set, and at least one item.
        return mOpenLoadMore && mLoadingView != null && !mDatas.isEmpty();
    }

    @Override
    public int getItemCount() {
        // Examples: an empty list with an empty view gives 1 row, and with none gives 0. Three
        // items with the footer give 4 rows.
        if (mDatas.isEmpty()) return mEmptyView != null ? 1 : 0;
        return mDatas.size() + (showFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mDatas.isEmpty()) return TYPE_EMPTY;
        // With 3 items, positions 0 to 2 are items and position 3 is the footer.
        return position < mDatas.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty and footer holders wrap the single view objects given to the setters, so those
        // views are shared rather than inflated.
        if (viewType == TYPE_EMPTY) return new ViewHolder(mEmptyView);
        if (viewType == TYPE_FOOTER) return new ViewHolder(mLoadingView);
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition can be -1 while the layout is changing. The upper bound also
                // keeps the index inside the data.
                if (mItemClickListener != null && position >= 0 && position < mDatas.size()) {
                    mItemClickListener.onItemClick(holder, mDatas.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Empty and footer rows are not bound; their views are shown as the caller prepared them.
        if (getItemViewType(position) == TYPE_ITEM) convert(holder, position, mDatas.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is created once and reused, so onDetachedFromRecyclerView can remove the
        // exact instance it added.
        if (mScrollListener == null) mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // 滑到底部的加载视图时加载更多
                if (dy <= 0 || isLoading || !showFooter() || mLoadMoreListener == null
                        || !(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
                // Example: 10 items plus the footer give a count of 11, so loading starts when
                // position 10 becomes visible.
                if (((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition() == getItemCount() - 1) {
                    // The flag is set before the callback. A listener that appends data
                    // synchronously then clears it through onChanged, leaving no stale flag.
                    isLoading = true;
                    mLoadMoreListener.onLoadMore(false);
                }
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mScrollListener != null) recyclerView.removeOnScrollListener(mScrollListener);
    }
}
