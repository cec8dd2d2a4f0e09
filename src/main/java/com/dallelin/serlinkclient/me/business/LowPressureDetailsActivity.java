/*
 * Shows the details of one LoadinggRecordBean.DataBean record passed in through the launching
 * intent. initPresenter stores the intent extras in bundle and creates the presenter. init then
 * takes the record out of bundle, fills the account text views from its nested account object, and
 * loads attachment images into fixed image views chosen by each attachment's numeric type. The
 * back icon is the only view given a click handler, and it closes the screen.
 */
package com.dallelin.serlinkclient.me.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.me.business.bean.LoadinggRecordBean;
import com.dallelin.serlinkclient.util.GlideImgloaderHelper;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class LowPressureDetailsActivity extends BaseActivity<Presenter> {
    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.iv_base_qr)
    ImageView ivBaseQr;
    @BindView(R.id.iv_base_share)
    ImageView ivBaseShare;
    @BindView(R.id.iv_base_service)
    ImageView ivBaseService;
    @BindView(R.id.iv_base_edit)
    ImageView ivBaseEdit;
    @BindView(R.id.tv_base_back_title)
    TextView tvBaseBackTitle;
    @BindView(R.id.tv_base_search)
    TextView tvBaseSearch;
    @BindView(R.id.tv_base_select)
    TextView tvBaseSelect;
    @BindView(R.id.tv_base_back_cancle)
    TextView tvBaseBackCancle;
    @BindView(R.id.base_line)
    View baseLine;
    @BindView(R.id.cl_base_back)
    ConstraintLayout clBaseBack;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_org_code)
    TextView tvOrgCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_transactor)
    TextView tvTransactor;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_pica)
    ImageView ivPica;
    @BindView(R.id.iv_picb)
    ImageView ivPicb;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic8)
    ImageView ivPic8;
    @BindView(R.id.iv_pic9)
    ImageView ivPic9;

    /**
     * Record read from the "item" extra in init. It stays null when the extra is missing, and then
     * no account view is filled and no image is loaded.
     */
    private LoadinggRecordBean.DataBean item;

    /**
     * Attachment list taken from item. It is null when item is null, which the loop in init treats
     * the same as an empty list.
     */
    private List<LoadinggRecordBean.DataBean.PicsBean> pics;

    @Override
    protected void initPresenter() {
        // getExtras returns null when the intent carried no extras, so init checks bundle before
        // reading from it.
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_low_pressure_details;
    }

    @Override
    public void init() {
        tvBaseBackTitle.setText("低压报装");
        if (bundle != null) {
            // getSerializable gives null for a missing key. An object of another class stored
            // under the same key makes this cast throw ClassCastException.
            item = (LoadinggRecordBean.DataBean) bundle.getSerializable("item");
        }
        if (item != null) {
            LoadinggRecordBean.DataBean.EleaccountBean eleaccount = item.getEleaccount();//电户信息
            item.getEleaccountStatus();

            pics = item.getPics();//附件信息

            // With no account object, the text views keep whatever text the layout gives them.
            if (eleaccount != null) {
                tvAccountName.setText(eleaccount.getAccountName());//户名

                tvOrgCode.setText(eleaccount.getOrgCode());
                tvAddress.setText(eleaccount.getAddress());
                tvMobile.setText(eleaccount.getMobile());
            }
        }
        ivBaseBack.setOnClickListener(noDoubleClickListener);
        // type 1 images fill the two slots ivPica / ivPicb
        ArrayList<String> imgPaths = new ArrayList<>();
        if (pics != null && pics.size() > 0) {
            for (int i = 0; i < pics.size(); i++) {
                LoadinggRecordBean.DataBean.PicsBean picsBean = pics.get(i);
                int type = picsBean.getType();
                // Entries without an image path are skipped before their type is used, so they
                // never take one of the two type 1 slots.
                if (picsBean.getImage() != null) {
                    // Types 2, 8 and 9 each own one view and load at once, while any other type is
                    // ignored. Two entries of the same such type load into the same view twice,
                    // and the later request replaces the earlier one.
                    switch (type) {
                        case 1:
                            imgPaths.add(picsBean.getImage());
                            break;
                        case 2:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picsBean.getImage(), ivPic2);
                            break;
                        case 8:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picsBean.getImage(), ivPic8);
                            break;
                        case 9:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext, picsBean.getImage(), ivPic9);
                            break;
                    }
                }
            }
        }
        // Type 1 paths are collected first because the slot count depends on how many there are.
        // One fills ivPica, and two or more fill ivPica then ivPicb. Zero leaves both slots
        // unloaded.
        if (imgPaths.size() == 1) {
            // Example: attachment types 1, 2, 1, 1 in that order give imgPaths a size of 3. ivPica
            // gets the first path and ivPicb the second, and the third is never shown.
            GlideImgloaderHelper.getInstance().chansimPicture(mContext, imgPaths.get(0), ivPica);
        } else if (imgPaths.size() >= 2) {
            GlideImgloaderHelper.getInstance().chansimPicture(mContext, imgPaths.get(0), ivPica);
            GlideImgloaderHelper.getInstance().chansimPicture(mContext, imgPaths.get(1), ivPicb);
        }
    }

    @Override
    protected void destory() {

    }

    /**
     * Field initializers run during construction, so this listener exists before init attaches it,
     * even though it is declared below init. Only the back icon's id is handled, and clicks from
     * any other id fall through the switch and do nothing.
     */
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
}
