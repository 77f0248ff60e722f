// Stand-in for the AdColony SDK's video ad: makes no network call, it only logs what it is asked to do.
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyVideoAd
{
	public boolean isReady()
	{
		return AdColony.zoneId != null;
	}

	public void show()
	{
		Log.i("AdColonyVideoAd", "show " + AdColony.zoneId);
	}
}
