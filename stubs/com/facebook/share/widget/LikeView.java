// Stand-in for the Facebook SDK's LikeView: a plain view that shows "Like"; an empty object id is an error.
package com.facebook.share.widget;

import android.content.Context;
import android.widget.TextView;

import com.facebook.FacebookException;

public class LikeView extends TextView {
	public enum Style { STANDARD, BUTTON, BOX_COUNT }

	public enum ObjectType { UNKNOWN, OPEN_GRAPH, PAGE }

	public interface OnErrorListener {
		void onError(FacebookException error);
	}

	private OnErrorListener onErrorListener;

	public LikeView(Context context) {
		super(context);
		setText("Like");
	}

	/**
	 * Ignored here; the SDK switches between its standard, button and box-count layouts.
	 */
	public void setLikeViewStyle(Style style) {
	}

	public void setObjectIdAndType(String objectId, ObjectType objectType) {
		if ((objectId == null || objectId.isEmpty()) && onErrorListener != null) {
			onErrorListener.onError(new FacebookException("Object id is empty"));
		}
	}

	public void setForegroundColor(int color) {
		setTextColor(color);
	}

	public void setOnErrorListener(OnErrorListener onErrorListener) {
		this.onErrorListener = onErrorListener;
	}
}
