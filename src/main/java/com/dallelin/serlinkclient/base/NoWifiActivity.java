/*
 * Plain screen that only shows the no-network layout; it skips the presenter, EventBus and
 * connectivity setup of BaseActivity, so nothing needs releasing on destroy.
 */
package com.dallelin.serlinkclient.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dallelin.serlinkclient.R;

/***
 * @作用:无网本地Activity
 *
 */

public class NoWifiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_wifi);
    }
}
