/*
 * Base activity that the app's screens extend. It sets a translucent status bar, pan-mode soft
 * input and a default layout. It also offers helpers that style the status bar from the system
 * status bar height, and showShare, which opens an invitation share whose link carries the given
 * user id.
 */
package com.alvotia.intelligentcarwash.base;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alvotia.intelligentcarwash.R;
import com.zhy.autolayout.AutoLayoutActivity;

public class BaseActivity extends AutoLayoutActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Translucent status lets content draw under the status bar, and the flag stays on the
		// window when a subclass calls setContentView again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
		);
		// Subclasses in this document call setContentView again after super.onCreate, which
		// replaces this layout.
		setContentView(R.layout.activity_base);
	}

	private void setStatusBarUpperAPI21() {
		// clear FLAG_TRANSLUCENT_STATUS flag:
		Window window = getWindow();
		// Swaps translucency for a drawn system-bar background, then makes the first content child
		// fit system windows so it is padded below the bar.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

		ViewGroup mContentView = findViewById(android.R.id.content);
		View mChildView = mContentView.getChildAt(0);
		if (mChildView != null) {
			ViewCompat.setFitsSystemWindows(mChildView, true);
		}
	}

	private void setStatusBarUpperAPI19() {

		// 设置透明状态栏,这样才能让 ContentView 向上
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// 获取顶部区域
		ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
		int statusBarHeight = getStatusBarHeight();

		// 为 statusBar 着色
		int statusColor = getResources().getColor(R.color.colorPrimary);

		// 判断是否存在 statusBarView
		View mTopView = mContentView.getChildAt(0);
		// A first child whose height equals the status bar height is taken as the tint view from
		// an earlier call, so it is only recoloured rather than adding a second one.
		if (mTopView != null && mTopView.getLayoutParams() != null
				&& mTopView.getLayoutParams().height == statusBarHeight) {
			// 已经为 ContentView 设置过 MarginTop, 再次调用时直接修改 statusBarView
			// 的颜色即可
			mTopView.setBackgroundColor(statusColor);
		} else {
			// 未给 ContentView 设置 MarginTop
			if (mTopView != null) {
				ViewCompat.setFitsSystemWindows(mTopView, true);
			}
			mTopView = new View(this);
			// 设置颜色
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
			mTopView.setBackgroundColor(statusColor);
			// 将生成 statusBarView 添加到 contentView 中
			mContentView.addView(mTopView, 0, lp);
		}
	}

	private int getStatusBarHeight() {
		// Stays 0 when the platform has no status_bar_height dimension, because getIdentifier
		// returns 0 for an unknown name.
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public void showShare(String userId) {
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题
		oks.setTitle("小润洗车");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://sharesdk.cn");
		// text是分享文本
		oks.setText("一位专注于互联网➕智能机器人、节能环保、便捷高效洗车助手！");
		oks.setImageUrl("http://m.carwash.example/Wash/img/logo.jpg");
		// url是分享的链接，带上当前用户作为邀请人
		oks.setUrl("http://m.carwash.example/Wash/share_register.jsp?higherId=" +userId);
		// comment是我对这条分享的评论
		oks.setComment("小润洗车，一位专注于智能化、便捷化、高效洗车助手！");
		// 启动分享GUI
		oks.show(this);
	}

}
