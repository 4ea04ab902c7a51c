/*
 * Shows one Pokédex entry screen. The area and data labels switch one shared info image between a
 * map and an info picture. The cry label plays a short sound. Tapping the entry image plays a
 * longer recording while the background alternates between two drawables every half second. Both
 * media players and the interstitial ad are built in onCreate and kept in fields, so the lifecycle
 * callbacks and the home and back buttons can pause, stop or release them later. Leaving shows the
 * interstitial if one has loaded, and closing that ad reloads it and finishes the activity.
 */
package raldera.pokedex;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Koffing extends AppCompatActivity {
	/**
	 * This player is a field because the lifecycle methods pause it and home stops it.
	 */
	MediaPlayer mpp;
	/**
	 * Plays the short cry. It is created once in onCreate, each tap calls start() on this same
	 * player, and only onDestroy releases it.
	 */
	MediaPlayer mp;

	/**
	 * Shown when leaving through home or back, but only if isLoaded() reports an ad ready.
	 */
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.koffing);

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/PokemonGBboi.ttf");
		// The ad object must exist and have its listener before requestNewInterstitial runs,
		// because that method loads into this field.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// A new ad is requested before finish(), so closing a shown ad both refills the
				// field and ends this screen.
				requestNewInterstitial();
				finish();

			}
		});

		requestNewInterstitial();

		// Area and data write into the same ImageView, so whichever label was tapped last decides
		// the picture.
		final TextView area = findViewById(R.id.area);
		area.setTypeface(custom_font);
		area.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ImageView) findViewById(R.id.koffinginfo))
						.setImageResource(R.drawable.koffingmap);
			}
		});

		final TextView data = findViewById(R.id.data);
		data.setTypeface(custom_font);
		data.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ImageView) findViewById(R.id.koffinginfo))
						.setImageResource(R.drawable.koffinginfo);
			}
		});

		final TextView cry = findViewById(R.id.cry);
		cry.setTypeface(custom_font);

		mp = MediaPlayer.create(Koffing.this,
				R.raw.koffingcry);
		cry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mp.start();

			}
		});

		final ImageView koffingdata = findViewById(R.id.koffingdata);
		final RelativeLayout background = findViewById(R.id.background);

		mpp = MediaPlayer.create(Koffing.this,
				R.raw.koffingdata);
		koffingdata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The image is disabled first so a second tap cannot queue another overlapping
				// round of background changes; a later posted runnable enables it again.
				koffingdata.setClickable(false);
				// All 18 runnables below are posted at once, each delay counted from this tap
				// rather than from the previous step: lighton at 500, 1500 … 8500 ms and open at
				// 1000, 2000 … 9000 ms.
				mpp.start();
				// Blink the pokedex light while the entry is read out
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
					}
				}, 1000);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 1500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
					}
				}, 2000);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 2500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
					}
				}, 3000);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 3500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
					}
				}, 4000);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 4500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
					}
				}, 5000);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 5500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
					}
				}, 6000);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 6500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
					}
				}, 7000);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 7500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
						// Taps are accepted again from 8000 ms, so a tap now posts a fresh 18-step
						// schedule while the 8500 and 9000 ms steps of this one are still pending.
						koffingdata.setClickable(true);
					}
				}, 8000);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 8500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
						// The final step leaves the background on pokedexopen, the same drawable
						// every even-numbered step sets.
						koffingdata.setClickable(true);
					}
				}, 9000);
			}
		});

		final TextView home = findViewById(R.id.home);
		home.setTypeface(custom_font);
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With an ad ready, show() covers the screen and onAdClosed later finishes the
				// activity; without one, the else branch finishes directly.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					// stop() leaves the player in the stopped state, from which start() would need
					// a new prepare; onDestroy afterwards only releases it.
					mpp.stop();

				} else {
					finish();
					mpp.stop();

				}
				finish();


			}
		});

	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing rather than stopping keeps the playback position of the entry recording.
		if (mpp.isPlaying() == true) {
			mpp.pause();
		}
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first and finishes the activity; the ad, if loaded, is
		// then shown and the entry playback paused.
		super.onBackPressed();
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			if (mpp.isPlaying() == true) {
				mpp.pause();
			}
		} else {
			if (mpp.isPlaying() == true) {
				mpp.pause();
			}
		}

	}
	@Override
	protected void onStop() {
		super.onStop();
		if (mpp.isPlaying() == true) {
			mpp.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both players are released here, so neither field may be used after this callback.
		if (mpp.isPlaying() == true) {
			mpp.pause();
		}
		mpp.release();
		mp.release();
	}

	private void requestNewInterstitial() {
		// Each call builds a new request and loads it into the single ad object: once from
		// onCreate and again each time an ad is closed.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("YOUR_TEST_DEVICE_ID")
		.build();

		mInterstitialAd.loadAd(adRequest);
	}



}
