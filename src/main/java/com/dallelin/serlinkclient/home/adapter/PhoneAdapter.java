/*
 * Lists a company's contacts as "name:contact" rows and opens the phone dialer with a contact's
 * number when its row is tapped. The first row gets a top-rounded background, and every other row
 * a bottom-rounded one.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.UserCompany;

public class PhoneAdapter extends BaseQuickAdapter<UserCompany.CompanysBean.ContactsBean, BaseViewHolder> {

    private Activity mContext;

    public PhoneAdapter(Activity context) {
        super(R.layout.item_phone);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCompany.CompanysBean.ContactsBean mod) {
        TextView tvPhone = helper.getView(R.id.tv_phone);

        // indexOf matches by equals, so only the first element equal to mod is treated as the
        // first row.
        boolean isFirst = mData.indexOf(mod) == 0;


        tvPhone.setText(mod.getName() + ":" + mod.getContact());
        tvPhone.setBackgroundResource(isFirst ? R.drawable.color_white_radius6_top : R.drawable
                .color_white_radius6_bottom);

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(mContext, mod.getContact());
            }
        });

    }

    /**
     * The DIAL action with a tel: URI opens the dialer with the number filled in, without placing
     * the call. The context must be able to start an activity.
     */
    public static void call(Context context, String phones) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phones));

        context.startActivity(intent);
    }

}
