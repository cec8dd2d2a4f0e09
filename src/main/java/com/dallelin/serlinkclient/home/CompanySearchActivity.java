/*
 * Lets the user type a query, fetches matching companies through the presenter, and lists them
 * under pinned, expandable group headers. The enter key or the search label starts a search. A
 * layout listener tracks the soft keyboard, switching the label between "搜索" and "取消" and hiding
 * results while the keyboard is up. Picking a company requests its details, passes the result to
 * CommonUtil.sendChangeCompany and closes the screen. The loading dialog keyed "business/company"
 * is opened in initData and dismissed by both list callbacks.
 */
package com.dallelin.serlinkclient.home;

import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kongzue.dialog.v3.TipDialog;
import com.ralvivik.pinnedheader.PinnedHeaderItemDecoration;
import com.ralvivik.pinnedheader.PinnedHeaderRecyclerView;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.adapter.PatrolGroupAdapter;
import com.dallelin.serlinkclient.home.expand.ExpandGroupItemEntity;
import com.dallelin.serlinkclient.home.mvp.presenter.CompanyPresenter;
import com.dallelin.serlinkclient.home.mvp.view.CompanyView;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.LoadingDialog;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.KeyboardsUtils;

import java.util.List;

public class CompanySearchActivity extends BaseActivity<CompanyPresenter> implements CompanyView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recycler)
    PinnedHeaderRecyclerView mRecyclerView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lin_nodata)
    LinearLayout linNodata;
    @BindView(R.id.iv_cancel)
    ImageView ivCannel;
    /**
     * Kept so a pinned-header click can scroll its group to the top.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Shared by the selection listener, header clicks and the success callback, which attaches it
     * to the list.
     */
    private PatrolGroupAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_company_search;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CompanyPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
    }

    @Override
    public void init() {
        initView();
        initEvent();
    }

    private void initView() {
        // Focus starts in the search box so typing can begin at once.
        etSearch.requestFocus();
        linNodata.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
        mAdapter = new PatrolGroupAdapter(this);
        mAdapter.showNetListener(new PatrolGroupAdapter.ShowNetMoreListener() {
            @Override
            public void selectCompany(UserCompany.CompanysBean companysBean) {
                // Null selections are ignored; the id and source go to a detail request whose
                // success closes this screen.
                if (companysBean != null) {
                    mPresenter.requestCompanyDetail(companysBean.getCompanyId(), companysBean.getCompanySource());
                }
            }
        });
        //监听键盘
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LoggerUtils.e("whq", keyCode + "");
                // Checking ACTION_UP runs the search once per press instead of on both key down
                // and key up.
                if (keyCode == 66 && event.getAction() == KeyEvent.ACTION_UP) {
                    //点击换行键（右下角图标)，切换到搜索
                    toSearchData(v);
                } else if (keyCode == 28) {
                    // Code 28 clears the text on any key action, down or up.
                    toInputCancel(v);
                }
                // Returning false leaves the key for the EditText's own handling as well.
                return false;
            }
        });
        etSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //高度差大于0表示软键盘弹出
                int heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
                    if (insets != null) {
                        // The stable bottom inset covers the navigation bar but not the keyboard.
                        heightDiff -= insets.getStableInsetBottom();
                    }
                }
                // The label reads "取消" only while the keyboard is hidden and the trimmed text is
                // non-empty; toSearchData relies on this.
                tvSearch.setText(heightDiff <= 0 && !TextUtils.isEmpty(etSearch.getText().toString().trim()) ? "取消" : "搜索");
                ivCannel.setVisibility(heightDiff > 0 ? View.VISIBLE : View.GONE);
                // Results stay hidden after the keyboard closes until a request callback shows the
                // list or the empty view again.
                if (heightDiff > 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    linNodata.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initEvent() {
        mRecyclerView.setOnPinnedHeaderClickListener(new PinnedHeaderRecyclerView.OnPinnedHeaderClickListener() {
            @Override
            public void onPinnedHeaderClick(int adapterPosition) {
                mAdapter.switchExpand(adapterPosition);
                // Offset 0 puts the toggled header at the top of the list.
                mLayoutManager.scrollToPositionWithOffset(adapterPosition, 0);
            }
        });
    }

    private void initData() {
        LoadingDialog.showAtomicDialog(this, "数据加载中...", "business/company");
        // The two nulls are passed as the presenter's first two arguments, and the text goes
        // untrimmed.
        mPresenter.requestCompanys(null, null, etSearch.getText().toString());
    }


    public void toBack(View view) {
        finish();
    }

    //搜索
    public void toSearch(View view) {
        toSearchData(view);
    }

    private void toSearchData(View view) {
        // Whitespace-only input counts as empty, and a toast is shown instead of a request.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.setToast(this, "请输入搜索内容", Toast.LENGTH_SHORT);
            return;
        } else {
            // A "取消" label makes this press close the screen instead of searching.
            if (tvSearch.getText().toString().equals("取消")) {
                finish();
            } else {
                initData();
                // The keyboard is hidden after the request starts, which lets the layout listener
                // update the label.
                KeyboardsUtils.hintKeyBoards(view);
            }
        }
    }

    //取消输入
    public void toInputCancel(View view) {
        etSearch.setText("");
    }

    @Override
    public void requestCompanySuccess(Object data) {
        // The presenter is expected to deliver a list of group entities; any other type fails this
        // cast.
        List<ExpandGroupItemEntity> mData = (List<ExpandGroupItemEntity>) data;
        if (mData != null && mData.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            linNodata.setVisibility(View.GONE);
            // Every group is opened so all matches are visible at once.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setExpand(true);
            }
            mAdapter.setData(mData);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            linNodata.setVisibility(View.VISIBLE);
        }
        // Dismissed after the list is updated, using the same key that initData showed it with.
        LoadingDialog.dismissAtomic("business/company");
    }

    @Override
    public void requestCompanyFailure(int code, String msg) {
        LoadingDialog.dismissAtomic("business/company");
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
        mRecyclerView.setVisibility(View.GONE);
        linNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestCompanyDetailSuccess(Object data) {
        // Sending the change and then finishing hands the chosen company back and leaves the
        // screen.
        UserCompany.CompanysBean bean = (UserCompany.CompanysBean) data;
        CommonUtil.sendChangeCompany(bean);
        finish();
    }

    @Override
    public void requestCompanyDetailFailure(int code, String msg) {
        // The screen stays open so another company can be picked.
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }
}
