/*
 * A bare test screen that takes a typed server address, turns it into the app's base URL, stores
 * it in preferences and opens MainActivity, with no credential step in between.
 */
package com.dallelin.serlinkclient.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallelin.serlinkclient.MainActivity;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.util.ConfigUrl;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.RegexUtil;

/** 测试登录使用，输入IP登录，无需密码校验 */
public class TestWebActivity extends AppCompatActivity {

    @BindView(R.id.acet_ip)
    AppCompatEditText acetIp;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        tvOk.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String ip = "http://" + RegexUtil.textToString(acetIp) + "/";
                        ConfigUrl.getIntance().setBase_url(ip);
                        InfoPrefs.setData("net_ip", ip);
                        // This screen is not finished afterwards, so it stays beneath MainActivity
                        // on the back stack.
                        IntentUtils.getIntance().intent(TestWebActivity.this, MainActivity.class, null);
                    }
                });
    }
}
