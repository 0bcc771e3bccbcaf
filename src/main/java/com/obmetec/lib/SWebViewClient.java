package com.obmetec.lib;

import android.webkit.WebViewClient;

/**
 * The overlay's WebViewClient: pages and the links in them load inside the overlay's WebView.
 */
public class SWebViewClient extends WebViewClient {

	/**
	 * Only held here. With any WebViewClient set, the WebView loads clicked links itself instead
	 * of handing them to another app.
	 */
	final SWebView sWebView;

	public SWebViewClient(SWebView sWebView) {
		this.sWebView = sWebView;
	}
}
