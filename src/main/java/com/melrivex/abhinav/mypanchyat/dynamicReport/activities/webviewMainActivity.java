package com.melrivex.abhinav.mypanchyat.dynamicReport.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.melrivex.abhinav.mypanchyat.R;

/**
 * The page of one Aaple Sarkar service chosen in Utilitieslistviewactivity: the certificate, the
 * office that issues it with its fee, and the issuing officer. "code" is the service's position
 * in that list.
 */
public class webviewMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_main);
        String code = getIntent().getStringExtra("code");
        setTitle("आपले सरकार " + (Integer.parseInt(code) + 1));
        String page = "<html><body><h2>" + TextUtils.htmlEncode(getIntent().getStringExtra("title")) + "</h2>"
                + "<p>" + TextUtils.htmlEncode(getIntent().getStringExtra("office")) + "</p>"
                + "<p>" + TextUtils.htmlEncode(getIntent().getStringExtra("officer")) + "</p></body></html>";
        ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
