/*
 * Shows companies in collapsible groups: each group header shows the group's source name, an
 * expand or collapse label and an icon chosen by source code, and each child row shows one company
 * with a state icon. The flat adapter position is turned into group and child indexes through
 * mIndexMap, and mDataList holds the groups with their expand flags. Header clicks and
 * switchExpand flip that flag and redraw the whole list. Taps on company rows go to the
 * ShowNetListener, which must be registered through showNetListener before any company row is
 * tapped.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.expand.ExpandGroupItemEntity;
import com.dallelin.serlinkclient.home.expand.RecyclerExpandBaseAdapter;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.InfoPrefs;

public class CompanyGroupAdapter extends RecyclerExpandBaseAdapter<String, UserCompany.CompanysBean, RecyclerView.ViewHolder> {

  /**
   * Used only to load the header icon drawables from resources.
   */
  private Context      context;
  /**
   * Receives company-row taps; it stays null until showNetListener is called.
   */
  private ShowNetListener showNetListener;

  public CompanyGroupAdapter(Context context) {
    this.context = context;
  }

  /**
   * 收缩展开组
   */
  public void switchExpand(int position) {
    // A header position and any of its child positions resolve to the same group, so calling this
    // from a child row also collapses that row's own group.
    int groupIndex = mIndexMap.get(position).getGroupIndex();
    ExpandGroupItemEntity<String, UserCompany.CompanysBean> entity = mDataList.get(groupIndex);
    boolean isExpand = entity.isExpand();
    entity.setExpand(!isExpand);
    // Redraws every row rather than a range, so the group's rows are rebuilt from the new flag.
    notifyDataSetChanged();
  }

  /**
   * 创建item
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    if (viewType == VIEW_TYPE_ITEM_TITLE) {//分组标题
      holder = new TitleItemHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_type, parent, false));
      
      // Attached once per created header holder, it reads the group entity from the view tag that
      // onBindViewHolder sets on every bind. It therefore always toggles the group currently bound
      // to this recycled row.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(final View v) {
          ExpandGroupItemEntity<String, UserCompany.CompanysBean>
              tag =
              (ExpandGroupItemEntity<String, UserCompany.CompanysBean>) v.getTag();
          tag.setExpand(!tag.isExpand());
          notifyDataSetChanged();
        }
      });
    } else {//item
      // Every view type other than the header title gets a company row.
      holder = new SubItemHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_list, parent, false));
    }
    return holder;
  }
  
  /**
   * The pinned header reuses the holder built by the base class, cast to TitleItemHolder, with its
   * view element hidden. onBindPinnedViewHolder hides it again after the base bind so it stays
   * hidden on the pinned copy.
   */
  @Override public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
    TitleItemHolder holder = (TitleItemHolder) super.onCreatePinnedViewHolder(parent, viewType);
    holder.view.setVisibility(View.GONE);
    return holder;
  }
  
  /**
   * 绑定item
   */
  @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    int itemViewType = this.getItemViewType(position);
    if (itemViewType == VIEW_TYPE_ITEM_TITLE) {
      int groupIndex = mIndexMap.get(position).getGroupIndex();
      TitleItemHolder titleItemHolder = (TitleItemHolder) holder;
      
      ExpandGroupItemEntity<String, UserCompany.CompanysBean>
          entity =
          mDataList.get(groupIndex);
      // The header click listener reads this entity back from the tag, so the tag must be
      // refreshed on each bind.
      titleItemHolder.itemView.setTag(entity);
      titleItemHolder.mTextType.setText(entity.getCompanySourceName());
      titleItemHolder.mImageExpandFlag.setText(entity.isExpand() ? "收起" : "展开");
      // Set visible on every bind so list headers show this element even though pinned headers
      // hide it.
      titleItemHolder.view.setVisibility(View.VISIBLE);
      
      Drawable drawable = null;
      // Source codes "0", "1" and "2" each pick a shape drawable. Any other value leaves drawable
      // null, which clears the left icon of the type text.
      switch (entity.getCompanySource()) {
        case "0":
          drawable = context.getResources().getDrawable(R.drawable.shape_energy_blue);
          break;
        case "1":
          drawable = context.getResources().getDrawable(R.drawable.shape_heat_yellow);
          break;
        case "2":
          drawable = context.getResources().getDrawable(R.drawable.shape_service_green);
          break;
      }
      
      ((TitleItemHolder) holder).mTextType.setCompoundDrawablesWithIntrinsicBounds(
          drawable, null, null, null);
    } else {
      fillSubItemHolder((SubItemHolder) holder, position);
    }
  }
  
  @Override public void onBindPinnedViewHolder(RecyclerView.ViewHolder holder, int position) {
    super.onBindPinnedViewHolder(holder, position);
    ((TitleItemHolder) holder).view.setVisibility(View.GONE);
  }

  /**
   * 填充item
   */
  private void fillSubItemHolder(final SubItemHolder holder, int position) {
    // Both indexes come from the same map entry: the group index picks the entity in mDataList and
    // the child index picks the company inside that group's list.
    int groupIndex = mIndexMap.get(position).getGroupIndex();
    int childIndex = mIndexMap.get(position).getChildIndex();
    
    final UserCompany.CompanysBean
        subItem =
        mDataList.get(groupIndex).getList().get(childIndex);
    // Made visible before the null check, so a null company keeps the icon, tag and click listener
    // left by the row's previous bind.
    holder.mIvState.setVisibility(View.VISIBLE);
    if (subItem == null) {
      return;
    }
    holder.itemView.setTag(subItem);
    // A company with children shows the arrow. A leaf shows the checked icon only when
    // CommonUtil.isSameCompany accepts it, so childs 0 and not the same company gives
    // ic_un_checked.
    holder.mIvState.
        setImageResource(subItem.getChilds() > 0 ? R.mipmap.icon_arrow :
            CommonUtil.isSameCompany(subItem) ? R.mipmap.ic_on_checked : R.mipmap.ic_un_checked
    );
    holder.mTextCompanyName.setText(subItem.getCompanyName());
    // Bold here and the highlight color below use the same test: the company is in the company
    // path saved in InfoPrefs, or it is the same company. The test is evaluated again for the
    // color.
    holder.mTextCompanyName.setTypeface(
        CommonUtil.isContainCompanyList(InfoPrefs.getCompanyPath(), subItem) ||
            CommonUtil.isSameCompany(subItem) ?
            Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    holder.mTextCompanyName.setTextColor(Color.parseColor(
        CommonUtil.isContainCompanyList(InfoPrefs.getCompanyPath(), subItem) ||
            CommonUtil.isSameCompany(subItem) ?
            "#6D90EE" : "#333333"));
    
    // A new listener on each bind captures this row's company. Companies with children go to
    // showNet and those without go to selectCompany.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (subItem.getChilds() > 0) {
          showNetListener.showNet(subItem);
        } else {
          showNetListener.selectCompany(subItem);
        }
      }
    });
    
  }

  /**
   * 分组标题
   */
  static class TitleItemHolder extends RecyclerView.ViewHolder {
    TextView mTextType;
    TextView mImageExpandFlag;
    /**
     * Shown on list headers and hidden on the pinned header.
     */
    View view;
    RelativeLayout rlTitle;

    TitleItemHolder(View itemView) {
      super(itemView);
      view = itemView.findViewById(R.id.view);
      rlTitle = itemView.findViewById(R.id.rl_title);
      mTextType = itemView.findViewById(R.id.tv_company_type);
      mImageExpandFlag = itemView.findViewById(R.id.tv_extend);
    }
  }

  /**
   * 公司子项
   */
  static class SubItemHolder extends RecyclerView.ViewHolder {
    ImageView mIvState;
    TextView   mTextCompanyName;

    SubItemHolder(View itemView) {
      super(itemView);
      mIvState = (ImageView) itemView.findViewById(R.id.iv_state);
      mTextCompanyName = (TextView) itemView.findViewById(R.id.text_company_name);
    }
  }
  
  /**
   * Splits taps by company kind: showNet for companies that have children, selectCompany for those
   * that have none.
   */
  public interface ShowNetListener{
        void showNet(UserCompany.CompanysBean bean);
        void selectCompany(UserCompany.CompanysBean companysBean);
    }
    
    /**
     * Stores a single listener; a later call replaces the earlier one.
     */
    public void showNetListener(ShowNetListener display){
         this.showNetListener = display;
    }
}
