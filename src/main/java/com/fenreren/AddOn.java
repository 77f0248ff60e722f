/*
 * Static helper that an Activity drives through its lifecycle to place one MoPub banner and to
 * rotate among four interstitial ad networks. onCreate must be called first: it keeps the activity
 * in a weak reference, decides between tablet and phone, builds the banner and preloads every
 * interstitial, and every other method reads those static fields. showBanner attaches the banner
 * to the window's decor view on the UI thread. showInterstitial alternates between AdColony and a
 * MoPub, Millennial, Greystripe fallback chain. onResume and onPause forward to AdColony, and
 * onDestroy releases the banner and the MoPub interstitial.
 */
package com.fenreren;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.greystripe.sdk.GSFullscreenAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.lang.ref.WeakReference;

public class AddOn 
{	
	// The host activity
	private static WeakReference<Activity> currentActivity;
	
    // Default banner size
    public final static int BANNER_PHONE_WIDTH = 320;
    /**
     * Sizes are in dp; showBanner converts them to pixels with the display density.
     */
    public final static int BANNER_PHONE_HEIGHT = 50;
    public final static int BANNER_TABLET_WIDTH = 480;
    public final static int BANNER_TABLET_HEIGHT = 75;
    
    // Interstitial IDs
	public final static String moPubInterstitialId = "YOUR_MOPUB_INTERSTITIAL_ID";
	public final static String millenialInterstitialId = "YOUR_MILLENNIAL_APID";
	public final static String greystripeInterstitialId = "YOUR_GREYSTRIPE_INTERSTITIAL_ID";
	
	// Video ad
	public static final String adColonyAppId = "YOUR_ADCOLONY_APP_ID";
	public static final String adColonyZoneId = "YOUR_ADCOLONY_ZONE_ID";
	
	// AdColony interstitial
	public static AdColonyVideoAd adColonyInterstitial;
	
	// MoPub interstitial
	public static MoPubInterstitial moPubInter;
	
	// Millennial interstitial
	public static MMInterstitial mmInter;
	
	// GreyStripe interstitial
	public static GSFullscreenAd gsInter;
	
	// banner ID
	public final static String moPubBannerPhoneId = "YOUR_MOPUB_BANNER_PHONE_ID";
	public final static String moPubBannerTabletId = "YOUR_MOPUB_BANNER_TABLET_ID";
	
	// Banner
	public static MoPubView banner;
	
	// control which interstitial to play
	public static boolean isAdColony = true;
	
	/**
	 * Written only by onCreate and never set back to false, so it also picks the banner ad unit
	 * and the banner size.
	 */
	public static boolean isTablet = false;
	
	/**
	 * Needs currentActivity to be set, so it is only reached through onCreate; the ad unit must be
	 * set before loadAd.
	 */
	private static void createBanner() 
	{
        banner = new MoPubView(currentActivity.get());
        if (isTablet) {
        	banner.setAdUnitId(moPubBannerTabletId);
		} else {
        	banner.setAdUnitId(moPubBannerPhoneId);
		}
        banner.loadAd();
		
	}
	
	/**
	 * Each network starts fetching here so an ad can already be ready when showInterstitial first
	 * asks; AdColony is configured with the app version string "1.0" and its zone.
	 */
	private static void createInterstitial() 
	{
		AdColony.configure(currentActivity.get(), "1.0", adColonyAppId, adColonyZoneId);
		adColonyInterstitial = new AdColonyVideoAd();
		
		moPubInter = new MoPubInterstitial(currentActivity.get(), moPubInterstitialId);
		moPubInter.load();
		
		gsInter = new GSFullscreenAd(currentActivity.get(), greystripeInterstitialId); 
		gsInter.fetch(); 
	
		mmInter = new MMInterstitial(currentActivity.get());
		MMRequest request = new MMRequest();
		mmInter.setMMRequest(request); // MMRequest instance
		mmInter.setApid(millenialInterstitialId); // apid value
		mmInter.fetch(request);

	}
	
	/**
	 * A device counts as a tablet only when both tests pass: the display height in pixels is at
	 * least 480dp, and the screen layout is LARGE or bigger. At density 2.0, 480dp is 960px, so a
	 * large-layout screen 1280px tall is a tablet.
	 */
	public static void onCreate(Activity activity) 
	{		
		currentActivity = new WeakReference<Activity>(activity);
        View frame = currentActivity.get().getWindow().getDecorView();        
        
        // 480dp converted to pixels, compared against the display height
        int tabletMinHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 480, frame.getResources().getDisplayMetrics());
        // heightPixels follows the current orientation, so the same device can pass in portrait
        // and fail in landscape.
        if((tabletMinHeight <= frame.getResources().getDisplayMetrics().heightPixels) && 
                ((currentActivity.get().getResources().getConfiguration().screenLayout &   Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE)){
        	// tablet
          isTablet = true;
        }
		
		// Both helpers read currentActivity, so they must run after it is assigned above.
		createBanner();
		createInterstitial();
		
	}
	
	public static void onStart() 
	{
		Log.i("Lifecycle", "onStart()");
	}
	
	public static void onResume() 
	{
		Log.i("Lifecycle", "onResume()");
		AdColony.resume(currentActivity.get());
	}
	
	public static void onPause() 
	{
		Log.i("Lifecycle", "onPause()");
		AdColony.pause();
	}
	
	public static void onStop() 
	{
		Log.i("Lifecycle", "onStop()");
	}
	
	public static void onDestroy() 
	{
		Log.i("Lifecycle", "onDestroy()");
		// After this, showBanner and the MoPub branch of showInterstitial need onCreate to run
		// again to rebuild these objects.
		banner.destroy();
		banner = null;
		moPubInter.destroy();
		moPubInter = null;
	}
	
	public static void showBanner()
	{
		Log.i("Lifecycle", "showBanner()");
		try
		{
			// View changes must happen on the UI thread; the try only covers posting the runnable,
			// which runs later outside it.
			currentActivity.get().runOnUiThread(new Runnable() {
	            @Override
	            @SuppressLint("NewApi")
	            public void run() 
	            {
	            	FrameLayout frame = (FrameLayout) currentActivity.get().getWindow().getDecorView(); 
	            	
	            	int width = BANNER_PHONE_WIDTH;
	            	int height = BANNER_PHONE_HEIGHT;
	            	
	            	if(isTablet)
	            	{
	            		width = BANNER_TABLET_WIDTH;
	            		height = BANNER_TABLET_HEIGHT;
	            	}
	            	
	                // At density 1.5 the phone banner of 320x50dp becomes 480x75px.
	                int bannerWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, frame.getResources().getDisplayMetrics());
	                int bannerHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, frame.getResources().getDisplayMetrics());
	                
	            	int gravity = Gravity.CENTER | Gravity.BOTTOM;
	            	
	            	// if api level >= 11, perform rotation
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					{
						// rotate orientation to perpendicular to current
						gravity = Gravity.NO_GRAVITY;
	                    banner.setPivotX(0);
	                    banner.setPivotY(bannerHeight);
	                    // Pivoting on the bottom-left corner and rotating 90 degrees stands the
	                    // strip up along the left edge, spanning Y+h to Y+h+w. For a frame 1920px
	                    // high with w=480 and h=75, Y is -75-240+960=645, so the strip spans 720
	                    // to 1200 and is centred vertically.
	                    banner.setY(- bannerHeight - (bannerWidth * 0.5f)  + (frame.getHeight() * 0.5f));
	                    banner.setRotation(90);
					}
					
					// remove before replacing it (update its display)
	                frame.removeView(banner);
	                frame.addView(banner);
	                
	            	// update properties
	                banner.setLayoutParams(new FrameLayout.LayoutParams(bannerWidth, bannerHeight, gravity));
	                banner.refreshDrawableState();
	            }});
		}
		catch(Exception e)
		{
			
		}
	}

	/**
	 * The flag flips before the readiness check, so a call whose network has no ad ready shows
	 * nothing, and the next call tries the other side.
	 */
	public static void showInterstitial() 
	{		
		if(isAdColony)
		{
			isAdColony = false;
			if(adColonyInterstitial.isReady())
			{
				adColonyInterstitial.show();
			}
		}
		// each call alternates between AdColony and the other networks
		else
		{
			isAdColony = true;
			// Networks are tried in a fixed order, MoPub, then Millennial, then Greystripe; only
			// the first ready one is shown.
			if(moPubInter.isReady())
			{
				// The show call is posted to the UI thread because showInterstitial may be called
				// from another thread.
				currentActivity.get().runOnUiThread(new Runnable() {
		            @Override
		            public void run() 
		            {
		            	moPubInter.show();
		            }
		        });
			}
			else if(mmInter.isAdAvailable())
			{
				currentActivity.get().runOnUiThread(new Runnable() {
		            @Override
		            public void run() 
		            {
		                mmInter.display(); 
		            }
		        }); 
			}
			else if(gsInter.isAdReady())
			{
				currentActivity.get().runOnUiThread(new Runnable() {
		            @Override
		            public void run() 
		            {
		            	gsInter.display(); 
		            }
		        });
			}
			else
			{
				// When none of the three is ready, all are asked to fetch again, and nothing is
				// shown on this call.
				gsInter.fetch();
				mmInter.fetch();
				moPubInter.load();
			}
		}
	}
}
