/*
 * Hosts a social-sharing dialog as its own activity and reports what happens back to native code
 * through a long handle. The static createSharingView starts the activity with the sharing fields
 * as intent extras, onCreate reads them back, and createDialog builds the sharing dialog, a
 * progress dialog and a result alert. Callbacks from SocialSharingView move between these dialogs
 * on the UI thread and call the native methods. Once the handle has been used to report a close,
 * it is zeroed, so each instance reports a close at most once. The static sIsActRestarted flag is
 * shared by all instances and decides whether onCreate builds the dialog.
 */
package com.cydevan.rcs.socialnetwork;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;

import com.cydevan.fusion.Globals;
import com.cydevan.rcs.socialnetwork.SocialServiceRequest.SocialSharingRequest;
import com.cydevan.rcs.socialnetwork.SocialServiceRequest.SocialSharingRequest.SharingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialSharingViewWrapper extends Activity {
	
	/**
	 * Cleared by createSharingView and set by onRestart and onDestroy; onCreate builds the dialog
	 * only while it is false, so an instance re-created after a destroy shows no dialog.
	 */
	static boolean sIsActRestarted = false;
	
	private static final boolean ENABLE_LOGGING=false; // Use this flag to print out the log for SocialSharingViewWrapper	
	
	boolean m_isTablet10 = false;
	private SharingDialog mDialog;
	ProgressDialog mProgressDialog;
	AlertDialog  mAlertDialog;

	private native void onSharingViewClosed(long handle, int numOfServicesConnected, String []serviceName);
	private native void onSharingViewStartSharing(long handle);
	private native void onSharingViewShared(long handle, String []serviceName, String []PostId);

	private String mSharingTitle;
	private String mSharingText;	
	private String mSharingUrl;
	private String mSharingImageUrl;
	private String mSharingWeiboMention;
	private long mHandle;
	String mPackageName;

	private SocialServiceManager mServiceManager;
	Context mContext;
	boolean mShowSuccess;
	/**
	 * Milliseconds the result alert stays up before the activity finishes: 2000 after a full
	 * success, 3000 otherwise.
	 */
	private final int SHARING_OK_TIMERLENGTH = 2000;
	private final int SHARING_FAIL_TIMERLENGTH = 3000;
	/**
	 * Set once the native side has received the shared result, so that dismissing the dialog
	 * afterwards does not also report a close.
	 */
	boolean mIsShared = false;

	final void createDialog(boolean isTablet10) {
		// Resources are looked up by name in the application package at runtime; getIdentifier
		// returns 0 when the name is missing.
		int id = mContext.getResources().getIdentifier("ShareDialog", "style", mPackageName);
		final SharingDialog dialog = new SharingDialog(mContext, id);
		mDialog = dialog;
		
		// Create a progressDialog to be shown while sending messages to social service.
		mProgressDialog = new ProgressDialog(this);
		id = mContext.getResources().getIdentifier("SharingProgressDlgTitle", "string", mPackageName);
		mProgressDialog.setTitle(getString(id));
		id =  mContext.getResources().getIdentifier("SharingProgressDlgContent", "string", mPackageName);
		mProgressDialog.setMessage(getString(id));
		mProgressDialog.setCancelable(false);
		mProgressDialog.setIndeterminate(true);

		// Create an alertDialog
		mAlertDialog = new AlertDialog.Builder(this).create(); 

		// Every request built here is a video share, and only a Weibo mention is passed in the
		// per-service mention map.
		SharingType type = SharingType.SHARING_TYPE_VIDEO;
		HashMap<String, String> serviceMentions = new HashMap<String, String>();
		serviceMentions.put("Weibo", mSharingWeiboMention);
		SocialSharingRequest request = new SocialSharingRequest(type, mSharingTitle, mSharingText, mSharingUrl, mSharingImageUrl, serviceMentions);

		SocialSharingView view = new SocialSharingView(this, mServiceManager, request, m_isTablet10, 
			new SocialSharingView.Callback() {

				public void onShared(SocialServiceResponse []response) {
					int id =  mContext.getResources().getIdentifier("SharingCompleteDlgOk", "string", mPackageName);
					String complete = getBaseContext().getString(id);
					boolean isIgnored = false;
					boolean isSucceeded = false;
					int cancelTime = 0;
					List<String> failList = new ArrayList<String>();
					SocialServiceObject.SocialSharingResult result; 
										
					// Null entries are skipped. A response with no error counts as a success.
					// Every error, whether cancelled, ignored or other, adds the service name to
					// failList.
					for (SocialServiceResponse res : response) {
						if (res != null){
							if (res.error() == null) {
								result = (SocialServiceObject.SocialSharingResult) res.result();	
								isSucceeded = true;																
							} else {
								if (res.error().code() == SocialServiceResponse.Error.ErrorCode.SocialServiceErrorRequestCancelled)
									++cancelTime;
								else if (res.error().code() == SocialServiceResponse.Error.ErrorCode.SocialServiceErrorIgnored){
									isIgnored = true;									
								}
								
								failList.add(res.serviceName());								
							}
						}
					}
					
					// If every request was cancelled, keep the dialog open
					if (!(cancelTime == response.length)) {
						// With two responses that are both cancelled, cancelTime is 2 and equals
						// the length, so the method returns, the sharing dialog stays and native
						// code is not told. An empty array also returns, because 0 equals 0.
						SocialSharingViewWrapper.this.runOnUiThread(new Runnable() {
							public void run() {
								dialog.hide();
							}
						});
					} else { 
						return;
					}
										

					// Picks the message: no success gives the all-fail text; success with no
					// ignored error gives the OK text; success with an ignored error formats the
					// error text with every failed name plus a trailing space, for example "A B "
					// for failList [A, B].
					if (!isSucceeded) { // If all failed.
						id = mContext.getResources().getIdentifier("SharingCompleteDlgAllfail", "string", mPackageName);
						complete = mContext.getString(id);
						mShowSuccess = false;						
					} else { // If succeeded or ignored
						if (!isIgnored) { // Succeeded
							// id still holds the SharingCompleteDlgOk identifier looked up at the
							// top of onShared, because this branch never reassigns it.
							complete = mContext.getString(id);
							mShowSuccess = true;
						} else { // Ignored by at least one service
							id =  mContext.getResources().getIdentifier("SharingCompleteDlgError", "string", mPackageName);
							String requestFail = "";
							for (int i = 0; i < failList.size(); ++i){
								requestFail += failList.get(i);
								requestFail += " ";
							}							
							complete = String.format(mContext.getString(id), requestFail);
							mShowSuccess = false;
						}
					}
					
					if(ENABLE_LOGGING) Log.e("[SocialSharingViewWrapper]", complete);
					if (null != mAlertDialog) mAlertDialog.setMessage(complete);					
					// Native code is told before the alert timer starts. This sets mIsShared, so
					// the dismiss in onDestroy does not also report a close.
					notifySharingViewShared(response);

					SocialSharingViewWrapper.this.runOnUiThread(new Runnable() {
						public void run() {
							// Hide the progressDialog since the sharing process is complete
							if (mProgressDialog != null)
								mProgressDialog.hide();

							// onPreExecute shows the alert on the UI thread, doInBackground sleeps
							// for the success or failure length, and onPostExecute dismisses the
							// alert and finishes the activity. An IllegalArgumentException from
							// dismiss skips finish and is only printed.
							new AsyncTask<Void, Void, Void>() {

								@Override
								protected Void doInBackground(Void... params) {
									try {
										if(mShowSuccess){
											Thread.sleep(SHARING_OK_TIMERLENGTH);
										} else {
											Thread.sleep(SHARING_FAIL_TIMERLENGTH);
										}
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									return null;
								}

								@Override
								protected void onPostExecute(Void arg0) {
									try
									{
										if (mAlertDialog != null)
										{
											mAlertDialog.dismiss();
											mAlertDialog = null;
										}
										finish();
									}
									catch(IllegalArgumentException e){
										e.printStackTrace();
									}
								}

								@Override
								protected void onPreExecute() {
									if (null != mAlertDialog) {
										mAlertDialog.show();
									}
								}}.execute((Void[]) null);
						}
					});
				}

				public void onClosed() {
					// Must run on the UI thread
					SocialSharingViewWrapper.this.runOnUiThread(new Runnable() {
						public void run() {
							// Dialog.cancel also dismisses, so both listeners fire. The second
							// notifySharingViewClosed finds the handle already zeroed and only
							// calls finish again.
							dialog.cancel();
						}
					});
				}

				public void onStartSharing() {
					notifySharingViewStartSharing();

					// Must run on the UI thread
					SocialSharingViewWrapper.this.runOnUiThread(new Runnable() {
						public void run() {
							// hide keeps the dialog alive and does not fire the dismiss listener,
							// so starting to share is not reported as a close.
							dialog.hide();
							if (mProgressDialog != null)
								mProgressDialog.show();
						}
					});
				}
			}
		);
		dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			public void onCancel(DialogInterface arg0) {
				notifySharingViewClosed();
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface arg0) {
				if (!mIsShared) {
					notifySharingViewClosed();
				}
			}
		});

		// Showing is posted to the activity's window so it runs once that is attached, after the
		// already queued UI work rather than inside createDialog. The sharing view itself is not
		// attached before the dialog shows, so a post to it would never run.
		getWindow().getDecorView().post(new Runnable() {
			public void run() {
				dialog.show();
			}
		});
	}

	/**
	 * Builds the launch intent on the UI thread of the activity from Globals. The extra keys must
	 * match those read in onCreate. Clearing sIsActRestarted lets the new instance build its
	 * dialog.
	 */
	static void createSharingView(final String sharingTitle, final String sharingText, final String sharingUrl, final String sharingImageUrl, final String sharingWeiboMention, final long handle) {
		Activity activity = Globals.getActivity();
		activity.runOnUiThread(new Runnable() {

			@SuppressLint("NewApi")
			public void run() {
				Activity activity = Globals.getActivity();
				Intent intent = new Intent(activity, SocialSharingViewWrapper.class);
				intent.putExtra("SharingTitle", sharingTitle);
				intent.putExtra("SharingText", sharingText);
				intent.putExtra("SharingUrl", sharingUrl);
				intent.putExtra("SharingImageUrl", sharingImageUrl);
				intent.putExtra("SharingWeiboMention", sharingWeiboMention);
				intent.putExtra("Handle", handle);
				sIsActRestarted = false;
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Reports the manager's service count and names together with the handle. Zeroing the handle
	 * makes any later call skip the native method, but finish still runs on every call.
	 */
	final void notifySharingViewClosed() {

		int length = mServiceManager.numOfServices();
		String[] serviceName = mServiceManager.getServiceNames();
		
		if (mHandle != 0) {
			onSharingViewClosed(mHandle, length, serviceName);
			mHandle = 0;
		}
		// Always finish this activity, whether or not the native side was notified.
		finish();
	}

	/**
	 * Builds two arrays aligned by index with response. A response with no result gets an empty
	 * post id. Nothing is reported, and mIsShared stays false, when the handle is 0.
	 */
	final void notifySharingViewShared(SocialServiceResponse []response) {
		if (mHandle != 0) {
			String[] serviceName = new String[response.length];
			String[] postId = new String[response.length];			
		  
			for (int i = 0; i < response.length; ++i) {
				serviceName[i] = response[i].serviceName();				
				SocialServiceObject.SocialSharingResult result = (SocialServiceObject.SocialSharingResult)response[i].result();
				if (result != null) {
					postId[i] = result.sharedPostId();
				} else {
					postId[i] = "";
				}
			}
			onSharingViewShared(mHandle, serviceName, postId);
			mIsShared = true;
		}
	}

    private void notifySharingViewStartSharing() {        
    	if (mHandle != 0) {
            onSharingViewStartSharing(mHandle);
    	}
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards results of activities started for the services to the manager.
		mServiceManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mIsShared = false;
		mServiceManager = new SocialServiceManager(this);
		Bundle bundle = getIntent().getExtras();
		mSharingTitle = bundle.getString("SharingTitle");
		mSharingText = bundle.getString("SharingText");
		mSharingUrl= bundle.getString("SharingUrl");
		mSharingImageUrl = bundle.getString("SharingImageUrl");
		mSharingWeiboMention = bundle.getString("SharingWeiboMention");
		// getLong yields 0 when the extra is missing, which turns off every native callback, since
		// each one is guarded by a nonzero handle.
		mHandle = bundle.getLong("Handle");
		
		// Only screens in the extra-large size class or above count as 10-inch tablets.
		if ((mContext.getResources().getConfiguration().screenLayout &
	                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE)
            m_isTablet10 = true;

		mPackageName = mContext.getPackageName();

		if (sIsActRestarted == false) {	
			// onCreate already runs on the UI thread, so runOnUiThread calls createDialog at once.
			runOnUiThread(new Runnable() {
				public void run() {
					createDialog(m_isTablet10);
				}
			});
		}		
	}

	/**
	 * Dismisses all three dialogs so none outlives the activity window. Dismissing the sharing
	 * dialog fires its dismiss listener, so a close is still reported if nothing was shared.
	 */
	protected void onDestroy() { 		
		super.onDestroy();
		mServiceManager.onDestroy();
			
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
		
		if (mProgressDialog != null){
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
				
		if (mAlertDialog != null)
		{			
			mAlertDialog.dismiss();
			mAlertDialog = null;
		}
		
		sIsActRestarted = true;
	}

	@Override
	protected void onPause() {	
		super.onPause();
		mServiceManager.onPause();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Marks the activity as restarted so no second dialog is built, and clears mIsShared so a
		// later dismiss reports a close again.
		sIsActRestarted = true;
		mIsShared = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mServiceManager.onResume();
	}

	/**
	 * Captures the display size when constructed and sizes its window in onCreate as a fraction of
	 * that size, chosen by screen size class.
	 */
	public class SharingDialog extends Dialog {		
		Context mContext;
		int mWin_width;
		int mWin_height;
	
		@SuppressLint("NewApi")
		public SharingDialog(Context context, int theme){		
			super(context,theme);
			mContext = context;
		
			Activity a = (Activity) mContext;

			Display display = a.getWindowManager().getDefaultDisplay();

			// Display.getSize needs API 13, the first level above HONEYCOMB_MR1; older levels fall
			// back to getWidth and getHeight.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1)	{
				Point size = new Point();
				display.getSize(size);
				mWin_width = size.x;
				mWin_height = size.y;
			} else {
				mWin_width = display.getWidth();
				mWin_height = display.getHeight();
			}
		}
	
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		  
			// The window attributes are changed in place. Each value is divided before it is
			// multiplied, so the fractions round down twice.
			android.view.ViewGroup.LayoutParams params = this.getWindow().getAttributes();
			int size = mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
			
	    // Large screens
			if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE && size < Configuration.SCREENLAYOUT_SIZE_XLARGE) {  
				// For a 1280x800 display this gives 1280/10*8 = 1024 by 800/8*6 = 600.
				params.width = mWin_width / 10 * 8;
				params.height = mWin_height / 8 * 6;
			} else if (size >= Configuration.SCREENLAYOUT_SIZE_XLARGE)	{			    
				// For a 1280x800 display this gives 1280/11 = 116, times 7 = 812, and 800/9 = 88,
				// times 5 = 440.
				params.width = mWin_width / 11 * 7;
				params.height = mWin_height / 9 * 5;
			} else {  // Smaller screens
				params.width = mWin_width / 10 * 8;
				params.height = mWin_height / 8 * 6;
			}
		}
	}
}
