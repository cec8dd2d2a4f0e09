/*
 * Shows a full-width sort menu of three options and reports the chosen label through
 * SelectListener. One shared NoDoubleClickListener handles the three rows and the background view:
 * a row tap recolors the labels so only that option is highlighted with a check icon, then passes
 * its label, while a background tap passes an empty string. The popup never calls dismiss itself,
 * so closing is left to the listener.
 */
package com.dallelin.serlinkclient.wedgit.popoup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

/**
 * 排序弹框
 */
public class SortPopup extends PopupWindow {

    private LinearLayout llSort;
    private LinearLayout llSortUp;
    private LinearLayout llSortDown;
    private TextView tvSort;
    private TextView tvSortUp;
    private TextView tvSortDown;
    private View.OnClickListener onDismissClickListener;
    private SelectListener selectListener;
    /**
     * Kept for resource lookups in setTextColor.
     */
    private Context context;
    private View view;
    public SortPopup(Context context) {
        super(context);
        this.context = context;
        setPopupContentView(context);
    }

    private void setPopupContentView(Context context) {
        // 设置PopupWindow的宽高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setFocusable(false);
        //设置背景透明
        setBackgroundDrawable(new ColorDrawable());
        //设置PopupWindow的视图内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_sort, null, false);
        setContentView(contentView);
        tvSort = (TextView)contentView.findViewById(R.id.tv_sort);
        tvSortUp = (TextView)contentView.findViewById(R.id.tv_sort_up);
        tvSortDown = (TextView)contentView.findViewById(R.id.tv_sort_down);
        llSort = (LinearLayout)contentView.findViewById(R.id.ll_sort);
        llSortUp = (LinearLayout)contentView.findViewById(R.id.ll_sort_up);
        llSortDown = (LinearLayout)contentView.findViewById(R.id.ll_sort_down);
        view = contentView.findViewById(R.id.view);
        // noDoubleClickListener is a field initializer, which runs before the constructor body, so
        // it is already non-null when these setters run.
        view.setOnClickListener(noDoubleClickListener);
        llSort.setOnClickListener(noDoubleClickListener);
        llSortUp.setOnClickListener(noDoubleClickListener);
        llSortDown.setOnClickListener(noDoubleClickListener);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.view:
                    // An empty string marks a background tap rather than an option; the
                    // highlighting is left unchanged.
                    if (selectListener != null){
                        selectListener.select("");
                    }
                    break;
                case R.id.ll_sort:
                    // Exactly one flag is true per row, so the highlight moves to the tapped
                    // option.
                    setTextColor(true, false, false);
                    if (selectListener != null){
                        selectListener.select("默认排序");
                    }
                    break;
                case R.id.ll_sort_up:
                    setTextColor(false, true, false);
                    if (selectListener != null){
                        selectListener.select("单耗升序");
                    }
                    break;
                case R.id.ll_sort_down:
                    setTextColor(false, false, true);
                    if (selectListener != null){
                        selectListener.select("单耗降序");
                    }
                    break;
            }
        }
    };

    /**
     * 设置tv颜色
     * @param isSelet1 默认排序是否选中
     * @param isSelet2 单耗升序是否选中
     * @param isSelet3 单耗降序是否选中
     */
    public void setTextColor(boolean isSelet1, boolean isSelet2, boolean isSelet3){
        // Selected labels get #6D90EF and the check drawable in the right slot; unselected ones
        // get #333333 with that slot cleared, so calling with all false removes every highlight.
        tvSort.setTextColor(isSelet1 ? Color.parseColor("#6D90EF") : Color.parseColor("#333333"));
        tvSort.setCompoundDrawablesWithIntrinsicBounds(null,null,
                isSelet1 ? context.getResources().getDrawable(R.mipmap.ic_yes) : null,null);
        tvSortUp.setTextColor(isSelet2 ? Color.parseColor("#6D90EF") : Color.parseColor("#333333"));
        tvSortUp.setCompoundDrawablesWithIntrinsicBounds(null,null,
                isSelet2 ? context.getResources().getDrawable(R.mipmap.ic_yes) : null,null);
        tvSortDown.setTextColor(isSelet3 ? Color.parseColor("#6D90EF") : Color.parseColor("#333333"));
        tvSortDown.setCompoundDrawablesWithIntrinsicBounds(null,null,
                isSelet3 ? context.getResources().getDrawable(R.mipmap.ic_yes) : null,null);
    }

    /**
     * Optional; each branch checks it for null, so taps with no listener only update the
     * highlighting.
     */
    public void setSelectListener(SelectListener selectListener){
        this.selectListener = selectListener;
    }

    public void setDismissClickListener(View.OnClickListener onDismissClickListener) {
        this.onDismissClickListener = onDismissClickListener;
    }

    public interface SelectListener{
        void select(String s);
    }
}
