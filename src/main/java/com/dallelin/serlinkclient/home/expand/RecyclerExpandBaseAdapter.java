package com.dallelin.serlinkclient.home.expand;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvivik.pinnedheader.PinnedHeaderAdapter;

import java.util.List;

/**
 * Two-level list adapter: every group is one title row (view type 0), followed by its children
 * (view type 1) while the group is expanded. Group titles are the pinned positions.
 */
public abstract class RecyclerExpandBaseAdapter<G, S, VH extends RecyclerView.ViewHolder> extends PinnedHeaderAdapter<VH> {

    protected static final int VIEW_TYPE_ITEM_TITLE = 0;
    protected static final int VIEW_TYPE_ITEM_CONTENT = 1;

    protected List<ExpandGroupItemEntity<G, S>> mDataList;
    /**
     * adapter position -> group/child index, rebuilt by getItemCount
     */
    protected SparseArray<ExpandGroupIndexEntity> mIndexMap = new SparseArray<>();

    public RecyclerExpandBaseAdapter() {
    }

    public RecyclerExpandBaseAdapter(List<ExpandGroupItemEntity<G, S>> dataList) {
        mDataList = dataList;
    }

    /**
     * Callers hand in lists typed as raw ExpandGroupItemEntity (straight from the response), so
     * the element type is not checked here.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends ExpandGroupItemEntity> dataList) {
        mDataList = (List<ExpandGroupItemEntity<G, S>>) (List) dataList;
        mIndexMap.clear();
        notifyDataSetChanged();
    }

    public List<ExpandGroupItemEntity<G, S>> getData() {
        return mDataList;
    }

    @Override
    public int getItemViewType(int position) {
        return mIndexMap.get(position).getChildIndex() < 0 ? VIEW_TYPE_ITEM_TITLE : VIEW_TYPE_ITEM_CONTENT;
    }

    @Override
    public int getItemCount() {
        mIndexMap.clear();
        int count = 0;
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                ExpandGroupItemEntity<G, S> group = mDataList.get(i);
                List<S> children = group.getList();
                int childCount = children == null ? 0 : children.size();
                mIndexMap.put(count, new ExpandGroupIndexEntity(i, -1, childCount));
                count++;
                if (group.isExpand()) {
                    for (int j = 0; j < childCount; j++) {
                        mIndexMap.put(count, new ExpandGroupIndexEntity(i, j, childCount));
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public boolean isPinnedPosition(int position) {
        // The index map is filled by getItemCount, which the RecyclerView calls before any position
        // is asked about.
        ExpandGroupIndexEntity entity = mIndexMap.get(position);
        return entity != null && entity.getChildIndex() < 0;
    }
}
