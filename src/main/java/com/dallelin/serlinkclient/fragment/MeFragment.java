/*
 * Renders the personal-center screen: the profile header, a summary card of balance, owed amount
 * and electricity fee, a row of tool icons and a list of navigation entries. Data arrives three
 * ways: MePresenter calls back requestSuccess and requestToolsSuccess, getEleSum fetches the card
 * figures over HTTP itself, and EventBus subscribers on the main thread react to login, logout,
 * profile and account events. CommonUtil.isLoginOut gates most behavior. isLoginOutView switches
 * between profile and login prompt, and the shared click listener sends logged-out clicks to the
 * one-key login screen. Responses fill fields such as settlementNo, psset and cooperateUser, which
 * click handlers later copy into the inherited bundle before opening detail screens.
 */
package com.dallelin.serlinkclient.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseFragment;
import com.dallelin.serlinkclient.event.EventAddUserInfo;
import com.dallelin.serlinkclient.event.EventBusinessUserInfo;
import com.dallelin.serlinkclient.event.EventDeleteUserInfo;
import com.dallelin.serlinkclient.event.EventEleSum;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventNotifiRefreshData;
import com.dallelin.serlinkclient.event.EventNotification;
import com.dallelin.serlinkclient.event.EventShowCooperate;
import com.dallelin.serlinkclient.event.EventUpUserInfo;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.login_register.OneKeyLoginActivity;
import com.dallelin.serlinkclient.me.FeedBackActivity;
import com.dallelin.serlinkclient.me.ScurityActivity;
import com.dallelin.serlinkclient.me.ServiceActivity;
import com.dallelin.serlinkclient.me.SettingActivity;
import com.dallelin.serlinkclient.me.ShareActivity;
import com.dallelin.serlinkclient.me.UserInfoActivity;
import com.dallelin.serlinkclient.me.bean.EleSumBean;
import com.dallelin.serlinkclient.me.bean.ToolsBean;
import com.dallelin.serlinkclient.me.bean.ToolsIconBean;
import com.dallelin.serlinkclient.me.bean.UserInfoResponse;
import com.dallelin.serlinkclient.me.business.BusinessHomeActivity;
import com.dallelin.serlinkclient.me.business.Urls;
import com.dallelin.serlinkclient.me.mvp.presenter.MePresenter;
import com.dallelin.serlinkclient.me.mvp.view.IMeView;
import com.dallelin.serlinkclient.util.BuriedpointUtil;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.GlideImgloaderHelper;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.qr.tool.RxBarTool;
import com.dallelin.serlinkclient.util.systembartint.StatusBarUtils;
import com.dallelin.serlinkclient.wedgit.MeNavigationLayout;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.PhonePopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter and bundle are inherited from BaseFragment. The same bundle object is reused for
 * every navigation, so keys put for one screen stay in it and travel with later ones.
 */
public class MeFragment extends BaseFragment<MePresenter> implements IMeView {

    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.iv_me_user_header)
    ImageView ivHeader;
    @BindView(R.id.iv_base_service)
    ImageView ivService;
    @BindView(R.id.mnl_service)
    MeNavigationLayout mnlService;
    @BindView(R.id.mnl_scurity)
    MeNavigationLayout mnlScurity;
    @BindView(R.id.mnl_tool)
    MeNavigationLayout mnlTool;
    @BindView(R.id.mnl_feekback)
    MeNavigationLayout mnlFeekBack;
    @BindView(R.id.mnl_setting)
    MeNavigationLayout mnlSetting;
    @BindView(R.id.mnl_share)
    MeNavigationLayout mnlShare;
    @BindView(R.id.tv_me_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_me_user_company)
    TextView tvUserCompany;
    @BindView(R.id.tv_me_user_cid)
    TextView tvCid;
    @BindView(R.id.view_Status)
    View viewStatus;
    @BindView(R.id.view_service)
    View viewService;
    @BindView(R.id.base_line)
    View line;
    @BindView(R.id.toolsRecycleview)
    RecyclerView toolsRecycleview;
    @BindView(R.id.ll_menu_guangfutong)
    LinearLayout llGuangFuTong;
    @BindView(R.id.ll_menu_optimization)
    LinearLayout llOptimization;
    @BindView(R.id.ll_menu_heating_power)
    LinearLayout llHeatingPower;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.ll_me_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.mnl_registpack)
    MeNavigationLayout mnlRegistpack;
    @BindView(R.id.tv_me_login)
    TextView tvLogin;
    @BindView(R.id.tv_me_info_balance)
    TextView tvMeInfoBalance;
    @BindView(R.id.tv_me_info_electricity_quantity)
    TextView tvMeInfoElectricityQuantity;
    @BindView(R.id.tv_me_info_number)
    TextView tvMeInfoNumber;
    @BindView(R.id.cv_me_info)
    LinearLayout cvMeInfo;
    @BindView(R.id.ll_electricity_trading)
    LinearLayout llElectricityTrading;
    @BindView(R.id.tv_me_info_title)
    TextView tvMeInfoTitle;
    private static final String TAG = MeFragment.class.getName();
    /**
     * Created in init and attached to the RecyclerView only inside requestToolsSuccess, so init
     * must run before any tool result arrives.
     */
    private MyAdapter myAdapter;

    /**
     * Built in init and shown from the service icon. Its isShowing check prevents stacking a
     * second popup.
     */
    private PhonePopWindow phonePopWindow;

    /**
     * Not assigned anywhere in this class.
     */
    private ToolsBean toolsBean;

    /**
     * Filled from the profile response in setUserUi and handed to ScurityActivity under the key
     * "psset".
     */
    private boolean psset = false;
    /**
     * Decides in the registration click whether the application details page or the blank
     * application form opens.
     */
    private Boolean cooperateApplyPost = false;//true 表示已提交

    /**
     * Set by a successful getEleSum or by EventBusinessUserInfo, and reset to "" by
     * EventDeleteUserInfo. It stays null until one of those runs, and BusinessHomeActivity
     * receives whatever value is current.
     */
    private String settlementName;
    private String settlementNo;
    /**
     * true 表示是合作工商业用户,false表示不是合作工商业用户,默认不是合作工商业用户
     */
    private boolean cooperateUser;

    /**
     * The caller's bundle becomes the fragment arguments. Nothing else is set up until the
     * base-class lifecycle calls init.
     */
    public static MeFragment newInstance(Bundle bundle) {
        MeFragment fragment = new MeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_me;
    }

    /**
     * Re-evaluates the header service icon from the stored contact list, shown when the list is
     * not empty. The service entry and its divider are shown only when the stored "source" value
     * equals "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany eventUserCompany) {
        ivService.setVisibility(InfoPrefs.getContactList().size() > 0 ? View.VISIBLE : View.GONE);
        mnlService.setVisibility("0".equals(InfoPrefs.getData("source")) ? View.VISIBLE : View.GONE);
        viewService.setVisibility(!"0".equals(InfoPrefs.getData("source")) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only an event flagged as user info with a non-empty picture changes the avatar. Any other
     * event leaves the current image in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpUserInfo(EventUpUserInfo eventUpUserInfo) {
        if (eventUpUserInfo != null && eventUpUserInfo.isUserInfo()) {
            if (!TextUtils.isEmpty(eventUpUserInfo.getUserPicture())) {
                setUserHeader(eventUpUserInfo.getUserPicture());
            }
        }
    }

    /**
     * Handles logout. isLoginOutView swaps the profile block for the login prompt, the avatar
     * background is reset, and the park-registration entry is hidden because it is only meaningful
     * for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotifiRefreshData(EventNotifiRefreshData eventNotifiRefreshData) {
        if (eventNotifiRefreshData != null) {
            LoggerUtils.e(TAG, TAG + ":接收到退出登录的通知消息--");
            isLoginOutView();
            ivHeader.setBackground(getResources().getDrawable(R.drawable.icon_me_user_header));
            mnlRegistpack.setVisibility(View.GONE);
        }
    }

    /**
     * isLoginOutView runs first so the previous user's name, role and company are replaced by
     * placeholders before the new data arrives. loadData then re-requests tools and the summary
     * card, and the profile is fetched only when the login state confirms a session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccessMsg(EventLoginRefresh eventLoginSuccessMsg) {
        if (eventLoginSuccessMsg != null) {
            LoggerUtils.e(TAG, TAG + ":接收到登录成功的通知消息--");
            isLoginOutView();
            ivService.setVisibility(InfoPrefs.getContactList().size() > 0 ? View.VISIBLE : View.GONE);
            mnlService.setVisibility("0".equals(InfoPrefs.getData("source")) ? View.VISIBLE : View.GONE);
            viewService.setVisibility(!"0".equals(InfoPrefs.getData("source")) ? View.GONE : View.VISIBLE);
            loadData();
            if (!CommonUtil.getIntance().isLoginOut()) {
                mPresenter.requestGetUserInfo();
            }
        }
    }

    /**
     * Adding an account changes the totals, so the summary card is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusinessUser(EventAddUserInfo eventAddUserInfo) {
        if (eventAddUserInfo != null) {
            getEleSum();
        }
    }

    /**
     * Restores the card to its empty state. Clearing settlementName and settlementNo means the
     * business home screen opens with empty strings instead of the removed account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusinessUser(EventDeleteUserInfo eventDeleteUserInfo) {
        if (eventDeleteUserInfo != null) {
            tvMeInfoBalance.setText("0");
            tvMeInfoNumber.setText("0");
            tvMeInfoElectricityQuantity.setText("0");
            tvMeInfoTitle.setText("网上营业厅");
            settlementName = "";
            settlementNo = "";
        }
    }

    /**
     * Each figure falls back to "0" when empty. The red check compares text, not numbers: "12.5"
     * turns the owed or fee value red (color_F84435), while exactly "0" stays gray (color_333333).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusinessUserInfo(EventBusinessUserInfo eventBusinessUserInfo) {
        tvMeInfoNumber.setText(!TextUtils.isEmpty(eventBusinessUserInfo.getOweMoneySum()) ? eventBusinessUserInfo.getOweMoneySum() : "0");
        tvMeInfoElectricityQuantity.setText(!TextUtils.isEmpty(eventBusinessUserInfo.getEleMoneySum()) ? eventBusinessUserInfo.getEleMoneySum() : "0");
        tvMeInfoBalance.setText(!TextUtils.isEmpty(eventBusinessUserInfo.getLastBalance()) ? eventBusinessUserInfo.getLastBalance() : "0");
        tvMeInfoNumber.setTextColor(tvMeInfoNumber.getText().toString().equals("0") ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_F84435));
        tvMeInfoElectricityQuantity.setTextColor(tvMeInfoElectricityQuantity.getText().toString().equals("0") ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_F84435));
        settlementNo = eventBusinessUserInfo.getSettlementNo();
        settlementName = eventBusinessUserInfo.getSettlementName();
        tvMeInfoTitle.setText(settlementName);
    }

    /**
     * Any notification event triggers a profile reload, which ends in requestSuccess and
     * setUserUi.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserInfoResponse(EventNotification eventNotification) {
        mPresenter.requestGetUserInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subscribers registered here write to bound views, which is why the matching unregister
        // happens when the view is destroyed rather than on detach.
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
    }


    /**
     * A refresh reloads only the tool icons. The summary card is refreshed through loadData or the
     * account events.
     */
    @Override
    protected void refreshData() {
        mPresenter.requestTools();
    }


    @Override
    protected void initPresenter() {
        // Opens the named preference store before the presenter is created, so every later
        // InfoPrefs call in this fragment uses it.
        InfoPrefs.init("xa_splash", getContext());
        EventBusUtils.getIntance().register(this);
        mPresenter = new MePresenter(this);
        mPresenter.init();
    }

    /**
     * Tools are requested in every state. The summary call carries the user tokens, so it is made
     * only while logged in.
     */
    @Override
    protected void loadData() {
        mPresenter.requestTools();
        if (!CommonUtil.getIntance().isLoginOut()) getEleSum();
    }


    @Override
    public void init() {
        /**
         * 设置状态栏字体
         */
        StatusBarUtils.setStatusBarDarkFont(getActivity(), true);
        // Click handlers put values into bundle, so it must exist before any listener fires.
        if (bundle == null) bundle = new Bundle();
        String version = CommonUtil.getIntance().getAppVersionName(getActivity());

        // The guide marker is the app version name plus "me", e.g. version "3.1" stores "3.1me". A
        // mismatch means this version has not shown the guide yet. Logged-out users skip it and no
        // marker is written, so it can still appear on a later logged-in init.
        if (!InfoPrefs.getData("me_guide").equals(version + "me")) {
            if (!CommonUtil.getIntance().isLoginOut()) { //当前版本未显示过个人中心引导，并且是登录状态，弹出个人中心引导

                showGuide();

            }
        }
        ViewGroup.LayoutParams lp = viewStatus.getLayoutParams();
        //设置为状态栏高度
        lp.height = RxBarTool.getStatusBarHeight(getActivity());
        viewStatus.setLayoutParams(lp);
        ivBack.setVisibility(View.GONE);
        tvUserName.setSingleLine(false);
        //设置中间内容
        tvTitle.setText("个人中心");
        //设置右边图标
        ivService.setVisibility(InfoPrefs.getContactList().size() > 0 ? View.VISIBLE : View.GONE);
        line.setVisibility(View.GONE);
        // Runs before the profile request below, so placeholders show until requestSuccess fills
        // them in.
        isLoginOutView();
        myAdapter = new MyAdapter();
        mnlService.setVisibility("0".equals(InfoPrefs.getData("source")) ? View.VISIBLE : View.GONE);
        // Same rule as onEventUserCompany: the service entry and divider appear only for source
        // "0".
        viewService.setVisibility("0".equals(InfoPrefs.getData("source")) ? View.VISIBLE : View.GONE);
        /**
         * 设置服务中心
         */
        mnlService.setIcon(R.mipmap.icon_service);
        mnlService.setTitle("服务中心");
        /**
         * 设置账户与安全
         */
        mnlScurity.setIcon(R.drawable.icon_me_security);
        mnlScurity.setTitle("账户与安全");
        /**
         * 设置小工具使用记录
         */
        mnlTool.setIcon(R.drawable.icon_me_tool);
        mnlTool.setTitle("小工具使用记录");
        /**
         * 设置意见反馈
         */
        mnlFeekBack.setIcon(R.drawable.icon_me_feedback);
        mnlFeekBack.setTitle("意见反馈");
        /**
         * 设置
         */
        mnlSetting.setIcon(R.drawable.icon_me_setting);
        mnlSetting.setTitle("设置");
        /**
         * 设置推荐给好友
         */
        mnlShare.setIcon(R.drawable.icon_shareapp);
        mnlShare.setTitle("推荐serlink给好友");

        /**
         * 设置登记我的园区信息
         */
        mnlRegistpack.setIcon(R.drawable.icon_registpack);
        mnlRegistpack.setTitle("登记我的园区信息");

        // The result reaches requestSuccess, which caches it and calls setUserUi.
        mPresenter.requestGetUserInfo();
        phonePopWindow = new PhonePopWindow(getActivity());

        // All of these views share one NoDoubleClickListener, so the login gate at its top applies
        // to each of them.
        mnlService.setOnClickListener(noDoubleClickListener);
        mnlScurity.setOnClickListener(noDoubleClickListener);
        mnlTool.setOnClickListener(noDoubleClickListener);
        mnlFeekBack.setOnClickListener(noDoubleClickListener);
        mnlSetting.setOnClickListener(noDoubleClickListener);
        mnlShare.setOnClickListener(noDoubleClickListener);
        ivHeader.setOnClickListener(noDoubleClickListener);

        llBusiness.setOnClickListener(noDoubleClickListener);
        llGuangFuTong.setOnClickListener(noDoubleClickListener);
        llOptimization.setOnClickListener(noDoubleClickListener);
        llHeatingPower.setOnClickListener(noDoubleClickListener);
        ivService.setOnClickListener(noDoubleClickListener);
        mnlRegistpack.setOnClickListener(noDoubleClickListener);
        tvLogin.setOnClickListener(noDoubleClickListener);
        tvUserName.setOnClickListener(noDoubleClickListener);
        tvCid.setOnClickListener(noDoubleClickListener);
        tvUserCompany.setOnClickListener(noDoubleClickListener);
        cvMeInfo.setOnClickListener(noDoubleClickListener);
        llElectricityTrading.setOnClickListener(noDoubleClickListener);


    }

    private void showGuide() {

        // alwaysShow(true) leaves the once-per-version decision to the me_guide marker written
        // right after show.
        NewbieGuide.with(getActivity())
                .setLabel("guide")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.layout_me_guide))
                .show();

        InfoPrefs.setData("me_guide", CommonUtil.getIntance().getAppVersionName(getActivity()) + "me");

    }

    /**
     * 判断是不是退出登录后页面显示逻辑
     */
    private void isLoginOutView() {
        llUserInfo.setVisibility(!CommonUtil.getIntance().isLoginOut() ? View.VISIBLE : View.GONE);
        tvLogin.setVisibility(!CommonUtil.getIntance().isLoginOut() ? View.GONE : View.VISIBLE);
        tvUserName.setText("登录/注册");
        tvUserCompany.setText("");
        tvCid.setText("");
        if (CommonUtil.getIntance().isLoginOut()) {
            ivHeader.setImageResource(R.drawable.icon_me_user_header);
        }


    }

    private void setUserHeader(String userHeader) {
        // Image loading is delegated to the shared Glide helper, which places the result into
        // ivHeader.
        GlideImgloaderHelper.getInstance().headPicture(getContext(), userHeader, ivHeader);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCooperateApply(EventShowCooperate eventShowCooperate) {

        String s = eventShowCooperate.getS();

        if (!TextUtils.isEmpty(s)) {
            s.equals("2");
        }


    }

    /**
     * While logged out, a click on any view other than the tools list opens the one-key login
     * screen and returns, so the switch runs only for logged-in users.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            //判断是否有登陆状态
            if (CommonUtil.getIntance().isLoginOut()) {
                if (view.getId() != R.id.toolsRecycleview) {
                    bundle.putString("login_type", "out");
                    IntentUtils.getIntance().intent((AppCompatActivity) getActivity(), OneKeyLoginActivity.class, null);
                    return;
                }
            }

            switch (view.getId()) {
                case R.id.iv_base_service:
                    // Opens only when the popup exists and is not already visible, so repeated
                    // taps do not reopen it. An analytics event is recorded before it is shown.
                    if (null != phonePopWindow && !phonePopWindow.isShowing()) {
                        BuriedpointUtil.getstationsSurvey("c_person_contact", "", InfoPrefs.getData("idataPhone"),InfoPrefs.getData("cooperateUser"),"");
                        phonePopWindow.showPopWindow();
                    }
                    break;
                case R.id.mnl_tool:
                    //小工具
                    String img = "https://portal.example/prod-serlink-user/#/holdAll?token=" + InfoPrefs.getData("user_token");
                    IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), img, "小工具使用记录");
                    break;
                case R.id.mnl_scurity:
                    //账户与安全
                    BuriedpointUtil.getstationsSurvey("c_person_accsafe", "", InfoPrefs.getData("idataPhone"),InfoPrefs.getData("cooperateUser"),"");
                    // ScurityActivity receives psset as last loaded by setUserUi. That is false
                    // until a profile response arrives.
                    bundle.putBoolean("psset", psset);
                    IntentUtils.getIntance().intent(getActivity(), ScurityActivity.class, bundle);
                    break;
                case R.id.mnl_service:
                    //服务中心
                    BuriedpointUtil.getstationsSurvey("c_s_service", "", InfoPrefs.getData("idataPhone"),InfoPrefs.getData("cooperateUser"),"");
                    IntentUtils.getIntance().intent(getActivity(), ServiceActivity.class, bundle);
                    break;
                case R.id.mnl_feekback:
                    //意见反馈
                    BuriedpointUtil.getstationsSurvey("c_person_advice", "", InfoPrefs.getData("idataPhone"),InfoPrefs.getData("cooperateUser"),"");
                    IntentUtils.getIntance().intent(getActivity(), FeedBackActivity.class, null);
                    break;
                case R.id.mnl_setting:
                    //设置
                    BuriedpointUtil.getstationsSurvey("c_person_setting", "", InfoPrefs.getData("idataPhone"),InfoPrefs.getData("cooperateUser"),"");
                    IntentUtils.getIntance().intent(getActivity(), SettingActivity.class, null);
                    break;
                case R.id.mnl_share:
                    //推荐给朋友
                    BuriedpointUtil.getstationsSurvey("c_person_friend", "", InfoPrefs.getData("idataPhone"),InfoPrefs.getData("cooperateUser"),"");
                    IntentUtils.getIntance().intent(getActivity(), ShareActivity.class, null);
                    break;
                case R.id.iv_me_user_header:
                case R.id.tv_me_user_name:
                case R.id.tv_me_user_cid:
                case R.id.tv_me_user_company:
                    //用户相关信息
                    bundle.putBoolean("cooperateUser", cooperateUser);
                    BuriedpointUtil.getstationsSurvey("c_person_detail", "", InfoPrefs.getData("idataPhone"),InfoPrefs.getData("cooperateUser"),"");
                    IntentUtils.getIntance().intent(getActivity(), UserInfoActivity.class, bundle);
                    break;

                case R.id.mnl_registpack:
                    //合作注册
                    if (cooperateApplyPost) {
                        String applyed = "https://portal.example/prod-serlink-user/#/cooperationDetails?token=" + SerlinkClientApp.getInstance().getUserToken();
                        IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), applyed, "合作申请");
                    } else {
                        String img4 = "https://portal.example/prod-serlink-user/#/cooperationApply?token=" + SerlinkClientApp.getInstance().getUserToken();
                        IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), img4, "合作申请");
                    }

                    break;
                case R.id.cv_me_info:
                case R.id.ll_business:
                    //跳转到网上营业厅主页
                    bundle.putString("settlementName", settlementName);
                    bundle.putString("settlementNo", settlementNo);
                    IntentUtils.getIntance().intent(getActivity(), BusinessHomeActivity.class, bundle);
                    break;
                case R.id.ll_electricity_trading:
                    //电力交易平台
                    String img4 = "https://cloud.example/test-etrade/#/?token=" + SerlinkClientApp.getInstance().getUserToken();
                    IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), img4, "");
                    break;
            }
        }
    };

    @Override
    public void requestLoaidng(String tag) {


    }

    @Override
    public void requestSuccess(Object o) {
        // The cast assumes the presenter delivers a UserInfoResponse here.
        UserInfoResponse userInfoResponse = (UserInfoResponse) o;
        if (userInfoResponse != null) {
            Gson gson = new Gson();
            // The whole response is cached as JSON under "userBean". Name and avatar are also
            // stored separately, but only when non-empty, so earlier values survive blank fields.
            InfoPrefs.setData("userBean", gson.toJson(userInfoResponse));
            if (!TextUtils.isEmpty(userInfoResponse.getRealName()))
                InfoPrefs.setData("user_real_name", userInfoResponse.getRealName());
            if (!TextUtils.isEmpty(userInfoResponse.getAvatar()))
                InfoPrefs.setData("user_header_url", userInfoResponse.getAvatar());
            // The UI is drawn from the cached copy, not from this object, so the screen always
            // reflects what was stored.
            setUserUi();
        }
    }

    /**
     * Reads the profile back from the "userBean" cache. Each text is replaced only when its field
     * is non-empty, so missing fields keep the placeholders from isLoginOutView. Any parse or
     * unboxing exception is printed and leaves the UI as it was.
     */
    private void setUserUi() {
        Gson gson = new Gson();
        try {
            if (InfoPrefs.contains("userBean")) {

                UserInfoResponse userInfoResponse = gson.fromJson(InfoPrefs.getData("userBean"), UserInfoResponse.class);
                if (userInfoResponse != null) {
                    if (!TextUtils.isEmpty(userInfoResponse.getRealName()))
                        tvUserName.setText(userInfoResponse.getRealName());
                    if (!TextUtils.isEmpty(userInfoResponse.getSystemRole()))
                        tvCid.setText(userInfoResponse.getSystemRole());
                    if (!TextUtils.isEmpty(userInfoResponse.getCompanyName()))
                        tvUserCompany.setText(userInfoResponse.getCompanyName());
                    if (!TextUtils.isEmpty(userInfoResponse.getAvatar())) {
                        setUserHeader(userInfoResponse.getAvatar());
                    } else {
                        ivHeader.setImageResource(R.drawable.icon_me_user_header);
                    }
                    //判断是否设置交易密码
                    psset = userInfoResponse.getPsset();
                    //此属性为true，表示已经申请过合作
                    cooperateApplyPost = userInfoResponse.getCooperateApplyPost();
                    //此属性表示是否合作过
                    cooperateUser = userInfoResponse.getCooperateUser();
                    // Hidden for a cooperating user with no posted application. Otherwise it is
                    // shown only when a token is stored and the session is active. Example:
                    // cooperateUser true and cooperateApplyPost true shows the entry. If logged
                    // out, the visibility is left unchanged.
                    if (cooperateUser && !cooperateApplyPost) {
                        mnlRegistpack.setVisibility(View.GONE);
                    } else {
                        if (InfoPrefs.contains("user_token") && !CommonUtil.getIntance().isLoginOut())
                            mnlRegistpack.setVisibility(View.VISIBLE);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(int type, String message) {
        // Any profile failure is surfaced as an error tip dialog with the presenter's message.
        TipDialog.show((AppCompatActivity) getActivity(), message, TipDialog.TYPE.ERROR);
    }

    @Override
    public void requestToolsSuccess(Object o) {
        // Two or fewer icons hide the row. From three to five, the grid uses one column per icon.
        // Above five, only the first five are kept in five columns; e.g. eight icons show indices
        // 0 to 4.
        List<ToolsIconBean> toolsIconBeanList = (List<ToolsIconBean>) o;
        toolsRecycleview.setVisibility(toolsIconBeanList.size() > 2 ? View.VISIBLE : View.GONE);
        if (toolsIconBeanList.size() > 2 && toolsIconBeanList.size() <= 5) {
            toolsRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), toolsIconBeanList.size()));
            toolsRecycleview.setAdapter(myAdapter);
            myAdapter.setNewData(toolsIconBeanList);
        }
        if (toolsIconBeanList.size() > 5) {
            List<ToolsIconBean> toolsIconBeans = new ArrayList<>();
            // Copies only indices below 5. The loop still walks the rest of the list without
            // adding them.
            for (int i = 0; i < toolsIconBeanList.size(); i++) {
                if (i < 5) {
                    toolsIconBeans.add(toolsIconBeanList.get(i));
                }

            }
            toolsRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), toolsIconBeans.size()));
            toolsRecycleview.setAdapter(myAdapter);
            myAdapter.setNewData(toolsIconBeans);
        }
    }

    @Override
    public void requestToolsFailure(int type, String message) {
    }

    /**
     * Binds one tool icon per grid cell from item_tools_list: the icon through Glide, the label as
     * title, plus a click handler.
     */
    class MyAdapter extends BaseQuickAdapter<ToolsIconBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_tools_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ToolsIconBean item) {
            ImageView imageView = helper.getView(R.id.iv_image);
            TextView textView = helper.getView(R.id.tv_title);
            LinearLayout linearLayout = helper.getView(R.id.tools_all);
            Glide.with(getActivity()).load(item.getIconUrl()).into(imageView);
            textView.setText(item.getLable());
            // Only needShow == 1 is visible. Hidden items still count toward the column number
            // chosen in requestToolsSuccess.
            linearLayout.setVisibility(item.getNeedShow() == 1 ? View.VISIBLE : View.GONE);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-out user is sent to login only when the tool's needLogin is
                    // non-zero. Tools with needLogin 0 open even without a session.
                    if (CommonUtil.getIntance().isLoginOut() && item.getNeedLogin() != 0) {
                        bundle.putString("login_type", "out");
                        IntentUtils.getIntance().intent((AppCompatActivity) getActivity(), OneKeyLoginActivity.class, null);
                        return;
                    }
                    //跳转工具页面
                    String img4 = item.getJumpUrl() + "?token=" + SerlinkClientApp.getInstance().getUserToken();
                    IntentUtils.getIntance().toWebVieTitlewActivity(getActivity(), img4, item.getLable());
                    // Only the three known codes record an analytics event. Other tools just
                    // navigate.
                    if (item.getCode().equals("bill_opt")) {
                        BuriedpointUtil.getstationsSurvey("c_person_electricity","",InfoPrefs.getData("idataPhone"),InfoPrefs.getData("cooperateUser"),"");
                    }else if(item.getCode().equals("gft")){
                        BuriedpointUtil.getstationsSurvey("c_person_gft", "", InfoPrefs.getData("idataPhone"),InfoPrefs.getData("cooperateUser"),"");
                    }else if(item.getCode().equals("heating")){
                        BuriedpointUtil.getstationsSurvey("c_person_heating", "", InfoPrefs.getData("idataPhone"),InfoPrefs.getData("cooperateUser"),"");
                    }

                }
            });

        }
    }


    private void getEleSum() {
        // Direct OkGo GET tagged with this fragment. The headers carry both user tokens plus
        // client type, user type and API version.
        OkGo.<String>get(Urls.BUSINESS_ONLINE_GETELESUM)
                .tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("x-fanneng-token", SerlinkClientApp.getInstance().getUserCenterToken())
                .headers("osType", "2")
                .headers("userType", "1")
                .headers("version", "1.4.81")
                .headers("apiVersion", "1.1")//接口1.1
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Re-attaches the card and business-entry listeners on every successful
                        // response.
                        llBusiness.setOnClickListener(noDoubleClickListener);
                        cvMeInfo.setOnClickListener(noDoubleClickListener);
                        String jsonStr = response.body();

                        Log.e(TAG, "onSuccess: " + jsonStr);
                        // The local settlement variables below shadow the fields. That is why the
                        // fields are written through MeFragment.this.
                        EleSumBean eleSumBean = JsonUtils.parseByGson(jsonStr, EleSumBean.class);
                        String settlementName = "";
                        String settlementNo = "";
                        // Only code 200 with a data object updates anything. Other responses, and
                        // transport errors (no onError is overridden), leave the card as it was.
                        if (eleSumBean.getCode() == 200 && eleSumBean.getData() != null) {
                            String oweEleSum = eleSumBean.getData().getOweEleSum();
                            // The owed value is shown as returned, while an empty fee is replaced
                            // by "0".
                            tvMeInfoNumber.setText(oweEleSum);
                            String eleMoneySum = eleSumBean.getData().getEleMoneySum();
                            if (!TextUtils.isEmpty(eleMoneySum)) {
                                tvMeInfoElectricityQuantity.setText(eleMoneySum);
                            } else {
                                tvMeInfoElectricityQuantity.setText("0");
                            }
                            tvMeInfoNumber.setTextColor(tvMeInfoNumber.getText().toString().equals("0") ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_F84435));
                            tvMeInfoElectricityQuantity.setTextColor(tvMeInfoElectricityQuantity.getText().toString().equals("0") ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_F84435));
                            // The balance is also set without a fallback, unlike the event
                            // handler, which substitutes "0".
                            tvMeInfoBalance.setText(eleSumBean.getData().getLastBalance());
                            settlementName = eleSumBean.getData().getSettlementName();
                            settlementNo = eleSumBean.getData().getSettlementNo();
                            MeFragment.this.settlementName = settlementName;
                            MeFragment.this.settlementNo = settlementNo;
                            tvMeInfoTitle.setText(settlementName);
                            // Broadcasts the settlement name and number so other subscribers can
                            // update the same account.
                            EventEleSum eventEleSum = new EventEleSum();
                            eventEleSum.setSettlementName(MeFragment.this.settlementName);
                            eventEleSum.setSettlementNo(MeFragment.this.settlementNo);
                            EventBusUtils.getIntance().eventSendMsg(eventEleSum);
                        }
                    }
                });


    }
}
