/*
 * Shows the notification list in pages. request() resets pageNum to 1 and asks for the first page
 * with pageIndex 0; that answer comes to requestSuccess, which replaces the list. Load-more raises
 * pageNum and passes it as pageIndex, and its answer is appended in requestLoadMoreSuccess.
 * Load-more stays enabled only while fewer items are shown than the server's total, and a failed
 * load-more moves pageNum back so the same page is asked for again. The list loads in loadData and
 * reloads on each EventTellAlarmRefresh; its own pull-to-refresh is turned off.
 */
package com.dallelin.serlinkclient.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.adapter.message.NotificationAdapter;
import com.dallelin.serlinkclient.base.BaseFragment;
import com.dallelin.serlinkclient.bean.message.NotificationBean;
import com.dallelin.serlinkclient.event.EventTellAlarmRefresh;
import com.dallelin.serlinkclient.message.mvp.presenter.NotificationPresenter;
import com.dallelin.serlinkclient.message.mvp.view.INotificationView;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The notification tab of MessageFragment: the articles of business/article/listAll, PAGE_SIZE a page,
 * more on load-more until all are shown; a tap opens the article's page.
 */
public class NotificationFragment extends BaseFragment<NotificationPresenter> implements INotificationView {
    private static final String TAG = NotificationFragment.class.getName();
    /**
     * Kept as a String because the presenter takes page size and page number as strings.
     */
    private static final String PAGE_SIZE = "10";

    SmartRefreshLayout srlNotification;
    RecyclerView rvNotification;
    TextView tvNoData;

    private NotificationAdapter adapter;
    /**
     * The 1-based number of the last page asked for. Only request() sets it back to 1.
     */
    private int pageNum = 1;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NotificationPresenter(this);
        mPresenter.init();
    }

    /**
     * Subscribed from attach until onDestroy, so a refresh posted by the message tab reaches this
     * page even while it is hidden.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void init() {
        adapter = new NotificationAdapter(R.layout.item_message_notification);
        // An item with an empty URL opens nothing; otherwise its main title becomes the page
        // title.
        adapter.setOnAdapterItemListener((view, position, o) -> {
            NotificationBean.ListBean item = (NotificationBean.ListBean) o;
            if (!TextUtils.isEmpty(item.getUrl())) {
                IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), item.getUrl(), item.getMainTitle());
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // These views are looked up by id here, before super.onViewCreated runs.
        srlNotification = view.findViewById(R.id.srl_notification);
        rvNotification = view.findViewById(R.id.rv_notification_list);
        tvNoData = view.findViewById(R.id.tv_notification_nodata);
        rvNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNotification.setAdapter(adapter);
        srlNotification.setEnableRefresh(false);
        // For example, after the first page pageNum is 1; load-more asks for page "2" and passes 2
        // as pageIndex, so the answer is appended.
        srlNotification.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            mPresenter.requestNotificationList(String.valueOf(pageNum), PAGE_SIZE, pageNum);
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void loadData() {
        request();
    }

    /**
     * Left empty: this list reloads only from loadData and the refresh event, not from
     * refreshData.
     */
    @Override
    protected void refreshData() {
    }

    /** The message tab's pull to refresh reloads the first page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTellAlarmRefresh(EventTellAlarmRefresh event) {
        // Skipped when views are not yet found, because the event can arrive between onAttach and
        // onViewCreated.
        if (rvNotification != null) {
            request();
        }
    }

    private void request() {
        pageNum = 1;
        // pageIndex 0: the first page, answered through requestSuccess
        mPresenter.requestNotificationList(String.valueOf(pageNum), PAGE_SIZE, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void requestLoading(String msg) {
        // The cast requires the host activity to be an AppCompatActivity.
        WaitDialog.show((AppCompatActivity) getActivity(), msg);
    }

    @Override
    public void requestSuccess(Object data) {
        WaitDialog.dismiss();
        NotificationBean bean = (NotificationBean) data;
        // The first page replaces whatever was shown, so a reload after load-more starts over. A
        // null bean passes null to setNewData.
        adapter.setNewData(bean == null ? null : bean.getList());
        boolean empty = adapter.getData().isEmpty();
        tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        srlNotification.setVisibility(empty ? View.GONE : View.VISIBLE);
        // For example, with a total of 25 and 10 shown, load-more is on; after two more pages (10
        // + 10 + 5 = 25) it turns off. A null bean also turns it off.
        srlNotification.setEnableLoadMore(bean != null && adapter.getData().size() < bean.getTotal());
    }

    @Override
    public void requestFailure(int code, String msg) {
        // Only the wait dialog is closed; the list keeps its current items.
        WaitDialog.dismiss();
        LoggerUtils.e(TAG, "requestFailure:" + code + "," + msg);
    }

    @Override
    public void requestLoadMoreSuccess(Object data) {
        NotificationBean bean = (NotificationBean) data;
        srlNotification.finishLoadMore();
        if (bean != null && bean.getList() != null) {
            // A null list appends nothing, but load-more is still checked again against the total
            // below.
            adapter.addData(bean.getList());
        }
        srlNotification.setEnableLoadMore(bean != null && adapter.getData().size() < bean.getTotal());
    }

    @Override
    public void requestLoadMoreFailure(int code, String msg) {
        // Undoes the increment made in the load-more listener. For example, if page 3 fails,
        // pageNum returns to 2 and the next load-more asks for page 3 again.
        pageNum--;
        srlNotification.finishLoadMore();
        LoggerUtils.e(TAG, "requestLoadMoreFailure:" + code + "," + msg);
    }
}
