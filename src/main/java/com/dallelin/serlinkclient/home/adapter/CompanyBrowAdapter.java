/*
 * Builds one coloured tag view per company for a TagFlowLayout: each call inflates
 * item_company_tag, writes the company name and picks a background from the company source.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.wedgit.newtag.TagAdapter;
import com.dallelin.serlinkclient.wedgit.newtag.TagFlowLayout;

import java.util.List;

public class CompanyBrowAdapter extends TagAdapter<UserCompany.CompanysBean> {

    private Activity mActivity;

    /**
     * The list is passed untyped to TagAdapter and is read as UserCompany.CompanysBean items.
     */
    public CompanyBrowAdapter(List data, Activity activity) {
        super(data);
        mActivity = activity;
    }

    @Override
    public View getView(TagFlowLayout parent, int position, UserCompany.CompanysBean s) {
        UserCompany.CompanysBean companysBean = s;
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        // A fresh view is inflated on every call, with the parent used only for layout parameters.
        View view = mInflater.inflate(R.layout.item_company_tag, parent, false);
        TextView tv_tag = view.findViewById(R.id.tv_tag);
        if (companysBean != null) {
            tv_tag.setText(companysBean.getCompanyName());
            // Sources "0", "1" and "2" each get their own rounded background, and any other value
            // clears the background with resource 0; a null company leaves the inflated tag as it
            // is.
            switch (companysBean.getCompanySource()){
                case "0"://蓝色
                    tv_tag.setBackgroundResource(R.drawable.color_6d90ef_radius13);
                break;
                case "1"://黄色
                    tv_tag.setBackgroundResource(R.drawable.color_f18a15_radius13);
                    break;
                case "2"://绿色
                    tv_tag.setBackgroundResource(R.drawable.color_14ba9a_radius13);
                    break;
                default:
                    tv_tag.setBackgroundResource(0);
                    break;
            }
        }
        return view;
    }

}
