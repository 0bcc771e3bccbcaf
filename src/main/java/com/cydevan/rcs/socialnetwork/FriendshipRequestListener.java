/*
 * Parses the reply to a Weibo friends request and hands it to the caller as a
 * SocialServiceResponse. The request type given at construction picks the parser: ID_ONLY expects
 * an "ids" array of numbers, and any other type expects a "users" array of objects. Both parsers
 * fill friendList and wrap it in a SocialUserList, or yield null when the expected key is absent.
 * JSON errors and SDK exceptions both become a get-failed Error, and the callback, when present,
 * is called once per reply.
 */
package com.cydevan.rcs.socialnetwork;

import com.cydevan.rcs.socialnetwork.SocialServiceResponse.Error;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendshipRequestListener implements RequestListener{
    final SinaWeiboService service;

    private List<SocialServiceObject.SocialUser> friendList;
    private SocialServiceRequest.Callback mCallback;
    private SocialServiceRequest.SocialGetFriendsRequest.RequestType mType;

    public FriendshipRequestListener(SinaWeiboService service, SocialServiceRequest.Callback callback,
            SocialServiceRequest.SocialGetFriendsRequest.RequestType type) {
        this.service = service;
    	friendList = null;
    	this.mCallback = callback;
    	mType = type;
    }

    /**
     * Each user object becomes a SocialUser, and any of the four fields missing from an entry is
     * left as an empty string rather than failing. For example, {"users":[{"idstr":"7"}]} gives
     * one user with id "7" and empty name and picture fields. A missing "users" key returns null
     * with no error, so the caller gets neither a result nor an error.
     */
    private SocialServiceObject parseFullResponse(final String response) throws JSONException {
    	JSONObject json = new JSONObject(response);
		SocialServiceObject obj;

		if (json.has("users")) {
			JSONArray users = json.getJSONArray("users");
			final int numFriend = users.length();
			// Sized to the array length; friendList is replaced on each parse, not appended to.
			friendList = new ArrayList<SocialServiceObject.SocialUser>(numFriend);	            							
			for (int i = 0; i < numFriend; i++) {
				JSONObject oneFriend = users.getJSONObject(i);
				String friendId = "";
				String displayName = "";
				String fullname = "";
				String userpicURL = "";
				
				if (oneFriend.has("idstr")) {
					friendId = oneFriend.getString("idstr");
				}

				if (oneFriend.has("screen_name")) {
					displayName = oneFriend.getString("screen_name");
				}

				if (oneFriend.has("name")) {
					fullname = oneFriend.getString("name");
				}

				if (oneFriend.has("profile_image_url")) {
					userpicURL = oneFriend.getString("profile_image_url");
				}

				SocialServiceObject.SocialUser newFriend = new SocialServiceObject.SocialUser(friendId, displayName,
						fullname, userpicURL);
				friendList.add(newFriend);
			}
			obj = new SocialServiceObject.SocialUserList(friendList);
		} else {
			obj = null;
		}
		return obj;
    }
    
	/**
	 * The ids array holds numbers, which getLong turns into decimal strings, so [12, null] gives
	 * ids "12" and "". Only the id is set on each SocialUser.
	 */
	private SocialServiceObject parseIdsOnlyResponse(final String response) throws JSONException {
		JSONObject json = new JSONObject(response);
		SocialServiceObject obj;

		if (json.has("ids")) {
			JSONArray users = json.getJSONArray("ids");
			final int numFriend = users.length();
			friendList = new ArrayList<SocialServiceObject.SocialUser>(numFriend);
			for (int i = 0; i < numFriend; i++) {
				String friendId = "";

				// A JSON null entry keeps the empty id instead of being read as a number.
				if (!users.isNull(i))
					friendId = Long.toString(users.getLong(i));

				SocialServiceObject.SocialUser newFriend = new SocialServiceObject.SocialUser(friendId, "",
						"", "");
				friendList.add(newFriend);
			}

			obj = new SocialServiceObject.SocialUserList(friendList);
		} else {
			obj = null;
		}

		return obj;
	}

	@Override
	public void onComplete(String response) {
		Error errorInfo = null;

		SocialServiceObject obj = null;
		try {
			if (mType == SocialServiceRequest.SocialGetFriendsRequest.RequestType.ID_ONLY) {
				obj = parseIdsOnlyResponse(response);
			} else {
				obj = parseFullResponse(response);
			}
		} catch (JSONException e) {
			// obj stays null here, because both parsers assign it only by returning at their end.
			errorInfo = new Error(Error.ErrorCode.SocialServiceErrorGetFailed, e.getMessage());
		}

		// With no callback, the parsed result is dropped.
		if (mCallback != null) {
			SocialServiceResponse socialResponse = new SocialServiceResponse(service.serviceName(), obj, errorInfo);
			mCallback.onCompleted(socialResponse);
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		if (mCallback != null) {
			// Network errors use the get-failed code, as the parse path does.
			Error errorInfo = new Error(Error.ErrorCode.SocialServiceErrorGetFailed, e.getMessage());
			SocialServiceResponse response = new SocialServiceResponse(service.serviceName(), null, errorInfo);
			mCallback.onCompleted(response);
		}
	}
}
