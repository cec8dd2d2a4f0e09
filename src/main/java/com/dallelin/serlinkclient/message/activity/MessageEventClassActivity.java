/*
 * Shows the alarm list passed in the launching intent's extras, with the station name as title.
 * Tapping an alarm remembers it and its position, asks the presenter to mark it read, and opens a
 * web page for it with the stored user token. When the presenter reports success, that remembered
 * alarm is flagged read and only its row is redrawn. A failure is just logged.
 */
package com.dallelin.serlinkclient.message.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.adapter.message.AlarmDefaultAdapter;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseRequestView;
import com.dallelin.serlinkclient.bean.message.AlarmBean;
import com.dallelin.serlinkclient.bean.message.MessageBundleData;
import com.dallelin.serlinkclient.message.mvp.presenter.MessageEventPresenter;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class MessageEventClassActivity extends BaseActivity<MessageEventPresenter>  implements IBaseRequestView {

    private static final String TAG=MessageEventClassActivity.class.getName();
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.rv_event_class)
    RecyclerView rvBase;


    private LinearLayoutManager multiManager;
    private AlarmDefaultAdapter defaultAdapter;
    private List<AlarmBean> defaultList=new ArrayList<>();
    /**
     * The last tapped alarm and its row. requestSuccess relies on these, so a second tap before
     * the first reply arrives retargets the update to the newer row.
     */
    private AlarmBean alarmBean;
    private int  clickPosition;
    private OnAdapterItemListener onAdapterItemListener=(view, clickPosition, item) -> {
        alarmBean= (AlarmBean) item;
        if (alarmBean!=null){
            this.clickPosition=clickPosition;
            mPresenter.updateReadFlag(String.valueOf(alarmBean.getId()), SerlinkClientApp.getInstance().getUserId_2(),false);
            // The page address carries the alarm id and the saved user token as query parameters.
            String webUrl="https://portal.example/prod-serlink-user/#/historicalInfo?id="+alarmBean.getId()+"&token="+ InfoPrefs.getData("user_token");
            // log the address without the token
            LoggerUtils.e(TAG,"webUrl:"+webUrl.substring(0, webUrl.indexOf("&token=")));
            IntentUtils.getIntance().toWebVieTitlewActivity(this,webUrl,alarmBean.getEventTypeName());
        }
    };

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_event_class;
    }

    @Override
    protected void initPresenter() {
        // The extras are kept in the inherited bundle field, which init() reads to fill the list.
        bundle=getIntent().getExtras();
        mPresenter=new MessageEventPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // The title is cleared first, so a missing or empty station name leaves it blank.
        tvTitle.setText("");
        multiManager = new LinearLayoutManager(this);
        multiManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBase.setLayoutManager(multiManager);
        defaultAdapter=new AlarmDefaultAdapter(R.layout.item_multi_message_child,defaultList);
        rvBase.setAdapter(defaultAdapter);
        defaultAdapter.openLoadAnimation(1);
        defaultAdapter.setOnAdapterItemListener(onAdapterItemListener);

        // Without the message_list extra the list stays empty.
        if (bundle!=null&&bundle.containsKey("message_list")){
           MessageBundleData  dataBundleData= (MessageBundleData) bundle.getSerializable("message_list");
           if (!TextUtils.isEmpty(dataBundleData.getStationName())){
               tvTitle.setText(dataBundleData.getStationName());
           }
            // Replaces the adapter's data with the bundle's alarms.
            defaultAdapter.setNewData(dataBundleData.getAlarmBeanList());

        }
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void requestSuccess(Object obj) {
          //设置为已读
       if (alarmBean!=null){
           alarmBean.setReadFlag(true);
           // Passing the bean as a payload lets the adapter refresh just this row at
           // clickPosition.
           defaultAdapter.notifyItemChanged(clickPosition,alarmBean);
       }
    }

    @Override
    public void requestFailure(int errorCode, String errorMsg) {
        // The alarm stays unread on screen, and nothing is retried.
        LoggerUtils.e(TAG,"requestFailure:"+errorCode+",errorMsg:"+errorMsg);
    }
}
