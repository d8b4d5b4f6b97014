/*
 * Shows a help web page under a back button; the page is loaded as soon as the views are found.
 */
package com.milador.smart.tablet.activty;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.base.BaseActivty;
import com.milador.smart.tablet.base.LogicUtils;
import com.github.zackratos.ultimatebar.UltimateBar;

public class HelpActivity extends BaseActivty implements LogicUtils<Void> {

    private LinearLayout layoutAll;
    private RelativeLayout layoutTitle;
    private ImageView ivBack;
    private WebView wvHelp;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //更改状态栏
        UltimateBar.newColorBuilder()
                .applyNav(true)
                .statusColor(getResources().getColor(R.color.ic_launcher_background))
                .navColor(getResources().getColor(R.color.ic_launcher_background))
                .build(this).apply();

        setContentView(R.layout.activity_help);
        initial();
        initData();
    }

    @Override public void initial() {
        layoutAll = (LinearLayout) findViewById(R.id.layout_all);
        layoutTitle = (RelativeLayout) findViewById(R.id.layout_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        wvHelp = (WebView) findViewById(R.id.wv_help);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Finishes this screen by class through ActivityUtils; false skips the exit
                // animation.
                ActivityUtils.finishActivity(HelpActivity.class, false);
            }
        });

        wvHelp.loadUrl("https://help.example/html/index.html");

        // Returning false lets this WebView load any link tapped in the page itself instead of
        // passing it to another app. Setting the client after loadUrl still covers later
        // navigation.
        wvHelp.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    /**
     * Empty because the page is already requested in initial().
     */
    @Override public void initData() {
    }

    @Override public Void getSaveData() {
        return null;
    }

    @Override public boolean isCheckData() {
        return false;
    }
}
