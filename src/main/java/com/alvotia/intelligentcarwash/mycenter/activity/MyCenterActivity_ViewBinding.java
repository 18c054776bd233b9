/*
 * Binds MyCenterActivity's avatar and user-name views into its fields. Each of the fourteen ids in
 * CLICKED gets its own debouncing listener, and every listener calls onViewClicked. unbind removes
 * the listeners, clears the fields and can run only once for each binding.
 */
package com.alvotia.intelligentcarwash.mycenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotia.intelligentcarwash.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCenterActivity_ViewBinding implements Unbinder {
  /**
   * civ_user_logo and tv_user_name also appear here, so those two views are both held in fields
   * and listened to. Every id must exist in the layout, or the lookup throws.
   */
  private static final int[] CLICKED = {R.id.civ_user_logo, R.id.ll_cheng_information, R.id.ll_my_car,
      R.id.ll_my_account, R.id.ll_my_discount, R.id.ll_my_order, R.id.ll_hd_vip, R.id.ll_invite,
      R.id.ll_my_feekback, R.id.ll_log_out, R.id.ll_yue, R.id.iv_carwash, R.id.ll_my_service, R.id.tv_user_name};

  private MyCenterActivity target;

  private View[] views = new View[CLICKED.length];

  @UiThread
  public MyCenterActivity_ViewBinding(MyCenterActivity target) {
    // This lookup searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCenterActivity_ViewBinding(final MyCenterActivity target, View source) {
    this.target = target;

    target.civUserLogo = Utils.findRequiredViewAsType(source, R.id.civ_user_logo, "field 'civUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    for (int i = 0; i < CLICKED.length; i++) {
      views[i] = Utils.findRequiredView(source, CLICKED[i], "method 'onViewClicked'");
      // Clicks reach onViewClicked one at a time; a second click is dropped until the main thread
      // has re-enabled clicks.
      views[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCenterActivity target = this.target;
    // A repeated unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserLogo = null;
    target.tvUserName = null;

    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
