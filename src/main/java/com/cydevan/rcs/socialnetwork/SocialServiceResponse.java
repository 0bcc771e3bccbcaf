/*
 * Carries one answer as three values fixed at construction and read through getters; the
 * constructor takes any mix of them, nulls included, without checking.
 */
package com.cydevan.rcs.socialnetwork;

/**
 * A service's answer to a request: the service's name, and either its result or an error.
 */
public class SocialServiceResponse
{
	public static class Error
	{
		/**
		 * One code per kind of failure; nothing here maps codes to messages.
		 */
		public enum ErrorCode
		{
			SocialServiceErrorNotLoggedIn,
			SocialServiceErrorUnsupportedRequest,
			SocialServiceErrorGetFailed,
			SocialServiceErrorPostFailed,
			SocialServiceErrorRequestCancelled,
			SocialServiceErrorIgnored
		}

		private final ErrorCode mCode;
		/**
		 * The message has no getter and is readable only from this package.
		 */
		final String mMessage;

		public Error(ErrorCode code, String message)
		{
			mCode = code;
			mMessage = message;
		}

		public ErrorCode code()
		{
			return mCode;
		}
	}

	private final String mServiceName;
	private final SocialServiceObject mResult;
	private final Error mError;

	public SocialServiceResponse(String serviceName, SocialServiceObject result, Error error)
	{
		mServiceName = serviceName;
		mResult = result;
		mError = error;
	}

	public String serviceName()
	{
		return mServiceName;
	}

	public SocialServiceObject result()
	{
		return mResult;
	}

	public Error error()
	{
		return mError;
	}
}
