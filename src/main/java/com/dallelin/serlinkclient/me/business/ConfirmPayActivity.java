/*
 * Shows the confirm-payment screen: it supplies its layout, creates a plain Presenter, and in init
 * hides the header divider, sets the title and gives the back arrow a double-tap-filtered listener
 * that closes the activity.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

public class ConfirmPayActivity extends BaseActivity<Presenter> {


    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.base_line)
    View line;

    /**
     * One listener dispatches on view ID; only the back arrow is handled, and any other ID falls
     * to default and does nothing.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {

                case R.id.iv_base_back: {
                    finish();

                    break;
                }
                default:
                    break;
            }

        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_pay;
    }

    @Override
    protected void initPresenter() {
        // The presenter is built around this activity and initialised immediately.
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        line.setVisibility(View.GONE);
        tvTitle.setText("确认支付");
        ivBaseBack.setOnClickListener(noDoubleClickListener);

    }
}
