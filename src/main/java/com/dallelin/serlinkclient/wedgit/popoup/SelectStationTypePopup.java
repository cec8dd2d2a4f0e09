/*
 * Shows a dropdown grid, four columns wide, of station types with multi-selection plus an added
 * first entry that stands for no type filter. updateData copies the caller's beans so toggles
 * change only the copies, prepends that entry, and keeps the rule that it is selected exactly when
 * no real type is. Reset restores that state, the background view dismisses, and submit hands the
 * working list, entry 0 included, to UpDataListener and dismisses.
 */
package com.dallelin.serlinkclient.wedgit.popoup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.adapter.StationDialogAdapter;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择站点类型弹框
 */
public class SelectStationTypePopup extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private RecyclerView rvStationType;
    private StationDialogAdapter stationDialogAdapter;
    /**
     * Working list owned by the popup: index 0 is the added entry and the rest are copies in the
     * caller's order.
     */
    private List<StationTypeBean> typePopList = new ArrayList<>();
    private Context context;
    private UpDataListener upDataListener;

    public SelectStationTypePopup(Context context, List<StationTypeBean> typeBeanList) {
        super(context);
        this.context = context;
        // Order matters: the content view must be inflated before initViewEvent looks up children,
        // and the adapter must exist before updateData gives it data.
        setPopupContentView(context);
        initViewEvent();
        updateData(typeBeanList);
    }

    private void initViewEvent() {
        Button btnReset = contentView.findViewById(R.id.btn_dialog_reset);
        Button btnSubmit = contentView.findViewById(R.id.btn_dialog_submit);
        View view = contentView.findViewById(R.id.view);
        rvStationType = contentView.findViewById(R.id.rv_station_type);
        GridLayoutManager layoutManager =new GridLayoutManager(context,4);
        rvStationType.setLayoutManager(layoutManager);
        stationDialogAdapter = new StationDialogAdapter();
        rvStationType.setAdapter(stationDialogAdapter);
        //按钮点击事件
        btnReset.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The view with id view dismisses without reporting, while submit reports and then
        // dismisses.
        view.setOnClickListener(this);
    }

    /**
     * 更新数据
     */
    public void updateData(List<StationTypeBean> typeBeanList) {
        // Clearing rather than reassigning keeps the same list instance that the adapter and the
        // select listener already hold.
        typePopList.clear();
        for (StationTypeBean typeBean : typeBeanList) {
            // Each field is copied into a fresh bean, so selections made in the popup stay off the
            // caller's beans.
            StationTypeBean stationTypeBean = new StationTypeBean();
            stationTypeBean.setSelect(typeBean.isSelect());
            stationTypeBean.setTypeName(typeBean.getTypeName());
            stationTypeBean.setType(typeBean.getType());
            stationTypeBean.setTotals(typeBean.getTotals());
            typePopList.add(stationTypeBean);
        }
        StationTypeBean typeBean = new StationTypeBean();
        typeBean.setSelect(false);
        // The added entry gets only a label, with no type or totals; it is selected below only
        // when no copied bean arrived selected.
        typeBean.setTypeName("不限");
        typePopList.add(0,typeBean);
        int selectNum = 0;
        for (StationTypeBean bean : typePopList) {
            if (bean.isSelect()) {
                selectNum++;
            }
        }
        // E.g. beans [A off, B on] give [added off, A off, B on]; all beans off give the added
        // entry on.
        if (selectNum == 0) {
            typePopList.get(0).setSelect(true);
        }
        stationDialogAdapter.setNewData(typePopList);
        // Each updateData call replaces the select listener; the lambda reads the field, so it
        // sees the current list.
        stationDialogAdapter.setSelectListener(position -> {
            if (position >= typePopList.size()) {
                return;
            } else if (position == 0) {
                // Tapping the added entry while it is selected is ignored, so it cannot be turned
                // off directly; otherwise every type is cleared and it alone is selected.
                if (typePopList.get(position).isSelect()) {
                    return;
                }
                for (StationTypeBean stationTypeBean : typePopList) {
                    stationTypeBean.setSelect(false);
                }
                typePopList.get(0).setSelect(true);
                stationDialogAdapter.notifyDataSetChanged();
            }
            // A real type tap clears the added entry and toggles that type; if none of indices
            // 1..n remain selected, e.g. after turning off the only selected type, the added entry
            // is selected again.
            if (position != 0) {
                typePopList.get(0).setSelect(false);
                typePopList.get(position).setSelect(!typePopList.get(position).isSelect());
                int selectNum1 = 0;
                for (int i = 1; i < typePopList.size(); i++) {
                    if (typePopList.get(i).isSelect()) {
                        selectNum1++;
                    }
                }
                if (selectNum1 == 0) {
                    typePopList.get(0).setSelect(true);
                }
                stationDialogAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setPopupContentView(Context context) {
        // 设置PopupWindow的宽高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        // Neither outside-touchable nor focusable, so dismissal goes through the in-layout view or
        // the submit button.
        setFocusable(false);
        //设置背景透明
        setBackgroundDrawable(new ColorDrawable());
        //设置PopupWindow的视图内容
        contentView = LayoutInflater.from(context).inflate(R.layout.popoup_select_station_list, null, false);
        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
                dismiss();
                break;
            case R.id.btn_dialog_reset:
                // Restores the no-filter state, index 0 selected and all others cleared, without
                // notifying the caller.
                for (int i = 0; i < typePopList.size(); i++) {
                    if (i == 0) {
                        typePopList.get(0).setSelect(true);
                    } else {
                        typePopList.get(i).setSelect(false);
                    }
                }
                stationDialogAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_dialog_submit:
                // setUpDataListener must have been called before submit is tapped, or this throws
                // NullPointerException.
                upDataListener.upData(typePopList);
                dismiss();
                break;
        }
    }

    public void setUpDataListener(UpDataListener upDataListener) {
        this.upDataListener = upDataListener;
    }

    public interface UpDataListener {
        void upData(List<StationTypeBean> typeBeanList);
    }
}
