/*
 * Keeps one LikeView over the AIR activity: the constructor only stores settings. create builds
 * the view, wires its errors to a status event, applies every setting and adds the view to the
 * content. The other methods act on that same view until dispose detaches it.
 */
package com.dravevel.facebook.likeBtn;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.facebook.AirExtension;
import com.facebook.FacebookException;
import com.facebook.share.widget.LikeView;

import bralaTia.ExConsts;

/**
 * A like button on the AIR activity; style and objectType are LikeView's enums' ordinals.
 */
public class LikeBtn
{
	public int id;
	public boolean visible;

	private Activity _activity;
	private int _x;
	private int _y;
	private int _style;
	private String _objectId;
	private int _objectType;
	private String _color;
	private LikeView _likeView;

	public LikeBtn(Activity activity, int x, int y, int style, String objectId, int objectType, String color, int id) {
		_activity = activity;
		_x = x;
		_y = y;
		_style = style;
		_objectId = objectId;
		_objectType = objectType;
		_color = color;
		this.id = id;
	}

	/**
	 * Must run before the other methods, which all use _likeView. The listener is set first, so an
	 * error from the initial object is dispatched too.
	 */
	public void create() {

		_likeView = new LikeView(_activity);
		_likeView.setOnErrorListener(new LikeView.OnErrorListener() {

			@Override
			public void onError(FacebookException error) {
				AirExtension.dispatch(ExConsts.LIKE_BTN_ERROR, error.getMessage());
			}
		});

		setPosition(_x, _y);
		setStyleAndObject(_style, _objectId, _objectType);
		_likeView.setForegroundColor(Color.parseColor(_color));

		_activity.addContentView(_likeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
																	   ViewGroup.LayoutParams.MATCH_PARENT));
		visible = true;

		AirExtension.dispatch(ExConsts.LIKE_BTN_CREATED, String.valueOf(id));
	}

	public void setPosition(int x, int y) {
		_likeView.setX(x);
		_likeView.setY(y);
	}

	public void update(int style, String objectId, int objectType) {
		// An error from the new object reaches the listener first; with an empty id, the tests see
		// likeBtnError before the updated event.
		setStyleAndObject(style, objectId, objectType);

		AirExtension.dispatch(ExConsts.LIKE_BTN_UPDATED, String.valueOf(id));
	}

	public void setVisibility(boolean value) {
		_likeView.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
		visible = value;
	}

	public void dispose() {
		((ViewGroup) _likeView.getParent()).removeView(_likeView);
		_likeView.setOnErrorListener(null);
	}

	private void setStyleAndObject(int style, String objectId, int objectType) {
		// style and objectType must be valid ordinals, or values()[i] throws
		// ArrayIndexOutOfBoundsException.
		_likeView.setLikeViewStyle(LikeView.Style.values()[style]);
		_likeView.setObjectIdAndType(objectId, LikeView.ObjectType.values()[objectType]);
	}
}
