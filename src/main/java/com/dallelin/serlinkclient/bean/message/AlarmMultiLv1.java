/*
 * Builds the top row of a two-level expandable alarm list. It extends the list library's
 * expandable item so that it can own AlarmMultiLv2 children. It reports level 0 and TYPE_LEVEL_1
 * so the adapter can pick the header layout for it. The counts are plain fields set by whoever
 * builds the row.
 */
package com.dallelin.serlinkclient.bean.message;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallelin.serlinkclient.adapter.message.AlarmMultiAdapter;

/**
 * Station header row of AlarmMultiAdapter: the station's first alarm, its alarm count and the
 * unconfirmed / unrelieved counts; its AlarmMultiLv2 rows expand under it.
 */
public class AlarmMultiLv1 extends AbstractExpandableItem<AlarmMultiLv2> implements MultiItemEntity {

    private AlarmBean alarmBean;
    /**
     * total and the two status totals default to 0 until the code that builds the row sets them;
     * nothing here derives them from the children.
     */
    private int total;
    private int confirmStatusTotal;
    private int relieveStatusTotal;

    public AlarmBean getAlarmBean() {
        return alarmBean;
    }

    public void setAlarmBean(AlarmBean alarmBean) {
        this.alarmBean = alarmBean;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getConfirmStatusTotal() {
        return confirmStatusTotal;
    }

    public void setConfirmStatusTotal(int confirmStatusTotal) {
        this.confirmStatusTotal = confirmStatusTotal;
    }

    public int getRelieveStatusTotal() {
        return relieveStatusTotal;
    }

    public void setRelieveStatusTotal(int relieveStatusTotal) {
        this.relieveStatusTotal = relieveStatusTotal;
    }

    @Override
    public int getLevel() {
        // Level 0 marks this as the outermost row, so the expandable adapter places its children
        // one level below it.
        return 0;
    }

    @Override
    public int getItemType() {
        // Ties the row to the adapter's header view type; the adapter must register a layout for
        // TYPE_LEVEL_1.
        return AlarmMultiAdapter.TYPE_LEVEL_1;
    }
}
