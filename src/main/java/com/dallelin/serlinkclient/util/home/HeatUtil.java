/*
 * Sets an energy tab label from a type code and returns the largest of three floats.
 */
package com.dallelin.serlinkclient.util.home;

import android.widget.TextView;

public class HeatUtil {

    /**
     * Type 1 and type 2 pick their own labels. Any other value, 0 included, falls through to the
     * gas label.
     */
    public  static void  updateTabName(int type, TextView tabName){
        String tabNa="";
        if(type==1){
            tabNa="水(吨)";
        }else if(type==2){
            tabNa="电(kWh)";
        }else{
            tabNa="燃气(Nm³)";
        }
        tabName.setText(tabNa);
    }

    public static  float compareMax(float x, float y, float z) {
        float max;

        // 如果 y > x, 那么赋值 max=y, 否则赋值 max=x
        max = (y > x) ? y : x;
        // 比较max和z, 取较大值
        max = (z > max) ? z : max;
        return max;
    }
}
