/*
 * Describes social-service requests as value objects: an empty base class whose static nested
 * subclasses each carry the inputs for one kind of call, such as an app invite, an app request to
 * chosen users, a friends listing, a share or a profile fetch. Each subclass stores its
 * constructor arguments unchanged and unchecked and returns them through getters, so null or empty
 * values pass straight to whatever reads them. The Callback interface reports a request starting
 * and its response completing. Only the sharing request can change after construction, through
 * setText.
 */
package com.cydevan.rcs.socialnetwork;

import java.util.HashMap;

public class SocialServiceRequest
{
	/**
	 * Told when a service starts a request and when its response is ready.
	 */
	public interface Callback
	{
		/**
		 * Receives the base type, so reading subtype fields needs a cast to the nested class.
		 */
		void onStarted(SocialServiceRequest request);
		void onCompleted(SocialServiceResponse response);
	}

	/**
	 * Asks for the signed-in user's profile.
	 */
	public static final class SocialGetUserProfileRequest extends SocialServiceRequest
	{
	}

	public static final class SocialAppInviteRequest extends SocialServiceRequest {
	 
		
		private String mAppLinkUrl;
		private String mPreviewImageUrl;

		public String appLinkUrl() {
	  	return mAppLinkUrl;
	  }

		public String previewImageUrl() {
			return mPreviewImageUrl;
	  }

		//ctor.
		public SocialAppInviteRequest(String appLinkUrl,String previewImageUrl) {
		  mAppLinkUrl = appLinkUrl;
		  mPreviewImageUrl=previewImageUrl;
	  }
	}

	public static final class SocialAppRequest extends SocialServiceRequest
	{
		public enum UserInteractionMode
		{
			INTERACTIVE,
			SILENT
		}
		
		/**
		 * The array and the map below hold the caller's own objects, so later changes the caller
		 * makes to them show through userIds() and customParams().
		 */
		private String[] mUserIds;
		private String mTitle;
		private String mMessage;
		private HashMap<String,String> mCustomParams;

		/**
		 * Stored as given and may be null, since the constructor does no checks.
		 */
		private UserInteractionMode mUserInteractionMode;

		public UserInteractionMode userInteractionMode() {
		  return mUserInteractionMode;
	  }



		
		//ctor.
		public SocialAppRequest(UserInteractionMode userInteractionMode, String[] userIds,
		                        String title, String message, HashMap<String, String> customParams) 
		{
			mUserIds = userIds;
		  mTitle = title;
		  mMessage = message;
		  mUserInteractionMode = userInteractionMode;
		  mCustomParams=customParams;
	  }

		//getters
		public HashMap<String, String> customParams() {
	  	return mCustomParams;
	  }

		public String message() {
	  	return mMessage;
	  }

		public String title() {
	  	return mTitle;
	  }

		public String[] userIds() {
	  	return mUserIds;
	  }
	}

	public static final class SocialGetFriendsRequest extends SocialServiceRequest
	{
		public enum RequestType
		{
			ID_ONLY,
			FULL_PROFILE
		}

		private String mPagination;
		/**
		 * Set only in the constructor and never null, because the else branch covers every
		 * non-zero value.
		 */
		private RequestType mType;
		
		public String getPagination() {
	  	return mPagination;
	  }
		public RequestType getRequestType() {
		  return mType;
	  }

		//ctor. A request type of 0 asks for ids only, any other value for full profiles.
		public  SocialGetFriendsRequest(String pagination,int requestType)
		{
			mPagination = pagination;
			if (requestType==0)	
				mType = RequestType.ID_ONLY;
			else
				mType = RequestType.FULL_PROFILE;
		}
	}

	public static final class SocialSharingRequest extends SocialServiceRequest
	{
		public enum SharingType
		{
			TEXT,
			LINK,
			IMAGE,
			SHARING_TYPE_VIDEO
		}

		private SharingType mSharingType;
		private String mTitle;
	  private String mText;
		private String mURL;
		private String mImageURL;
		private HashMap<String,String> mServiceMentions;
		
		
		
		
		public String imageURL() {
	  	return mImageURL;
	  }

		public HashMap<String, String> serviceMentions() {
	  	return mServiceMentions;
	  }

		/**
		 * The only setter in these requests; it overwrites the text passed to the constructor
		 * while every other field stays fixed.
		 */
		public void setText(String payload)
		{
			mText = payload;
		}

		public SharingType sharingType() {
	  	return mSharingType;
	  }
		public String text() {
	  	return mText;
	  }

		public String title() {
	  	return mTitle;
	  }

		public String url() {
	  	return mURL;
	  }

		//ctor.
		public SocialSharingRequest(SharingType sharingType,String title, String text,String url,String imageURL,HashMap<String, String> serviceMentions)
		{
			mSharingType = sharingType;
			mText = text;
			mTitle = title;
			mURL = url;
			mImageURL = imageURL;
			mServiceMentions = serviceMentions;
		}
	}
}
