/*
 * Robolectric tests run the app's launcher activity through startup and a window focus gain, then
 * check the messages each ad class writes to the Android log under its own tag and the static
 * fields AddOn exposes.
 */
package com.galnorex.slidetoslide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenreren.AddOn;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Before
	public void setUp()
	{
		// Set before every test so each one starts with isTablet false and isAdColony true,
		// whatever an earlier test left.
		AddOn.isTablet = false;
		AddOn.isAdColony = true;
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<Activity> start() throws Exception
	{
		// Finds the launcher activity through the package manager; setup() runs create, start,
		// postCreate, resume and visible, then windowFocusChanged(true) fires the focus callback.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.galnorex.slidetoslide");
		Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
	}

	private static List<String> logs(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static void assertBanner(Activity activity, int width, int height)
	{
		View decor = activity.getWindow().getDecorView();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) AddOn.banner.getLayoutParams();
		assertSame(decor, AddOn.banner.getParent());
		assertEquals(width, params.width);
		assertEquals(height, params.height);
		assertEquals(90f, AddOn.banner.getRotation(), 0f);
		// Layout must have given the decor a height, since the expected Y is built from it.
		assertTrue(decor.getHeight() > 0);
		// For a decor height of 1000 at the phone size, the expected Y is 500 - 100 - 320 = 80,
		// within half a pixel.
		assertEquals(decor.getHeight() * 0.5f - height - width * 0.5f, AddOn.banner.getY(), 0.5f);
	}

	@Test
	public void startCreatesBannerAndLoadsInterstitials() throws Exception
	{
		start();
		assertEquals(List.of("loadAd YOUR_MOPUB_BANNER_PHONE_ID"), logs("MoPubView"));
		assertEquals("configure YOUR_ADCOLONY_APP_ID YOUR_ADCOLONY_ZONE_ID", logs("AdColony").get(0));
		// All four must be ready straight after startup, before any show call is made.
		assertTrue(AddOn.adColonyInterstitial.isReady());
		assertTrue(AddOn.moPubInter.isReady());
		assertTrue(AddOn.gsInter.isAdReady());
		assertTrue(AddOn.mmInter.isAdAvailable());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void bannerIsRotatedOnTheWindow() throws Exception
	{
		assertBanner(start().get(), 640, 100);
	}

	@Test
	@Config(qualifiers = "xlarge-xhdpi")
	public void tabletGetsTheTabletBanner() throws Exception
	{
		Activity activity = start().get();
		assertEquals(List.of("loadAd YOUR_MOPUB_BANNER_TABLET_ID"), logs("MoPubView"));
		assertBanner(activity, 960, 150);
	}

	@Test
	public void interstitialsAlternateAndReloadWhenNoneIsReady() throws Exception
	{
		start();
		// Each pass adds exactly one AdColonyVideoAd message, so calls 1, 3 and 5 go to AdColony
		// and calls 2, 4 and 6 go to the other three.
		for (int i = 0; i < 3; i++)
		{
			AddOn.showInterstitial();
			assertEquals(i + 1, logs("AdColonyVideoAd").size());
			AddOn.showInterstitial();
		}
		// Index 0 under each tag is the startup load or fetch, so index 1 is its show or display.
		assertEquals(List.of("show YOUR_MOPUB_INTERSTITIAL_ID"), logs("MoPubInterstitial").subList(1, 2));
		assertEquals(List.of("display YOUR_MILLENNIAL_APID"), logs("MMInterstitial").subList(1, 2));
		assertEquals(List.of("display YOUR_GREYSTRIPE_INTERSTITIAL_ID"), logs("GSFullscreenAd").subList(1, 2));
		assertFalse(AddOn.moPubInter.isReady() || AddOn.mmInter.isAdAvailable() || AddOn.gsInter.isAdReady());
		// Call 7 goes to AdColony; call 8 finds none of the three ready, and afterwards they are
		// all ready again.
		AddOn.showInterstitial();
		AddOn.showInterstitial();
		assertEquals(4, logs("AdColonyVideoAd").size());
		assertTrue(AddOn.moPubInter.isReady() && AddOn.mmInter.isAdAvailable() && AddOn.gsInter.isAdReady());
	}

	@Test
	public void lifecyclePausesResumesAndDestroys() throws Exception
	{
		ActivityController<Activity> controller = start().pause().resume();
		// Index 0 is configure, followed by the startup resume, then this pause and resume.
		assertEquals(List.of("resume YOUR_ADCOLONY_ZONE_ID", "pause YOUR_ADCOLONY_ZONE_ID", "resume YOUR_ADCOLONY_ZONE_ID"), logs("AdColony").subList(1, 4));
		controller.pause().stop().destroy();
		// Teardown must leave these fields null, with each destroy logged right after its load
		// message.
		assertNull(AddOn.banner);
		assertNull(AddOn.moPubInter);
		assertEquals("destroy YOUR_MOPUB_BANNER_PHONE_ID", logs("MoPubView").get(1));
		assertEquals("destroy YOUR_MOPUB_INTERSTITIAL_ID", logs("MoPubInterstitial").get(1));
	}
}
