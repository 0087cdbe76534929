/*
 * Loads the address passed as the "url" extra into a WebView with JavaScript enabled, and copies
 * each finished page's title into the screen's title bar through BaseActivity.setTitle.
 */
package net.velrotia.supplier.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.velrotia.supplier.R;

/**
 * Shows the web page given as extra "url", with the page's title in the title bar.
 */
public class HtmlActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Set before loadUrl so that the first page's finish is also caught.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                setTitle(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
