// Stand-in for the AdColony SDK: makes no network call, it only logs what it is asked to do.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public class AdColony
{
	static String zoneId;

	public static void configure(Activity activity, String clientOptions, String appId, String zoneId)
	{
		Log.i("AdColony", "configure " + appId + " " + zoneId);
		AdColony.zoneId = zoneId;
	}

	public static void resume(Activity activity)
	{
		Log.i("AdColony", "resume " + zoneId);
	}

	public static void pause()
	{
		Log.i("AdColony", "pause " + zoneId);
	}
}
