/*
 * Runs the station search screen. It shows saved search-history tags, the company's stations
 * sorted by the pinyin first letter with a letter side bar, station-type filter chips, and a live
 * list of local matches while the user types. initPresenter creates the presenter. init wires the
 * views and fires the station and type requests, and the presenter answers through requestSuccess,
 * requestStationTypeSuccess or the failure callbacks. The first successful station response is
 * kept in saveList for local matching, and a company change re-arms that and requests again.
 * Submitting text or tapping a history tag opens SearchResultsActivity with the text under
 * "tvSearch".
 */
package com.dallelin.serlinkclient.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.TipDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventSearch;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.home.adapter.HomeStationsAdapter;
import com.dallelin.serlinkclient.home.adapter.PinyinComparator;
import com.dallelin.serlinkclient.home.adapter.SearchTypeAdapter;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;
import com.dallelin.serlinkclient.home.mvp.presenter.StationPresenter;
import com.dallelin.serlinkclient.home.mvp.view.StationView;
import com.dallelin.serlinkclient.util.BuriedpointUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoadingDialog;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.util.PinyinUtils;
import com.dallelin.serlinkclient.util.RouterUtil;
import com.dallelin.serlinkclient.util.SPUtil;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.KeyboardsUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.newtag.TagAdapter;
import com.dallelin.serlinkclient.wedgit.newtag.TagFlowLayout;
import com.dallelin.serlinkclient.wedgit.pinyin.NewSideBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements StationView to receive the presenter's results, and OnAdapterItemListener to open a
 * station tapped in the full list.
 */
public class SearchActivity extends BaseActivity<StationPresenter> implements OnAdapterItemListener, StationView {
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.lin_recent)
    LinearLayout linRecent;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.rv_stations)
    RecyclerView rvStations;
    @BindView(R.id.side_bar)
    NewSideBar sideBar;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.tv_park)
    TextView tvPark;
    @BindView(R.id.rel_recycle)
    RelativeLayout relRecycle;
    @BindView(R.id.lin_nodata)
    RelativeLayout linNodata;
    @BindView(R.id.rv_station_type)
    RecyclerView rvStationType;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * History strings from SPUtil, indexed by tag position in the flow layout; the delete button
     * clears this list in place.
     */
    private List<String> course;
    /**
     * Letter-tagged, sorted stations shown by homeStationsAdapter; the adapter holds this same
     * list, so it is refilled in place rather than replaced.
     */
    private List<IdataStationsBean> stationsBeans = new ArrayList<>();
    /**
     * Current local matches shown by myAdapter; its item click indexes this list by position, so
     * it must stay the list given to setNewData.
     */
    private List<IdataStationsBean> idataStationsBeans = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    private String searchText;
    private HomeStationsAdapter homeStationsAdapter;
    private LinearLayoutManager linearLayoutManager;
    private MyAdapter myAdapter;
    /**
     * Type codes toggled on through the chips; sent with every station request and cleared on a
     * company change.
     */
    private List<String> selectSubType = new ArrayList<>();
    private SearchTypeAdapter searchTypeAdapter;
    private List<StationTypeBean> typeList = new ArrayList<>();
    /**
     * True until a successful station response has been copied into saveList; later responses,
     * such as type-filtered ones, leave saveList unchanged until a company change sets this back
     * to true.
     */
    private boolean isSaveData = true;

    /**
     * Full station list used by matching(), so typing filters locally without a network request.
     */
    private List<IdataStationsBean> saveList = new ArrayList<>();


    @Override
    protected void initPresenter() {
        // getExtras() can return null; init() replaces a null bundle with an empty one before
        // values are put into it.
        bundle = getIntent().getExtras();
        // Subscribes to EventSearch and EventUserCompany; destory() unregisters.
        EventBusUtils.getIntance().register(this);
        // Must run before init(), because init reads company, phone and id values through
        // InfoPrefs.getData.
        InfoPrefs.init("xa_splash", this);
        // requestStation and requestStationType call mPresenter, so it must exist before init()
        // runs.
        mPresenter = new StationPresenter(this);
        mPresenter.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearch(EventSearch eventSearch) {
        setSearchUi();
        KeyboardsUtils.showKeyboard(etSearch);
    }

    /**
     * Writes the last search text back into the field with the cursor at the end; setText fires
     * the TextWatcher, so visibility and matches are recomputed too.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!TextUtils.isEmpty(searchText)) {
            etSearch.setText(searchText);
            etSearch.setSelection(searchText.length());
        }
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
    }

    @Override
    public void init() {
        // toSearch and the tag click put "tvSearch" into this bundle, so it must not be null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        etSearch.setHint("请输入站点名称");
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up half of Enter triggers, so one press runs one search; returning
                // false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    toSearch();
                }
                return false;
            }
        });
        tvPark.setText(InfoPrefs.getData("companyName"));
        // Defaults to connected, so the no-network banner shows only when "isCon" was stored as
        // false.
        boolean isCon = SPUtil.getBoolean(this, "isCon", true);
        llNoWifi.setVisibility(isCon ? View.GONE : View.VISIBLE);
        pinyinComparator = new PinyinComparator();
        //搜索历史
        setSearchUi();

        linearLayoutManager = new LinearLayoutManager(this);
        rvStations.setLayoutManager(linearLayoutManager);
        // The adapter is given the stationsBeans reference that requestSuccess refills.
        homeStationsAdapter = new HomeStationsAdapter(R.layout.item_stations_search, stationsBeans);
        rvStations.setAdapter(homeStationsAdapter);
        rvStations.setVisibility(View.VISIBLE);

        recycle.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter();
        recycle.setAdapter(myAdapter);
        // The match list stays hidden until the field has text.
        recycle.setVisibility(View.GONE);
        //站点属性标签
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        rvStationType.setLayoutManager(gridLayoutManager);
        searchTypeAdapter = new SearchTypeAdapter();
        rvStationType.setAdapter(searchTypeAdapter);
        // Works out the new state before flipping the flag. The type is added to or removed from
        // selectSubType before requestStation reads it, so the request already carries the change.
        // remove drops one matching entry.
        searchTypeAdapter.setSelectListener((position) -> {
            boolean isSelect = !typeList.get(position).isSelect();
            if (isSelect) {
                selectSubType.add(typeList.get(position).getType());
            } else {
                selectSubType.remove(typeList.get(position).getType());
            }
            requestStation();
            typeList.get(position).setSelect(isSelect);
            searchTypeAdapter.notifyDataSetChanged();
        });
        // Both requests go out at setup; their results arrive through requestSuccess and
        // requestStationTypeSuccess.
        requestStation();
        requestStationType();
        homeStationsAdapter.setOnAdapterItemListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows history, the type chips area and the full list and hides
                // matches; any text does the reverse.
                boolean isShow = TextUtils.isEmpty(s.toString());
                linRecent.setVisibility(isShow ? View.VISIBLE : View.GONE);
                flowlayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
                relRecycle.setVisibility(isShow ? View.VISIBLE : View.GONE);
                recycle.setVisibility(isShow ? View.GONE : View.VISIBLE);
                llStation.setVisibility(isShow ? View.VISIBLE : View.GONE);
                searchText = s.toString();
                // Runs on every edit, including the empty string; indexOf("") is 0, so every saved
                // station is collected, but the match list is hidden then.
                matching();
            }
        });
        // A history tag opens results directly with that text; unlike toSearch, it does not save
        // the text again.
        flowlayout.setOnTagClickListener((view, position, parent) -> {
            searchText = course.get(position);
            bundle.putString("tvSearch", searchText);
            BuriedpointUtil.getstationsSurvey("c_index_station_search", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), course.get(position));
            IntentUtils.getIntance().intent(this, SearchResultsActivity.class, bundle);
        });
        sideBar.setOnTouchingLetterChangedListener(new NewSideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = homeStationsAdapter.getPositionForSection(s);

                rvStations.getLayoutManager().scrollToPosition(position);
                if (position != -1) {
                    // With a valid position, the first station of the letter is aligned to the top
                    // of the list (offset 0).
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                linearLayoutManager.setStackFromEnd(true);

            }
        });
        rvStations.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Keeps the side bar's highlighted letter in step with the top visible station.
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                IdataStationsBean stations = stationsBeans.get(firstPosition);
                sideBar.setChoose(stations.getFirstLetter());

            }
        });
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtil.toSingleStationDetail(idataStationsBeans.get(position), SearchActivity.this);
            }
        });
        // All five views share one debounced listener, which dispatches on the view id.
        tvSearch.setOnClickListener(noDoubleClickListener);
        ivBaseBack.setOnClickListener(noDoubleClickListener);
        ivDelete.setOnClickListener(noDoubleClickListener);
        tvReload.setOnClickListener(noDoubleClickListener);
        tvPark.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Empty input only shows a toast; otherwise the text is logged, saved to history under the
     * stored iDataId, and passed to the results screen.
     */
    private void toSearch() {
        searchText = etSearch.getText().toString();
        if (!TextUtils.isEmpty(searchText)) {

            BuriedpointUtil.getstationsSurvey("c_index_station_search", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), searchText);
            //保存数据
            SPUtil.saveSearchHistory(InfoPrefs.getData("iDataId"), searchText);
            bundle.putString("tvSearch", searchText);
            IntentUtils.getIntance().intent(this, SearchResultsActivity.class, bundle);
        } else {
            ToastUtil.show(this, "请输入搜索内容");
        }
    }

    private void setSearchUi() {
        // History is keyed by iDataId. This method only hides the history section when the list is
        // null or empty; it never makes the section visible again.
        course = SPUtil.getSearchHistory(InfoPrefs.getData("iDataId"));
        if (course != null && course.size() > 0) {
            flowlayout.setAdapter(new TagAdapter<String>(course) {
                @Override
                public View getView(TagFlowLayout parent, int position, String o) {
                    View v = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_flow_layout, flowlayout, false);
                    TextView textView = v.findViewById(R.id.tv_flow);
                    textView.setText(o.toString());
                    return v;
                }
            });
        } else {
            linRecent.setVisibility(View.GONE);
            flowlayout.setVisibility(View.GONE);
        }
    }

    private void requestStationType() {
        mPresenter.requestStationType(InfoPrefs.getData("company"), InfoPrefs.getData("source"), true);
    }


    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    // Hides the keyboard before finishing so it does not stay open over the
                    // previous screen.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    finish();
                    break;
                case R.id.tv_search:
                    toSearch();
                    break;
                case R.id.tv_reload:
                    // Re-runs the whole setup: new adapters and listeners, and both requests
                    // again.
                    init();
                    break;
                case R.id.iv_delete:
                    linRecent.setVisibility(View.GONE);
                    // Clears stored history and the in-memory list, so tag positions can no longer
                    // point at stale entries.
                    SPUtil.deleteSearchHistory();
                    course.clear();
                    flowlayout.setVisibility(View.GONE);
                    break;
                case R.id.tv_park:
                    IntentUtils.getIntance().intent(SearchActivity.this, CompanyActivity.class, null);
                    break;
            }
        }
    };

    /**
     * @Description: 跳转至搜索结果界面
     */
    private void jump() {
        Bundle bundle = new Bundle();
        // The cast holds because idataStationsBeans is an ArrayList; the elements must also be
        // serializable for the extra to be written.
        bundle.putSerializable("idata", (Serializable) idataStationsBeans);
        bundle.putString("tvSearch", etSearch.getText().toString());
        IntentUtils.getIntance().intent(this, SearchResultsActivity.class, bundle);
    }


    /**
     * Renders local matches with the station item layout.
     */
    class MyAdapter extends BaseQuickAdapter<IdataStationsBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_stations_search);
        }

        @Override
        protected void convert(BaseViewHolder helper, IdataStationsBean item) {
            TextView textView = helper.getView(R.id.tv_item_stations_content);
            TextView textTitle = helper.getView(R.id.tv_item_stations_title);
            // Hides the letter header, so match rows show only the station name.
            textTitle.setVisibility(View.GONE);
            textView.setText(item.getName());

        }
    }

    /**
     * @Description: 根据输入内容进行前端匹配，每更新一次输入框内容，都对保存列表进行一次刷新。
     */
    private void matching() {
        // Cleared in place because myAdapter already holds this list. If saveList is empty, the
        // list is emptied but the adapter is not notified.
        idataStationsBeans.clear();
        if (saveList != null && saveList.size() > 0) {
            for (IdataStationsBean bean : saveList) {
                // Case-sensitive substring test on the raw field text: with text "Gate", "North
                // Gate" matches but "north gate" does not.
                if (bean.getName().indexOf(etSearch.getText().toString()) != -1) {
                    idataStationsBeans.add(bean);
                }
            }
            myAdapter.setNewData(idataStationsBeans);
        }
    }

    private void requestStation() {
        // Without a stored iDataId, neither the request nor the loading dialog happens.
        if (InfoPrefs.contains("iDataId")) {
            // The dialog is keyed by this string, and both requestSuccess and requestFailure
            // dismiss it with the same key.
            LoadingDialog.showAtomicDialog(this, "数据加载中...", "business/station/simple");
            mPresenter.requestIdataStations(InfoPrefs.getData("iDataId"), InfoPrefs.getData("company"), "", InfoPrefs.getData("source"), selectSubType, false);
        }
    }

    @Override
    public void requestSuccess(Object o) {
        List<IdataStationsBean> list = (List<IdataStationsBean>) o;
        // For example, 12 stations give "站点列表(12)"; a null or empty list gives "站点列表(0)".
        tvSize.setText((list != null && list.size() > 0) ? "站点列表(" + list.size() + ")" : "站点列表(0)");
        //保存完整列表，供输入时本地匹配
        if (isSaveData) {
            saveList.clear();
            if (list != null) {
                saveList.addAll(list);
            }
            isSaveData = false;
        }
        // On an empty result only the no-data view is shown; stationsBeans keeps its previous
        // contents, hidden.
        if (list != null && list.size() > 0) {
            relRecycle.setVisibility(View.VISIBLE);
            linNodata.setVisibility(View.GONE);
            stationsBeans.clear();
            for (IdataStationsBean bean : list) {
                String pinyin = PinyinUtils.getPingYin(bean.getName());
                // Takes the first pinyin character uppercased: a name whose pinyin starts with "b"
                // gets "B", and any character outside A–Z is grouped under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    // 正则表达式，判断首字母是否是英文字母
                    bean.setFirstLetter(sortString.toUpperCase());
                } else {
                    bean.setFirstLetter("#");
                }
                stationsBeans.add(bean);

            }
            // 根据a-z进行排序
            Collections.sort(stationsBeans, pinyinComparator);
            if (stationsBeans.size() > 0) {
                sideBar.setChoose(stationsBeans.get(0).getFirstLetter());
            }

            homeStationsAdapter.setNewData(stationsBeans);
        } else {
            relRecycle.setVisibility(View.GONE);
            linNodata.setVisibility(View.VISIBLE);
        }
        // Re-runs matching when text is present, so the visible matches use saveList as just
        // updated.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            matching();
        }
        LoadingDialog.dismissAtomic("business/station/simple");
    }

    @Override
    public void requestFailure(int errorCode, String errorMsg) {
        // The same dialog key as in requestStation must be used, or the loading dialog stays up.
        LoadingDialog.dismissAtomic("business/station/simple");
        TipDialog.show(this, errorMsg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void onItemClickListener(View view, int position, Object o) {
        IdataStationsBean stationsBean = (IdataStationsBean) o;
        RouterUtil.toSingleStationDetail(stationsBean, this);
    }

    /**
     * Returns each distinct first letter in list order; for stations lettered A, A, B, # it gives
     * [A, B, #].
     */
    private ArrayList<String> getDataLetters(List<IdataStationsBean> stationsBeanList) {
        ArrayList<String> letters = new ArrayList<>();
        for (IdataStationsBean stationsBean : stationsBeanList) {
            if (!letters.contains(stationsBean.getFirstLetter())) {
                letters.add(stationsBean.getFirstLetter());
            }
        }
        return letters;
    }

    /**
     * An empty filter sorts and shows stationsBeans itself. Otherwise a station matches if its
     * name contains the filter or its initials, as returned or in lower or upper case, start with
     * it. For example, initials "BJZ" match the filter "bj" through toLowerCase.
     */
    private void filterData(String filterStr) {
        List<IdataStationsBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = stationsBeans;
        } else {
            filterDateList.clear();
            for (IdataStationsBean sortModel : stationsBeans) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr) != -1
                        || PinyinUtils.getFirstSpell(name).startsWith(filterStr)
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr)
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr)
                ) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        homeStationsAdapter.setNewData(filterDateList);
    }

    @Override
    public void requestStationTypeSuccess(Object o) {
        List<StationTypeBean> list = (List<StationTypeBean>) o;
        // The chip row shows only when there are at least two types; one type or none hides it.
        if (list != null && list.size() > 1) {

            typeList.clear();
            typeList.addAll(list);
            rvStationType.setVisibility(View.VISIBLE);
            searchTypeAdapter.setNewData(typeList);
            searchTypeAdapter.notifyDataSetChanged();
        } else {
            rvStationType.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestStationTypeFailure(int errorCode, String errorMsg) {
        rvStationType.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany eventUserCompany) {
        if (eventUserCompany != null) {
            if (eventUserCompany.getUserCompany() != null) {
                UserCompany.CompanysBean company = eventUserCompany.getUserCompany();
                tvPark.setText(company.getCompanyName());
                selectSubType.clear();
                isSaveData = true;
                requestStation();
                requestStationType();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on finger down: if KeyboardsUtils reports that the touch should hide the keyboard
        // for the focused view, it is hidden. The event is always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardsUtils.isShouldHideKeyBord(v, ev)) {
                KeyboardsUtils.hintKeyBoards(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

}
