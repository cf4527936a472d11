/*
 * Runs a full-screen wallpaper browser: the layout background cycles through forty drawables
 * picked by a shared index, and the current one can be set as the device wallpaper or the app
 * shared as text. onCreate must run first, since it fills layout, res and myWall, which next, prev
 * and setWall rely on. A banner ad loads at start and its listener only logs events.
 */
package com.evvelin;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class TelaActivity extends Activity{

	RelativeLayout layout;
	Resources res;
    WallpaperManager myWall;
    /**
     * count holds the current wallpaper number, kept in 1..40; it starts at 1 to match the
     * background set in onCreate.
     */
    int id, count = 1;
    boolean mostrado = false;

	private InterstitialAd admob_InterstitialAd;
	private AdView admob_banner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as window features cannot be requested once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_tela);

		admob_banner = findViewById(R.id.banner_admob);
		AdRequest adRequest = new AdRequest.Builder().build();
		admob_banner.loadAd(adRequest);

		admob_banner.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.i("Ads","onAdLoaded");
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			@Override
			public void onAdOpened() {
				Log.i("Ads","onAdOpened");
			}
			@Override
			public void onAdLeftApplication() {
				Log.i("Ads","onAdLeftApplication");
			}
			@Override
			public void onAdClosed() {
				Log.i("Ads","onAdClosed");
			}

		});

		layout = findViewById(R.id.relative);

        // Same drawable as count 1, so the first next() shows number 2.
        layout.setBackgroundResource(R.drawable.note_9_wallpaper_s9_wallpaper_1);
        myWall = WallpaperManager.getInstance(getApplicationContext());
        res = getResources();

	}

    public void next(View v){
        // Wraps forward: from 40, count becomes 41 and is reset to 1.
        count++;
        if (count == 41)
            count = 1;

        String imgName = "note_9_wallpaper_s9_wallpaper_"+count;
        // Looks up the drawable id by name at run time, e.g. count 7 gives
        // note_9_wallpaper_s9_wallpaper_7; getIdentifier returns 0 when no such drawable exists.
        int id = res.getIdentifier(imgName, "drawable", getApplicationContext().getPackageName());
        layout.setBackgroundResource(id);
    }

    public void prev(View v){
        // Wraps backward: from 1, count becomes 0 and is set to 40.
        count--;
        if (count == 0)
            count = 40;

        String imgName = "note_9_wallpaper_s9_wallpaper_"+count;
        int id = res.getIdentifier(imgName, "drawable", getApplicationContext().getPackageName());
        layout.setBackgroundResource(id);
    }

    public void setWall(View v){
        String imgName = "note_9_wallpaper_s9_wallpaper_"+count;
        int id = res.getIdentifier(imgName, "drawable", getApplicationContext().getPackageName());
        // Decodes the drawable shown now, then stretches it to the display's width and height,
        // ignoring its aspect ratio, before handing it to WallpaperManager.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        Display display = getWindowManager().getDefaultDisplay();
        bitmap = Bitmap.createScaledBitmap(bitmap, display.getWidth(), display.getHeight(), true);
        //Set wallpaper
        try {
            // setBitmap needs the SET_WALLPAPER permission; an IOException is only logged and no
            // toast is shown.
            myWall.setBitmap(bitmap);
            Toast.makeText(getApplicationContext(), "Wallpaper changed !", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void share(View v){
        String text = "S9 Wallpapers";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,text+" \nhttps://play.google.com/store/apps/details?id=com.com.s9_wallpaper_note_9_wallpaper_s9_plus");
        // createChooser lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(intent, "Share"));
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items, so the menu has nothing to show.
		return true;
	}
}
