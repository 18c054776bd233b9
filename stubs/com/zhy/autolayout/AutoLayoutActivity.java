// Stand-in for AutoLayout's AutoLayoutActivity (com.zhy:autolayout, not served): a plain Activity,
// without the library's scaling of layouts to the design size.
package com.zhy.autolayout;

import android.app.Activity;

public class AutoLayoutActivity extends Activity {
}
