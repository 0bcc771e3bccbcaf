/*
 * Shows a web page or HTML string in a WebView laid over the current Activity, and reports
 * back-key and close events to native code. Every load method first calls setupWebView. That
 * method builds the FrameLayout → padded LinearLayout → WebView stack only while webView is null,
 * and then the caller loads HTML or a URL into it. The tagged loaders set useCallback and tag
 * before setup, so a later destroy calls nativeCloseCallback. destroy tears the stack down and
 * nulls the fields, so the next load builds a new one. All state sits in the static instance
 * returned by getInstance.
 */
package com.obmetec.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SWebView {

	/**
	 * Reassigned on every setupWebView call, even when the existing WebView is reused.
	 */
	Context context;

	/**
	 * Created eagerly when the class loads; callers going through getInstance share its views and
	 * flags.
	 */
	private static SWebView instance = new SWebView();

	public static SWebView getInstance() {
		return instance;
	}

	private WebView webView = null;
	private FrameLayout frameLayout  = null;
	private LinearLayout linearLayout = null;

	/**
	 * Set true by the tagged loaders, and destroy does not clear it. After one tagged load, every
	 * later destroy also calls nativeCloseCallback.
	 */
	private boolean useCallback = false;
	private Button backButton = null;

	/**
	 * Captured only when the WebView is created. It decides whether onBackPressed, with no history
	 * left, reports to native code and closes the view.
	 */
	private boolean backKeyEnabled = false;
	private String tag = "";

	/**
	 * When a WebView already exists, the margins, isWideViewPort and isCallback are ignored, and
	 * only the cache is cleared. context must be an Activity, because a newly created frame is
	 * added through an Activity cast.
	 */
	private void setupWebView(final Context context, int margin_l, int margin_t, int margin_r, int margin_b, boolean isWideViewPort, final boolean isCallback)
	{
		try {

			boolean addContentViewFlag = false;
			this.context = context;

			if(webView == null)
			{
				// frameLayout is null on first use and after destroy, so only then is a new frame
				// created and attached to the Activity.
				if(frameLayout == null) {
					frameLayout = new FrameLayout(context);
					addContentViewFlag = true;
				}

				this.backKeyEnabled = isCallback;

				linearLayout = new LinearLayout(context);
				webView = new WebView(context);

				webView.getSettings().setJavaScriptEnabled(true);
				// A transparent background lets the Activity's own content show wherever the page
				// draws nothing.
				webView.setBackgroundColor(Color.TRANSPARENT);
				// With wide viewport and overview mode, the page is laid out to its viewport width
				// and shown zoomed out to fit; otherwise the WebView defaults apply.
				if(isWideViewPort) {
					webView.getSettings().setUseWideViewPort(true);
					webView.getSettings().setLoadWithOverviewMode(true);
				}
				webView.getSettings().setBuiltInZoomControls(false);

				webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
				webView.setLongClickable(false);

				webView.setWebViewClient(new SWebViewClient(this));
				webView.setInitialScale(1);
				linearLayout.setOrientation(LinearLayout.VERTICAL);

				// The four margins become padding on the full-screen LinearLayout, which insets
				// the WebView from the screen edges.
				linearLayout.setPadding(margin_l, margin_t, margin_r, margin_b );
				linearLayout.addView(webView);

				frameLayout.addView(linearLayout);

				if(addContentViewFlag) {
					((Activity)context).addContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
					frameLayout.requestFocus();
				}
			}
			// Runs on reuse as well, so each load starts with the memory and disk cache cleared.
			webView.clearCache(true);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Passes isCallback false, so a WebView created here gets no native back-key close from
	 * onBackPressed.
	 */
	public void loadHtml(Context context, String html, int margin_l, int margin_t, int margin_r, int margin_b, boolean isWideViewPort)
	{
		try {
			setupWebView(context, margin_l, margin_t, margin_r, margin_b, isWideViewPort, false);

			webView.loadDataWithBaseURL("about:blank", html , "text/html", "UTF-8", null);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void loadHtmlWithTag(Context context, String html, String tag, int margin_l, int margin_t, int margin_r, int margin_b, boolean isWideViewPort)
	{
		try {
			// Set before setupWebView so the close callback is armed even when the WebView already
			// exists.
			this.useCallback = true;
			this.tag = tag;
			setupWebView(context, margin_l, margin_t, margin_r, margin_b, isWideViewPort, true);

			webView.loadDataWithBaseURL("about:blank", html , "text/html", "UTF-8", null);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void loadUrl(Context context, final String url, String postData, int margin_l, int margin_t, int margin_r, int margin_b, boolean isWideViewPort)
	{
		try {
			setupWebView(context, margin_l, margin_t, margin_r, margin_b, isWideViewPort, false);

			// A non-empty postData is sent as a POST body using the platform default charset; null
			// or "" falls through to a GET.
			if(postData != null && postData.length() > 0) {
				webView.postUrl(url, postData.getBytes());
			}
			else {
				webView.loadUrl(url);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void loadUrlWithTag(Context context, final String url, String postData, String tag, int margin_l, int margin_t, int margin_r, int margin_b, boolean isWideViewPort)
	{
		try {
			this.useCallback = true;
			this.tag = tag;

			setupWebView(context, margin_l, margin_t, margin_r, margin_b, isWideViewPort, true);

			if(postData != null && postData.length() > 0) {
				webView.postUrl(url, postData.getBytes());
			}
			else {
				webView.loadUrl(url);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the WebView changes visibility; the frame and padded layout stay attached. Calling this
	 * before any load throws inside the try, and the error is only printed.
	 */
	public void setVisible(boolean visible)
	{
		try {
			if(visible) {
				webView.setVisibility(View.VISIBLE);
			}
			else {
				webView.setVisibility(View.GONE);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	// 화면 닫기
	public void destroy()
	{
		try {
			if(webView != null) {

				if(this.linearLayout != null) {
					this.linearLayout.removeView(webView);
				}

				webView.clearCache(true);
				webView.removeAllViews();
				webView.destroy();

				if (backButton != null) {
					frameLayout.removeView(backButton);
					backButton = null;
				}

				if (this.linearLayout != null) {
					frameLayout.removeView(this.linearLayout);
					this.linearLayout = null;
				}

				if (frameLayout != null) {
					frameLayout.removeAllViews();
					frameLayout = null;
				}
				webView = null;
			}

			// Runs even when webView is already null, so calling destroy twice after a tagged load
			// fires the callback twice.
			if(useCallback) {
				SWebView.nativeCloseCallback();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isWebViewCreated()
	{
		return webView != null;
	}

	/**
	 * Returns true only when page history was navigated back. Closing the view still returns
	 * false, so the caller's own back handling also runs.
	 */
	public boolean onBackPressed() {

		try {
			// 뒤로가기 키 이벤트
			if (webView != null && webView.canGoBack() == true) {

				webView.goBack();
				return true;

			} else {
				if (backButton != null || backKeyEnabled) {

					// nativeBackKey runs before destroy, so native code hears of the back key
					// before any close callback.
					nativeBackKey();
					destroy();
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private static native void nativeBackKey();
	private static native void nativeCloseCallback();

}
