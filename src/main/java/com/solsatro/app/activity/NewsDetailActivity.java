/*
 * Fills three text views straight from intent extras and loads the article page into a WebView;
 * nothing is fetched or parsed in Java here.
 */
package com.solsatro.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solsatro.app.R;
import com.solsatro.app.config.Constant;

/**
 * One article: its title, time and description above the page Constant.HOME_DES + api.
 */
public class NewsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_time)).setText(intent.getStringExtra("time"));
        // The callers send the description under "titleName".
        ((TextView) findViewById(R.id.tv_des)).setText(intent.getStringExtra("titleName"));
        WebView webView = findViewById(R.id.web_view);
        // Scripts on the page run only because of this setting, since WebView keeps them off by
        // default.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any client, even this default one, keeps followed links inside this view instead
        // of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // The address is a plain string join of the constant and the extra, so a missing extra
        // appends the text "null".
        webView.loadUrl(Constant.HOME_DES + intent.getStringExtra("api"));
    }
}
