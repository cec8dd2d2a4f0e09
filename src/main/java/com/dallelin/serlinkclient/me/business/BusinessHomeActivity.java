/*
 * Shows a home screen for one settlement account and keeps it in step with other screens. init
 * reads settlementName and settlementNo from the bundle that initPresenter takes from the Intent
 * extras, shows them, and starts two requests. The payment-info response fills a list of up to two
 * arrears entries and a horizontally paged carousel of four money rows built by stringsAdd; the
 * application-records response fills a second list. EventBus events from other screens swap the
 * account and refetch, and once operation is 1 every successful payment response is broadcast as
 * EventBusinessUserInfo. unBindUser deletes the account remotely and resets the lists and the
 * carousel to zeros.
 */
package com.dallelin.serlinkclient.me.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.event.EventBusinessUserInfo;
import com.dallelin.serlinkclient.event.EventDeleteUserInfo;
import com.dallelin.serlinkclient.event.EventEleSum;
import com.dallelin.serlinkclient.event.EventNotification;
import com.dallelin.serlinkclient.event.EventSetUserInfo;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.me.bean.PayMengInfoBean;
import com.dallelin.serlinkclient.me.business.bean.BusinessRollingBean;
import com.dallelin.serlinkclient.me.business.bean.LoadinggRecordBean;
import com.dallelin.serlinkclient.net.body.login.BaseBean;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.PhonePopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessHomeActivity extends BaseActivity<Presenter> {
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.tv_accountswitch)
    TextView tvAccountswitch;
    @BindView(R.id.tv_add_number)
    TextView tvAddNumber;
    @BindView(R.id.lin_add_number)
    LinearLayout linAddNumber;
    @BindView(R.id.tv_settlement_name)
    TextView tvSettlementName;
    @BindView(R.id.tv_settlement_no)
    TextView tvSettlementNo;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.cl_base_back)
    ConstraintLayout clBaseBack;
    @BindView(R.id.tv_lishi)
    TextView tvLishi;
    @BindView(R.id.tv_pay_bils)
    TextView tvPayBils;
    @BindView(R.id.tv_industry_alot)
    TextView tvIndustryAlot;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_electricty_bils)
    TextView tvElectrictyBils;
    @BindView(R.id.recycle_pay)
    RecyclerView recyclePay;
    @BindView(R.id.bz_recycle)
    RecyclerView bzRecycle;
    @BindView(R.id.data_recycle)
    RecyclerView dataRecycle;
    @BindView(R.id.ll_electricty_bils)
    LinearLayout llElectrictyBils;
    /**
     * Last parsed payment-info response, replaced on every getPaymengInfo success.
     */
    private PayMengInfoBean payMengInfoBean;
    /**
     * Current account number, used as the request parameter by all three network calls; the event
     * handlers overwrite it even when they then skip the refresh.
     */
    private String settlementNo;
    private String settlementName;
    /**
     * Application records from getEleAccountList; it is the same list handed to bzAdapter, so the
     * "see" button in BzAdapter can index it by row position, and tv_lishi uses its first entry.
     */
    private List<LoadinggRecordBean.DataBean> data;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.iv_base_service)
    ImageView ivService;
    @BindView(R.id.base_line)
    View line;
    private PhonePopWindow phonePopWindow;
    private List<PayMengInfoBean.DataBean.DetailsBean> details;
    /**
     * Arrears entries of every detail flattened into one list; visibleArrearageBeans is a subList
     * view of it, so the two must stay together.
     */
    private ArrayList<PayMengInfoBean.DataBean.DetailsBean.ArrearageDetailVosBean> arrearageDetailVosBeans;
    RadioButton radioRight;
    private MyAdapter myAdapter;
    /**
     * Either a fresh empty list or a subList view of arrearageDetailVosBeans; clearing it in
     * unBindUser also removes those entries from the backing list.
     */
    private List<PayMengInfoBean.DataBean.DetailsBean.ArrearageDetailVosBean> visibleArrearageBeans;
    /**
     * Carousel rows. Callers clear it and then call stringsAdd, so it holds four rows in a fixed
     * order, and DataAdapter relies on the fourth row being the prepaid balance.
     */
    private ArrayList<BusinessRollingBean> strings = new ArrayList<>();
    private BusinessRollingBean eleBean;
    private BusinessRollingBean arrearsBean;
    private BusinessRollingBean totalBean;
    private BusinessRollingBean balanceBean;
    private DataAdapter dataAdapter;
    private BzAdapter bzAdapter;
    /**
     * 0 until an EventSetUserInfo with a non-empty name arrives, then stays 1; it gates the
     * EventBusinessUserInfo broadcast in getPaymengInfo.
     */
    private int operation = 0;
    private String[] types = {"", "居民", "低压", "高压"};

    @Override
    protected void initPresenter() {
        // init reads this bundle, so it must be assigned here first; registration lets the
        // @Subscribe handlers receive events and is undone in destory.
        bundle = getIntent().getExtras();
        EventBusUtils.getIntance().register(this);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany eventUserCompany) {
        // The service icon is shown only when at least one contact is stored, the same rule init
        // applies on start.
        ivService.setVisibility(InfoPrefs.getContactList().size() > 0 ?
                View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusinessUser(EventSetUserInfo eventSetUserInfo) {
        // Full account switch: refreshes both payment info and application records, then turns on
        // broadcasting.
        if (eventSetUserInfo != null) {
            settlementName = eventSetUserInfo.getSettlementName();
            settlementNo = eventSetUserInfo.getSettlementNo();
            if (!TextUtils.isEmpty(settlementName)) {
                llUserInfo.setVisibility(View.VISIBLE);
                tvSettlementName.setText("用户名称：" + settlementName);
                tvSettlementNo.setText("结算户号：" + settlementNo);
                getPaymengInfo(settlementNo);
                getEleAccountList();
                // Set after the requests are started, but their callbacks run later on the main
                // thread, after this handler returns, so this refresh's payment response already
                // sees operation 1 and broadcasts.
                operation = 1;
            }
        }
    }

    /**
     * Same refresh as for EventSetUserInfo, minus the application records, and it leaves operation
     * alone. It broadcasts only if an EventSetUserInfo was seen earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusinessUser(EventEleSum eventSetUserInfo) {
        if (eventSetUserInfo != null) {
            settlementName = eventSetUserInfo.getSettlementName();
            settlementNo = eventSetUserInfo.getSettlementNo();
            if (!TextUtils.isEmpty(settlementName)) {
                llUserInfo.setVisibility(View.VISIBLE);
                tvSettlementName.setText("用户名称：" + settlementName);
                tvSettlementNo.setText("结算户号：" + settlementNo);
                getPaymengInfo(settlementNo);
            }
        }
    }

    @Override
    public void init() {
        tvTitle.setText("网上营业厅");
        ivService.setVisibility(InfoPrefs.getContactList().size() > 0 ?
                View.VISIBLE : View.GONE);
        line.setVisibility(View.GONE);
        phonePopWindow = new PhonePopWindow(this);
        // Without these extras both values are null, the header stays hidden and the requests
        // still go out with a null settlementNo.
        settlementName = bundle.getString("settlementName");
        settlementNo = bundle.getString("settlementNo");
        // Here the header is gated on the number, whereas the event handlers gate it on the name.
        if (!TextUtils.isEmpty(settlementNo)) {
            llUserInfo.setVisibility(View.VISIBLE);
            tvSettlementName.setText("用户名称：" + settlementName);
            tvSettlementNo.setText("结算户号：" + settlementNo);
        }
        // Seeds four zero rows so the carousel shows something before the first payment response
        // arrives.
        if (strings != null) {
            strings.clear();
        }
        stringsAdd("0", "0", "0", "0");
        recyclePay.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recyclePay.setAdapter(myAdapter);

        bzRecycle.setLayoutManager(new LinearLayoutManager(this));
        bzAdapter = new BzAdapter();
        bzRecycle.setAdapter(bzAdapter);

        // Horizontal layout plus PagerSnapHelper makes each swipe settle on a single card.
        dataRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        dataAdapter = new DataAdapter();
        dataRecycle.setAdapter(dataAdapter);
        dataAdapter.setNewData(strings);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(dataRecycle);
        // Highlights tvLeft when the first card is fully visible and tvRight when the last one is.
        // If every card fit on screen, both checks would pass and the second would win, leaving
        // tvRight highlighted.
        dataRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("ControlsProviderService", "--------------------------------------");
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    Log.i("ControlsProviderService", "滑动到顶部");
                    tvLeft.setBackgroundColor(getResources().getColor(R.color.color_6d90ef));
                    tvRight.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

                }
                if (layoutManager.findLastCompletelyVisibleItemPosition() == (layoutManager.getItemCount() - 1)) {
                    Log.i("ControlsProviderService", "滑动到底部");
                    tvLeft.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                    tvRight.setBackgroundColor(getResources().getColor(R.color.color_6d90ef));
                }
            }
        });
        // Every arrears row opens the same bills screen for the current account; the clicked
        // position is not used. putString writes into the shared bundle, so later launches that
        // pass bundle carry this key too.
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bundle.putString("settlementNo", settlementNo);
                IntentUtils.getIntance().intent(BusinessHomeActivity.this, ElectricityBillsActivity.class, bundle);
            }
        });
        // All buttons share one NoDoubleClickListener, which dispatches on the view id.
        ivBaseBack.setOnClickListener(noDoubleClickListener);
        tvAccountswitch.setOnClickListener(noDoubleClickListener);
        tvAddNumber.setOnClickListener(noDoubleClickListener);
        tvElectrictyBils.setOnClickListener(noDoubleClickListener);
        tvGoPay.setOnClickListener(noDoubleClickListener);
        tvPayBils.setOnClickListener(noDoubleClickListener);
        tvIndustryAlot.setOnClickListener(noDoubleClickListener);
        tvLishi.setOnClickListener(noDoubleClickListener);
        tvDelete.setOnClickListener(noDoubleClickListener);
        llElectrictyBils.setOnClickListener(noDoubleClickListener);
        ivService.setOnClickListener(noDoubleClickListener);
        // Initial fetch for the account taken from the extras.
        getPaymengInfo(settlementNo);
        getEleAccountList();
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.tv_accountswitch:
                    IntentUtils.getIntance().intent(BusinessHomeActivity.this, AccountListActivity.class, null);
                    break;
                case R.id.tv_add_number:
                    IntentUtils.getIntance().intent(BusinessHomeActivity.this, AddUserNumberActivity.class, null);
                    break;
                case R.id.tv_lishi:
                    // Opens the first application record, and only once records have loaded; the
                    // screen is always IndustryAlotDetailsActivity, whatever the record's type.
                    if (data != null && data.size() > 0) {
                        bundle.putSerializable("item", (Serializable) data.get(0));
                        IntentUtils.getIntance().intent(BusinessHomeActivity.this, IndustryAlotDetailsActivity.class, bundle);
                    }
                    break;
                case R.id.tv_industry_alot:
                    IntentUtils.getIntance().intent(BusinessHomeActivity.this, IndustryAlotActivity.class, null);
                    break;
                case R.id.tv_pay_bils:
                    IntentUtils.getIntance().intent(BusinessHomeActivity.this, PayBilsActivity.class, null);
                    break;
                case R.id.tv_go_pay:
                    IntentUtils.getIntance().intent(BusinessHomeActivity.this, ElectricityExpendsActivity.class, null);
                    break;
                case R.id.ll_electricty_bils:
                    bundle.putString("settlementNo", settlementNo);
                    IntentUtils.getIntance().intent(BusinessHomeActivity.this, ElectricityBillsActivity.class, bundle);
                    break;
                case R.id.tv_delete:
                    unBindUser();
                    break;
                case R.id.iv_base_service:
                    // Does nothing if the popup was never created or is already showing, so
                    // repeated taps do not stack it.
                    if (null == phonePopWindow || phonePopWindow.isShowing()) {
                        return;
                    }
                    phonePopWindow.showPopWindow();
                    break;
            }
        }
    };

    /**
     * GET of payment info for the given number; tag(this) groups the request under this activity
     * for OkGo. The response drives the arrears list, the carousel and, when operation is 1, an
     * EventBusinessUserInfo broadcast.
     */
    private void getPaymengInfo(String settlementNo) {
        OkGo.<String>get(Urls.BUSINESS_PAYMENGINFO).tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("x-fanneng-token", SerlinkClientApp.getInstance().getUserCenterToken())
                .headers("osType", "2")
                .headers("userType", "1")
                .headers("version", "1.4.81")
                .headers("apiVersion", "1.1")
                .params("settlementNo", settlementNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        payMengInfoBean = JsonUtils.parseByGson(response.body(), PayMengInfoBean.class);
                        PayMengInfoBean.DataBean data = payMengInfoBean.getData();
                        // New lists on every response, so the adapter's earlier list is no longer
                        // touched by the later clears.
                        arrearageDetailVosBeans = new ArrayList<>();
                        visibleArrearageBeans = new ArrayList<>();
                        // Only a code of 200 with a data object updates the UI; any other response
                        // leaves the lists and the carousel as they were.
                        if (payMengInfoBean.getCode() == 200 && data != null) {
                            strings.clear();
                            details = payMengInfoBean.getData().getDetails();
                            arrearageDetailVosBeans.clear();
                            visibleArrearageBeans.clear();
                            // Flattens the details in order. Example: details with 3 and 1 entries
                            // give 4 entries, and the two shown are the first two of the first
                            // detail.
                            for (int i = 0; i < details.size(); i++) {
                                PayMengInfoBean.DataBean.DetailsBean detailsBean = details.get(i);
                                List<PayMengInfoBean.DataBean.DetailsBean.ArrearageDetailVosBean> arrearageDetailVos = detailsBean.getArrearageDetailVos();
                                for (int j = 0; j < arrearageDetailVos.size(); j++) {
                                    PayMengInfoBean.DataBean.DetailsBean.ArrearageDetailVosBean arrearageDetailVosBean = arrearageDetailVos.get(j);
                                    arrearageDetailVosBeans.add(arrearageDetailVosBean);
                                }
                            }
                            // show at most the first two arrears entries
                            if (arrearageDetailVosBeans.size() >= 2) {
                                visibleArrearageBeans = arrearageDetailVosBeans.subList(0, 2);
                            } else if (arrearageDetailVosBeans.size() == 1) {
                                visibleArrearageBeans = arrearageDetailVosBeans.subList(0, 1);
                            }
                            myAdapter.setNewData(visibleArrearageBeans);
                            // Rows are filled by position: owed sum in row one, penalty sum in row
                            // two, electricity money sum in row three and last balance in row
                            // four, whatever stringsAdd's parameter names say.
                            stringsAdd(data.getEmeterEleSumVo().getOweMoneySum(),
                                    data.getEmeterEleSumVo().getPunishMoneySum(),
                                    data.getEmeterEleSumVo().getEleMoneySum(),
                                    data.getEmeterEleSumVo().getLastBalance());
                            dataAdapter.setNewData(strings);
                            // Lets other screens mirror the sums and the account, but only after
                            // an explicit switch through EventSetUserInfo.
                            if (operation == 1) {
                                EventBusinessUserInfo userEleSum = new EventBusinessUserInfo();
                                userEleSum.setOweEleSum(data.getEmeterEleSumVo().getOweEleSum());
                                userEleSum.setEleMoneySum(data.getEmeterEleSumVo().getEleMoneySum());
                                userEleSum.setOweMoneySum(data.getEmeterEleSumVo().getOweMoneySum());
                                userEleSum.setLastBalance(data.getEmeterEleSumVo().getLastBalance());
                                userEleSum.setSettlementName(settlementName);
                                userEleSum.setSettlementNo(settlementNo);
                                EventBusUtils.getIntance().eventSendMsg(userEleSum);
                            }
                        }
                    }
                });
    }

    /**
     * POST of application records; it reads the settlementNo field rather than taking a parameter,
     * so it must run after that field is updated. Success also posts an EventNotification.
     */
    private void getEleAccountList() {
        OkGo.<String>post(Urls.BUSINESS_ONLINE_ELEACCOUNT_LIST).tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .params("settlementNo", settlementNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadinggRecordBean bean = JsonUtils.parseByGson(response.body(), LoadinggRecordBean.class);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            data = bean.getData();
                            bzAdapter.setNewData(data);
                            EventBusUtils.getIntance().eventSendMsg(new EventNotification());
                        }
                    }
                });
    }

    /**
     * Binds each arrears entry's month, meter, receivable, power and price straight into the row's
     * text views.
     */
    class MyAdapter extends BaseQuickAdapter<PayMengInfoBean.DataBean.DetailsBean.ArrearageDetailVosBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_home_electricity_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayMengInfoBean.DataBean.DetailsBean.ArrearageDetailVosBean item) {
            TextView tv_mon = helper.getView(R.id.tv_mon);
            TextView tv_meterName = helper.getView(R.id.tv_meterName);
            TextView tv_receivable = helper.getView(R.id.tv_receivable);
            TextView tv_total_power = helper.getView(R.id.tv_total_power);
            TextView tv_price = helper.getView(R.id.tv_price);

            tv_mon.setText(item.getMon());
            tv_meterName.setText(item.getMeterName());
            tv_receivable.setText(item.getReceivable());
            tv_total_power.setText(item.getTotalPower());
            tv_price.setText(item.getPrice());
        }
    }

    /**
     * Binds one application record: creation time, type label, status, and a "see" button that
     * opens the detail screen matching the type.
     */
    class BzAdapter extends BaseQuickAdapter<LoadinggRecordBean.DataBean, BaseViewHolder> {

        public BzAdapter() {
            super(R.layout.item_home_loading_record_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, LoadinggRecordBean.DataBean item) {
            TextView tv_data = helper.getView(R.id.tv_data);
            TextView tv_type = helper.getView(R.id.tv_type);
            TextView tv_status = helper.getView(R.id.tv_status);
            TextView tv_see = helper.getView(R.id.tv_see);

            tv_data.setText(item.getEleaccountStatus().getCreateTime());
            // The type is matched as its printed form, so a value that prints as "2.0" shows 低压; a
            // value that prints any other way, such as "2", sets no type text.
            if (item.getEleaccount().getType() != null) {
                switch (String.valueOf(item.getEleaccount().getType())) {
                    case "1.0":
                        tv_type.setText("居民");
                        break;
                    case "2.0":
                        tv_type.setText("低压");
                        break;
                    case "3.0":
                        tv_type.setText("高压");
                        break;
                }
            }
            tv_status.setText(item.getEleaccountStatus().getStatus());
            tv_see.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Creates a bundle if none exists, so the detail screen still receives the
                    // record.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // The row position indexes data, which works because data is the same list
                    // given to this adapter.
                    bundle.putSerializable("item", (Serializable) data.get(helper.getPosition()));
                    // Same printed-type match as above; an unmatched type opens nothing.
                    switch (String.valueOf(item.getEleaccount().getType())) {
                        case "1.0":
                            IntentUtils.getIntance().intent(BusinessHomeActivity.this, IndustryAlotDetailsActivity.class, bundle);
                            break;
                        case "2.0":
                            IntentUtils.getIntance().intent(BusinessHomeActivity.this, LowPressureDetailsActivity.class, bundle);
                            break;
                        case "3.0":
                            IntentUtils.getIntance().intent(BusinessHomeActivity.this, HighpressureDetailsActivity.class, bundle);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Deletes the current account remotely by posting it as a JSON body; on success it hides the
     * header, empties the arrears list, resets the carousel to four zeros and posts
     * EventDeleteUserInfo. settlementNo itself keeps its old value.
     */
    private void unBindUser() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("settlementNo", settlementNo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        OkGo.<String>post(Urls.BUSINESS_ONLINE_ONBIND_USER)
                .tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                        // The code is compared as the string "200" here, while the other two
                        // callbacks compare an int.
                        if (baseBean.getCode().equals("200")) {
                            ToastUtil.show(BusinessHomeActivity.this, "删除帐号成功");
                            llUserInfo.setVisibility(View.GONE);
                            visibleArrearageBeans.clear();
                            myAdapter.notifyDataSetChanged();
                            EventDeleteUserInfo eventDeleteUserInfo = new EventDeleteUserInfo();
                            EventBusUtils.getIntance().eventSendMsg(eventDeleteUserInfo);
                            // Clears before stringsAdd, which only appends, so the carousel keeps
                            // exactly four rows.
                            strings.clear();
                            stringsAdd("0", "0", "0", "0");
                            dataAdapter.setNewData(strings);
                            dataAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void destory() {
        // Pairs with the register in initPresenter so this activity stops receiving events.
        EventBusUtils.getIntance().unregister(this);
    }

    /**
     * Shows each carousel row's label and amount; an empty amount shows as "0". In the first three
     * rows any amount other than the exact text "0" is red; for example "12.5" and "0.00" are red
     * and "0" is dark. The fourth row, the balance, is always dark.
     */
    class DataAdapter extends BaseQuickAdapter<BusinessRollingBean, BaseViewHolder> {

        public DataAdapter() {
            super(R.layout.item_rolling);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessRollingBean item) {
            TextView tv_context = helper.getView(R.id.tv_context);
            TextView tv_oweMoney_sum = helper.getView(R.id.tv_oweMoney_sum);

            tv_context.setText(item.getContext());
            tv_oweMoney_sum.setText(TextUtils.isEmpty(item.getMoney()) ? "0" : item.getMoney());
            if (helper.getPosition() != 3) {
                tv_oweMoney_sum.setTextColor(tv_oweMoney_sum.getText().toString().equals("0") ? getResources().getColor(R.color.color_333333) :
                        getResources().getColor(R.color.color_F84435));
            } else {
                tv_oweMoney_sum.setTextColor(getResources().getColor(R.color.color_333333));
            }

        }
    }

    /**
     * Builds four new rows in the order receivable electricity, penalty, total, prepaid balance
     * and appends them; it never clears, so callers clear first.
     */
    private void stringsAdd(String moneySum, String oweMoneySum, String eleMoneySum, String lastBalance) {
        eleBean = new BusinessRollingBean();
        arrearsBean = new BusinessRollingBean();
        totalBean = new BusinessRollingBean();
        balanceBean = new BusinessRollingBean();
        eleBean.setContext("应收电费");
        arrearsBean.setContext("应收违约金");
        totalBean.setContext("应收总金额");
        balanceBean.setContext("预存结余");
        eleBean.setMoney(moneySum);
        arrearsBean.setMoney(oweMoneySum);
        totalBean.setMoney(eleMoneySum);
        balanceBean.setMoney(lastBalance);
        strings.add(eleBean);
        strings.add(arrearsBean);
        strings.add(totalBean);
        strings.add(balanceBean);
    }

    @Override
    protected int provideContentViewId() {
        // Layout that holds every view bound above.
        return R.layout.activity_business_home;
    }
}
