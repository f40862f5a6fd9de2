/*
 * Runs the extension under Robolectric as AIR would: each test gets an activity standing for
 * AIR's, a context from AirExtension and its "command" function. It calls command with Java values
 * turned into FREObjects, then checks the status events the context recorded, ShadowLog's lines
 * and the activities started. Dialog flows take two steps: started builds the activity the last
 * command launched, and answer gives a result to the SDK screen that activity opened, which drives
 * the Facebook callbacks.
 */
package com.dravevel.facebook;

import static com.dravevel.facebook.Conversions.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.*;
import com.dravevel.facebook.access.MyLogin;
import com.dravevel.facebook.invite.MyInvite;
import com.dravevel.facebook.sharing.MyShare;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.LikeView;

import java.security.MessageDigest;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import bralaTia.MainActivity;

/** Each feature through AirExtension and "command" as AIR calls them, or through the sample app. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest
{
	/**
	 * JUnit makes a new instance for each test, so these fields are rebuilt every time.
	 * createContext stores the context statically, so each AirExtension.dispatch in that test
	 * lands here.
	 */
	private Activity air = Robolectric.buildActivity(Activity.class).setup().get();
	private FREContext context = start(air);
	private FREFunction command = context.getFunctions().get("command");

	/** Does the AIR host's part. */
	public static FREContext start(Activity air) {
		// Logging out clears any token left by an earlier test, so each test starts logged out.
		LoginManager.getInstance().logOut();
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(air);
		return new AirExtension().createContext(null);
	}

	/** A String[] is an ActionScript Array. */
	public static FREObject[] args(Object... values) throws Exception {
		// Dispatch by runtime type: a String[] becomes an ActionScript Array, and Integer, Double
		// and Boolean become their matching values. Anything else is cast to String, so null gives
		// an FREObject holding null, while another type throws ClassCastException.
		FREObject[] args = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			args[i] = v instanceof String[] ? JavatoAS3Array_type_String(new ArrayList<String>(Arrays.asList((String[]) v)))
					: v instanceof Integer ? FREObject.newObject((Integer) v) : v instanceof Double ? FREObject.newObject((Double) v)
					: v instanceof Boolean ? FREObject.newObject((Boolean) v) : FREObject.newObject((String) v);
		}
		return args;
	}

	private FREObject call(Object... args) throws Exception {
		return command.call(context, args(args));
	}

	private String events() {
		// Joins each event as code, space, level and semicolon, so an empty level gives
		// "onLoginCanceled ;".
		String events = "";
		for (String[] event : context.statusEvents) {
			events += event[0] + " " + event[1] + ";";
		}
		return events;
	}

	private String logged(String tag) {
		String logged = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			logged += item.msg + ";";
		}
		return logged;
	}

	/** Starts what the last command asked for, as Android would. */
	private <T extends Activity> T started(Class<T> type) {
		// Takes the next intent the air activity started, checks its class and builds the activity
		// from that intent, so onCreate reads the command's extras.
		Intent intent = shadowOf(air).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Answers the dialog that host started; gives its request. */
	private Intent answer(Activity host, int resultCode, Intent result) {
		// The request is the SDK screen the host started for a result. receiveResult hands
		// resultCode and data to the host's onActivityResult; -1 is RESULT_OK and 0 is
		// RESULT_CANCELED.
		Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
		shadowOf(host).receiveResult(request, resultCode, result);
		return request;
	}

	@Test
	public void loginGrantsTheRequestedPermissionsLessTheDeclinedUntilLogout() throws Exception {
		assertNull(call("getToken"));
		assertNull(call("getPermissions"));
		assertNull(call("getDeclinedPermissions"));
		// The third argument, false, asks for read permissions, checked below through the
		// "publish" extra of the SDK's request.
		assertTrue(call("login", new String[] { "email", "user_friends" }, false).getAsBool());
		MyLogin login = started(MyLogin.class);
		// Of the requested email and user_friends, the result declines user_friends, so the
		// expected granted list is just email.
		assertFalse(answer(login, -1, new Intent().putExtra("access_token", "token").putExtra("user_id", "42")
				.putExtra("declined", new String[] { "user_friends" })).getBooleanExtra("publish", true));
		assertEquals("onLoginSuccess token;", events());
		assertTrue(login.isFinishing());
		assertTrue(call("isLogin").getAsBool());
		assertEquals("token", call("getToken").getAsString());
		assertEquals(Arrays.asList("email"), AS3toJavaArray_type_String(call("getPermissions")));
		assertEquals(Arrays.asList("user_friends"), AS3toJavaArray_type_String(call("getDeclinedPermissions")));
		call("logout");
		assertFalse(call("isLogin").getAsBool());
	}

	@Test
	public void aPublishLoginCancelledIsReported() throws Exception {
		call("login", new String[] { "publish_actions" }, true);
		// A publish login sets "publish" true; result code 0 cancels, and a cancel's level is
		// empty.
		assertTrue(answer(started(MyLogin.class), 0, null).getBooleanExtra("publish", false));
		assertEquals("onLoginCanceled ;", events());
		assertFalse(call("isLogin").getAsBool());
	}

	@Test
	public void aShareReportsItsPostIdOrItsCancel() throws Exception {
		assertTrue(call("shareModel_link", "a.example", "t", "i.png", "d").getAsBool());
		MyShare share = started(MyShare.class);
		// Result -1 with post_id "7" gives onSharingSuccess 7.
		assertEquals("i.png", answer(share, -1, new Intent().putExtra("post_id", "7")).getStringExtra("image_url"));
		assertTrue(share.isFinishing());
		call("shareModel_link", "a.example", "t", "", "d");
		answer(started(MyShare.class), 0, null);
		assertEquals("onSharingSuccess 7;onSharingCanceled ;", events());
	}

	@Test
	public void theDemoNoticeRefusesWhatOpensADialogUntilOk() throws Exception {
		// After init, isTestVersion is expected to show a notice that blocks each command opening
		// a dialog: they return false and nothing is started.
		call("init", "app");
		call("isTestVersion");
		assertFalse(call("shareModel_link", "a.example", "t", "", "d").getAsBool());
		assertFalse(call("login", new String[0], false).getAsBool());
		assertFalse(call("appInvite", "a.example", "").getAsBool());
		assertNull(shadowOf(air).getNextStartedActivity());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(call("shareModel_link", "a.example", "t", "", "d").getAsBool());
		started(MyShare.class);
	}

	@Test
	public void likeButtonsAreMadeMovedHiddenUpdatedAndRemoved() throws Exception {
		assertNull(call("isLikeBtnVisible", 0));
		// Ids count up from 0 in creation order.
		assertEquals(0, call("createLikeBtn", 10, 20, 0, "a.example", 2, "#FF9900").getAsInt());
		assertEquals(1, call("createLikeBtn", 30, 40, 1, "a.example", 2, "#0000FF").getAsInt());
		ViewGroup content = air.findViewById(android.R.id.content);
		View first = content.getChildAt(0);
		call("setPositionLikeBtn", 0, 50, 60);
		call("setLikeBtnVisibility", 0, false);
		// An empty object id makes LikeView report "Object id is empty", dispatched as
		// likeBtnError before likeBtnUpdated 0.
		call("updateLikeBtn", 0, 2, "", 1);
		assertEquals(50f, first.getX(), 0);
		assertEquals(View.INVISIBLE, first.getVisibility());
		assertFalse(call("isLikeBtnVisible", 0).getAsBool());
		call("removeLikeBtn", 1);
		assertEquals(1, content.getChildCount());
		assertNull(call("isLikeBtnVisible", 1));
		call("removeAllLikeBtns");
		assertEquals(0, content.getChildCount());
		// Ids are not reused after removal: the next button gets 2.
		assertEquals(2, call("createLikeBtn", 10, 20, 0, "a.example", 2, "#FF9900").getAsInt());
		assertEquals("likeBtnAvailable 0;likeBtnAvailable 1;likeBtnError Object id is empty;likeBtnUpdated 0;likeBtnAvailable 2;", events());
	}

	@Test
	public void initIsRefusedWithoutAnAppIdThenGivesTheVersions() throws Exception {
		// A null app id makes init throw FacebookException, and appInvite before a successful init
		// returns false.
		assertThrows(FacebookException.class, () -> call("init", null));
		assertFalse(call("appInvite", "a.example", "").getAsBool());
		call("init", "app");
		assertEquals("4.0.0", call("getSdkVersion").getAsString());
		assertEquals("v2.3", call("getGraphVersion").getAsString());
	}

	@Test
	public void theHashKeyIsBase64OfTheSha1OfTheSignature() throws Exception {
		// The package has no signatures yet, so HashKey gives null, wrapped in an FREObject.
		assertNull(call("getHashKey").getAsString());
		byte[] certificate = { 1, 2, 3 };
		shadowOf(air.getPackageManager()).getInternalMutablePackageInfo(air.getPackageName()).signatures = new Signature[] { new Signature(certificate) };
		// Java's "SHA" digest is SHA-1, and java.util.Base64's basic encoder adds no line breaks,
		// as NO_WRAP does.
		byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(certificate);
		assertEquals(Base64.getEncoder().encodeToString(sha1), call("getHashKey").getAsString());
	}

	@Test
	public void aGraphRequestForMeIsAnsweredOnlyWhenLoggedIn() throws Exception {
		call("graphRequest", "me", "{}", "GET");
		AccessToken.setCurrentAccessToken(new AccessToken("token", "42", new ArrayList<String>(), new ArrayList<String>()));
		call("graphRequest", "me", "{}", "GET");
		assertEquals("onGraphResponseError An active access token must be used;onGraphResponse {\"id\":\"42\"};", events());
	}

	@Test
	public void anInviteReportsItsOutcome() throws Exception {
		call("init", "app");
		assertTrue(call("appInvite", "a.example", "i.png").getAsBool());
		MyInvite invite = started(MyInvite.class);
		// Result -1 is a success; the request carries LINK_URL as app_link_url.
		assertEquals("a.example", answer(invite, -1, new Intent()).getStringExtra("app_link_url"));
		assertTrue(invite.isFinishing());
		call("appInvite", "a.example", "");
		answer(started(MyInvite.class), 0, null);
		assertEquals("onInviteSuccess ;onInviteCanceled ;", events());
	}

	@Test
	public void appEventsReachTheLoggerInEachForm() throws Exception {
		call("init", "app");
		// As expected below, -1.0 means no value, so a and b log without one, while 0.0 is kept.
		// "{}" adds no parameters, a value "x" logs 0.0, and unreadable JSON "?" logs the name
		// only.
		call("appEvents_logEvent", "a", -1.0, "{}");
		call("appEvents_logEvent", "b", -1.0, "{\"k\":\"v\"}");
		call("appEvents_logEvent", "c", 0.0, "{}");
		call("appEvents_logEvent", "d", 2.5, "{\"k\":\"v\"}");
		call("appEvents_logEvent", "e", "x", "{\"n\":1}");
		call("appEvents_logEvent", "f", -1.0, "?");
		call("appEvents_logPurchase", 9.5, "EUR", "{}");
		call("appEvents_logPushNotificationOpen", "{\"k\":\"v\"}");
		assertEquals("fb_mobile_activate_app;a;b Bundle[{k=v}];c 0.0;d 2.5 Bundle[{k=v}];e 0.0 Bundle[{n=1}];f;"
				+ "fb_mobile_purchase 9.5 Bundle[{fb_currency=EUR}];fb_mobile_push_opened Bundle[{k=v}];", logged("AppEvents"));
	}

	@Test
	public void valuesConvertBothWaysAndAnotherKindGivesNullOrFalse() throws Exception {
		assertEquals("text", AS3toJavaString(JavatoAS3String("text")));
		assertEquals(Integer.valueOf(-7), AS3toJavaInteger(JavatoAS3Integer(-7)));
		assertEquals(1.5, AS3toJavaDouble(JavatoAS3Double(1.5)), 0);
		assertTrue(AS3toJavaBoolean(JavatoAS3Boolean(true)));
		assertEquals(Arrays.asList("a", "b"), AS3toJavaArray_type_String(args((Object) new String[] { "a", "b" })[0]));
		FREArray ints = FREArray.newArray(2);
		ints.setObjectAt(0, JavatoAS3Integer(3));
		ints.setObjectAt(1, JavatoAS3String("x"));
		// Within a typed array, an element of another type becomes null: [3, "x"] reads as [3,
		// null].
		assertEquals(Arrays.asList(3, null), AS3toJavaArray_type_Integer(ints));
		assertFalse(AS3toJavaBoolean(JavatoAS3String("true")));
		assertNull(AS3toJavaString(JavatoAS3Integer(1)));

		// A 2x1 bitmap, one red and one blue pixel, must come back through FREBitmapData with each
		// pixel in place.
		Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		bitmap.setPixel(0, 0, Color.RED);
		bitmap.setPixel(1, 0, Color.BLUE);
		Bitmap back = AS3toJavaBitmap(javaToAs3Bitmap(bitmap));
		assertEquals(Color.RED, back.getPixel(0, 0));
		assertEquals(Color.BLUE, back.getPixel(1, 0));
	}

	@Test
	public void theSampleAppLogsOutASavedTokenShowsTheLikeViewAndHearsLoginAndShare() {
		// MainActivity is expected to log out this saved token, so the tracker logs YES, then NO.
		AccessToken.setCurrentAccessToken(new AccessToken("saved", "42", new ArrayList<String>(), new ArrayList<String>()));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(AccessToken.getCurrentAccessToken());
		assertTrue(logged("FACEBOOK").contains("is login? YES;access token changed, is login? NO;"));
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof LikeView);
		answer(activity, -1, new Intent().putExtra("post_id", "7"));
		shadowOf(activity).callOnActivityResult(LoginManager.REQUEST_CODE, 0, null);
		// dispatch logs each outcome as code, space and level, read here under "FACEBOOK"; the
		// callbacks also finish the activity.
		assertTrue(logged("FACEBOOK").endsWith("onSharingSuccess 7;onLoginCanceled ;"));
		assertTrue(activity.isFinishing());
	}
}
