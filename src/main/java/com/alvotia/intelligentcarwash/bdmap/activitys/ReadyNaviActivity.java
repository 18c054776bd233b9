/*
 * Shows the navigation start screen. The title reads 导航, and the start field shows the "name"
 * extra. The back row finishes the screen, and the navigate button passes the fixed wash point, as
 * a geo: URI, to whatever app handles ACTION_VIEW.
 */
package com.alvotia.intelligentcarwash.bdmap.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvotia.intelligentcarwash.MyApplication;
import com.alvotia.intelligentcarwash.R;
import com.alvotia.intelligentcarwash.base.BaseActivity;

public class ReadyNaviActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_navi);
        ((TextView) findViewById(R.id.tv_title_bar)).setText("导航");
        ((TextView) findViewById(R.id.tv_start)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.rl_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_navi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // washCarPiont: longitude first, then latitude; geo: wants latitude first
                Uri geo = Uri.parse("geo:" + MyApplication.washCarPiont[1] + "," + MyApplication.washCarPiont[0]);
                // A point stored as {117.474956, 39.193088} gives geo:39.193088,117.474956. If no
                // app on the device handles this intent, startActivity throws
                // ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, geo));
            }
        });
    }
}
