/*
 * Shows a full-screen splash with the app version. Half a second later it routes to the login
 * screen with CLEAR_TOP and applies a custom transition.
 */
package com.milador.smart.tablet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.milador.mvvm.router.RouterProxy;
import com.library.utils.ViewUtils;

public class SplashActivity extends AppCompatActivity {
    private final String TAG = "SplashActivity";
    private TextView tvAppVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        tvAppVersion = findViewById(R.id.tv_app_version);
        // The version name is shown after a leading space and the letter V.
        tvAppVersion.setText(" V" + App.getInstance().getVersionName(this));

        ViewUtils.hideNavigationBar(this);
        // The Handler binds to the thread running onCreate, so the route runs on the main thread
        // 500 ms later.
        new Handler().postDelayed(() -> {
            RouterProxy.getInstance().startActivity(SplashActivity.this,
                    "/app/view/login/LoginActivity", Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(R.anim.stand, R.anim.splash);
        }, 500);
    }

    /**
     * Left empty so that back presses do nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {

    }
}
