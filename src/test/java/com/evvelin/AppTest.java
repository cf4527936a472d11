/*
 * Robolectric tests that drive the wallpaper app: the launcher's splash screen hands off to
 * TelaActivity, which opens full screen with a banner and wallpaper 1. Buttons then step through
 * the wallpapers, set one as the system wallpaper or open a share chooser. The helpers chain
 * together: click presses a button, then checks that the background's source resource matches the
 * drawable resolved by wallpaper(n).
 */
package com.evvelin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit builds a new instance for each test, so every test starts on a freshly set-up activity
     * showing wallpaper 1.
     */
    private TelaActivity activity = Robolectric.buildActivity(TelaActivity.class).setup().get();

    private int wallpaper(int n) {
        // Resolves the drawable by name at run time, so n=2 looks up
        // "note_9_wallpaper_s9_wallpaper_2" in the app package.
        return activity.getResources().getIdentifier("note_9_wallpaper_s9_wallpaper_" + n, "drawable", "com.evvelin");
    }

    private int shown() {
        // The shadow records which resource id the background drawable was created from, which can
        // be compared directly with wallpaper(n).
        return shadowOf(activity.findViewById(R.id.relative).getBackground()).getCreatedFromResId();
    }

    private void click(int button, int wallpaperShown) {
        activity.findViewById(button).performClick();
        assertEquals(wallpaper(wallpaperShown), shown());
    }

    @Test
    public void launchShowsSplashThenWallpaperScreen() throws InterruptedException {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.evvelin");
        assertEquals(Intro_begin.class.getName(), launch.getComponent().getClassName());
        // After the splash is recreated it must still be running, so the hand-off has to come from
        // its own delay and not from setup.
        Activity splash = Robolectric.buildActivity(Intro_begin.class, launch).setup().recreate().get();
        assertFalse(splash.isFinishing());
        // Polls every 100 ms, 50 times, giving the splash up to 5 seconds to finish.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TelaActivity.class.getName(), next.getComponent().getClassName());
        // A second null start shows the splash launched exactly one activity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        activity = Robolectric.buildActivity(TelaActivity.class, next).setup().get();
        assertTrue(activity.findViewById(R.id.relative).isShown());
    }

    @Test
    public void opensFullScreenWithBannerAndWallpaperOne() {
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.findViewById(R.id.banner_admob) instanceof AdView);
        assertEquals(wallpaper(1), shown());
    }

    @Test
    public void nextStepsThroughAllFortyAndWrapsToOne() {
        for (int n = 2; n <= 41; n++) {
            // Forty clicks from wallpaper 1 reach 2 through 40, and the fortieth click (n=41)
            // expects a wrap back to 1.
            click(R.id.next, n == 41 ? 1 : n);
        }
    }

    @Test
    public void prevWrapsFromOneToForty() {
        // From 1, prev wraps to 40, and a second prev proves it keeps counting down.
        click(R.id.prev, 40);
        click(R.id.prev, 39);
    }

    @Test
    public void setWallpaperHandsTheShownOneScaledToTheDisplay() {
        click(R.id.next, 2);
        // Setting the wallpaper must leave the shown wallpaper unchanged.
        click(R.id.set, 2);
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Display display = activity.getWindowManager().getDefaultDisplay();
        assertEquals(display.getWidth() + "x" + display.getHeight(), set.getWidth() + "x" + set.getHeight());
        // Only the top-left pixel is compared, as a check that the bitmap came from the shown
        // drawable.
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), wallpaper(2)).getPixel(0, 0), set.getPixel(0, 0));
        assertEquals("Wallpaper changed !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensChooserForAppTextAndLink() {
        click(R.id.share, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("S9 Wallpapers \nhttps://play.google.com/"));
    }
}
