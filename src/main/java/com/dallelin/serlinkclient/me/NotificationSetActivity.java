/*
 * Lists each push-message type of the user with an on/off switch. init asks the presenter for the
 * current statuses of the stored user_id, and the returned list fills the adapter. Flipping a
 * switch updates the item's status locally and sends that one type to the server. A failed update
 * shows the error and reloads the whole list, so the switches match the server again.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.TipDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.me.bean.UserMeassageBean;
import com.dallelin.serlinkclient.me.mvp.presenter.NotificationSettingPresenter;
import com.dallelin.serlinkclient.me.mvp.view.INotificationSettingView;
import com.dallelin.serlinkclient.net.body.login.UserMeassageBody;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.wedgit.SerlinkSwitchButon;

import java.util.List;

/**
 * 消息通知设置：每类推送消息一个开关
 */
public class NotificationSetActivity extends BaseActivity<NotificationSettingPresenter> implements INotificationSettingView {

    private MyAdapter myAdapter;
    private String userId;

    @Override
    protected void initPresenter() {
        mPresenter = new NotificationSettingPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_notification_set;
    }

    @Override
    public void init() {
        InfoPrefs.init("xa_splash", this);
        TextView tvTitle = findViewById(R.id.tv_base_back_title);
        tvTitle.setText(getResources().getString(R.string.setting_notification));
        findViewById(R.id.iv_base_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_notification);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        userId = InfoPrefs.getData("user_id");
        // The user id is kept in a field because every later update, and the reload after a failed
        // update, reuses it.
        mPresenter.requestMessageStatus(userId);
    }

    private void updateStatus(UserMeassageBean item, boolean open) {
        // The item is changed before the request is sent, so the list already shows the new state.
        // 1 means on and 0 means off, matching the check in convert.
        item.setStatus(open ? 1 : 0);
        UserMeassageBody body = new UserMeassageBody();
        body.setUserId(userId);
        body.setType(item.getType());
        body.setStatus(item.getStatus());
        mPresenter.updateMeassageStatus(body);
    }

    @Override
    public void requestSuccess(Object data) {
        // The response is cast to a list of UserMeassageBean. setNewData replaces the earlier
        // rows, which is what resets the switches after a reload.
        myAdapter.setNewData((List<UserMeassageBean>) data);
    }

    @Override
    public void requestFailure(int code, String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void updateMeassageStatuSuccess(Object obj) {
    }

    @Override
    public void updateStatuSuFailure(int requestCode, String errorMsg) {
        TipDialog.show(this, errorMsg, TipDialog.TYPE.ERROR);
        // 恢复为服务器上的状态
        mPresenter.requestMessageStatus(userId);
    }

    class MyAdapter extends BaseQuickAdapter<UserMeassageBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_notification_set);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserMeassageBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            SerlinkSwitchButon switchButon = helper.getView(R.id.ssb_status);
            // Types without a name fall back to their type string.
            tvName.setText(item.getName() != null ? item.getName() : item.getType());
            switchButon.setIsOpen(item.getStatus() == 1);
            // Rows are recycled, so the listener is set again on each bind to point at the current
            // item. The switch is set by hand before the update because the request result does
            // not touch it.
            switchButon.setOnISwitchOnClickListener(new SerlinkSwitchButon.ISwitchOnClickListeners() {
                @Override
                public void open() {
                    switchButon.setIsOpen(true);
                    updateStatus(item, true);
                }

                @Override
                public void close() {
                    switchButon.setIsOpen(false);
                    updateStatus(item, false);
                }
            });
        }
    }
}
