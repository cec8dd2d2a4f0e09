/*
 * Helpers for a home screen. They page a list into groups of three behind a circle indicator,
 * animate a one-shot marquee text, fill the run-data list for the selected station type, and open
 * a consumption web page built from the stored company and token.
 */
package com.dallelin.serlinkclient.util.home;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallelin.serlinkclient.home.adapter.RunDataAdapter;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;
import com.dallelin.serlinkclient.util.CalendarUtil;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.wedgit.idata.SimpleCircleIndicator;

import java.util.Date;
import java.util.List;

public class IDataUtil {
    /**
     * Pages hold three items. For 7 items, 7/3 is 2 and 7 > 6, so the page count becomes 3. Lists
     * of 3 or fewer items, or a null list, hide the indicator and return size unchanged.
     */
    public static int handlerIndicator(List data, SimpleCircleIndicator circleIndicator, int size) {
        if (data == null) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            int totalPage = data.size() / 3;
            if(data.size()<=3){//数据太少，不需要指示器
                circleIndicator.setVisibility(View.GONE);
            }else{
                circleIndicator.setVisibility(View.VISIBLE);
                if (data != null && data.size() > (totalPage * 3)) {
                    totalPage = totalPage + 1;
                }
                circleIndicator.setPageNum(totalPage);
                size = totalPage;
            }
        }
        return size;
    }

    /**
     * The text slides in from the parent's right edge to its resting place while it fades in. Both
     * parts wait 1500 ms and then last 3000 ms. When the set ends, the handler waits 5000 ms,
     * fades the text out over 1000 ms and then hides it.
     */
    public static void addAnimation( Handler handler,TextView tvMarquee) {
        AnimationSet set = new AnimationSet(true);
        set.setRepeatMode(Animation.RESTART);
        set.setRepeatCount(1);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT
                , 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setStartOffset(1500);
        animation.setDuration(3000);
        Animation alpatY = new AlphaAnimation(0, 1);
        alpatY.setStartOffset(1500);
        alpatY.setDuration(3000);
        set.addAnimation(alpatY);
        set.addAnimation(animation);
        Animation alpatOY = new AlphaAnimation(1, 0);
        alpatOY.setDuration(1000);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvMarquee.startAnimation(alpatOY);
                        // The listener is attached right after startAnimation, inside the same
                        // run. So it is in place before the fade-out can end.
                        alpatOY.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                tvMarquee.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                },5000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The view must be visible before the animation starts, because an earlier run of this
        // method leaves it GONE.
        tvMarquee.setVisibility(View.VISIBLE);
        tvMarquee.startAnimation(set);
    }

    /**
     * Only a single selected station type shows the list. Each entry whose type equals that one
     * replaces the adapter data and resizes the indicator. If no entry matches, the list stays
     * visible with its old data. Two or more types, or none, hide both the list and the indicator.
     */
    public static void handleRunData(List<StationTypeBean> typeDatas, List<String> stationTypes, RecyclerView runDataRv, RunDataAdapter runDataAdapter, SimpleCircleIndicator circleIndicator, int totalPage) {
        if(stationTypes.size()==1){
            runDataRv.setVisibility(View.VISIBLE);
            //rundata类型匹配
            for (int i = 0; i < typeDatas.size(); i++) {
                String dataType = stationTypes.get(0);
                if (dataType.equals(typeDatas.get(i).getType())) {//匹配到了
                    List<StationTypeBean.TotalsBean> totals = typeDatas.get(i).getTotals();
                    runDataAdapter.setNewData(totals);
                    //处理指示器
                    handlerIndicator(totals,circleIndicator, totalPage);
                }
            }
        }else{
            circleIndicator.setVisibility(View.GONE);
            runDataRv.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the company id and user token from InfoPrefs and formats the date as yyyyMMdd. These
     * values are joined into the page's query string without URL encoding, and the result opens in
     * the web view activity.
     */
    public static void jumpConsumptionPage(Activity activity, Date date) {
        String companyId = InfoPrefs.getData("company");
        String time = CalendarUtil.getTime(date, "yyyyMMdd");
        String token = InfoPrefs.getData("user_token");
        String data = "https://energy-portal.example/prod-serlink-user/#/energyConsumption?companyId=" + companyId + "&date=" + time +"&token="+token;
        IntentUtils.getIntance().toWebViewActivity(activity, data,false);
    }

}
