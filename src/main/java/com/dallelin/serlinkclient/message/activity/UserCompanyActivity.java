/*
 * Shows the companies fetched from the server in a list and lets the user pick one. init sets the
 * title, prepares the "xa_splash" preferences, starts the asynchronous request, and attaches an
 * adapter and a click listener to the list. The request callback fills the adapter and switches
 * between the list and the error panel. Tapping a row saves the company's id and name, posts an
 * EventUserCompany carrying the choice, and closes the screen.
 */
package com.dallelin.serlinkclient.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.adapter.message.UserCompanyAdapter;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

public class UserCompanyActivity extends BaseActivity<Presenter> implements IBaseView {

    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.rv_user_company)
    RecyclerView rvUserCompany;
    @BindView(R.id.cl_error_no_data)
    ConstraintLayout clError;

    /**
     * Null until a request succeeds, then holds the list from the response that the adapter
     * displays.
     */
    private List<UserCompany.CompanysBean> companies;
    private UserCompanyAdapter companyAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_company;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        tvTitle.setText("园区选择");
        // The item click handler writes the chosen company into these preferences, so they must be
        // initialised before any row can be tapped.
        InfoPrefs.init("xa_splash",this);
        requestIdataCompanys();//接口请求数据
        layoutManager = new LinearLayoutManager(UserCompanyActivity.this);
        rvUserCompany.setLayoutManager(layoutManager);
        // The adapter starts from whatever companies holds at this point; the rows come from
        // setNewData in the request callback.
        companyAdapter = new UserCompanyAdapter(R.layout.item_user_company, companies);
        rvUserCompany.setAdapter(companyAdapter);
        // The item is cast to CompanysBean. The id and name are stored under "company" and
        // "companyName" so they persist, and the bus event with type 3 passes the same object to
        // subscribers before the screen closes.
        companyAdapter.setOnAdapterItemListener((View view, int position, Object item) -> {
            UserCompany.CompanysBean userCompany = (UserCompany.CompanysBean) item;
            InfoPrefs.setData("company", userCompany.getCompanyId());
            InfoPrefs.setData("companyName", userCompany.getCompanyName());
            EventUserCompany companyEvent = new EventUserCompany();
            companyEvent.setUpCompanyType(3);
            companyEvent.setUserCompany(userCompany);
            EventBusUtils.getIntance().eventSendMsg(companyEvent);
            finish();
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * A true flag shows the error panel and hides the list; false does the reverse, so exactly one
     * of the two is visible.
     */
    private void setErrorLayout(boolean flag) {
        rvUserCompany.setVisibility(flag ? View.GONE : View.VISIBLE);
        clError.setVisibility(flag ? View.VISIBLE : View.GONE);

    }

    //获取园区列表
    private void requestIdataCompanys() {
        WaitDialog.show(UserCompanyActivity.this, "数据获取中...");
        String token = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMessageApiServer().requestIdataCompanys(token).enqueue(new RequestCallback<UserCompany>() {
            @Override
            protected void onSuccess(UserCompany response, String msg) {
                companies = response.getCompanys();
                companyAdapter.setNewData(companies);
                // A null or empty list counts as no data. For example, a response with zero
                // companies gives hasData false, so setErrorLayout(true) shows the error panel.
                boolean hasData = companies != null && companies.size() > 0;
                setErrorLayout(!hasData);
                WaitDialog.dismiss();
            }

            @Override
            protected void onFailure(int code, String msg) {
                // Uses the message text supplied with the failure in the error tip, and shows the
                // error panel instead of the list.
                setErrorLayout(true);
                TipDialog.show(UserCompanyActivity.this, msg, TipDialog.TYPE.ERROR);
            }

            @Override
            protected void onException(Throwable e) {
                setErrorLayout(true);
                // An exception carries no server message, so a fixed text is shown instead.
                TipDialog.show(UserCompanyActivity.this, "获取失败", TipDialog.TYPE.ERROR);
            }

        });
    }


    @Override
    protected void destory() {

    }
}
