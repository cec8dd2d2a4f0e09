/*
 * Bottom-anchored, full-width dialog that lists the contacts from InfoPrefs in a RecyclerView
 * through PhoneAdapter. The constructor builds the views and wires the cancel button. Only
 * showPopWindow loads the data, shows the dialog and sizes its window.
 */
package com.dallelin.serlinkclient.wedgit;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.adapter.PhoneAdapter;
import com.dallelin.serlinkclient.util.InfoPrefs;

import java.util.List;

/**
 * 类描述：拨打电话选择
 */
public class PhonePopWindow extends Dialog {
    private Activity mContext;
    private PhoneAdapter phoneAdapter;
    private OnPhoneListener mOnPhoneListener;

    public PhonePopWindow setmOnPhoneListener(OnPhoneListener onPhoneListener) {
        this.mOnPhoneListener = onPhoneListener;
        return this;
    }

    public PhonePopWindow(Activity context) {
        super(context);
        this.mContext = context;
        // The content view must be set before the findViewById calls below, or they would find
        // nothing.
        setContentView(R.layout.popoup_phone_layout);

        RecyclerView mRv = findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        phoneAdapter = new PhoneAdapter(mContext);
        mRv.setAdapter(phoneAdapter);

        tvCanCle = findViewById(R.id.phone_cannle);
        // The cancel view is the only close path inside this class, because showPopWindow turns
        // off outside-touch and back-key cancelling.
        tvCanCle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public TextView tvCanCle;

    public void showPopWindow() {
        List<UserCompany.CompanysBean.ContactsBean> contactlist = InfoPrefs.getContactList();
        // With no contacts the method returns before show(), so the dialog never appears and the
        // adapter keeps its earlier data.
        if (contactlist == null || contactlist.size() <= 0) {
            return;
        }
        //设置adapter数据
        if (contactlist != null && contactlist.size() > 0) {
            phoneAdapter.setNewData(contactlist);
        }

        super.show();

        //设置对话框大小
        //解决dialog 显示不完全的问题  直接添加就可以了
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //去除dialog分割线
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        getWindow().setGravity(Gravity.BOTTOM);

        // The display width in pixels, e.g. 1080 on a 1080-pixel-wide screen, becomes the window
        // width.
        float width  = mContext.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current attributes are copied first, so the bottom gravity set above is kept and
        // only the width and height are replaced.
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = (int) (width);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        this.setCanceledOnTouchOutside(false);//外部点击取消
        this.setCancelable(false); //设置屏幕返回键无效dialog依然存在
    }

    public interface OnPhoneListener {
        void setPhonePerson();

        void setPhoneSet();
    }

}
