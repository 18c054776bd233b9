/*
 * Connects BaiduMapActivity's layout to the activity through ButterKnife. The constructor puts
 * three required text views into the activity's fields and gives every id in CLICKED one
 * debouncing listener that forwards to onViewClicked. unbind undoes both steps and can run only
 * once for each binding.
 */
package com.alvotia.intelligentcarwash.bdmap.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotia.intelligentcarwash.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
  /**
   * Each id must exist in the layout, because findRequiredView throws when a view is missing.
   * views[i] always holds the view for CLICKED[i].
   */
  private static final int[] CLICKED = {R.id.rl_title_back, R.id.rl_title_right, R.id.ll_yue,
      R.id.ll_mycenter, R.id.iv_carwash, R.id.iv_washcar, R.id.iv_red_box, R.id.ll_tonavi};

  private BaiduMapActivity target;

  private View[] views = new View[CLICKED.length];

  @UiThread
  public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
    // This lookup searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    for (int i = 0; i < CLICKED.length; i++) {
      views[i] = Utils.findRequiredView(source, CLICKED[i], "method 'onViewClicked'");
      // DebouncingOnClickListener ignores a click that arrives before the previous click's
      // re-enabling task has run on the main thread.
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
    BaiduMapActivity target = this.target;
    // A second call throws, because target is already null at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.tvLocation = null;
    target.tvDistance = null;

    for (View view : views) {
      view.setOnClickListener(null);
    }
    views = null;
  }
}
