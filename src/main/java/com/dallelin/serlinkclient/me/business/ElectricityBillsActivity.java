/*
 * Loads the electricity bill for one settlement number and shows it as a list of months, each
 * expandable into per-meter charges. initPresenter stores the intent extras in bundle; init reads
 * settlementNo from it, attaches an empty MyAdapter and starts a GET request whose success
 * callback fills that adapter. MyAdapter renders one row per month and nests a ChildAdapter for
 * that month's meter lines. The expanded or collapsed state lives on each month item, not on the
 * row view.
 */
package com.dallelin.serlinkclient.me.business;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.me.bean.PayMengInfoBean;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

public class ElectricityBillsActivity extends BaseActivity<Presenter> {
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private boolean isRight = true;
    private MyAdapter myAdapter;
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back: {
                    finish();
                    break;
                }
                default:
                    break;
            }

        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_electricity;
    }

    @Override
    protected void initPresenter() {
        // init reads settlementNo from this bundle, so the extras have to be stored before init
        // runs.
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        tvTitle.setText("电费帐单");
        String settlementNo = bundle.getString("settlementNo");
        // The adapter is attached empty before the request starts, so the callback only has to
        // swap in data.
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        myAdapter = new MyAdapter();
        recycle.setAdapter(myAdapter);
        getPaymengInfo(settlementNo);
        ivBaseBack.setOnClickListener(noDoubleClickListener);
    }

    private void getPaymengInfo(String settlementNo) {
        // The request is tagged with this activity and carries the two user tokens from the app
        // singleton plus fixed client headers; settlementNo is its only query parameter.
        OkGo.<String>get(Urls.BUSINESS_PAYMENGINFO)
                .tag(this)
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
                        // The month list replaces the adapter's data only when code is 200 and
                        // data is present, so any other reply leaves the list as it was; no error
                        // callback is overridden, so a failed request changes nothing on screen.
                        PayMengInfoBean infoBean = JsonUtils.parseByGson(response.body(), PayMengInfoBean.class);
                        PayMengInfoBean.DataBean data = infoBean.getData();
                        if (infoBean.getCode() == 200 && data != null) {
                            List<PayMengInfoBean.DataBean.DetailsBean> details = data.getDetails();
                            myAdapter.setNewData(details);
                        }
                    }
                });
    }


    /**
     * Binds one month per row, taken from the details list of the server reply.
     */
    class MyAdapter extends BaseQuickAdapter<PayMengInfoBean.DataBean.DetailsBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_electricity_bils);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayMengInfoBean.DataBean.DetailsBean item) {
            ImageView ivRight = helper.getView(R.id.iv_right);
            LinearLayout llItem = helper.getView(R.id.ll_item);
            TextView tvText = helper.getView(R.id.tv_text);
            tvText.setText(item.getMon());
            RecyclerView child_recycle = helper.getView(R.id.child_recycle);
            // Each bind creates a new child adapter. It receives its data when the row is bound,
            // and the arrow and child list are set from the month's flag.
            child_recycle.setLayoutManager(new LinearLayoutManager(mContext));
            ChildAdapter childAdapter = new ChildAdapter();
            // Arrow and child visibility are recomputed from the item's flag on every bind, so a
            // recycled row shows the state of the month it now holds. Example: a month tapped open
            // has flag false, so when scrolled back into view it binds with the down arrow and a
            // visible child list.
            ivRight.setBackground(item.isRight() ? getResources().getDrawable(R.drawable.icon_black_right_arrow) :
                    getResources().getDrawable(R.drawable.icon_black_down_arrow));
            child_recycle.setVisibility(item.isRight() ? View.GONE : View.VISIBLE);
            childAdapter.setNewData(item.getArrearageDetailVos());
            child_recycle.setAdapter(childAdapter);
            // A new listener replaces the old one on each bind, so a reused row's tap acts on its
            // current item and that row's own child list and adapter.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the month's flag is true the arrow points down and its child list is
                    // shown. The month's flag is then flipped, so its next tap reverses both.
                    ivRight.setBackground(item.isRight() ? getResources().getDrawable(R.drawable.icon_black_down_arrow) :
                            getResources().getDrawable(R.drawable.icon_black_right_arrow));
                    child_recycle.setVisibility(item.isRight() ? View.VISIBLE : View.GONE);
                    item.setRight(!item.isRight());
                    // Re-supplying the detail list and adapter on each tap makes the child list
                    // rebind its rows.
                    childAdapter.setNewData(item.getArrearageDetailVos());
                    child_recycle.setAdapter(childAdapter);
                }
            });

        }
    }

    /**
     * One row per meter in a month: the meter name, then total power, price, receivable and owed
     * amount in tv1 to tv4.
     */
    class ChildAdapter extends BaseQuickAdapter<PayMengInfoBean.DataBean.DetailsBean.ArrearageDetailVosBean, BaseViewHolder> {

        public ChildAdapter() {
            super(R.layout.item_electricity_child_bils);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayMengInfoBean.DataBean.DetailsBean.ArrearageDetailVosBean item) {
            TextView tvMeterName = helper.getView(R.id.tv_meter_name);
            TextView tv1 = helper.getView(R.id.tv1);
            TextView tv2 = helper.getView(R.id.tv2);
            TextView tv3 = helper.getView(R.id.tv3);
            TextView tv4 = helper.getView(R.id.tv4);
            tvMeterName.setText(item.getMeterName());
            tv1.setText(item.getTotalPower());
            tv2.setText(item.getPrice());
            tv3.setText(item.getReceivable());
            tv4.setText(item.getOweMoney());

        }
    }
}
