/*
 * Lets the user pick a company from a hierarchy: it loads the node stored in InfoPrefs, asks the
 * presenter for company lists, and shows top-level results in a pinned-header expandable list or
 * deeper results in a flat list. A horizontal breadcrumb (listPath) holds the path to the current
 * node. Tapping a list entry drills down and tapping a breadcrumb item goes back to that node;
 * both reload through requestCompanys, and requestCompanySuccess then rebuilds the path. Choosing
 * a company requests its details, broadcasts the change and closes the screen. The click handlers
 * set isClickForward, mPosition and selectCompanyBean before each request, because the response
 * handler reads them.
 */
package com.dallelin.serlinkclient.home;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.dialog.v3.TipDialog;
import com.ralvivik.pinnedheader.PinnedHeaderItemDecoration;
import com.ralvivik.pinnedheader.PinnedHeaderRecyclerView;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.home.adapter.CompanyBrowAdapter;
import com.dallelin.serlinkclient.home.adapter.CompanyCurrentAdapter;
import com.dallelin.serlinkclient.home.adapter.CompanyGroupAdapter;
import com.dallelin.serlinkclient.home.adapter.CompanyNetAdapter;
import com.dallelin.serlinkclient.home.expand.ExpandGroupItemEntity;
import com.dallelin.serlinkclient.home.mvp.presenter.CompanyPresenter;
import com.dallelin.serlinkclient.home.mvp.view.CompanyView;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.DensityUtils;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoadingDialog;
import com.dallelin.serlinkclient.util.SPUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener2;
import com.dallelin.serlinkclient.wedgit.newtag.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyActivity extends BaseActivity<CompanyPresenter> implements CompanyView {
    @BindView(R.id.recycler)
    PinnedHeaderRecyclerView mRecyclerView;

    @BindView(R.id.net_recycler)
    RecyclerView mNetRecycler;

    @BindView(R.id.tag_flowLayout)
    TagFlowLayout mTagFlowLayout;

    @BindView(R.id.rv_horizontal)
    RecyclerView mRvHorizontal;

    @BindView(R.id.ll_liu_lan)
    LinearLayout llLiuLan;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.tv_company_tag)
    TextView tvCompanyTag;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    private AppBarLayout.LayoutParams mAppBarParams;

    private CompanyCurrentAdapter companyCurrentAdapter;

    /**
     * Breadcrumb: the stored ancestor path followed by the current company, handed to
     * companyCurrentAdapter by setNewData; after a backward click it becomes a subList view of the
     * previous list.
     */
    private List<UserCompany.CompanysBean> listPath = new ArrayList<>();//全路径集合
    /**
     * Rows for the flat list: one header company first, then the children of the first group in
     * the latest response.
     */
    private List<UserCompany.CompanysBean> listChild = new ArrayList<>();//子数据集合

    private CompanyBrowAdapter companyBrowAdapter;
    private LinearLayoutManager mLayoutManager;
    private CompanyNetAdapter mNetAdapter;
    /**
     * The stored company at start, then the node last tapped in a list or in the breadcrumb; read
     * when the response arrives.
     */
    private UserCompany.CompanysBean selectCompanyBean;//选中公司进入子集时用
    /**
     * The node before the current one in the path, used as the flat list's header row on the first
     * load and after a backward click.
     */
    private UserCompany.CompanysBean mPartCompanyBean;//用于拼接局部路子数据时用
    /**
     * Stays true until the first response is handled, so that response leaves the breadcrumb as
     * built in initView.
     */
    private boolean isFirstCompany = true;//是否是初次登录的公司
    private int mPosition;//水平列表可能需要用来拼接路径的位置
    /**
     * True for a breadcrumb click (truncate the path), false for a drill-down from a list (append
     * to the path).
     */
    private boolean isClickForward;//是否为点击向前切换节点
    private CompanyGroupAdapter mAdapter;

    /**
     * Any EventUserCompany posted on the bus closes this screen; registration is in initPresenter
     * and is undone in destory.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany eventUserCompany) {
        finish();
    }

    @Override
    protected void initPresenter() {
        EventBusUtils.getIntance().register(this);
        mPresenter = new CompanyPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {

        initView();
        initEvent();
        // A stored level of "0" makes initData request the top level instead of the stored
        // parent's children.
        initData(InfoPrefs.getData("level"), InfoPrefs.getData("parentId"), InfoPrefs.getData("source"));
    }

    private void initView() {
        // Exactly one of the two lists is visible: the grouped list for level "0", the flat list
        // otherwise.
        mRecyclerView.setVisibility("0".equals(InfoPrefs.getData("level")) ? View.VISIBLE : View.GONE);
        mNetRecycler.setVisibility("0".equals(InfoPrefs.getData("level")) ? View.GONE : View.VISIBLE);
        mRecyclerView.setLayoutManager(mLayoutManager = new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());


        mAdapter = new CompanyGroupAdapter(this);
        // showNet drills into a group entry: isClickForward is false, so the response appends bean
        // to the breadcrumb; selectCompany instead fetches details, which ends the screen.
        mAdapter.showNetListener(new CompanyGroupAdapter.ShowNetListener() {
            @Override
            public void showNet(UserCompany.CompanysBean bean) {
                selectCompanyBean = bean;
                isClickForward = false;
                if (bean != null) {
                    mPresenter.requestCompanys(bean.getCompanyId(), bean.getCompanySource(), null);
                }
            }

            @Override
            public void selectCompany(UserCompany.CompanysBean bean) {
                if (bean != null) {
                    mPresenter.requestCompanyDetail(bean.getCompanyId(), bean.getCompanySource());
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        //公司
        mNetRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mNetAdapter = new CompanyNetAdapter(this);
        mNetRecycler.setAdapter(mNetAdapter);
        // Same two actions as the grouped list, for rows of the flat list.
        mNetAdapter.showNetMoreListener(new CompanyNetAdapter.ShowNetMoreListener() {
            @Override
            public void showNet(UserCompany.CompanysBean bean) {
                selectCompanyBean = bean;
                isClickForward = false;
                if (bean != null) {
                    mPresenter.requestCompanys(bean.getCompanyId(), bean.getCompanySource(), null);
                }
            }

            @Override
            public void selectCompany(UserCompany.CompanysBean bean) {
                if (bean != null) {
                    mPresenter.requestCompanyDetail(bean.getCompanyId(), bean.getCompanySource());
                }
            }
        });

        //浏览

        List<UserCompany.CompanysBean> listBro = new ArrayList<>();
        // Browse history leaves out the current company as judged by CommonUtil.isSameCompany; if
        // nothing remains, the row is hidden and scroll flags of 0 keep the app bar's first child
        // from scrolling away.
        List<UserCompany.CompanysBean> list = SPUtil.getCompanyCache();
        for (UserCompany.CompanysBean companysBean : list) {
            if (!CommonUtil.isSameCompany(companysBean)) {
                listBro.add(companysBean);
            }
        }
        llLiuLan.setVisibility(listBro.size() == 0 ? View.GONE : View.VISIBLE);
        mAppBarParams = (AppBarLayout.LayoutParams) appbarLayout.getChildAt(0).getLayoutParams();
        if (listBro.size() == 0) {
            //删除滚动
            mAppBarParams.setScrollFlags(0);
        }
        companyBrowAdapter = new CompanyBrowAdapter(listBro, this);
        mTagFlowLayout.setAdapter(companyBrowAdapter);
        // position indexes listBro, the list the tag adapter was built from.
        mTagFlowLayout.setOnTagClickListener((view, position, flowLayout) -> {
            UserCompany.CompanysBean companysBean = listBro.get(position);
            if (companysBean != null) {
                mPresenter.requestCompanyDetail(companysBean.getCompanyId(), companysBean.getCompanySource());
            }
        });

        //全路径
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvHorizontal.setLayoutManager(linearLayoutManager);
        companyCurrentAdapter = new CompanyCurrentAdapter();
        mRvHorizontal.setAdapter(companyCurrentAdapter);

        // Runs on every layout pass. The space for the breadcrumb is the screen width minus 36dp
        // of margins minus the tag's width, e.g. 1080px − 108px (density 3) − 150px = 822px; if
        // the list is at least that wide, it scrolls to the last item so the current node stays in
        // view.
        mRvHorizontal.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int recyclerViewWidth = mRvHorizontal.getWidth();
                if (companyCurrentAdapter.getItemCount() >= 1) {
                    //36代表水平列表左右边距
                    int searchWidth = DensityUtils.getScreenWidthPx(CompanyActivity.this) - DensityUtils.dip2px(CompanyActivity.this, 36) - tvCompanyTag.getWidth();
                    if (searchWidth <= recyclerViewWidth) {
                        mRvHorizontal.smoothScrollToPosition(companyCurrentAdapter.getItemCount() - 1);
                    }
                }
            }
        });

        companyCurrentAdapter.setOnItemClickListener(new NoDoubleClickListener2() {
            @Override
            protected void onNoDoubleClick(View view, int position) {
                // selectCompanyBean is overwritten before the leaf check, so it holds the tapped
                // node even when nothing is reloaded.
                selectCompanyBean = listPath.get(position);
                // A node with no children (getChilds() <= 0) has nothing to show, so the tap is
                // ignored.
                if (selectCompanyBean != null && selectCompanyBean.getChilds() <= 0) {
                    return;
                }
                mPosition = position;
                isClickForward = true;
                if (selectCompanyBean != null) {
                    // Reloads the tapped node's siblings, using the node's own level, parentId and
                    // source.
                    initData(selectCompanyBean.getLevel(), selectCompanyBean.getParentId(), selectCompanyBean.getCompanySource());
                }
            }
        });

        // The starting breadcrumb is the stored path plus the stored company, and mPartCompanyBean
        // is the last stored ancestor, which heads the first flat list.
        listPath.clear();
        List<UserCompany.CompanysBean> listCommon = InfoPrefs.getCompanyPath();
        listPath.addAll(listCommon);
        if (listPath != null && listPath.size() >= 1)
            mPartCompanyBean = listPath.get(listPath.size() - 1);

        selectCompanyBean = InfoPrefs.getCompanyBean();
        listPath.add(selectCompanyBean);
        setCurrentCompany(InfoPrefs.getData("source"));
    }

    /**
     * Sources "0", "1" and "2" get a label and a coloured background; any other value leaves empty
     * text and background resource 0. The breadcrumb is pushed to its adapter here as well.
     */
    private void setCurrentCompany(String source) {
        String company = "";
        int companyBackGround = 0;
        switch (source) {
            case "0":
                companyBackGround = R.drawable.color_6d90ee_radius4;
                company = "用能";
                break;
            case "1":
                companyBackGround = R.drawable.color_f18a15_radius4;
                company = "供热";
                break;
            case "2":
                companyBackGround = R.drawable.color_14ba9a_radius4;
                company = "服务";
                break;
        }
        tvCompanyTag.setText(company);
        tvCompanyTag.setBackgroundResource(companyBackGround);
        companyCurrentAdapter.setNewData(listPath);
    }

    private void initEvent() {
        mRecyclerView.setOnPinnedHeaderClickListener(new PinnedHeaderRecyclerView.OnPinnedHeaderClickListener() {
            @Override
            public void onPinnedHeaderClick(int position) {
                // Toggles the group under the pinned header and scrolls that group to the top.
                mAdapter.switchExpand(position);
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    private void initData(String level, String parentId, String source) {
        LoadingDialog.showAtomicDialog(this, "数据加载中...", "business/company");
        // Top level asks for parent "0" with a null source; otherwise the parent id and source are
        // passed, e.g. level "2", parentId "17", source "1" gives requestCompanys("17", "1",
        // null).
        mPresenter.requestCompanys("0".equals(level) ? "0" : parentId, "0".equals(level) ? null : source, null);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_company;
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    public void toCancel(View view) {
        finish();
    }

    public void toSearch(View view) {
        IntentUtils.getIntance().intent(this, CompanySearchActivity.class, null);
    }

    /**
     * Removes the cached history, empties the tag row and stops the header from scrolling, as
     * initView does when the history is empty.
     */
    public void toEmpty(View view) {
        SPUtil.deleteCompanyCache();
        llLiuLan.setVisibility(View.GONE);
        companyBrowAdapter.setData(new ArrayList<UserCompany.CompanysBean>());
        companyBrowAdapter.notifyDataChanged();
        //删除滚动
        mAppBarParams.setScrollFlags(0);
    }

    @Override
    public void requestCompanySuccess(Object data) {
        // Closes the loading dialog opened under the same key in initData, then re-expands the app
        // bar if it had been scrolled.
        LoadingDialog.dismissAtomic("business/company");
        List<ExpandGroupItemEntity> list = (List<ExpandGroupItemEntity>) data;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            int topAndBottomOffset = behavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                behavior.setTopAndBottomOffset(0);
                appbarLayout.setExpanded(true,true);
            }
        }
        tvCompany.setText(!isFirstCompany ? "选择公司" : "当前公司");
        // The breadcrumb changes only after the first response.
        if (!isFirstCompany) {
            if (isClickForward) {
                if (selectCompanyBean != null) {
                    mRecyclerView.setVisibility("0".equals(selectCompanyBean.getLevel()) ? View.VISIBLE : View.GONE);
                    mNetRecycler.setVisibility("0".equals(selectCompanyBean.getLevel()) ? View.GONE : View.VISIBLE);
                }
                // Backward click to index p keeps the items before p, because the reload shows p's
                // siblings. For the path [A,B,C,D], tapping C (p = 2) sets mPartCompanyBean to B
                // and leaves [A,B]; tapping index 0 keeps [A].
                if (mPosition == 0) {
                    // subList returns a view backed by the previous list, so later add and remove
                    // calls go through that view.
                    listPath = listPath.subList(0, 1);
                } else {
                    mPartCompanyBean = listPath.get(mPosition - 1);
                    listPath = listPath.subList(0, mPosition);
                }
                companyCurrentAdapter.setNewData(listPath);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mNetRecycler.setVisibility(View.VISIBLE);
                if (selectCompanyBean != null) {
                    // A top-level pick starts a new path. A last entry with the same level as the
                    // pick is a sibling, so it is replaced rather than followed.
                    if ("0".equals(selectCompanyBean.getLevel())) {
                        listPath.clear();
                    }
                    //防止重复添加
                    if (listPath != null && listPath.size() > 0) {
                        UserCompany.CompanysBean companyBean = listPath.get(listPath.size() - 1);
                        if (companyBean != null) {
                            if (companyBean.getLevel().equals(selectCompanyBean.getLevel())) {
                                listPath.remove(companyBean);
                            }
                        }
                    }
                    listPath.add(selectCompanyBean);
                    setCurrentCompany(selectCompanyBean.getCompanySource());
                }
            }
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ExpandGroupItemEntity itemEntity = list.get(i);
                // Every group starts expanded.
                itemEntity.setExpand(true);
            }
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                // The adapter is set again after the data so the list is redrawn from its first
                // item.
                mAdapter.setData(list);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                listChild.clear();
                // Header row: the tapped company after a drill-down, otherwise the previous path
                // node. Only the first group's children follow it.
                if (!isFirstCompany && !isClickForward) {
                    listChild.add(selectCompanyBean);
                } else {
                    listChild.add(mPartCompanyBean);
                }
                listChild.addAll(list.get(0).getList());
                mNetAdapter.setNewData(listChild);
            }
        } else {
            // A null or empty response hides both lists.
            mRecyclerView.setVisibility(View.GONE);
            mNetRecycler.setVisibility(View.GONE);
        }
        // From now on every response updates the breadcrumb.
        isFirstCompany = false;
    }

    @Override
    public void requestCompanyFailure(int type, String message) {
        // Loading dialog is keyed the same as in initData so that only the matching dialog closes.
        LoadingDialog.dismissAtomic("business/company");
        TipDialog.show(this, message, TipDialog.TYPE.ERROR);
    }

    @Override
    public void requestCompanyDetailSuccess(Object data) {
        // Announces the chosen company through CommonUtil before closing.
        CommonUtil.sendChangeCompany((UserCompany.CompanysBean) data);
        finish();
    }

    @Override
    public void requestCompanyDetailFailure(int type, String message) {
        // No loading dialog is opened for detail requests, so only the error is shown.
        TipDialog.show(this, message, TipDialog.TYPE.ERROR);
    }

}
