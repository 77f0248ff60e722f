// Stand-in for the Millennial Media SDK's interstitial: makes no network call, it only logs what it is asked to do.
package com.millennialmedia.android;

import android.content.Context;
import android.util.Log;

public class MMInterstitial
{
	private String apid;
	private boolean ready;

	public MMInterstitial(Context context)
	{
	}

	public void setMMRequest(MMRequest request)
	{
	}

	public void setApid(String apid)
	{
		this.apid = apid;
	}

	public void fetch(MMRequest request)
	{
		fetch();
	}

	public void fetch()
	{
		Log.i("MMInterstitial", "fetch " + apid);
		ready = true;
	}

	public boolean isAdAvailable()
	{
		return ready;
	}

	public void display()
	{
		Log.i("MMInterstitial", "display " + apid);
		ready = false;
	}
}
