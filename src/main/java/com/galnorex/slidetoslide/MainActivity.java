/*
 * Hands each activity lifecycle step to AddOn: on the way up super runs first, on the way down
 * AddOn runs before super, and every window focus gain asks AddOn to show the banner.
 */
package com.galnorex.slidetoslide;

import android.app.Activity;
import android.os.Bundle;

import com.fenreren.AddOn;

public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Only this hook receives the activity itself.
		AddOn.onCreate(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		AddOn.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AddOn.onResume();
	}

	@Override
	protected void onPause()
	{
		AddOn.onPause();
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		AddOn.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		AddOn.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus)
		{
			AddOn.showBanner();
		}
	}
}
