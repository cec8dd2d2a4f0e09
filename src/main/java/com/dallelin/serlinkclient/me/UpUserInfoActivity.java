/*
 * Screen for renaming the user: it shows the current name as a hint, checks the new text when the
 * save button is tapped, and sends it to the presenter. A successful save is announced on the
 * event bus, first as an EventUpUserInfo carrying the new name and then as an EventNotification,
 * and the screen then closes. A failure shows the error text in a tip dialog.
 */
package com.dallelin.serlinkclient.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.event.EventNotification;
import com.dallelin.serlinkclient.event.EventUpUserInfo;
import com.dallelin.serlinkclient.me.mvp.presenter.UpUserInfoPesenter;
import com.dallelin.serlinkclient.me.mvp.view.IUpUserInfoView;
import com.dallelin.serlinkclient.net.body.login.UserInfoBody;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.RegexUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

public class UpUserInfoActivity extends BaseActivity<UpUserInfoPesenter> implements IUpUserInfoView{

    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;

    @BindView(R.id.tv_base_back_cancle)
    TextView tvBaseBack;

    @BindView(R.id.et_user_name)
    AppCompatEditText acetName;

    @BindView(R.id.tv_prompt)
    TextView tvPrompt;

    /**
     * Current name from the "user_nic" extra, filled in by init. It stays null when the extra is
     * missing or empty, and then the duplicate check in the save branch never matches.
     */
    private String userName;

    @Override
    protected void initPresenter() {
        // The "xa_splash" store is opened before the presenter exists, so the save branch can read
        // "user_id" from it.
        InfoPrefs.init("xa_splash",this);
        bundle = getIntent().getExtras();
        mPresenter = new UpUserInfoPesenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_up_user_info;
    }

    @Override
    public void init() {
        tvTitle.setText("修改用户名");
        // The old name goes into the hint, not the text, so the field starts empty and the user
        // must type a whole new name.
        if (bundle!=null&&bundle.containsKey("user_nic")){
            if (!TextUtils.isEmpty(userName=bundle.getString("user_nic"))){
                acetName.setHint(userName);
            }
        }
        tvBaseBack.setText("保存");
        tvBaseBack.setTextColor(getResources().getColor(R.color.color_mian));
        tvBaseBack.setVisibility(View.VISIBLE);
        // The back arrow and the relabelled right-hand title button share one listener, which
        // tells them apart by view id.
        findViewById(R.id.iv_base_back).setOnClickListener(noDoubleClickListener);
        tvBaseBack.setOnClickListener(noDoubleClickListener);
    }

    private NoDoubleClickListener noDoubleClickListener=new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.tv_base_back_cancle:
                    // Checks run in order: same as the old name, then empty, then shorter than 2
                    // characters; only input that passes all three is saved. For example, with old
                    // name "ab", typing "ab" hits the first message, "" the second, "a" the third,
                    // and "abc" is sent.
                    if (RegexUtil.textToString(acetName).equals(userName)){
                        tvPrompt.setText("您的用户名重复，请重新输入");
                        tvPrompt.setTextColor(getResources().getColor(R.color.color_F84435));
                    }else if (RegexUtil.textToString(acetName).length()==0){
                                tvPrompt.setTextColor(getResources().getColor(R.color.color_F84435));
                                tvPrompt.setText("请输入用户名");
                    }
                    else if (acetName.getText().toString().length()<2){
                        tvPrompt.setText("2-20个字符，可由中文、英文、“_”、“-”组成");
                        tvPrompt.setTextColor(getResources().getColor(R.color.color_F84435));
                    }
                    else {
                        UserInfoBody userInfoBody=new UserInfoBody();
                        userInfoBody.setRealName(RegexUtil.textToString(acetName));
                        // The id is added only when the prefs hold "user_id"; otherwise the body
                        // carries just the new name.
                        if (InfoPrefs.contains("user_id")){
                            userInfoBody.setId(InfoPrefs.getData("user_id"));
                        }
                        mPresenter.updataUserInfo(userInfoBody);
                    }
                    break;
            }
        }
    };

    @Override
    protected void destory() {

    }

    @Override
    public void requestLoading(String title) {
        WaitDialog.show(this,title);
    }

    @Override
    public void requestSuccess(Object data) {
        // The name is read again from the field, and the event's userInfo flag is not set here.
        // UserInfoActivity copies the name into its label only when that flag is false.
        EventUpUserInfo eventUpUserInfo=new EventUpUserInfo();
        eventUpUserInfo.setUserNic(RegexUtil.textToString(acetName));
        EventBusUtils.getIntance().eventSendMsg(eventUpUserInfo);
        TipDialog.show(this,"修改成功",TipDialog.TYPE.SUCCESS);
        EventBusUtils.getIntance().eventSendMsg(new EventNotification());
        finish();
    }

    @Override
    public void requestFailure(int type, String e) {
        TipDialog.show(this,e,TipDialog.TYPE.ERROR);
    }
}
