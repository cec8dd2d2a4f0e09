package com.dallelin.serlinkclient.bean.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallelin.serlinkclient.adapter.message.AlarmMultiAdapter;

/**
 * Child row of AlarmMultiAdapter. Either one alarm (total 0) or, in the station + event view, one
 * event group of the station with its count and unconfirmed / unrelieved counts (total > 0).
 */
public class AlarmMultiLv2 implements MultiItemEntity {

    private AlarmBean alarmBean;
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

    /**
     * True for an event-group row (it stands for a whole group, so it shows counts), false for a
     * single alarm row.
     */
    public boolean isAll() {
        return total > 0;
    }

    @Override
    public int getItemType() {
        return AlarmMultiAdapter.TYPE_LEVEL_2;
    }
}
