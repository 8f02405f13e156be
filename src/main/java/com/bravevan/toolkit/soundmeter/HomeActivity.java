/*
 * Serves as the launch screen: it sets up ad views and interstitials, shows a privacy-policy link,
 * and routes every tap through one onClick switch. Three views open the meter screen and six open
 * store pages for other package names. One opens this app's own store page and records that as
 * rated, and one shows whichever interstitial is loaded.
 */
package com.bravevan.toolkit.soundmeter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.advert.icon.IconAd;

public class HomeActivity extends AdWrapperActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_acitivity);
		new IconAd(this, "gamingconsole", findViewById(R.id.iconad));
		loadMoreApp();
		loadAdmobInterstitial();
		loadFBInterstitialAd();
		setFBIntersttialListener();
		TextView privacyLink = findViewById(R.id.privacy_policy);
		privacyLink.setClickable(true);
		// LinkMovementMethod is what makes the anchor in the HTML text respond to taps; without it
		// the link would render but do nothing.
		privacyLink.setMovementMethod(LinkMovementMethod.getInstance());
		// The policy URL comes from a string resource and is wrapped in an anchor, so
		// Html.fromHtml yields a clickable span.
		String text = "<a href='" + getString(R.string.privacy_policy)
				+ "' style='color:red'><font color='white'>You agree our Privacy Policy</font> </a>";
		privacyLink.setText(Html.fromHtml(text));
		findViewById(R.id.start).setOnClickListener(this);
		findViewById(R.id.main_icon).setOnClickListener(this);
		findViewById(R.id.main_icon_layout).setOnClickListener(this);
		findViewById(R.id.more_app).setOnClickListener(this);
		findViewById(R.id.rate_app).setOnClickListener(this);
		findViewById(R.id.market_compass).setOnClickListener(this);
		findViewById(R.id.market_distance).setOnClickListener(this);
		findViewById(R.id.market_magnet).setOnClickListener(this);
		findViewById(R.id.market_magnify).setOnClickListener(this);
		findViewById(R.id.market_measure).setOnClickListener(this);
		findViewById(R.id.market_mirror).setOnClickListener(this);
	}

	/**
	 * Reads the flag stored under key "rate" in the private "rate" preferences file; it is false
	 * until something stores true.
	 */
	boolean isRated() {
		SharedPreferences sharedPref = getSharedPreferences(
				"rate", MODE_PRIVATE);
		return sharedPref.getBoolean("rate", false);
	}

	/**
	 * Writes the same flag that isRated reads. commit writes synchronously, so a following isRated
	 * call sees the new value.
	 */
	void rated(boolean rate) {
		SharedPreferences sharedPref = getSharedPreferences("rate",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("rate", rate);
		editor.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start:
		case R.id.main_icon:
		case R.id.main_icon_layout:
			startActivity(new Intent(HomeActivity.this, SoundMeter.class));
			break;
		case R.id.market_distance:
			openMarket("com.bravevan.toolkit.distance.measure");
			break;
		case R.id.market_measure:
			openMarket("com.bravevan.toolkit.height.measure");
			break;
		case R.id.market_compass:
			openMarket("com.bravevan.toolkit.compass");
			break;
		case R.id.market_magnify:
			openMarket("com.bravevan.toolkit.magnifying");
			break;
		case R.id.market_magnet:
			openMarket("com.bravevan.toolkit.metaldetector");
			break;
		case R.id.market_mirror:
			openMarket("com.bravevan.toolkit.mirror");
			break;
		case R.id.rate_app:
			// Opens this app's own store page, then stores key "rate" as true in the "rate" file.
			Uri uri = Uri.parse(String.format("market://details?id=%s",
					getPackageName()));
			Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
			startActivity(intent);
			SharedPreferences sharedPref = getSharedPreferences("rate",
					MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putBoolean("rate", true);
			editor.commit();
			break;
		case R.id.more_app:

			// The first ad that reports itself loaded is shown. After the fallback ad is shown, a
			// new one is requested so a later tap has one ready. If neither ad is loaded, the tap
			// does nothing.
			if (moreapp != null && moreapp.isAdLoaded()) {
				moreapp.show();
			} else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
				fbInterstitialAd.show();
				loadFBInterstitialAd();
			}
			break;
		}

	}

	public void openMarket(String packageName) {
		Uri uri = Uri.parse(String.format("market://details?id=%s", packageName));
		Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
		startActivity(intent);
	}
}
