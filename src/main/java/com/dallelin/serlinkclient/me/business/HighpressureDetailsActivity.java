/*
 * Shows one high-voltage application record passed in through the launching intent. initPresenter
 * stores the intent extras in bundle, and init later reads the serialized item from it, so
 * initPresenter has to run before init. init fills the account text views from the record's
 * account bean and sends each picture URL to an image view chosen by its type code. Type-1 URLs
 * are held back so that up to two of them can fill a pair of views.
 * HighpressureDetailsActivity_ViewBinding fills the view fields, and the back icon closes the
 * screen.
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

/**
 * 高压报装
 */
public class HighpressureDetailsActivity extends BaseActivity<Presenter> {


    /**
     * The view fields are package-private because HighpressureDetailsActivity_ViewBinding assigns
     * them directly, and making them private would break those assignments.
     */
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
    @BindView(R.id.iv_pic9)
    ImageView ivPic9;
    @BindView(R.id.iv_pic10)
    ImageView ivPic10;
    @BindView(R.id.iv_pic6)
    ImageView ivPic6;
    @Override
    protected void initPresenter() {
        // The extras are kept in the inherited bundle field, and init reads the record from it
        // under the key item.
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_highpressure_details;
    }



    @Override
    public void init() {
        tvBaseBackTitle.setText("高压报装");

        // The extra is cast straight to DataBean, so the caller must put a serialized DataBean
        // under the key item; any other type fails here with a ClassCastException.
        LoadinggRecordBean.DataBean item = (LoadinggRecordBean.DataBean) bundle.getSerializable("item");
        LoadinggRecordBean.DataBean.EleaccountBean eleaccount = item.getEleaccount();
        item.getEleaccountStatus();
        List<LoadinggRecordBean.DataBean.PicsBean> pics = item.getPics();
        tvAccountName.setText(eleaccount.getAccountName());
        tvTransactor.setText(eleaccount.getTransactor());
        tvOrgCode.setText(eleaccount.getOrgCode());
        tvAddress.setText(eleaccount.getAddress());
        tvMobile.setText(eleaccount.getMobile());


        ivBaseBack.setOnClickListener(noDoubleClickListener);

        // Type 1 has two views, so its URLs are collected in list order and placed only after the
        // loop has finished.
        List<String> piclist=new ArrayList<>();
        if (pics!=null&&pics.size()>0){
            for (int i = 0; i < pics.size(); i++) {
                LoadinggRecordBean.DataBean.PicsBean picsBean = pics.get(i);
                int type = picsBean.getType();
                // Entries with a null image are skipped whatever their type, so a type-1 entry
                // without an image does not use up one of the two slots.
                if (picsBean.getImage()!=null){
                    // Types 2, 6, 9 and 10 each have one view, and a later entry of the same type
                    // is loaded into that view after the earlier one. Other codes, such as 3, fall
                    // to default and are ignored. For types [1, 2, 1, 1], ivPic2 gets the type-2
                    // image and the list ends with three URLs.
                    switch (type){
                        case 1:
                            piclist.add(picsBean.getImage());
                            break;
                        case 2:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext,picsBean.getImage(),ivPic2);
                            break;
                        case 6:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext,picsBean.getImage(),ivPic6);
                            break;
                        case 10:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext,picsBean.getImage(),ivPic10);
                            break;
                        case 9:
                            GlideImgloaderHelper.getInstance().chansimPicture(mContext,picsBean.getImage(),ivPic9);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // The first type-1 picture goes to ivPica and the second to ivPicb. Any further ones are
        // not shown.
        if (piclist.size() == 1) {
            // When there is only one URL, no image is loaded into ivPicb, so it keeps whatever the
            // layout gives it.
            GlideImgloaderHelper.getInstance().chansimPicture(mContext, piclist.get(0), ivPica);
        } else if (piclist.size() >= 2) {
            GlideImgloaderHelper.getInstance().chansimPicture(mContext, piclist.get(0), ivPica);
            GlideImgloaderHelper.getInstance().chansimPicture(mContext, piclist.get(1), ivPicb);
        }

        ivBaseBack.setOnClickListener(noDoubleClickListener);
    }

    /**
     * The listener switches on the clicked view's id. Only the back icon has an action, which
     * finishes the activity, and other ids do nothing.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.iv_base_back:
                    finish();
                    break;

                default:
                    break;
            }

        }
    };
}
