/*
 * Finds InformationSActivity's title, title-bar action and WebView by id, wires the back row to
 * onViewClicked, and undoes all of it in unbind.
 */
package com.alvotia.intelligentcarwash.mycenter.activity;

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

public class InformationSActivity_ViewBinding implements Unbinder {
  private InformationSActivity target;

  private View viewRlTitleBack;

  @UiThread
  public InformationSActivity_ViewBinding(InformationSActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationSActivity_ViewBinding(final InformationSActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.webModeChoose = Utils.findRequiredViewAsType(source, R.id.web_mode_choose, "field 'webModeChoose'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitle'", TextView.class);
    target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClicked'");
    viewRlTitleBack = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap on back does not call
    // onViewClicked twice.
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
    InformationSActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webModeChoose = null;
    target.tvTitle = null;
    target.rlTitleRight = null;

    // Removing the listener drops its reference to the activity through the captured target.
    viewRlTitleBack.setOnClickListener(null);
    viewRlTitleBack = null;
  }
}
