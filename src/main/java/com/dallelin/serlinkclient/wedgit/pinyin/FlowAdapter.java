/*
 * Turns a list of IdataStationsBean into tag views. Each view is a freshly inflated
 * item_dialog_select layout showing the bean's name. A selected bean gets white text on the
 * main-coloured background; an unselected one gets dark text on an outlined background.
 */
package com.dallelin.serlinkclient.wedgit.pinyin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;

import java.util.List;

/**
 * One tag per chosen station for the pinyin FlowLayout, styled like the screen dialog's tags.
 */
public class FlowAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<IdataStationsBean> mList;

    public FlowAdapter(Activity activity, List<IdataStationsBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a layout that fills itself from getCount adds no views.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public IdataStationsBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IdataStationsBean bean = getItem(position);
        // convertView is not reused; a new view is inflated on each call, which suits a caller
        // that builds every tag once.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_dialog_select, parent, false);
        TextView tvContext = view.findViewById(R.id.tv_item_dealog_select);
        tvContext.setText(bean.getName());
        tvContext.setTextColor(bean.isSelect() ? ContextCompat.getColor(mActivity, R.color.white)
                : ContextCompat.getColor(mActivity, R.color.color_333333));
        tvContext.setBackgroundResource(bean.isSelect() ? R.drawable.color_main_radius6 : R.drawable.color_ccc_radius6_stroke1);
        return view;
    }
}
