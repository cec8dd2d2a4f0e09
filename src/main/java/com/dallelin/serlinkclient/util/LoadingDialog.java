/*
 * Counts outstanding loading requests in one shared AtomicInteger so that a single WaitDialog
 * covers overlapping work. showLoading shows the dialog only on the first request, and hideLoading
 * dismisses it only when the count returns to zero. showAtomicDialog shows the dialog on every
 * call, and dismissAtomic dismisses it whenever the count reaches zero or below.
 */
package com.dallelin.serlinkclient.util;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.WaitDialog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 显示loading
 */

public class LoadingDialog {
    private static AtomicInteger waitDialogCount = new AtomicInteger(0);


    public static void showLoading(Context context) {

        if (waitDialogCount.get() == 0) {
            // The context must be an AppCompatActivity, or this cast throws ClassCastException.
            WaitDialog.show((AppCompatActivity) context, "数据加载中...");
        }
        waitDialogCount.getAndIncrement();
    }

    public static void hideLoading() {
        if(waitDialogCount.get() <= 0){
            return ;
        }
        else{
            int count = waitDialogCount.decrementAndGet();
            if (count == 0) {
                WaitDialog.dismiss();
            }
        }
    }

    public static void showAtomicDialog(AppCompatActivity context, String message,String requestName) {
        int count = waitDialogCount.incrementAndGet();
        Log.i("com.dallelin.serlinkoM","显示接口：================="+requestName+"======="+count);
        WaitDialog.show(context, message);
    }

    public static void dismissAtomic(String requestName) {
        int count = waitDialogCount.decrementAndGet();
        if (count < 0) {
            // For example, dismissing at count 0 gives -1, which is reset here to 0, so the next
            // show still counts from 1.
            waitDialogCount.compareAndSet(count, 0);
        }
        Log.i("com.dallelin.serlinkoM","关闭接口：------------------"+requestName+"---------"+count);
        if (count <= 0) {
            WaitDialog.dismiss();

            Log.i("com.dallelin.serlinkoM","关闭弹框-------------------------关闭接口：------------------"+requestName);
        }

    }


}
