/*
 * Shows one residential application record passed in through the intent: account name, account id,
 * address, mobile number, and pictures placed by type code. initPresenter stores the extras, and
 * init reads the serialized item from them and fills the views. Type-1 URLs are collected during
 * the loop and fill a pair of views afterwards. The class also binds its own views with
 * ButterKnife in onCreate.
 */
package com.dallelin.serlinkclient.me.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.me.business.bean.LoadinggRecordBean;
import com.dallelin.serlinkclient.util.GlideImgloaderHelper;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 居民报装
 */
public class IndustryAlotDetailsActivity extends BaseActivity<Presenter> {


    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvBaseBackTitle;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_id)
    TextView tvAccountId;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_pica)
    ImageView ivPica;
    @BindView(R.id.iv_picb)
    ImageView ivPicb;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_pic4)
    ImageView ivPic4;
    @BindView(R.id.iv_pic5)
    ImageView ivPic5;
    @BindView(R.id.iv_pic6)
    ImageView ivPic6;

    @Override
    protected void initPresenter() {
        // init reads the item from this bundle, so this method has to run before init.
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_industry_alot_details;
    }



    @Override
    public void init() {
        tvBaseBackTitle.setText("居民报装");

        // The caller must supply a DataBean under the key item, because the cast and the account
        // lookup on the next line both depend on it.
        LoadinggRecordBean.DataBean item = (LoadinggRecordBean.DataBean) bundle.getSerializable("item");
        LoadinggRecordBean.DataBean.EleaccountBean eleaccount = item.getEleaccount();
        item.getEleaccountStatus();
        List<LoadinggRecordBean.DataBean.PicsBean> pics = item.getPics();
        tvAccountName.setText(eleaccount.getAccountName());
        tvAccountId.setText(eleaccount.getAccountId());
        tvAddress.setText(eleaccount.getAddress());
        tvMobile.setText(eleaccount.getMobile());

        ivBaseBack.setOnClickListener(noDoubleClickListener);

        // Collects type-1 URLs in list order for the two paired views that are filled after the
        // loop.
        List<String> picBlist = new ArrayList<>();

        if (pics != null && pics.size() > 0) {
            for (int i = 0; i < pics.size(); i++) {
                LoadinggRecordBean.DataBean.PicsBean picsBean = pics.get(i);
                int type = picsBean.getType();
                // Entries with a null image are skipped, so they neither load a view nor take a
                // type-1 slot.
                if (picsBean.getImage() != null) {
                    // Types 2 to 6 each load into their own view. The switch has no default, so
                    // every other code, including 9 and 10, is ignored. For types [3, 1, 3],
                    // ivPic3 is loaded twice in order and the list holds one URL, which goes to
                    // ivPica.
                    switch (type) {
                        case 1:
                            picBlist.add(picsBean.getImage());
                            break;
                        case 2:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picsBean.getImage(), ivPic2);
                            break;
                        case 3:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picsBean.getImage(), ivPic3);
                            break;
                        case 4:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picsBean.getImage(), ivPic4);
                            break;
                        case 5:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picsBean.getImage(), ivPic5);
                            break;
                        case 6:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picsBean.getImage(), ivPic6);
                            break;
                    }
                }
            }
        }

        // The first type-1 picture goes to ivPica and the second to ivPicb. Any further ones are
        // not shown.
        if (picBlist.size() == 1) {
            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picBlist.get(0), ivPica);
        } else if (picBlist.size() >= 2) {
            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picBlist.get(0), ivPica);
            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picBlist.get(1), ivPicb);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Switches on the clicked view's id; only the back icon has an action, which finishes the
     * activity.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;

                default:
                    break;
            }

        }
    };
}
