/*
 * Dispatches commands from an AIR ActionScript extension to the Facebook Android SDK. call reads a
 * command name from the first argument, looks it up in the commands enum, reads the remaining
 * arguments through Conversions, and returns an FREObject or null. Share, login and invite
 * requests travel as extras on reusable Intents that start separate activities, while like buttons
 * are kept in a list and addressed by a running id. The test-version dialog sets two flags that
 * make share, login and invite return false until its button is tapped, and init has to run before
 * the app-event commands because it creates the logger they use.
 */
package com.dravevel.facebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dravevel.facebook.access.MyLogin;
import com.dravevel.facebook.graph.Graph;
import com.dravevel.facebook.hashKey.HashKey;
import com.dravevel.facebook.invite.MyInvite;
import com.dravevel.facebook.likeBtn.LikeBtn;
import com.dravevel.facebook.sharing.MyShare;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.AppInviteDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AirCommand implements FREFunction, ActivityResultCallback
{
	static public Activity SHARE_ACTIVITY;
	static public Activity LOGIN_ACTIVITY;
	static public Activity INVITE_ACTIVITY;
	
	/**
	 * Each Intent is built on the first call and then reused; every command that starts one clears
	 * its extras before filling them.
	 */
	private Intent _shareIntent;
	private Intent _loginIntent;
	private Intent _inviteIntent;
	
	private Graph _graph;
	private AppEventsLogger _logger;
	
	/**
	 * _likeBtns and _callbackManagerForLikeBtn are created together on the first createLikeBtn, so
	 * both stay null until then.
	 */
	private ArrayList<LikeBtn> _likeBtns;
	private CallbackManager _callbackManagerForLikeBtn;
	/**
	 * Next like-button id. It only grows, so ids are never reused: after creating ids 0 and 1 and
	 * removing all buttons, the next button still gets id 2.
	 */
	private int _likeBtnCount = 0;
	private AndroidActivityWrapper _aaw;

	/**
	 * isDialogCalled is set once the test dialog is shown and isDialogClicked once OK is tapped;
	 * the combination true/false blocks share, login and invite.
	 */
	private boolean isDialogCalled = false;
	private boolean isDialogClicked = false;
	
	public AirCommand() {
		
		_aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		// Registering here lets onActivityResult receive the host activity's results and forward
		// them to the like-button callback manager.
		_aaw.addActivityResultListener(this);
		
	}
	
	private void showTestVersionDialog (FREContext context) {
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context.getActivity());
		dialogBuilder.setTitle("ANE DEMO VERSION");
		dialogBuilder.setMessage("You are using a demo version of this extension! www.extension-vendor.example");
		// The dialog cannot be cancelled, so tapping OK is the only way to set isDialogClicked.
		dialogBuilder.setCancelable(false);

		dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				isDialogClicked = true;
			}
		});

		dialogBuilder.create().show();
		
		// Set right after show(), so the blocking check applies as soon as this call returns.
		isDialogCalled = true;
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		// args[0] is always the command name; what the other slots hold depends on the command.
		String command = Conversions.AS3toJavaString(args[0]);
		FREObject result = null;
		
		if (_shareIntent == null) {
			_shareIntent = new Intent(context.getActivity().getApplicationContext(), MyShare.class);	
		}
		
		if (_loginIntent == null) {
			_loginIntent = new Intent(context.getActivity().getApplicationContext(), MyLogin.class);	
		}
		
		if (_inviteIntent == null) {
			_inviteIntent = new Intent(context.getActivity().getApplicationContext(), MyInvite.class);	
		}
		
		// valueOf throws IllegalArgumentException for a name not in the enum and
		// NullPointerException if the name could not be read.
		switch (commands.valueOf(command)) {
			
			case isTestVersion:
				showTestVersionDialog(context);
			break;
			
			case init:
				FacebookSdk.setApplicationId(Conversions.AS3toJavaString(args[1]));
				FacebookSdk.sdkInitialize(context.getActivity());
				AppEventsLogger.activateApp(context.getActivity().getApplication());
				FacebookSdk.setIsDebugEnabled(false);
				// The appEvents commands use _logger without a null check, so init must come
				// before them.
				_logger = AppEventsLogger.newLogger(context.getActivity());
			break;
			
			case getHashKey:
				
				String hashKey = HashKey.GET(context.getActivity());
				result = Conversions.JavatoAS3String(hashKey);
				
			break;
			
			case getSdkVersion:
				result = Conversions.JavatoAS3String(FacebookSdk.getSdkVersion());
			break;
			
			case createLikeBtn:
				
				if (_likeBtns == null) {
					_likeBtns = new ArrayList<LikeBtn>();
					_callbackManagerForLikeBtn = CallbackManager.Factory.create();
				}
				 
				// args[1] to args[6] go to LikeBtn in order, with the current counter as the id;
				// that id is returned so later commands can address this button.
				LikeBtn likeBtn = new LikeBtn(context.getActivity(), 
											  Conversions.AS3toJavaInteger(args[1]),
											  Conversions.AS3toJavaInteger(args[2]),
											  Conversions.AS3toJavaInteger(args[3]),
											  Conversions.AS3toJavaString(args[4]),
											  Conversions.AS3toJavaInteger(args[5]),
											  Conversions.AS3toJavaString(args[6]),
											  _likeBtnCount);
				
				likeBtn.create();
				_likeBtns.add(likeBtn);
				result = Conversions.JavatoAS3Integer(_likeBtnCount);
				
				// Incremented after the id is returned, so the first button gets id 0.
				_likeBtnCount ++;
				
			break;
			
			case setPositionLikeBtn:
				
				int id0 = Conversions.AS3toJavaInteger(args[1]);
				int x = Conversions.AS3toJavaInteger(args[2]);
				int y = Conversions.AS3toJavaInteger(args[3]);
				
				// An unknown id is ignored here, as it is in the other like-button commands.
				LikeBtn likeBtn2 = findLikeBtn(id0);
				if (likeBtn2 != null) {
					likeBtn2.setPosition(x, y);
				}
				
			break;
			
			case updateLikeBtn:
				
				int id1 = Conversions.AS3toJavaInteger(args[1]);
				
				LikeBtn likeBtn3 = findLikeBtn(id1);
				if (likeBtn3 != null) {
					likeBtn3.update(Conversions.AS3toJavaInteger(args[2]),
									Conversions.AS3toJavaString(args[3]),
									Conversions.AS3toJavaInteger(args[4]));
				}
				
			break;
			
			case removeLikeBtn:
				
				int id2 = Conversions.AS3toJavaInteger(args[1]);
				
				LikeBtn likeBtn4 = findLikeBtn(id2);
				if (likeBtn4 != null) {
					likeBtn4.dispose();
					// Removing by object leaves the other buttons' ids unchanged.
					_likeBtns.remove(likeBtn4);
				}
				
			break;
			
			case removeAllLikeBtns:
				
				if (_likeBtns != null) {
					
					int lng = _likeBtns.size();
					
					for (int i=0; i<lng; i++) {
						LikeBtn likeBtn5 = _likeBtns.get(i);
						likeBtn5.dispose();
					}
					
					// The counter is not reset, so buttons created later keep getting fresh ids.
					_likeBtns.clear();
				}
				
			break;
			
			case isLikeBtnVisible:
				
				int id3 = Conversions.AS3toJavaInteger(args[1]);
				
				LikeBtn likeBtn6 = findLikeBtn(id3);
				
				if (likeBtn6 != null) {
					// When no button has the id, the command returns null rather than false.
					result = Conversions.JavatoAS3Boolean(likeBtn6.visible);
				}
				
			break;
			
			case setLikeBtnVisibility:
				
				int id4 = Conversions.AS3toJavaInteger(args[1]);
				
				LikeBtn likeBtn7 = findLikeBtn(id4);
				
				if (likeBtn7 != null) {
					likeBtn7.setVisibility(Conversions.AS3toJavaBoolean(args[2]));
				}
				
			break;
			
			case shareModel_link:
				
				// While the test dialog is shown and not yet acknowledged, returns false without
				// starting the activity.
				if (isDialogCalled && !isDialogClicked) {
					result = Conversions.JavatoAS3Boolean(false);
					return result;
				}
				
				String contentURL 			= Conversions.AS3toJavaString(args[1]);
				String contentTitle 		= Conversions.AS3toJavaString(args[2]);
				String imageURL 			= Conversions.AS3toJavaString(args[3]);
				String contentDescription 	= Conversions.AS3toJavaString(args[4]);
				
				// Clears extras left over from the previous share so that only this request's
				// values reach the activity.
				_shareIntent.replaceExtras((Bundle) null);
				_shareIntent.putExtra("SHARE_MODEL", 0); 
				_shareIntent.putExtra("CONTENT_URL", contentURL); 
				_shareIntent.putExtra("CONTENT_TITLE", contentTitle); 
				_shareIntent.putExtra("IMAGE_URL", imageURL); 
				_shareIntent.putExtra("CONTENT_DESCRIPTION", contentDescription); 
				
				context.getActivity().startActivity(_shareIntent);
				
				// true only means the activity was started, not that the share went through.
				result = Conversions.JavatoAS3Boolean(true);		
				
			break;
			
			case isLogin:
				
				// Login state is judged only by whether a current access token exists.
				if (AccessToken.getCurrentAccessToken() != null) {
					result = Conversions.JavatoAS3Boolean(true);		
				}
				else {
					result = Conversions.JavatoAS3Boolean(false);
				}
				
			break;
			
			case login:
				
				if (isDialogCalled && !isDialogClicked) {
					result = Conversions.JavatoAS3Boolean(false);
					return result;
				}
				
				_loginIntent.replaceExtras((Bundle) null);
				// args[1] becomes a list of strings and args[2] a boolean; the login activity
				// reads both from these extras.
				_loginIntent.putExtra("PERMISSIONS", Conversions.AS3toJavaArray_type_String(args[1])); 
				_loginIntent.putExtra("IS_PUBLISH_PERMISSION", Conversions.AS3toJavaBoolean(args[2])); 
				
				context.getActivity().startActivity(_loginIntent);
				
				result = Conversions.JavatoAS3Boolean(true);		
				
			break;
			
			case logout:
				
				LoginManager.getInstance().logOut();
				
			break;
			
			case getGraphVersion:
				
				// The Graph helper is created lazily, on the first version query or request.
				if (_graph == null) {
					// Creating the Graph helper in either command means whichever comes first
					// builds it.
					_graph = new Graph();
				}
				
				result = Conversions.JavatoAS3String(_graph.getVersion());
				
			break;
			
			case graphRequest:
				
				if (_graph == null) {
					_graph = new Graph();
				}
				
				// args[2] is a JSON object string turned into a Bundle; empty or invalid JSON
				// gives a null Bundle.
				_graph.request(Conversions.AS3toJavaString(args[1]),
							   jsonToBundle(Conversions.AS3toJavaString(args[2])),
							   Conversions.AS3toJavaString(args[3]));
				
			break;
			
			case getToken:
				
				// Without a current token the command returns null.
				if (AccessToken.getCurrentAccessToken() == null) break;
				result = Conversions.JavatoAS3String(AccessToken.getCurrentAccessToken().getToken());
				
			break;
			
			case getPermissions:
				
				if (AccessToken.getCurrentAccessToken() == null) break;
				Set<String> permissions = AccessToken.getCurrentAccessToken().getPermissions();
				ArrayList<String> permissionList = new  ArrayList<String>();
				
				// The set is copied into a list because the converter takes an ArrayList; the
				// order is whatever the set's iterator gives.
				Iterator<String> it=permissions.iterator();
		        while(it.hasNext()) {
		            permissionList.add(it.next());
		        }
				
				result = Conversions.JavatoAS3Array_type_String(permissionList);
				
			break;
			
			case getDeclinedPermissions:
				
				if (AccessToken.getCurrentAccessToken() == null) break;
				Set<String> declinedPermissions = AccessToken.getCurrentAccessToken().getDeclinedPermissions();
				ArrayList<String> declinedList = new  ArrayList<String>();
				
				Iterator<String> it2=declinedPermissions.iterator();
		        while(it2.hasNext()) {
		            declinedList.add(it2.next());
		        }
				
				result = Conversions.JavatoAS3Array_type_String(declinedList);
				
			break;
			
			case appInvite:
				
				if (isDialogCalled && !isDialogClicked) {
					result = Conversions.JavatoAS3Boolean(false);
					return result;
				}
				
				// When the SDK reports that the invite dialog cannot be shown, returns false
				// without starting the activity.
				if (AppInviteDialog.canShow()) {
				    
					_inviteIntent.replaceExtras((Bundle) null);
					_inviteIntent.putExtra("LINK_URL", Conversions.AS3toJavaString(args[1]));
					_inviteIntent.putExtra("IMG_URL", Conversions.AS3toJavaString(args[2])); 
					
					context.getActivity().startActivity(_inviteIntent);
					
					result = Conversions.JavatoAS3Boolean(true);
				}
				else {
					result = Conversions.JavatoAS3Boolean(false);
				}
				
			break;
			
			case appEvents_logPurchase:
				
				Bundle purchaseParameters = jsonToBundle(Conversions.AS3toJavaString(args[3]));
				
				// args[1] becomes a BigDecimal amount and args[2] must be an ISO 4217 code, since
				// Currency.getInstance throws IllegalArgumentException otherwise.
				_logger.logPurchase(BigDecimal.valueOf(Conversions.AS3toJavaDouble(args[1])), 
										 Currency.getInstance(Conversions.AS3toJavaString(args[2])),
										 purchaseParameters);
				
			break;
			
			case appEvents_logPushNotificationOpen:
				
				Bundle notificationParam = jsonToBundle(Conversions.AS3toJavaString(args[1]));
				_logger.logPushNotificationOpen(notificationParam);
				
			break;
			
			case appEvents_logEvent:
				
				String eventName = Conversions.AS3toJavaString(args[1]);
				double valueToSum = Conversions.AS3toJavaDouble(args[2]);
				
				Bundle param = jsonToBundle(Conversions.AS3toJavaString(args[3]));
				// A negative valueToSum means no value: -1 logs only the name and any parameters,
				// while 0 or 2.5 is logged as the event's value.
				if (valueToSum < 0) {
					
					// param is null when args[3] is null, "{}" or invalid JSON, so the overload
					// without parameters is chosen.
					if (param == null) {
						_logger.logEvent(eventName);
					}
					else {
						_logger.logEvent(eventName, param);
					}
				}
				else {
					
					if (param == null) {
						_logger.logEvent(eventName, valueToSum);
					}
					else {
						_logger.logEvent(eventName, valueToSum, param);
					}
				}
				
			break;
			
		}
		
		return result;
	}

	
	// ::::: private
	private LikeBtn findLikeBtn(int id) {
		
		// Linear search by id; returns null when no button matches or none has been created yet.
		int lng = _likeBtns == null ? 0 : _likeBtns.size();
		
		for (int i=0; i<lng; i++) {
			LikeBtn btn = _likeBtns.get(i);
			if (btn.id == id) {
				return btn;
			}
		}
		
		return null;
	}
	
	/**
	* Parse JSON object by extracting the keys and values and create Bundle.
	*/
	private Bundle jsonToBundle(String jsonStr) {
        
	    Bundle parameters = null;
        
        // Null and the exact string "{}" both give a null Bundle; "{ }" with a space is parsed and
        // gives an empty one.
        if (jsonStr != null && !"{}".equals(jsonStr)) {
        	
        	JSONObject obj = null;
        	
        	try {
        		obj = new JSONObject(jsonStr);
			} catch (JSONException e) {
				// Unparsable JSON also gives null rather than a partial Bundle.
				return null;
			}
        	
            parameters = new Bundle();
            
            Iterator<String> iter = obj.keys();
                while (iter.hasNext()){
                    String key = iter.next();
                    try {
						// Every value is stored as a string, so {"count":3} yields the key count
						// with the value "3"; a key whose value cannot be read is skipped.
						parameters.putString(key, obj.getString(key));
					} catch (JSONException e) {
						
					}
            }
        }
        
        return parameters;
    }
	
	// ::::: callbacks
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// the callback manager exists only once a like button has been created
		if (_callbackManagerForLikeBtn != null) {
			_callbackManagerForLikeBtn.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	// ::::: enum
	private static enum commands {
		isTestVersion,
		init,
		getHashKey,
		getSdkVersion,
		createLikeBtn,
		setPositionLikeBtn,
		updateLikeBtn,
		removeLikeBtn,
		removeAllLikeBtns,
		isLikeBtnVisible,
		setLikeBtnVisibility,
		shareModel_link,
		isLogin,
		logout,
		login,
		graphRequest,
		getGraphVersion,
		getToken,
		getPermissions,
		getDeclinedPermissions,
		appInvite,
		appEvents_logPurchase,
		appEvents_logPushNotificationOpen,
		appEvents_logEvent;
	}
	
}
