/*
 * Sets up the Facebook SDK when the activity is created, logs out any user it finds already logged
 * in, adds a like button over the content, and opens a share dialog for a fixed link. A single
 * CallbackManager carries results back to the login and share callbacks. The token and profile
 * trackers run only while the activity is in the foreground.
 */
package bralaTia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.dravevel.facebook.callBacks.MyAccessTokenTracker;
import com.dravevel.facebook.callBacks.MyFacebookCallback_login;
import com.dravevel.facebook.callBacks.MyFacebookCallback_share;
import com.dravevel.facebook.callBacks.MyProfileTracker;
import com.dravevel.facebook.hashKey.HashKey;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.LikeView;
import com.facebook.share.widget.ShareDialog;

public class MainActivity extends Activity
{
	private CallbackManager callbackManager;
	private MyFacebookCallback_login fbLoginCallback;
	private MyFacebookCallback_share fbShareCallback;
	private MyProfileTracker profileTracker;
	private MyAccessTokenTracker accessTokenTracker;
	private ShareDialog shareDialog;
	private LikeView likeButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


		// **** MUST BE DONE BEFORE ANYTHING ELSE
		FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
		FacebookSdk.sdkInitialize(getApplicationContext());

		// The trackers are built only after the SDK has been initialized above, but they do not
		// start tracking until onResume.
		accessTokenTracker = new MyAccessTokenTracker(this);
		profileTracker = new MyProfileTracker(this);
		// The login callback and the share dialog both register on this one manager, so it must
		// exist before either of them.
		callbackManager = CallbackManager.Factory.create();

		fbLoginCallback = new MyFacebookCallback_login(this);
		LoginManager.getInstance().registerCallback(callbackManager, fbLoginCallback);

		// The key is only logged; nothing else in this class reads it.
		String hashKey = HashKey.GET(getApplicationContext());
		Log.i(ExConsts.TAG, "hashKey = " + hashKey);
		Log.i(ExConsts.TAG, "getSdkVersion = " + FacebookSdk.getSdkVersion());
		Log.i(ExConsts.TAG, "isInitialized = " + FacebookSdk.isInitialized());

		checkLoginStatus(AccessToken.getCurrentAccessToken());
		showLikeBtn();

		ShareLinkContent.Builder contentBuilder = new ShareLinkContent.Builder();
		contentBuilder.setContentUrl(Uri.parse("http://www.sample-site.example"));
		contentBuilder.setContentDescription("description!");
		contentBuilder.setContentTitle("title!");
		contentBuilder.setRef("ref");
		ShareLinkContent content = contentBuilder.build();

		shareDialog = new ShareDialog(this);
		fbShareCallback = new MyFacebookCallback_share(this);
		shareDialog.registerCallback(callbackManager, fbShareCallback);

		// The dialog opens at once during onCreate, so the share prompt appears whenever the
		// activity is created.
		shareDialog.show(content);
    }


	private void showLikeBtn()
	{
		likeButton = new LikeView(this);
		likeButton.setLikeViewStyle(LikeView.Style.STANDARD);
		// The offsets place the view at 250 and 500 pixels from the parent's left and top, while
		// its layout size fills the parent.
		likeButton.setX(250);
		likeButton.setY(500);
		likeButton.setObjectIdAndType("https://www.facebook.com/samplepage", LikeView.ObjectType.PAGE);
		likeButton.invalidate();
		likeButton.setEnabled(true);
		likeButton.setForegroundColor(Color.parseColor("#FF9900"));
		likeButton.setOnErrorListener(new LikeView.OnErrorListener()
		{
			@Override
			public void onError(FacebookException error)
			{
				Log.e(ExConsts.TAG, "LIKE ERROR!");
			}
		});


		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
		(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		);
		addContentView(likeButton, layoutParams);
	}


	/**
	 * Any non-null token counts as logged in and is ended at once, so after onCreate no user stays
	 * logged in. A null token is only logged.
	 */
	public void checkLoginStatus(AccessToken accessToken)
	{
		if(accessToken != null)
		{
			Log.d(ExConsts.TAG, "is login? YES");

			// log out
			LoginManager.getInstance().logOut();
		}
		else
		{
			Log.d(ExConsts.TAG, "is login? NO");
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding lets the manager pass results from the login and share screens to the
		// callbacks registered on it; without this call those callbacks are not invoked.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onPause()
	{
		super.onPause();

		// Stopping here and starting again in onResume keeps the trackers active only while the
		// activity is visible.
		accessTokenTracker.stopTracking();
		profileTracker.stopTracking();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		accessTokenTracker.startTracking();
		profileTracker.startTracking();
	}



	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		accessTokenTracker.stopTracking();
		profileTracker.stopTracking();

		// The anonymous listener keeps a reference to this activity, so clearing it stops the like
		// view from holding the activity after it is destroyed.
		if(likeButton!=null) likeButton.setOnErrorListener(null);
	}
}
