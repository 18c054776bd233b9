/*
 * Connects ModeCarWashActivity's annotated fields and its click handler to views under a source
 * view, and releases them on unbind. Clearing the fields and the listener in unbind stops them
 * from holding the activity's views.
 */
package com.alvotia.intelligentcarwash.carwash.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvotia.intelligentcarwash.R;

public class ModeCarWashActivity_ViewBinding implements Unbinder {
  private ModeCarWashActivity target;

  private View viewRlTitleBack;

  @UiThread
  public ModeCarWashActivity_ViewBinding(ModeCarWashActivity target) {
    // With no source given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModeCarWashActivity_ViewBinding(final ModeCarWashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    target.webModeChoose = Utils.findRequiredViewAsType(source, R.id.web_mode_choose, "field 'webModeChoose'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClicked'");
    viewRlTitleBack = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModeCarWashActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.rlTitleRight = null;
    target.webModeChoose = null;

    viewRlTitleBack.setOnClickListener(null);
    viewRlTitleBack = null;
  }
}
