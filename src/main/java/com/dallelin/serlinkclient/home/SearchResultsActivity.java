/*
 * Shows station search results. The query text comes from the launching intent's extras and goes
 * through IDatePresenter together with the iData id, company and source stored in InfoPrefs. The
 * presenter answers through requestSuccess or requestFailure. A non-empty answer fills a
 * MyAdapter2 list whose rows open a station detail page, and an empty or failed answer shows the
 * no-data panel instead. The activity is registered on the event bus from initPresenter until
 * destory, so a company event relabels the park view and repeats the search with the same query.
 */
package com.dallelin.serlinkclient.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.WaitDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseRequestView;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventSearch;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.home.adapter.MyAdapter2;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.home.bean.SingleStationBean;
import com.dallelin.serlinkclient.home.mvp.presenter.IDatePresenter;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.RouterUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultsActivity extends BaseActivity<IDatePresenter> implements IBaseRequestView {
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.etSearch)
    TextView etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lin_head)
    LinearLayout linHead;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.lin_nodata)
    LinearLayout linNodata;
    @BindView(R.id.tv_park)
    TextView tvPark;

    /**
     * Created once in init and reused for every response; setNewData swaps in the whole new list.
     */
    private MyAdapter2 myAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_results;
    }

    @Override
    protected void initPresenter() {
        // Paired with the unregister in destory, so the company event handler below stays
        // subscribed for the life of the screen.
        EventBusUtils.getIntance().register(this);

        bundle = getIntent().getExtras();
        this.mPresenter = new IDatePresenter(this);
        mPresenter.init();
    }

    /**
     * Read once from the extras in init and reused by every later request, including the one after
     * a company change.
     */
    private String searchText;

    @Override
    public void init() {
        // With no extras an empty bundle stands in, so the lookup below yields null rather than
        // failing, and the request is sent with a null query.
        if (bundle == null) {
            bundle = new Bundle();
        }
        WaitDialog.show(this, "数据获取中");
        searchText = bundle.getString("tvSearch");
        etSearch.setText(searchText);
        // The park label starts from the stored company name and is overwritten by
        // onEventUserCompany when a company event arrives.
        tvPark.setText(InfoPrefs.getData("companyName"));
        requestIdataStations();

        recycle.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter2(this);
        recycle.setAdapter(myAdapter);

        linHead.setOnClickListener(noDoubleClickListener);
        ivBaseBack.setOnClickListener(noDoubleClickListener);
        tvPark.setOnClickListener(noDoubleClickListener);
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes idataStationsBeans, the same list last handed to the
                // adapter by requestSuccess, so a row and its bean stay aligned.
                RouterUtil.toSingleStationDetail(idataStationsBeans.get(position), SearchResultsActivity.this);
            }
        });
    }

    private void requestIdataStations() {
        WaitDialog.show(SearchResultsActivity.this, "数据获取中...");
        // Each search re-reads the iData id, company and source from InfoPrefs, so the values
        // stored at call time decide the scope; the two false flags pass to the presenter
        // unchanged.
        mPresenter.requestIdataStations(InfoPrefs.getData("iDataId"), InfoPrefs.getData("company"), searchText,
                InfoPrefs.getData("source"), false, false);
    }

    /**
     * Starts empty and is replaced, not merged, by each non-empty response.
     */
    private List<IdataStationsBean> idataStationsBeans = new ArrayList<>();

    @Override
    public void requestSuccess(Object obj) {
        WaitDialog.dismiss();
        // The presenter's result is cast directly, so it must be a SingleStationBean or null.
        SingleStationBean singleStationBean = (SingleStationBean) obj;
        if (singleStationBean != null && singleStationBean.getList() != null && singleStationBean.getList().size() > 0) {
            idataStationsBeans = singleStationBean.getList();
            for (int i = 0; i < idataStationsBeans.size(); i++) {
                IdataStationsBean idataStations = idataStationsBeans.get(i);
                // Stations of subtype 204 are given layout "3" before display; null entries are
                // skipped here but still go to the adapter with the rest.
                if (idataStations != null && 204 == idataStations.getSubtype()) {
                    idataStations.setLayout("3");
                }
            }

            linNodata.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
            myAdapter.setNewData(idataStationsBeans);
        } else {
            recycle.setVisibility(View.GONE);
            linNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestFailure(int type, String errorMsg) {
        // Failure ignores type and errorMsg and shows the same no-data panel as an empty result.
        WaitDialog.dismiss();
        recycle.setVisibility(View.GONE);
        linNodata.setVisibility(View.VISIBLE);
    }

    @Override
    protected void destory() {
        // Posts an EventSearch to other subscribers as the screen closes, then drops the
        // registration made in initPresenter.
        EventBusUtils.getIntance().eventSendMsg(new EventSearch());
        EventBusUtils.getIntance().unregister(this);
    }


    /**
     * One listener is shared by the header row, the back icon and the park label; header and back
     * icon fall through to the same finish().
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                case R.id.lin_head:
                    finish();
                    break;
                case R.id.tv_park:
                    // Opens CompanyActivity with no extras.
                    IntentUtils.getIntance().intent(SearchResultsActivity.this, CompanyActivity.class, null);
                    break;
            }
        }
    };

    /**
     * Runs on the main thread because it updates the park label; events without a company are
     * ignored, otherwise the search is repeated with the unchanged searchText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany userCompany) {
        if (userCompany != null && userCompany.getUserCompany() != null) {
            UserCompany.CompanysBean userCompany1 = userCompany.getUserCompany();
            tvPark.setText(userCompany1.getCompanyName());
            requestIdataStations();
        }
    }
}
