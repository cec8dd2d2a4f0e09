/*
 * Connects FeedBackActivity's view fields to the views of its layout by id, in the ButterKnife
 * binding style. The constructor looks each id up under the given root view and casts it to the
 * field's type, and unbind clears the fields again. Each instance binds one activity and can
 * release it once.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.SettingChildLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Uses the window's decor view as the root, so each id is searched in the whole window.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or holds a view of another type. The
    // quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_base_back_cancle, "field 'tvCancle'", TextView.class);
    target.sclNic = Utils.findRequiredViewAsType(source, R.id.scl_feedback_nic, "field 'sclNic'", SettingChildLayout.class);
    target.sclPhone = Utils.findRequiredViewAsType(source, R.id.scl_feedback_phone, "field 'sclPhone'", SettingChildLayout.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_feedback_up_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_feedback_abnormal, "field 'tvAbnormal'", TextView.class);
    target.tvOptimization = Utils.findRequiredViewAsType(source, R.id.tv_feedback_optimization, "field 'tvOptimization'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_feedback_other, "field 'tvOther'", TextView.class);
    target.acetDesc = Utils.findRequiredViewAsType(source, R.id.acet_plan_sign_desc, "field 'acetDesc'", AppCompatEditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_feedback_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCancle = null;
    target.sclNic = null;
    target.sclPhone = null;
    target.rvPicture = null;
    target.tvAbnormal = null;
    target.tvOptimization = null;
    target.tvOther = null;
    target.acetDesc = null;
    target.btnSubmit = null;
  }
}
