/*
 * Shows InformationSActivity's web page as customer service, writing the title and page path into
 * its own intent before super.onCreate runs.
 */
package com.alvotia.intelligentcarwash.mycenter.activity;

import android.os.Bundle;

public class MyServiceActivity extends InformationSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("name", "我的客服").putExtra("flag", "my_service.html?userId=");
        super.onCreate(savedInstanceState);
    }
}
