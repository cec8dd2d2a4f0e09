/*
 * Shows companies grouped under expandable title rows. It uses the base adapter's mDataList of
 * group entities and mIndexMap, which maps a flat row position to a group index and a child index.
 * Each title row carries its group entity as a view tag, and tapping it flips that entity's expand
 * flag and refreshes the whole list. Company rows forward taps to the ShowNetMoreListener
 * registered through showNetListener. Pinned header copies reuse the title holder but keep its
 * view field hidden.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.expand.ExpandGroupItemEntity;
import com.dallelin.serlinkclient.home.expand.RecyclerExpandBaseAdapter;

public class PatrolGroupAdapter extends RecyclerExpandBaseAdapter<String, UserCompany.CompanysBean, RecyclerView
        .ViewHolder> {

    private Context context;

    public PatrolGroupAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * 根据对应item 一级标题 ---的点击来展开和收起二级字列表 item
     *
     * @param position item 的 position
     */
    public void switchExpand(int position) {
        // The position must be a row known to mIndexMap, and its group index locates the entity in
        // mDataList.
        int groupIndex = mIndexMap.get(position).getGroupIndex();
        ExpandGroupItemEntity<String, UserCompany.CompanysBean> groupItemEntity =
                mDataList.get(groupIndex);
        boolean isExpand = !groupItemEntity.isExpand();
        groupItemEntity.setExpand(isExpand);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM_TITLE) {
            TitleItemHolder holder = new TitleItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_company_type, parent, false));
            // The listener is attached once per holder and reads the tag at click time, so it acts
            // on whichever group onBindViewHolder last bound to this view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpandGroupItemEntity<String, UserCompany.CompanysBean> expandGroupItemEntity = (ExpandGroupItemEntity<String,
                            UserCompany.CompanysBean>) v.getTag();
                    expandGroupItemEntity.setExpand(!expandGroupItemEntity.isExpand());
                    notifyDataSetChanged();
                }
            });
            return holder;
        } else {
            return new SubItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_list,
                    parent, false));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        // Assumes the base class returns a TitleItemHolder; the cast throws otherwise.
        TitleItemHolder holder = (TitleItemHolder) super.onCreatePinnedViewHolder(parent, viewType);
        holder.view.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ITEM_TITLE) {
            // Title rows use only the group index. The entity is stored as the view's tag for the
            // click listener set in onCreateViewHolder.
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            TitleItemHolder titleItemHolder = (TitleItemHolder) holder;
            ExpandGroupItemEntity<String, UserCompany.CompanysBean> expandGroupItemEntity = mDataList.get(groupIndex);
            titleItemHolder.itemView.setTag(expandGroupItemEntity);
            titleItemHolder.mTextType.setText(
                    expandGroupItemEntity.getCompanySourceName());

            // The label follows the current flag: collapse text when expanded, expand text when
            // collapsed.
            titleItemHolder.mImageExpandFlag.setText(expandGroupItemEntity.isExpand() ? "收起" : "展开");
            titleItemHolder.view.setVisibility(View.VISIBLE);
            //0:能源板块 1:热网 2:服务站
            int type = -1;
            // A switch on a String throws NullPointerException when companySource is null. Values
            // other than "0", "1" and "2" leave type at -1.
            String companySource = expandGroupItemEntity.getCompanySource();
            switch (companySource) {
                case "0":
                    type = 0;
                    break;
                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 2;
                    break;
            }

            // With type -1 no case matches, so drawable stays null and the left drawable is
            // cleared. This also removes any icon left on a recycled view.
            Drawable drawable = null;
            switch (type) {
                case 0:
                    drawable = context.getResources().getDrawable(R.drawable.shape_energy_blue);
                    break;
                case 1:
                    drawable = context.getResources().getDrawable(R.drawable.shape_heat_yellow);
                    break;
                case 2:
                    drawable = context.getResources().getDrawable(R.drawable.shape_service_green);
                    break;
            }
            titleItemHolder.mTextType.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        } else {
            SubItemHolder subItemHolder = (SubItemHolder) holder;
            // Child rows need both indexes: the group index picks the entity, and the child index
            // picks the company in its list.
            int groupIndex = mIndexMap.get(position).getGroupIndex();
            int childIndex = mIndexMap.get(position).getChildIndex();
            final UserCompany.CompanysBean subItem = mDataList.get(groupIndex).getList().get(childIndex);
            subItemHolder.itemView.setTag(subItem);
            subItemHolder.mTextCompanyName.setText(subItem.getCompanyName());
            // A new listener is set on every bind, so it captures the company at the current
            // position. showNetListener must be set before such a row is tapped.
            subItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNetListener.selectCompany(subItem);
                }
            });
        }
    }

    @Override
    public void onBindPinnedViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Hiding after the base bind leaves the pinned copy with this view gone, whatever the base
        // bind set.
        super.onBindPinnedViewHolder(holder, position);
        ((TitleItemHolder) holder).view.setVisibility(View.GONE);
    }

    static class TitleItemHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mTextType;

        RelativeLayout rlTitle;
        TextView mImageExpandFlag;

        TitleItemHolder(View itemView) {
            super(itemView);
            // Shown on normal title rows and hidden on pinned copies.
            view = itemView.findViewById(R.id.view);
            rlTitle = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            mTextType = (TextView) itemView.findViewById(R.id.tv_company_type);
            mImageExpandFlag = (TextView) itemView.findViewById(R.id.tv_extend);
        }
    }

    static class SubItemHolder extends RecyclerView.ViewHolder {
        TextView mTextCompanyName;

        SubItemHolder(View itemView) {
            super(itemView);
            mTextCompanyName = (TextView) itemView.findViewById(R.id.text_company_name);
        }
    }

    /**
     * Receives the company picked from a child row, and stays null until showNetListener is
     * called.
     */
    private ShowNetMoreListener showNetListener;

    /**
     * 公司点击事件
     */
    public void showNetListener(ShowNetMoreListener showNetListener) {
        this.showNetListener = showNetListener;
    }

    public interface ShowNetMoreListener {
        void selectCompany(UserCompany.CompanysBean companyName);
    }

}
