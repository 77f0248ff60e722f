// Stand-in for the MoPub SDK's interstitial: makes no network call, it only logs what it is asked to do.
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

public class MoPubInterstitial
{
	private final String adUnitId;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void load()
	{
		Log.i("MoPubInterstitial", "load " + adUnitId);
		ready = true;
	}

	public boolean isReady()
	{
		return ready;
	}

	public void show()
	{
		Log.i("MoPubInterstitial", "show " + adUnitId);
		ready = false;
	}

	public void destroy()
	{
		Log.i("MoPubInterstitial", "destroy " + adUnitId);
		ready = false;
	}
}
