/*
 * Shows alarms as a two-level expandable list, with station header rows and event rows under them.
 * The constructor maps each item type to its layout, and convert casts each item to AlarmMultiLv1
 * or AlarmMultiLv2 by that type, so an item's getItemType must match its class. Tapping a header
 * toggles it through the base adapter's expand and collapse. Tapping the body of an event row
 * hands the underlying AlarmBean to the listener. The badge wording for the unconfirmed and
 * unchecked states follows the stored "source" preference throughout.
 */
package com.dallelin.serlinkclient.adapter.message;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.AlarmBean;
import com.dallelin.serlinkclient.bean.message.AlarmMultiLv1;
import com.dallelin.serlinkclient.bean.message.AlarmMultiLv2;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.util.RadioUiUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

/**
 * 告警信息多级展开adapter 比较复杂
 */
public class AlarmMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Type ids that addItemType binds to the header and child layouts; each item must report one
     * of them from getItemType.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    /**
     * Receives only event-row taps; header taps are handled inside this adapter.
     */
    private OnAdapterItemListener onAdapterItemListener;

    public AlarmMultiAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.item_multi_message_multi_superset);
        addItemType(TYPE_LEVEL_2, R.layout.item_multi_message_multi_child);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Types other than the two registered ones match no case and get nothing bound.
        switch (item.getItemType()) {
            case TYPE_LEVEL_1:
                final AlarmMultiLv1 lv1 = (AlarmMultiLv1) item;
                if (lv1 != null) {
                    AlarmBean alarmLv1 = lv1.getAlarmBean();
                    if (alarmLv1 != null) {
                        TextView messageTitle = helper.getView(R.id.tv_item_message_title);
                        // Header title: the station name with the group total, e.g. "North(7)".
                        messageTitle.setText(alarmLv1.getStationName() + "(" + lv1.getTotal() + ")");
                        int numUndetermined = lv1.getConfirmStatusTotal();
                        int numNotReleased = lv1.getRelieveStatusTotal();

                        if (numUndetermined > 0) {
                            helper.setVisible(R.id.tv_item_undetermined, true);
                            // A count of 2 reads "2未确认" when source is "2", else "2未查核"; a count
                            // of zero hides the badge.
                            helper.setText(R.id.tv_item_undetermined, "2".equals(InfoPrefs.getData("source")) ?(numUndetermined + "未确认") :(numUndetermined + "未查核"));
                        } else {
                            helper.setVisible(R.id.tv_item_undetermined, false);
                        }

                        if (numNotReleased > 0) {
                            helper.setVisible(R.id.tv_item_not_released, true);
                            helper.setText(R.id.tv_item_not_released, numNotReleased + "未解除");
                        } else {
                            helper.setVisible(R.id.tv_item_not_released, false);
                        }
                        // The whole header row is the toggle. The expansion state is read at tap
                        // time, and the current adapter position is used because expanding or
                        // collapsing earlier headers shifts the later rows.
                        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                if (lv1.isExpanded()) {
                                    collapse(helper.getAdapterPosition());
                                } else {
                                    expand(helper.getAdapterPosition());
                                }
                            }
                        });
                    }
                }
                break;
            case TYPE_LEVEL_2:
                final AlarmMultiLv2 lv2 = (AlarmMultiLv2) item;
                if (lv2 != null) {

                    final AlarmBean alarmLv2 = lv2.getAlarmBean();
                    if (alarmLv2 != null) {
                        TextView messageTitle = helper.getView(R.id.tv_message_child_title);
                        // A positive total marks a grouped child, e.g. "Smoke(4)". At zero the
                        // bare type name is shown, and an empty name leaves the title unchanged.
                        if (lv2.getTotal()>0){
                            messageTitle.setText(new StringBuffer().append(alarmLv2.getEventTypeName()).append("(").append(lv2.getTotal()).append(")").toString());
                        }else {
                            if (!TextUtils.isEmpty(alarmLv2.getEventTypeName())) {
                                messageTitle.setText(alarmLv2.getEventTypeName());
                            }
                        }
                        // The line is shown only for unread alarms.
                        helper.setVisible(R.id.view_child_line, !alarmLv2.isReadFlag());
                        // isAll selects summary mode, with counted badges as in the header.
                        // Otherwise the row shows this single alarm's own confirm and release
                        // statuses.
                        if (lv2.isAll()) {
                            int numUndetermined = lv2.getConfirmStatusTotal();
                            int numNotReleased = lv2.getRelieveStatusTotal();
                            if (numUndetermined > 0) {
                                helper.setVisible(R.id.tv_item_child_undetermined, true);
                                helper.setText(R.id.tv_item_child_undetermined, "2".equals(InfoPrefs.getData("source")) ? lv2.getConfirmStatusTotal() + "未确认" : lv2.getConfirmStatusTotal() + "未查核");
                            } else {
                                helper.setVisible(R.id.tv_item_child_undetermined, false);
                            }

                            if (numNotReleased > 0) {
                                helper.setVisible(R.id.tv_item_child_not_released, true);
                                helper.setText(R.id.tv_item_child_not_released, lv2.getRelieveStatusTotal() + "未解除");
                            } else {
                                helper.setVisible(R.id.tv_item_child_not_released, false);
                            }
                        } else {
                            // The raw confirm status is written first. The two known values then
                            // restyle it and, unless source is "2", replace the text with "未查核" or
                            // "已查核"; any other value is shown as received.
                            helper.setVisible(R.id.tv_item_child_undetermined, true);
                            helper.setText(R.id.tv_item_child_undetermined,alarmLv2.getConfirmStatus());
                            if (!TextUtils.isEmpty(alarmLv2.getConfirmStatus())){
                                if (alarmLv2.getConfirmStatus().equals("未确认")){
                                    helper.setTextColor(R.id.tv_item_child_undetermined,Color.parseColor("#FD9F2D"));
                                    helper.setBackgroundRes(R.id.tv_item_child_undetermined,R.drawable.color_fff6eb_radius2);
                                    helper.setText(R.id.tv_item_child_undetermined,"2".equals(InfoPrefs.getData("source")) ? alarmLv2.getConfirmStatus() : "未查核");
                                }else if (alarmLv2.getConfirmStatus().equals("已确认")){
                                    helper.setTextColor(R.id.tv_item_child_undetermined, Color.WHITE);
                                    helper.setBackgroundRes(R.id.tv_item_child_undetermined,R.drawable.color_cccccc_radius2);
                                    helper.setText(R.id.tv_item_child_undetermined, "2".equals(InfoPrefs.getData("source")) ? alarmLv2.getConfirmStatus() : "已查核");
                                }
                            }
                            // The release badge is always visible in single mode: red on pale for
                            // "未解除", and white on gray for anything else, including null.
                            helper.setVisible(R.id.tv_item_child_not_released, true);
                            helper.setTextColor(R.id.tv_item_child_not_released, "未解除".equals(alarmLv2.getRelieveStatus()) ? Color.parseColor("#F85E51") : Color.WHITE);
                            helper.setBackgroundRes(R.id.tv_item_child_not_released, "未解除".equals(alarmLv2.getRelieveStatus()) ? R.drawable.color_fdf0f0_radius2 :R.drawable.color_cccccc_radius2);
                            helper.setText(R.id.tv_item_child_not_released, alarmLv2.getRelieveStatus());
                        }

                        if (alarmLv2.getCreatedTime() != null) {
                            helper.setText(R.id.tv_message_child_time, alarmLv2.getCreatedTime());
                        }
                        if (!TextUtils.isEmpty(alarmLv2.getEventTxt())) {
                            helper.setText(R.id.tv_message_child_content, alarmLv2.getEventTxt());
                        }
                        // The severity sets the row colors through RadioUiUtil and is also shown
                        // as text.
                        RadioUiUtil.setEventColor(alarmLv2.getEventLevel(), helper);
                        helper.setText(R.id.tv_message_child_status, alarmLv2.getEventLevel());


                        // The listener gets the AlarmBean, not the AlarmMultiLv2 wrapper, together
                        // with the row's position at tap time.
                        helper.getView(R.id.cl_item_alarm_message).setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                if (onAdapterItemListener != null) {
                                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), alarmLv2);
                                }
                            }
                        });
                    }
                }
        }
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
