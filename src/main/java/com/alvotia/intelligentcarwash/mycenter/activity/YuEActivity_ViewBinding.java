/*
 * Binds YuEActivity's single WebView by id and clears it again in unbind. There are no click
 * bindings to remove.
 */
package com.alvotia.intelligentcarwash.mycenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvotia.intelligentcarwash.R;

public class YuEActivity_ViewBinding implements Unbinder {
  private YuEActivity target;

  @UiThread
  public YuEActivity_ViewBinding(YuEActivity target) {
    // Looks the view up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuEActivity_ViewBinding(YuEActivity target, View source) {
    this.target = target;

    target.webModeChoose = Utils.findRequiredViewAsType(source, R.id.web_mode_choose, "field 'webModeChoose'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuEActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webModeChoose = null;
  }
}
