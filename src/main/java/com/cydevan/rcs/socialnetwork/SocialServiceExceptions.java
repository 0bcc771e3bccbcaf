package com.cydevan.rcs.socialnetwork;

public class SocialServiceExceptions extends Exception
{
	/**
	 * Fixed serialization id, so serialized instances stay readable while the class shape is
	 * compatible.
	 */
	static final long serialVersionUID = -6175868750538697253L;
	
	/*Exception error code values*/
	public enum ExceptionCode
	{
		//No error
		SUCCESS,
		// General service error.
		SERVICE_ERROR,
		// Service login failed.
		LOGIN_FAILED,
		// Input parameter is not correct
		BAD_PARAM_ERROR,
		// Windows cannot be opened at the moment.
		WINDOW_INITIALIZING_ERROR,
		// Cross promotion segment invalid.
		CROSS_PROMOTION_SEGMENT_INVALID,
		// Some info was missing in the poster.
		POSTER_MISSING_INFO,
		// User is not logged in.
		USER_NOT_LOGGED_IN,
		//No service product found.
		NO_SERVICE_PRODUCT_FOUND,
		//Product is unique purchase, but user already has product in account.
		UNIQUE_FAIL_OWNED,
		//Product is not owned by user.
		NOT_BY_USER,
		// Unable to find the current activity
		FIND_CURRENT_ACTIVITY,
		// Network error
		NETWORK_ERROR,
		// Waiting for a result. An action is in progress.
		WAITING_FOR_RESULT,
		// Unknown exception
		UNKNOWN_EXCEPTION,
		// The Weibo session could not be created: no activity to run it on.
		WEIBO_SESSION_CREATION_FAILED,
		// The Weibo app key string resource is not defined.
		WEIBO_APPKEY_UNDEFINED,
		// The Weibo app key is empty.
		WEIBO_EMPTY_APPKEY
	}
	
	/**
	 * Defaults to UNKNOWN_EXCEPTION, which is what the message-only constructor leaves in place.
	 */
	private ExceptionCode mExcCode = ExceptionCode.UNKNOWN_EXCEPTION;  
   
 	public SocialServiceExceptions(String message)
 	{
 		super(message);
 	}
 	
 	public SocialServiceExceptions(String message,ExceptionCode errorCode)
 	{
 		super(message);
 		// Stored as given, so a null code passed here makes getErrorCode return null.
 		mExcCode = errorCode;
 	}
 	
 	/**Gets the Exception's error code
 	 * @return Error Code
 	 */
 	public ExceptionCode getErrorCode()
 	{
 		return mExcCode;
 	}
 	

}
