// Stand-in for the Facebook SDK's ShareLinkContent.
package com.facebook.share.model;

import android.net.Uri;
import android.os.Bundle;

public final class ShareLinkContent {
	public final Bundle request;

	private ShareLinkContent(Bundle request) {
		this.request = request;
	}

	public static class Builder {
		private final Bundle request = new Bundle();

		public Builder setContentUrl(Uri contentUrl) {
			// A null Uri is stored as the text "null" here, where the SDK keeps null.
			request.putString("content_url", String.valueOf(contentUrl));
			return this;
		}

		public Builder setContentTitle(String contentTitle) {
			request.putString("title", contentTitle);
			return this;
		}

		public Builder setContentDescription(String contentDescription) {
			request.putString("description", contentDescription);
			return this;
		}

		public Builder setImageUrl(Uri imageUrl) {
			request.putString("image_url", String.valueOf(imageUrl));
			return this;
		}

		public Builder setRef(String ref) {
			request.putString("ref", ref);
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(request);
		}
	}
}
