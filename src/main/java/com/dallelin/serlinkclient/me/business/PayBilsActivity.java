/*
 * Shows a back icon, a title and a list of bill rows whose detail section expands and collapses on
 * tap. init feeds the list a fixed set of three identical placeholder strings through the inner
 * adapter. convert never reads the string and only wires each row's tap handler, so every row
 * looks the same. The back icon finishes the activity.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.ArrayList;

public class PayBilsActivity extends BaseActivity<Presenter> {
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_the_bils;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        tvTitle.setText("缴费帐单");
        ArrayList<String> strings = new ArrayList<>();
        strings.add("mhtyjfkdls");
        strings.add("mhtyjfkdls");
        strings.add("mhtyjfkdls");
        // A RecyclerView lays out nothing without a layout manager, so the manager is set before
        // the adapter and its data.
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        MyAdapter myAdapter = new MyAdapter();
        recycle.setAdapter(myAdapter);
        // setNewData replaces the adapter's list with these three entries and refreshes the rows.
        myAdapter.setNewData(strings);
        ivBaseBack.setOnClickListener(noDoubleClickListener);
    }

    @Override
    protected void destory() {

    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;
            }
        }
    };


    /**
     * An inner class rather than a static one, so the row click handlers can call the activity's
     * getResources.
     */
    class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_pay_bils);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView ivRight = helper.getView(R.id.iv_right);
            LinearLayout llElectricityDetails = helper.getView(R.id.ll_electricity_details);
            LinearLayout llItem = helper.getView(R.id.ll_item);

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each row reads its own state, so a hidden section expands and a shown one collapses.
                    boolean expand = llElectricityDetails.getVisibility() != View.VISIBLE;
                    // Example: for a row whose details are GONE, expand is true, so the row gets
                    // the down arrow and shows its details. The next tap sees VISIBLE, sets expand
                    // to false, restores the right arrow and hides the details again.
                    ivRight.setBackground(expand ? getResources().getDrawable(R.drawable.icon_black_down_arrow) : getResources().getDrawable(R.drawable.icon_black_right_arrow));
                    llElectricityDetails.setVisibility(expand ? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
