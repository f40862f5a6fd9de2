// Stand-in for the Facebook SDK's AppInviteContent.
package com.facebook.share.model;

import android.os.Bundle;

public final class AppInviteContent {
	public final Bundle request;

	private AppInviteContent(Bundle request) {
		this.request = request;
	}

	public static class Builder {
		private final Bundle request = new Bundle();

		public Builder setApplinkUrl(String applinkUrl) {
			request.putString("app_link_url", applinkUrl);
			return this;
		}

		public Builder setPreviewImageUrl(String previewImageUrl) {
			request.putString("preview_image_url", previewImageUrl);
			return this;
		}

		public AppInviteContent build() {
			return new AppInviteContent(request);
		}
	}
}
