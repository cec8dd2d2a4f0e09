/*
 * Builds a filter popup from a layout and exposes its views and list adapter as public fields for
 * the caller to fill and wire. Only the cancel icon gets a handler here; the reset and submit
 * buttons, the selected-text view and the flow layout are left to the caller. Outside taps are set
 * not to dismiss, so the popup closes through the cancel icon or the caller's own handlers.
 */
package com.dallelin.serlinkclient.wedgit.popoup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.adapter.message.DialogMultiAdapter;
import com.dallelin.serlinkclient.bean.message.AlarmFilterBean;
import com.dallelin.serlinkclient.wedgit.FlowLayout;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectedPopoup extends BasePopupWindow {

    public TextView tvSelected;
    public FlowLayout flowLayout;
    public RecyclerView recyclerView;
    public Button btnReset;
    public Button btnSubmit;
    /**
     * Adapter for the vertical list, built with item_dialog_message_type rows; setNewAdapterData
     * replaces its data.
     */
    public DialogMultiAdapter multiAdapter;

    public SelectedPopoup(Context context) {
        super(context);
        setContentView(R.layout.popoup_selected);
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        tvSelected = (TextView) findViewById(R.id.tv_dialog_station_select);
        flowLayout = (FlowLayout) findViewById(R.id.fl_dialog_message_station);
        recyclerView = (RecyclerView) findViewById(R.id.rv_dialog_message);
        btnReset = (Button) findViewById(R.id.btn_dialog_reset);
        btnSubmit = (Button) findViewById(R.id.btn_dialog_submit);

        ImageView ivCancle = findViewById(R.id.iv_popoup_cancle);
        ivCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        multiAdapter = new DialogMultiAdapter(R.layout.item_dialog_message_type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(multiAdapter);
    }

    public void setNewAdapterData(List<AlarmFilterBean> data) {
        multiAdapter.setNewData(data);
    }
}
