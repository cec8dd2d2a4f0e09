/*
 * Butterknife view binding for RePortEventClassActivity. The constructors look up the four
 * annotated views by id under the given root and assign them to the activity's fields; unbind
 * clears those fields again.
 */
package com.dallelin.serlinkclient.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dallelin.serlinkclient.R;

public class RePortEventClassActivity_ViewBinding implements Unbinder {
    private RePortEventClassActivity target;

    public RePortEventClassActivity_ViewBinding(RePortEventClassActivity target) {
        // The one-argument form uses the activity window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public RePortEventClassActivity_ViewBinding(RePortEventClassActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing view or one of the wrong type throws, instead of
        // leaving the field null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
        target.rvBase = Utils.findRequiredViewAsType(source, R.id.rv_event_class, "field 'rvBase'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RePortEventClassActivity target = this.target;
        // unbind can run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.rvBase = null;
        target.smartRefresh = null;
    }
}
