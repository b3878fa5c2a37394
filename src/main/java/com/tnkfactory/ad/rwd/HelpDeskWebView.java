/*
 * Builds a help-desk overlay. It inflates a layout holding a WebView and a progress bar, can size
 * the WebView to a fixed centered box, enables JavaScript with a bridge named HelpBridge, and
 * attaches client, chrome and key handlers. It then loads the help-desk URL and gives the
 * surrounding layout a half-transparent backdrop.
 */
package com.tnkfactory.ad.rwd;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tnkfactory.ad.R;

public class HelpDeskWebView extends RelativeLayout {

    public final WebView mWebView;
    public final ProgressBar    progressBar;

    public HelpDeskWebView(Context context, int width, int height) {
        super(context);
        View view = inflate(context, R.layout.com_tnk_offerwall_layout_helpdesk, this);

        mWebView = (WebView) view.findViewById(R.id.com_tnk_offerwall_layout_helpdesk_webview);
        progressBar = (ProgressBar) view.findViewById(R.id.com_tnk_offerwall_layout_helpdesk_progressbar);

        // The progress bar is made visible before the page load starts.
        progressBar.setVisibility(View.VISIBLE);

        // A fixed size is applied only when both dimensions are positive. For example, 600 by 0
        // keeps the WebView at the size set in the layout.
        if (width > 0 && height > 0) {
            RelativeLayout.LayoutParams wlp = new RelativeLayout.LayoutParams(width, height);
            wlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mWebView.setLayoutParams(wlp);
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setFocusableInTouchMode(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollContainer(false);
        mWebView.setFocusable(true);
        mWebView.requestFocus();

        mWebView.addJavascriptInterface(new HelpDeskJavascriptBridge (this), "HelpBridge");

        mWebView.setWebViewClient(new HelpDeskWebViewClient (this));
        mWebView.setWebChromeClient(new HelpDeskChromeClient());
        mWebView.setOnKeyListener(new HelpDeskKeyListener (this));

        mWebView.loadUrl(Utils.getHelpdeskUrl(context));

        // Semi-transparent backdrop that consumes touches behind the help desk
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.com_tnk_layout_helpdesk);
        // ARGB 0x80000000 is black with alpha 0x80, about half opacity.
        layout.setBackgroundColor(0x80000000);
        layout.setOnTouchListener(new HelpDeskTouchListener ());
    }
}
