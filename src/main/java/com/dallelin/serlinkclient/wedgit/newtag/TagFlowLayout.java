/*
 * Builds its child views from a TagAdapter and gives each one a click handler that reports the
 * tag's position to an OnTagClickListener. setAdapter registers this layout as the adapter's data
 * listener. When the adapter's notifyDataChanged calls onChanged, every child is removed and
 * rebuilt from the adapter. Arranging the children is left to the FlowLayout superclass.
 */
package com.dallelin.serlinkclient.wedgit.newtag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallelin.serlinkclient.wedgit.FlowLayout;

/**
 * Flow layout whose tags come from a TagAdapter. A tap on a tag is reported with its position.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, TagFlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter holds one listener, so handing the same adapter to a second layout leaves
        // only the last layout updating on data changes.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Copied into a final local so each lambda keeps its own index.
            final int position = i;
            tagView.setOnClickListener(v -> {
                // The listener field is read at tap time, so a listener set after setAdapter still
                // receives taps.
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tagView);
        }
    }
}
