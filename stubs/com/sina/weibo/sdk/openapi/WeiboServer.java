package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Weibo's server, which can't be had here: a small table of users and whom each
 * follows, and statuses kept in memory with fresh ids. It answers the API classes in the JSON
 * fields Weibo's server uses, and refuses a request without an app key or a valid token, an
 * unknown user, and a status over 140 characters.
 */
public final class WeiboServer {
    public static final int MAX_STATUS_LENGTH = 140;

    interface Request {
        String send() throws JSONException;
    }

    private static final Map<Long, JSONObject> USERS = new LinkedHashMap<Long, JSONObject>();
    private static final Map<Long, long[]> FOLLOWS = new HashMap<Long, long[]>();
    private static final Map<String, JSONObject> STATUSES = new HashMap<String, JSONObject>();
    private static long sLastStatusId = 4000000000L;

    static {
        addUser(1001, "ann", "Ann", 1002, 1003);
        addUser(1002, "ben", "Ben", 1001);
        addUser(1003, "cai", "Cai");
    }

    private WeiboServer() {
    }

    private static void addUser(long id, String screenName, String name, long... follows) {
        try {
            USERS.put(id, new JSONObject().put("id", id).put("idstr", Long.toString(id))
                    .put("screen_name", screenName).put("name", name)
                    .put("profile_image_url", "http://127.0.0.1/avatar/" + id + ".png"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        FOLLOWS.put(id, follows);
    }

    /** Runs a request as the server would, and hands its answer or its refusal to the listener. */
    static void answer(String appKey, Oauth2AccessToken token, RequestListener listener, Request request) {
        String response;
        try {
            if (appKey == null || appKey.isEmpty()) {
                throw new WeiboException("source paramter(appkey) is missing");
            }
            if (token == null || !token.isSessionValid()) {
                throw new WeiboException("invalid_access_token");
            }
            response = request.send();
        } catch (WeiboException e) {
            listener.onWeiboException(e);
            return;
        } catch (JSONException e) {
            listener.onWeiboException(new WeiboException(e.getMessage()));
            return;
        }
        listener.onComplete(response);
    }

    static synchronized JSONObject user(long uid) {
        JSONObject user = USERS.get(uid);
        if (user == null) {
            throw new WeiboException("User does not exists!");
        }
        return user;
    }

    static synchronized List<Long> follows(long uid) {
        user(uid);
        List<Long> ids = new ArrayList<Long>();
        for (long id : FOLLOWS.get(uid)) {
            ids.add(id);
        }
        return ids;
    }

    static synchronized JSONArray page(List<?> items, int count, int start) {
        JSONArray page = new JSONArray();
        for (int i = Math.max(start, 0); i < items.size() && page.length() < count; i++) {
            page.put(items.get(i));
        }
        return page;
    }

    /** The ids of the users uid follows, count of them from the cursor on. */
    public static void friendsIds(String appKey, Oauth2AccessToken token, final long uid, final int count,
            final int cursor, RequestListener listener) {
        answer(appKey, token, listener, new Request() {
            public String send() throws JSONException {
                List<Long> ids = follows(uid);
                JSONArray page = page(ids, count, cursor);
                int next = cursor + page.length() < ids.size() ? cursor + page.length() : 0;
                return new JSONObject().put("ids", page).put("next_cursor", next)
                        .put("total_number", ids.size()).toString();
            }
        });
    }

    /** The users who follow uid back among those uid follows, count a page. */
    public static void bilateral(String appKey, Oauth2AccessToken token, final long uid, final int count,
            final int page, RequestListener listener) {
        answer(appKey, token, listener, new Request() {
            public String send() throws JSONException {
                List<JSONObject> users = new ArrayList<JSONObject>();
                for (long id : follows(uid)) {
                    if (follows(id).contains(uid)) {
                        users.add(user(id));
                    }
                }
                return new JSONObject().put("users", page(users, count, page * count))
                        .put("total_number", users.size()).toString();
            }
        });
    }

    static synchronized String postStatus(String status, String imageUrl) throws JSONException {
        if (status == null || status.length() > MAX_STATUS_LENGTH) {
            throw new WeiboException("Text too long, please input text less than 140 characters!");
        }
        String id = Long.toString(++sLastStatusId);
        JSONObject post = new JSONObject().put("id", sLastStatusId).put("idstr", id).put("text", status);
        if (imageUrl != null) {
            post.put("original_pic", imageUrl);
        }
        STATUSES.put(id, post);
        return post.toString();
    }

    /** A posted status as the server keeps it, or null. */
    public static synchronized JSONObject status(String idstr) {
        return STATUSES.get(idstr);
    }
}
