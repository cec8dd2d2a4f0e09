/*
 * Links eighteen view fields of VideoActivity to their views by id, including a TextureView, two
 * RecyclerViews and a PlayWindowContainer, and clears them all on unbind.
 */
package com.dallelin.serlinkclient.me;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.PlayWindowContainer;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Using the window's decor view as the root lets the lookups reach every view in the activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and typed, so each id must exist under source with a view of the
   * listed class, or binding fails.
   */
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // frameLayout is bound to the app's PlayWindowContainer type, not a FrameLayout, despite the
    // field name.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", PlayWindowContainer.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'textureView'", TextureView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recycleH = Utils.findRequiredViewAsType(source, R.id.recycle_h, "field 'recycleH'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.iv_pull, "field 'ivPull'", ImageView.class);
    // Field and id names differ in places, so search by id when tracing: ivBackH is iv_h_back,
    // stop is iv_stop, switchScreen is switch_screen_view, recycleH is recycle_h.
    target.ivBackH = Utils.findRequiredViewAsType(source, R.id.iv_h_back, "field 'ivBackH'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.switchScreen = Utils.findRequiredViewAsType(source, R.id.switch_screen_view, "field 'switchScreen'", ImageView.class);
    target.stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'stop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'stationName'", TextView.class);
    // reTitleH is a RelativeLayout while reTitle is a LinearLayout, so code that treats them as
    // layouts must use the matching class.
    target.reTitleH = Utils.findRequiredViewAsType(source, R.id.re_title_h, "field 'reTitleH'", RelativeLayout.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", LinearLayout.class);
    target.linPull = Utils.findRequiredViewAsType(source, R.id.lin_pull, "field 'linPull'", LinearLayout.class);
    target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", LinearLayout.class);
    // linHideView is a RelativeLayout even though the other lin fields are LinearLayouts.
    target.linHideView = Utils.findRequiredViewAsType(source, R.id.lin_hide_view, "field 'linHideView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws. All eighteen fields are
    // then nulled to drop the view references.
    this.target = null;

    target.progressBar = null;
    target.frameLayout = null;
    target.textureView = null;
    target.recycle = null;
    target.recycleH = null;
    target.ivBack = null;
    target.ivPull = null;
    target.ivBackH = null;
    target.ivPlay = null;
    target.switchScreen = null;
    target.stop = null;
    target.tvTitle = null;
    target.stationName = null;
    target.reTitleH = null;
    target.reTitle = null;
    target.linPull = null;
    target.linAll = null;
    target.linHideView = null;
  }
}
