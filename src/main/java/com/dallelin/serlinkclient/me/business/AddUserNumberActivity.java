/*
 * A form for binding a new user number. The user enters a name and a number, may choose a park
 * through CompanyActivity (the choice returns as an EventUserCompany), and may tick a check box;
 * the data is then posted as JSON. The reply hides the form and shows either a success panel or an
 * error panel. On success with the box ticked, an EventAddUserInfo carrying the name, number and
 * pick flag is broadcast. Event-bus registration starts in initPresenter and ends in destory. The
 * screen also hides the soft keyboard when a touch lands outside the focused EditText.
 */
package com.dallelin.serlinkclient.me.business;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventAddUserInfo;
import com.dallelin.serlinkclient.event.EventUserCompany;
import com.dallelin.serlinkclient.home.CompanyActivity;
import com.dallelin.serlinkclient.net.body.login.BaseBean;
import com.dallelin.serlinkclient.util.DensityUtils;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddUserNumberActivity extends BaseActivity<Presenter> {

    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_park)
    TextView tvPark;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_user_number)
    EditText etUserNumber;
    @BindView(R.id.btn_binding)
    Button btnBinding;
    @BindView(R.id.lin_park)
    LinearLayout linPark;
    @BindView(R.id.lin_add_user)
    LinearLayout linAddUser;
    @BindView(R.id.lin_add_user_error)
    LinearLayout linAddUserError;
    @BindView(R.id.lin_add_user_succus)
    LinearLayout linAddUserSuccus;
    @BindView(R.id.btn_error_back)
    Button btnErrorBack;
    @BindView(R.id.btn_succus_back)
    Button btnSuccusBack;
    @BindView(R.id.btn_go_pay)
    Button btnGoPay;
    @BindView(R.id.check)
    CheckBox check;
    /**
     * companyId and companyName are set by onEventUserCompany or the picker and are sent as parkId
     * and parkName; they stay null if the user never chooses a park.
     */
    private String companyId;
    private String companyName;
    /**
     * Picker index. It starts at the saved company's position in the cached list and changes to
     * the confirmed choice.
     */
    private int o1;
    /**
     * Either "1" or "0", taken from the check box at each postAdd; the success callback reads it
     * again to decide whether to broadcast.
     */
    private String pick = "0";
    private OptionsPickerView pvOptions;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserCompany(EventUserCompany eventUserCompany) {
        // Ignores an event or a company that is null, so the current park label and ids stay
        // unchanged.
        if (eventUserCompany != null && eventUserCompany.getUserCompany() != null) {
            companyId = eventUserCompany.getUserCompany().getCompanyId();
            companyName = eventUserCompany.getUserCompany().getCompanyName();
            tvPark.setText(companyName);
        }
    }

    @Override
    protected void initPresenter() {
        // Registering here lets onEventUserCompany receive the park chosen in CompanyActivity; the
        // matching unregister is in destory.
        EventBusUtils.getIntance().register(this);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);

    }

    @Override
    public void init() {
        tvTitle.setText("新增用户号");
        ivBaseBack.setOnClickListener(noDoubleClickListener);
        btnBinding.setOnClickListener(noDoubleClickListener);
        linPark.setOnClickListener(noDoubleClickListener);
        btnErrorBack.setOnClickListener(noDoubleClickListener);
        btnSuccusBack.setOnClickListener(noDoubleClickListener);
        btnGoPay.setOnClickListener(noDoubleClickListener);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_user_number;
    }


    private void postAdd() {
        if (check.isChecked()) {
            pick = "1";
        } else {
            pick = "0";
        }
        // Captured into locals so the success callback broadcasts exactly the name and number that
        // were sent, even if the fields are edited while the request runs.
        String userName = etUserName.getText().toString();
        String userNumber = etUserNumber.getText().toString();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("settlementName", userName);
        jsonObject.put("settlementNo", userNumber);
        jsonObject.put("parkId", companyId);
        jsonObject.put("parkName", companyName);
        jsonObject.put("pick", pick);
        // The JSON object becomes a UTF-8 JSON request body. Only the serlink token header goes
        // with it.
        RequestBody loginBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        OkGo.<String>post(Urls.BUSINESS_BIND_USER)
                .tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .upRequestBody(loginBody)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean userBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                        // The form panel is hidden in both outcomes, and the back arrow is hidden
                        // too, so the panel's own buttons become the only way out.
                        linAddUser.setVisibility(View.GONE);
                        // Here the code is compared as the string "200", not as a number.
                        if (userBean.getCode().equals("200")) {
                            linAddUserSuccus.setVisibility(View.VISIBLE);
                            linAddUserError.setVisibility(View.GONE);
                            ivBaseBack.setVisibility(View.GONE);
                            // The event is sent only when the box was ticked at submit time;
                            // otherwise success just shows the panel.
                            if (pick.equals("1")) {
                                EventAddUserInfo eventAddUserInfo = new EventAddUserInfo();
                                eventAddUserInfo.setSettlementName(userName);
                                eventAddUserInfo.setSettlementNo(userNumber);
                                eventAddUserInfo.setPick(pick);
                                EventBusUtils.getIntance().eventSendMsg(eventAddUserInfo);
                            }
                        } else {
                            linAddUserError.setVisibility(View.VISIBLE);
                            linAddUserSuccus.setVisibility(View.GONE);
                            ivBaseBack.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or parse failure the form stays visible, an error tip is
                        // shown and the response is logged.
                        super.onError(response);
                        TipDialog.show(AddUserNumberActivity.this, "请求失败,请稍后重试", TipDialog.TYPE.ERROR);
                        Log.e("TAG", "onError: " + response.toString());
                    }
                });


    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.btn_binding:
                    // Checks run in order, name first and then number, and only the first empty
                    // field is reported; park and address are not required.
                    if (TextUtils.isEmpty(etUserName.getText().toString())) {
                        ToastUtil.show(AddUserNumberActivity.this, "请输入姓名");
                    } else if (TextUtils.isEmpty(etUserNumber.getText().toString())) {
                        ToastUtil.show(AddUserNumberActivity.this, "请输入用户号");
                    } else {
                        postAdd();
                    }
                    break;
                case R.id.lin_park:
                    // The park is not returned here; it comes back later through
                    // onEventUserCompany.
                    IntentUtils.getIntance().intent(AddUserNumberActivity.this, CompanyActivity.class, null);
                    break;

                case R.id.btn_error_back:
                    finish();
                    break;
                case R.id.btn_succus_back:
                    finish();
                    break;
                case R.id.btn_go_pay:
                    // Opens the payment screen without finishing this one.
                    IntentUtils.getIntance().intent(AddUserNumberActivity.this, ElectricityExpendsActivity.class, null);
                    break;
            }
        }
    };

    /**
     * Builds a single-level picker from the company list cached in InfoPrefs under
     * "idataCompanyList" and shows it. It does nothing if that key is absent.
     */
    private void requestCompanys() {
        if (InfoPrefs.contains("idataCompanyList")) {
            String companyUserAccont = InfoPrefs.getData("idataCompanyList");
            List<UserCompany.CompanysBean> list = (List<UserCompany.CompanysBean>) new Gson().fromJson(companyUserAccont,
                    new TypeToken<List<UserCompany.CompanysBean>>() {
                    }.getType());
            ArrayList<String> options1Items = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    UserCompany.CompanysBean companysBean = list.get(i);
                    if (companysBean != null) {
                        String companyId = companysBean.getCompanyId();
                        // An entry is preselected only when both the saved company id and the
                        // saved source match; for example, a match on the third entry sets o1 to
                        // 2, so the picker opens on it.
                        if (InfoPrefs.getData("company").equals(companyId) && InfoPrefs.getData("source").equals(companysBean.getCompanySource())) {
                            o1 = i;
                        }
                        options1Items.add(list.get(i).getCompanyName());
                    }
                }
            }
            // On confirm, options1 indexes list. The chosen company updates the fields and the
            // label, and InfoPrefs stores it as the saved company.
            pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // 返回的分别是三个级别的选中位置
                o1 = options1;
                UserCompany.CompanysBean companysBean = list.get(options1);
                companyName = companysBean.getCompanyName();
                companyId = companysBean.getCompanyId();
                tvPark.setText(companyName);
                InfoPrefs.saveCompany(companysBean);
            })
                    .setTypeface(Typeface.DEFAULT)
                    .setDividerPadding(DensityUtils.dip2px(this, 15))
                    .setSubmitText("确认")
                    .setCancelText("取消")
                    .setSubCalSize(15)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.parseColor("#6D90EF"))
                    .setCancelColor(Color.GRAY)
                    .setTitleBgColor(Color.WHITE)
                    .setCyclic(false, false, false)
                    .setSelectOptions(o1)
                    .isCenterLabel(false)
                    .setLineSpacingMultiplier(2.5f)
                    .build();
            // The second and third levels are passed as null, so the picker shows one column of
            // company names.
            pvOptions.setPicker(options1Items, null, null);
            pvOptions.show();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, and super is always called, so the touch still reaches the
        // views after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前有焦点的控件
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) { // 判断用户点击的是否是输入框以外的区域
                HideSoftInput(v.getWindowToken()); // 收起键盘
                v.clearFocus(); // 清除焦点
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. For example, with left 40, top 200, width 300 and height 100, a touch at (50,
     * 250) is inside and returns false, while (50, 350) is outside and returns true. Every bound
     * is strict, so a touch exactly on an edge, such as y = 300, counts as outside.
     */
    private boolean isHideInput(View v, MotionEvent event) {

        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v
                    .getHeight(), right = left + v.getWidth();

            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;// 判断点击坐标是否在输入框内
            if (isInEt) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 收起键盘
     */
    private void HideSoftInput(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so the call is skipped.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
