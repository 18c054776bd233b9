// Stand-in for the Alipay SDK's PayTask (a billing service, not served): it intercepts only
// Alipay cashier URLs (a host under alipay.com) and answers them unpaid; any other URL is left
// to the WebView.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        String host = Uri.parse(url).getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return false;
        }
        callback.onPayResult(new H5PayResultModel());
        return true;
    }
}
