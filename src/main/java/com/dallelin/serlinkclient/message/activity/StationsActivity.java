/*
 * Lets the user pick stations from an alphabetized, letter-indexed list and posts the picks back
 * over EventBus. initView reads earlier picks from the "idataStations" intent extra. It wires up
 * the list, the letter bar, the select-all toggle and the submit button, and starts a presenter
 * request when "iDataId" is stored. requestSuccess later fills stationsBeans, sorts it, re-marks
 * the earlier picks and refreshes the labels. The counter nums must match the number of selected
 * beans, because setNums and the select-all toggle read it instead of counting the list.
 */
package com.dallelin.serlinkclient.message.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.dialog.v3.WaitDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.adapter.message.StationsAdapter;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseRequestView;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventUserStations;
import com.dallelin.serlinkclient.home.adapter.PinyinComparator;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.home.mvp.presenter.IDatePresenter;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.PinyinUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.pinyin.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StationsActivity extends BaseActivity<IDatePresenter> implements IBaseView, IBaseRequestView{
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.rv_stations)
    RecyclerView rvStations;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.tv_stations_nums)
    TextView tvNums;
    @BindView(R.id.tv_stations_select)
    TextView tvSelect;
    @BindView(R.id.tv_stations_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    /**
     * Stations passed in by the caller; only their ids and select flags are read, to pre-select
     * matching entries in requestSuccess, and it is null when no extra was given.
     */
    private List<IdataStationsBean> stations;
    private PinyinComparator pinyinComparator;
    /**
     * Backing list of the adapter; the same instance is cleared and refilled, so changes show only
     * after notifyDataSetChanged.
     */
    private List<IdataStationsBean> stationsBeans = new ArrayList<>();
    private StationsAdapter stationsAdapter;
    private LinearLayoutManager layoutManager;
    private static final String TAG = StationsActivity.class.getName();
    /**
     * Selected count kept by hand: item taps move it by one, the toggle sets it to 0 or the list
     * size, and restoring earlier picks raises it.
     */
    private int nums = 0;
    /**
     * Reused on each submit: cleared, then refilled with the selected beans in list order.
     */
    private List<IdataStationsBean> select = new ArrayList<>();
    /**
     * True when everything is selected, so the next tap on tvCheck clears all instead.
     */
    private boolean check;
    private Drawable drawable;

    /**
     * Zeroes the counter and labels after a login refresh; the beans' select flags and the toggle
     * icon are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginRefresh(EventLoginRefresh account) {
        nums = 0;
        setNums();
    }



    @Override
    protected void destory() {

    }

    @Override
    protected void initPresenter() {
        bundle = getIntent().getExtras();
        // The presenter gets this activity as its view, so request results come back through
        // requestSuccess and requestFailure.
        mPresenter = new IDatePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        initView();
    }

    private void initView() {
        // Unchecked cast of the extra; null when the caller passes none, which requestSuccess
        // tolerates.
        stations = (List<IdataStationsBean>) getIntent().getSerializableExtra("idataStations");
        pinyinComparator = new PinyinComparator();
        ivBack.setOnClickListener(view -> {finish();});
        layoutManager = new LinearLayoutManager(this);
        rvStations.setLayoutManager(layoutManager);
        stationsAdapter = new StationsAdapter(R.layout.item_stations_layout,stationsBeans);
        rvStations.setAdapter(stationsAdapter);
        // Without a stored iDataId no request is made and no wait dialog shown, so the list stays
        // empty; with one, the dialog stays up until requestSuccess or requestFailure dismisses
        // it.
        if (InfoPrefs.contains("iDataId")) {
            WaitDialog.show(this,"数据获取中...");
            mPresenter.requestIdataStations(InfoPrefs.getData("iDataId"),CommonUtil.getOldCompanyId(),"",
                    CommonUtil.getOldSource(),true,true);
        }
        // Reads the tapped item's select flag and moves nums by one, never below zero. Example: 10
        // stations with 9 selected, and the tenth now reports selected: nums becomes 10, equals
        // the size, so setCheck(false) shows the all-selected style.
        stationsAdapter.setOnAdapterItemListener((view, position, item) -> {
            IdataStationsBean idataStationsBean = (IdataStationsBean) item;
            if (idataStationsBean.isSelect()) {
                nums++;
            }else {
                if (nums > 0) {
                    nums--;
                }
            }
            // An empty list counts as all selected here, because 0 equals 0.
            if (nums != stationsBeans.size()) {
                setCheck(true);
            }else {
                setCheck(false);
            }
            setNums();
        });
        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Selection is read from the beans' own flags here, not from nums.
                select.clear();
                for (int i = 0; i < stationsBeans.size();i ++) {
                    if (stationsBeans.get(i).isSelect()) {
                        select.add(stationsBeans.get(i));
                    }
                }
                EventUserStations userStations = new EventUserStations();
                userStations.setUserStationsBeanList(select);
                EventBusUtils.getIntance().eventSendMsg(userStations);
                LoggerUtils.e(TAG,"select:" + select.size());
                finish();
            }
        });
        sideBar.setOnStrSelectCallBack((index, s) -> {
            //该字母首次出现的位置
            int position = stationsAdapter.getPositionForSection(s);
            // -1 means no entry starts with that letter, so the list stays where it is.
            if (position != -1) {
                rvStations.scrollToPosition(position);
                // Offset 0 puts the first entry for that letter at the top of the visible area.
                layoutManager.scrollToPositionWithOffset(position,0);
                layoutManager.setStackFromEnd(true);
            }
        });
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing all shows "not all"; selecting all shows "all selected".
                check = nums == stationsBeans.size();
                // Example: 8 stations, all selected: check is true, every flag is cleared and nums
                // drops to 0; setCheck(true) then shows the not-all style and the unselected label
                // reads 8.
                if (check) {
                    for (int i = 0; i < stationsBeans.size();i++){
                        stationsBeans.get(i).setSelect(false);
                    }
                    nums = 0;
                    stationsAdapter.notifyDataSetChanged();
                }else {
                    for (int i = 0; i < stationsBeans.size();i++){
                        stationsBeans.get(i).setSelect(true);
                    }
                    nums = stationsBeans.size();
                    stationsAdapter.notifyDataSetChanged();
                }
                setCheck(check);
                setNums();
            }
        });

    }

    /**
     * Shows nums as the selected count and size minus nums as the unselected count; for example 12
     * stations with 5 selected show 5 and 未筛选区域(7).
     */
    public void setNums() {
        tvNums.setText(String.valueOf(nums));
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("未筛选区域(");
        stringBuffer.append(stationsBeans.size() - nums);
        stringBuffer.append(")");
        tvSelect.setText(stringBuffer.toString());
    }

    /**
     * A true argument means not every entry is selected and gives grey text with the no_checkall
     * icon; false gives blue text with check_all.
     */
    public void setCheck(boolean check) {
        if (check) {
            tvCheck.setTextColor(getResources().getColor(R.color.color_666666));
            drawable = getResources().getDrawable(R.drawable.no_checkall);
        }else {
            tvCheck.setTextColor(getResources().getColor(R.color.color_6d90ef));
            drawable = getResources().getDrawable(R.drawable.check_all);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without them the icon would not appear.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tvCheck.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_stations;
    }

    @Override
    public void requestSuccess(Object object) {
        // A null or empty result keeps the current list and only dismisses the dialog.
        List<IdataStationsBean> stationsBeanList = (List<IdataStationsBean>) object;
        if (stationsBeanList != null && stationsBeanList.size() > 0) {
            stationsBeans.clear();
            for (IdataStationsBean stationsBean : stationsBeanList) {
                // Each entry's first letter comes from the pinyin of its name: an A–Z initial is
                // kept in upper case, and anything else is grouped under "#".
                String pinyin = PinyinUtils.getPingYin(stationsBean.getName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    stationsBean.setFirstLetter(sortString.toUpperCase());
                } else {
                    stationsBean.setFirstLetter("#");
                }
                stationsBeans.add(stationsBean);
            }
            // Sorted in place with the pinyin comparator before the adapter is notified.
            Collections.sort(stationsBeans,pinyinComparator);
            tvSelect.setText("未筛选区域(" + stationsBeans.size() + ")");
            // The beans in stationsBeanList are the same objects just added to stationsBeans, so
            // setting their flags here marks the shown entries. Each earlier pick with a matching
            // id and a set flag adds one to nums, which is not reset first.
            if (stations != null && stations.size() > 0) {
                for (int j = 0; j < stationsBeanList.size(); j++) {
                    for (int i = 0; i < stations.size(); i++) {
                        if (stations.get(i).getId() == stationsBeanList.get(j).getId() && stations.get(i).isSelect()) {
                            stationsBeanList.get(j).setSelect(true);
                            nums++;
                        }
                    }
                }
            }
            // Labels and toggle are refreshed after restoring so they reflect the restored count.
            setNums();
            if (nums != stationsBeans.size()) {
                setCheck(true);
            }else {
                setCheck(false);
            }
            stationsAdapter.notifyDataSetChanged();
        }
        // Dismissed on every success path, including an empty result.
        WaitDialog.dismiss();
    }

    @Override
    public void requestFailure(int code, String msg) {
        // On failure the list, the counts and the labels stay as they were.
        WaitDialog.dismiss();
    }
}
