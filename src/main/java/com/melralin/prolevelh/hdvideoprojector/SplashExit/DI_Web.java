/*
 * Shows the privacy policy page in a fullscreen WebView with JavaScript enabled. A custom client
 * shows a toast on load errors and handles non-web links, and back closes the screen at once.
 */
package com.melralin.prolevelh.hdvideoprojector.SplashExit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melralin.prolevelh.hdvideoprojector.R;

import base.BaseActivity;

public class DI_Web extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pro_web);
        webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on and may open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // The error description comes from the WebView and is shown as is; the page is
                // left as it is.
                Toast.makeText(DI_Web.this, description, Toast.LENGTH_SHORT).show();
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Schemes other than http and https are handed to the system, and returning true
                // stops the WebView from loading them. Web links return false and load in place.
                // A link that no installed app handles is dropped.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        DI_Web.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
        String str = "https://policy.example/";
        // The page loads when the screen is created; nothing here reloads it later.
        webView.loadUrl(str);
    }

    /**
     * Back always closes the screen instead of stepping back through pages opened inside the
     * WebView.
     */
    public void onBackPressed() {
        finish();
    }

}
