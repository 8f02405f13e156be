// Stand-in for the icon-ad library: keeps its arguments and shows no ad.
package com.advert.icon;

import android.app.Activity;
import android.widget.ImageView;

public class IconAd {
	final Activity activity;
	final String adKey;
	final ImageView view;

	public IconAd(Activity activity, String adKey, ImageView view) {
		this.activity = activity;
		this.adKey = adKey;
		this.view = view;
	}
}
