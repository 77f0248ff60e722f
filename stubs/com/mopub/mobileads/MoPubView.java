// Stand-in for the MoPub SDK's banner view: makes no network call, it only logs what it is asked to do.
package com.mopub.mobileads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout
{
	private String adUnitId;

	public MoPubView(Context context)
	{
		super(context);
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd()
	{
		Log.i("MoPubView", "loadAd " + adUnitId);
	}

	public void destroy()
	{
		Log.i("MoPubView", "destroy " + adUnitId);
	}
}
