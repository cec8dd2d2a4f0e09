/*
 * Shows the electricity-payment screen: init sets the title, hides the header divider and gives
 * the back arrow and OK button the same double-tap-filtered listener. That listener switches on
 * the clicked view's ID, closing the activity for the back arrow and opening ConfirmPayActivity
 * for the OK button; other IDs do nothing.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

public class ElectricityExpendsActivity extends BaseActivity<Presenter> {
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.base_line)
    View baseLine;
    @BindView(R.id.cl_base_back)
    ConstraintLayout clBaseBack;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {

                case R.id.iv_base_back: {
                    finish();

                    break;
                }
                case R.id.btn_ok: {
                    // ConfirmPayActivity is started through IntentUtils with null as the third
                    // argument; unlike the back-arrow case, finish is not called, so this activity
                    // stays open beneath the new screen.
                    IntentUtils.getIntance().intent(ElectricityExpendsActivity.this, ConfirmPayActivity.class, null);

                    break;
                }
                default:
                    break;
            }

        }
    };
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_electricity_expends;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {



    }

    @Override
    public void init() {
        tvTitle.setText("用电缴费");
        baseLine.setVisibility(View.GONE);
        ivBaseBack.setOnClickListener(noDoubleClickListener);
        btnOk.setOnClickListener(noDoubleClickListener);

    }
}
