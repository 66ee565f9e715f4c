package com.calsaro.piccam.SplashExit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calsaro.piccam.R;
import com.calsaro.piccam.activities.Main_Button_Activity;

import ui.BaseActivity;

/**
 * Launcher screen. Its start control opens the home screen and closes this one; the home screen's
 * back opens a new one, and back here leaves the app.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Main_Button_Activity.class));
                finish();
            }
        });
    }
}
