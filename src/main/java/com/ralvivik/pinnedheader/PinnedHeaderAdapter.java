/*
 * Base RecyclerView adapter whose subclasses mark which positions are pinned headers. Pinned
 * holders are created and bound through the normal adapter methods unless those methods are
 * overridden.
 */
package com.ralvivik.pinnedheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Subclasses decide, for each adapter position, whether the item there acts as a pinned
     * header.
     */
    public abstract boolean isPinnedPosition(int position);

    /**
     * 创建 pinned ViewHolder，默认复用 onCreateViewHolder
     */
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    /**
     * 绑定 pinned ViewHolder，默认复用 onBindViewHolder
     */
    public void onBindPinnedViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position);
    }
}
