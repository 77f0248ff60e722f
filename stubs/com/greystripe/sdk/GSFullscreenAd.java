// Stand-in for the Greystripe SDK's interstitial: makes no network call, it only logs what it is asked to do.
package com.greystripe.sdk;

import android.content.Context;
import android.util.Log;

public class GSFullscreenAd
{
	private final String id;
	private boolean ready;

	public GSFullscreenAd(Context context, String id)
	{
		this.id = id;
	}

	public void fetch()
	{
		Log.i("GSFullscreenAd", "fetch " + id);
		ready = true;
	}

	public boolean isAdReady()
	{
		return ready;
	}

	public void display()
	{
		Log.i("GSFullscreenAd", "display " + id);
		ready = false;
	}
}
