/*
 * Holds the shared log tag, a debugging flag and string names for the outcome events of login,
 * sharing, Graph responses, invites and the like button, so that callers can refer to each event
 * by one fixed name.
 */
package bralaTia;

public class ExConsts 
{
	public static final boolean DEBUGGING = false;

	public static final String TAG = "FACEBOOK";

	/**
	 * Each group pairs canceled or error names with a success name; the like button group instead
	 * names its created, updated and error states.
	 */
	public static final String LOGIN_CANCELED = "onLoginCanceled";
	public static final String LOGIN_ERROR = "onLoginError";
	public static final String LOGIN_DONE = "onLoginSuccess";

	public static final String SHARING_CANCELED = "onSharingCanceled";
	public static final String SHARING_ERROR = "onSharingError";
	public static final String SHARING_DONE = "onSharingSuccess";

	public static final String GRAPH_RESPONSE = "onGraphResponse";
	public static final String GRAPH_RESPONSE_ERROR = "onGraphResponseError";

	public static final String INVITE_CANCELED = "onInviteCanceled";
	public static final String INVITE_ERROR = "onInviteError";
	public static final String INVITE_DONE = "onInviteSuccess";

	public static final String LIKE_BTN_CREATED = "likeBtnAvailable";
	public static final String LIKE_BTN_UPDATED = "likeBtnUpdated";
	public static final String LIKE_BTN_ERROR = "likeBtnError";
}
