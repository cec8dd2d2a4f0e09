/*
 * Shows the account list returned by the server and, when a row is tapped, broadcasts that row's
 * settlement number and name over the event bus, then closes. init sets up the list and adapter,
 * starts the asynchronous request and registers the tap handler. The response callback stores the
 * parsed list in data and hands that same list to the adapter, so a tapped adapter position
 * indexes straight into data. The back arrow only closes the screen.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.event.EventSetUserInfo;
import com.dallelin.serlinkclient.me.business.bean.BusinessUserListBean;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

public class AccountListActivity extends BaseActivity<Presenter> {


    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.base_line)
    View line;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private MyAdapter myAdapter;
    /**
     * Holds the list from the last successful response and is the same object the adapter
     * displays; item clicks read from it by adapter position, so both must keep referring to one
     * list.
     */
    private List<BusinessUserListBean.DataBean> data;

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        tvTitle.setText("帐号列表");
        line.setVisibility(View.GONE);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        myAdapter = new MyAdapter();
        recycle.setAdapter(myAdapter);
        // The request is asynchronous, so the list stays empty until the callback fills it; the
        // click listener registered below can be attached before any data arrives.
        getUserList();
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter, whose rows are the data list itself, so
                // data.get(position) is the bean for the tapped row.
                BusinessUserListBean.DataBean dataBean = data.get(position);
                String number = dataBean.getSettlementNo();
                String name = dataBean.getSettlementName();
                EventSetUserInfo eventSetUserInfo = new EventSetUserInfo();
                eventSetUserInfo.setSettlementNo(number);
                eventSetUserInfo.setSettlementName(name);
                // The event goes out before finish, so whichever subscriber receives
                // EventSetUserInfo gets the chosen account as this screen closes.
                EventBusUtils.getIntance().eventSendMsg(eventSetUserInfo);
                finish();
            }
        });
        ivBaseBack.setOnClickListener(noDoubleClickListener);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_account_list;
    }

    private void getUserList() {
        // tag(this) groups the request under this activity; the headers carry the two tokens from
        // SerlinkClientApp plus fixed values.
        OkGo.<String>get(Urls.BUSINESS_USER_LIST)
                .tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("x-fanneng-token", SerlinkClientApp.getInstance().getUserCenterToken())
                .headers("osType", 2 + "")
                .headers("userType", 1 + "")
                .headers("version", "1.4.81")
                .headers("apiVersion", "1.1")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        BusinessUserListBean userListBean = JsonUtils.parseByGson(response.body(), BusinessUserListBean.class);
                        // Only a parsed body with code 200 updates the list; any other reply or a
                        // failed request leaves the screen as it was, with no message.
                        if (userListBean != null && userListBean.getCode() == 200) {
                            data = userListBean.getData();
                            myAdapter.setNewData(data);
                        }
                    }


                });
    }

    class MyAdapter extends BaseQuickAdapter<BusinessUserListBean.DataBean, BaseViewHolder> {


        public MyAdapter() {
            super(R.layout.item_account_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessUserListBean.DataBean item) {
            TextView name = helper.getView(R.id.tv_user_name);
            TextView number = helper.getView(R.id.tv_user_number);
            TextView text = helper.getView(R.id.tv_text);
            // getPosition is zero-based, so the first row gets 1 appended to its label, the second
            // 2, and so on.
            text.setText("缴费帐号" + (helper.getPosition() + 1));
            name.setText("用户姓名：" + item.getSettlementName());
            number.setText("结算户号：" + item.getSettlementNo());
        }
    }

    /**
     * Handles only the back arrow, the one view given this listener in init.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void destory() {

    }
}
