/*
 * Drives the message tab. init sizes the status-bar spacer, wires the banner and the two-page
 * pager, and sets the click and pull-to-refresh handlers; banners are then fetched in loadData,
 * and the unread-alarm count in refreshData, onResume and after a company switch, login or
 * pull-to-refresh. MessagePresenter answers through the IMessageView callbacks, which swap the
 * banner for the placeholder image and show or hide the unread bar. unReadNum is written only
 * through setReadNum, so the number and the bar stay in step across the count callback, the reduce
 * event and mark-all-read. The fragment stays subscribed to the event bus from onAttach to
 * onDestroy.
 */
package com.dallelin.serlinkclient.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseFragment;
import com.dallelin.serlinkclient.bean.message.MessageBanner;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventMessageReduce;
import com.dallelin.serlinkclient.event.EventTellAlarmRefresh;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.home.CompanyActivity;
import com.dallelin.serlinkclient.message.mvp.presenter.MessagePresenter;
import com.dallelin.serlinkclient.message.mvp.view.IMessageView;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.SPUtil;
import com.dallelin.serlinkclient.util.qr.tool.RxBarTool;
import com.dallelin.serlinkclient.wedgit.FragmentAdapter;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.NoSlidingViewPager;
import com.dallelin.serlinkclient.wedgit.PhonePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message tab: banner, the unread-alarm bar with "mark all read" (MessagePresenter), and two
 * sub-tabs in nsvpMessage: the alarm list (child ReportFragment) and the notifications (child
 * NotificationFragment).
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements IMessageView {
    /**
     * Used as the log tag in every failure callback below.
     */
    private static final String TAG = MessageFragment.class.getName();
    /**
     * Banner position of the message page (the home page uses CLIENT_APP_FIRST_PAGE_STOREY).
     */
    private static final String BANNER_TYPE = "CLIENT_APP_MESSAGE";

    /**
     * None of these views is assigned in this class; they must already be set when init runs,
     * because init dereferences them straight away.
     */
    SmartRefreshLayout srlMessage;
    TextView tvTitle;
    ImageView ivBask;
    ImageView ivService;
    BGABanner bgaBanner;
    LinearLayout tabAlarm;
    LinearLayout tabNotification;
    TextView tvAlarm;
    TextView tvNotification;
    View vAlarm;
    View vNotificaton;
    NoSlidingViewPager nsvpMessage;
    TextView tvReadMessagge;
    LinearLayout llReadMessage;
    TextView tvPark;
    TextView tvReadContext;
    AppBarLayout ablSystemChallengeDetails;
    View baseLine;
    View viewStatus;
    ImageView imgBanner;

    /**
     * The order of entries fixes the page indices: 0 is the alarm list and 1 the notifications.
     * Both selectTab and isActiveFragment index into this list.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Created once in init and reused for every tap on the service icon.
     */
    private PhonePopWindow phonePopWindow;
    /**
     * Unread alarms of the current company, as last reported by system/alarm/unReadCount and
     * lowered by one for each alarm opened (EventMessageReduce).
     */
    private int unReadNum;

    /**
     * The bundle becomes the fragment's arguments unchanged and may be null.
     */
    public static MessageFragment newInstance(Bundle bundle) {
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registering here rather than in onResume keeps events coming while the tab is hidden, so a
     * company switch made elsewhere still updates the park label.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getIntance().unregister(this);
    }

    /**
     * Shows the new company's name, then refetches the count. requestReadNum takes the company
     * from CommonUtil, not from this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany event) {
        if (event != null && event.getUserCompany() != null) {
            tvPark.setText(event.getUserCompany().getCompanyName());
            requestReadNum();
        }
    }

    /**
     * After login the park name is read back from InfoPrefs, and both banners and the count are
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginRefresh(EventLoginRefresh event) {
        if (event != null) {
            tvPark.setText(InfoPrefs.getData("companyName"));
            requestBanner();
            requestReadNum();
        }
    }

    /**
     * An alarm was opened and marked read (ReportFragment / RePortEventClassActivity).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReduce(EventMessageReduce event) {
        // The unReadNum > 0 guard keeps the count from going negative. With a count of 1, one
        // event sets it to 0 and hides the bar; further events are then ignored until a new count
        // arrives.
        if (event != null && unReadNum > 0) {
            setReadNum(unReadNum - 1);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessagePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // The spacer view is resized to the status bar height so the title sits below the status
        // bar.
        ViewGroup.LayoutParams lp = viewStatus.getLayoutParams();
        //设置为状态栏高度
        lp.height = RxBarTool.getStatusBarHeight(getActivity());
        viewStatus.setLayoutParams(lp);
        ivBask.setVisibility(View.GONE);
        tvTitle.setText("消息");
        // The park label is filled only when a name was saved; otherwise it keeps its layout text.
        if (InfoPrefs.contains("companyName")) {
            tvPark.setText(InfoPrefs.getData("companyName"));
        }
        phonePopWindow = new PhonePopWindow(getActivity());
        // The unread bar starts hidden and appears only once setReadNum gets a count above 0.
        llReadMessage.setVisibility(View.GONE);
        // The placeholder image shows until banner data arrives; requestBannerListSuccess swaps
        // the two views.
        imgBanner.setVisibility(View.VISIBLE);
        bgaBanner.setVisibility(View.GONE);
        // Each banner image is loaded by Glide from the model's URL, with the load tied to this
        // fragment's lifecycle.
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, MessageBanner>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, MessageBanner model, int position) {
                Glide.with(MessageFragment.this).load(model.getBannerUrl()).into(itemView);
            }
        });
        // Only jump URLs starting with "http" (https ones included) open a web page; taps on other
        // banners do nothing.
        bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, MessageBanner>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, MessageBanner model, int position) {
                if (model != null && !TextUtils.isEmpty(model.getJumpUrl()) && model.getJumpUrl().startsWith("http")) {
                    IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), model.getJumpUrl(), "");
                }
            }
        });

        fragments.add(ReportFragment.newInstance());
        fragments.add(NotificationFragment.newInstance());
        nsvpMessage.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        // Highlights the alarm tab and shows its page, matching the first entry of fragments.
        selectTab(0);

        srlMessage.setEnableLoadMore(false);
        // finishRefresh is called only by the banner callbacks, so the spinner stops when the
        // banner request returns. EventTellAlarmRefresh makes the child lists reload too;
        // NotificationFragment goes back to its first page.
        srlMessage.setOnRefreshListener(refreshLayout -> {
            requestBanner();
            requestReadNum();
            EventBusUtils.getIntance().eventSendMsg(new EventTellAlarmRefresh());
        });
        tabAlarm.setOnClickListener(noDoubleClickListener);
        tabNotification.setOnClickListener(noDoubleClickListener);
        tvReadMessagge.setOnClickListener(noDoubleClickListener);
        tvPark.setOnClickListener(noDoubleClickListener);
        ivService.setOnClickListener(noDoubleClickListener);
    }

    /**
     * A single listener for all five views, dispatching on the tapped view's id.
     */
    private final NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_message_tab_alarm:
                    selectTab(0);
                    break;
                case R.id.ll_message_tab_notification:
                    selectTab(1);
                    break;
                case R.id.tv_read_messagge:
                    // 全部已读
                    mPresenter.requestCleanReadMessage(CommonUtil.getOldCompanyId(), CommonUtil.getOldSource());
                    break;
                case R.id.tv_park:
                    // Only cooperating users may switch park, as on the home tab.
                    if (SPUtil.getBoolean(getActivity(), "cooperateUser", false)) {
                        IntentUtils.getIntance().intent(getActivity(), CompanyActivity.class, null);
                    }
                    break;
                case R.id.iv_base_service:
                    // Opens the phone popup only when it is not already open, so a second tap
                    // cannot stack it.
                    if (null != phonePopWindow && !phonePopWindow.isShowing()) {
                        phonePopWindow.showPopWindow();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The page is switched first; then only the tab whose index matches gets the highlight colour
     * and a visible underline, and the other is greyed with its underline INVISIBLE, which keeps
     * its space in the layout.
     */
    private void selectTab(int index) {
        nsvpMessage.setCurrentItem(index);
        tvAlarm.setTextColor(ContextCompat.getColor(getActivity(), index == 0 ? R.color.color_6d90ef : R.color.color_666666));
        vAlarm.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        tvNotification.setTextColor(ContextCompat.getColor(getActivity(), index == 1 ? R.color.color_6d90ef : R.color.color_666666));
        vNotificaton.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Whether the page now shown in the message tab is of the given class; ReportFragment reloads
     * on resume only when it is.
     */
    public boolean isActiveFragment(Class<?> clazz) {
        // Answers false before the pager exists or before init has added the pages.
        if (nsvpMessage == null || fragments.isEmpty()) {
            return false;
        }
        int current = nsvpMessage.getCurrentItem();
        // The bounds check guards against a pager index beyond the list. For example, with the
        // notifications shown (index 1), asking for ReportFragment gives false.
        return current < fragments.size() && clazz.isInstance(fragments.get(current));
    }

    /**
     * Banners load here, while the count is left to refreshData and onResume.
     */
    @Override
    protected void loadData() {
        requestBanner();
    }

    @Override
    protected void refreshData() {
        requestReadNum();
    }

    /**
     * The main pager resumes only the tab shown, so this runs each time the message tab is opened.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestReadNum();
    }

    /**
     * The type param picks the message-page banner position on the server.
     */
    private void requestBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("type", BANNER_TYPE);
        mPresenter.requestBannerList(params);
    }

    private void requestReadNum() {
        // While logged out no request is sent, so the bar keeps whatever state it last had.
        if (CommonUtil.getIntance().isLoginOut()) {
            return;
        }
        mPresenter.requestMessageReadNum(CommonUtil.getOldCompanyId(), CommonUtil.getOldSource());
    }

    /**
     * For example, a count of 3 shows "您有3条未读告警" and the bar; a count of 0 or less hides it.
     * Either way the number is stored for onEventMessageReduce.
     */
    private void setReadNum(int num) {
        unReadNum = num;
        if (num > 0) {
            tvReadContext.setText("您有" + num + "条未读告警");
            llReadMessage.setVisibility(View.VISIBLE);
        } else {
            llReadMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestBannerListSuccess(Object data) {
        // The refresh spinner is stopped first, so it ends whether the list is empty or not.
        srlMessage.finishRefresh();
        // The cast is unchecked: it trusts the presenter to hand over a list of MessageBanner, or
        // null.
        List<MessageBanner> banners = (List<MessageBanner>) data;
        if (banners == null || banners.isEmpty()) {
            bgaBanner.setVisibility(View.GONE);
            imgBanner.setVisibility(View.VISIBLE);
        } else {
            imgBanner.setVisibility(View.GONE);
            bgaBanner.setVisibility(View.VISIBLE);
            bgaBanner.setData(banners, null);
        }
    }

    @Override
    public void requestBannerListFailure(int code, String msg) {
        // The banner views keep their previous state; only the spinner stops.
        srlMessage.finishRefresh();
        LoggerUtils.e(TAG, "requestBannerListFailure:" + code + "," + msg);
    }

    @Override
    public void requestMessageReadNumSuccess(Object data) {
        // The count comes back as a bare JSON number, which Gson reads as a Double.
        int num = 0;
        // A Double of 5.0 becomes 5 here; any fraction is dropped.
        if (data instanceof Number) {
            num = ((Number) data).intValue();
        } else if (data != null) {
            try {
                // A string form such as "7.0" still parses to 7. If parsing fails, num stays 0 and
                // the bar is hidden, the same result as a null reply.
                num = (int) Double.parseDouble(data.toString());
            } catch (NumberFormatException e) {
                LoggerUtils.e(TAG, "unReadCount:" + data);
            }
        }
        setReadNum(num);
    }

    @Override
    public void requestMessageReadNumFailure(int code, String msg) {
        // The previous count and bar stay as they were.
        LoggerUtils.e(TAG, "requestMessageReadNumFailure:" + code + "," + msg);
    }

    @Override
    public void requestCleanReadMessageSuccess(Object data) {
        // The bar hides at once, without waiting for a new count from the server.
        setReadNum(0);
        // The list reloads so its unread dots go too.
        EventBusUtils.getIntance().eventSendMsg(new EventTellAlarmRefresh());
    }

    @Override
    public void requestCleanReadMessageFailure(int code, String msg) {
        LoggerUtils.e(TAG, "requestCleanReadMessageFailure:" + code + "," + msg);
    }

    @Override
    public void requestSuccess(Object data) {

    }

    @Override
    public void requestFailure(int code, String msg) {

    }
}
