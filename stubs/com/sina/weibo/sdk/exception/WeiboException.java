package com.sina.weibo.sdk.exception;

/**
 * Stand-in for the Weibo SDK's exception: a failed sign-in or a request the server refused.
 */
public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
