/*
 * Groups every answer type under one base, so a login callback or a response can carry a user, a
 * list of users, a profile or a sharing result alike; each subclass fills final fields once in its
 * constructor.
 */
package com.cydevan.rcs.socialnetwork;

import java.util.List;

/**
 * Base type for what a social service answers: users, the signed-in user's profile and the
 * result of a share.
 */
public class SocialServiceObject
{
	public static class SocialUser extends SocialServiceObject
	{
		final String mId;
		final String mDisplayName;
		final String mFullName;
		final String mUserpicURL;

		public SocialUser(String id, String displayName, String fullName, String userpicURL)
		{
			mId = id;
			mDisplayName = displayName;
			mFullName = fullName;
			mUserpicURL = userpicURL;
		}
	}

	public static class SocialUserList extends SocialServiceObject
	{
		/**
		 * Keeps the list passed in, not a copy, so later changes to that list show through.
		 */
		final List<SocialUser> mUsers;

		public SocialUserList(List<SocialUser> users)
		{
			mUsers = users;
		}
	}

	public static class SocialUserProfile extends SocialUser
	{
		final String mSocialAuthToken;

		public SocialUserProfile(String socialTokenId, String displayName, String fullName, String userpicURL,
				String socialAuthToken)
		{
			// The social token id fills the id slot of SocialUser.
			super(socialTokenId, displayName, fullName, userpicURL);
			mSocialAuthToken = socialAuthToken;
		}
	}

	public static class SocialSharingResult extends SocialServiceObject
	{
		private final String mSharedPostId;

		public SocialSharingResult(String sharedPostId)
		{
			mSharedPostId = sharedPostId;
		}

		public String sharedPostId()
		{
			return mSharedPostId;
		}
	}
}
