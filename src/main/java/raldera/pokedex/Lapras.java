/*
 * Presents one Pokédex entry. Area shows a fixed unknown-area image and data shows the info
 * picture, both in one shared view; the cry label plays a short sound. Tapping the entry image
 * plays the longer recording and flashes the background for eleven seconds. Media players and the
 * interstitial live in fields set up in onCreate. That lets onPause, onStop, onDestroy, home and
 * back act on them in any order the system calls. Exiting shows the ad when one has loaded;
 * closing it loads the next ad and finishes the activity.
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

public class Lapras extends AppCompatActivity {
	/**
	 * The entry player is kept as a field so onPause, onStop, onDestroy and home can reach it. The
	 * cry player is a field so onDestroy can release it.
	 */
	MediaPlayer mpp;
	MediaPlayer mp;

	/**
	 * Shared by home, back and the close listener; requestNewInterstitial loads into it.
	 */
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lapras);

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/PokemonGBboi.ttf");
		// Created and given its listener before requestNewInterstitial so the load targets a
		// configured ad.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// The next ad is requested before finish(), so every dismissal refills the field.
				requestNewInterstitial();
				finish();

			}
		});

		requestNewInterstitial();

		final TextView area = findViewById(R.id.area);
		area.setTypeface(custom_font);
		area.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ImageView) findViewById(R.id.laprasinfo))
						.setImageResource(R.drawable.area_unknown);
			}
		});

		final TextView data = findViewById(R.id.data);
		data.setTypeface(custom_font);
		data.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ImageView) findViewById(R.id.laprasinfo))
						.setImageResource(R.drawable.laprasinfo);
			}
		});
		
		final TextView cry = findViewById(R.id.cry);
		cry.setTypeface(custom_font);

		// The cry player is created once; every tap on cry calls start() on it, and onDestroy
		// releases it.
		mp = MediaPlayer.create(Lapras.this,
				R.raw.laprascry);
		cry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mp.start();

			}
		});

		final ImageView laprasdata = findViewById(R.id.laprasdata);
		final RelativeLayout background = findViewById(R.id.background);

		mpp = MediaPlayer.create(Lapras.this,
				R.raw.laprasdata);
		laprasdata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The image is made unclickable so the 22 queued changes cannot be doubled by a
				// repeat tap.
				laprasdata.setClickable(false);
				// All runnables are posted right after start(), with delays from this tap: lighton
				// at 500, 1500 … 10500 ms and open at 1000, 2000 … 11000 ms, for 11 on/off pairs.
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
					}
				}, 9000);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 9500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
					}
				}, 10000);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexlighton);
					}
				}, 10500);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						background.setBackgroundResource(R.drawable.pokedexopen);
						// Only this last step, at 11000 ms, re-enables taps, so one full flash
						// sequence completes before another can begin.
						laprasdata.setClickable(true);
					}
				}, 11000);
			}
		});

		final TextView home = findViewById(R.id.home);
		home.setTypeface(custom_font);
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If an ad is loaded, show() hands control to the ad and onAdClosed finishes
				// later; otherwise finish() runs at once.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					// After stop() the entry player cannot simply start again without a new
					// prepare; only release follows in onDestroy.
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
		// The isPlaying() check pauses only an active recording and keeps its position.
		if (mpp.isPlaying() == true) {
			mpp.pause();
		}
	}

	@Override
	public void onBackPressed() {
		// The default handler finishes the activity first; the ad is shown and playback paused
		// afterwards.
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
		// onStop repeats the onPause check, so the pause also holds for paths that reach onStop
		// without a playing player being paused.
		if (mpp.isPlaying() == true) {
			mpp.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both players are released after the pause, so neither field may be touched after
		// onDestroy.
		if (mpp.isPlaying() == true) {
			mpp.pause();
		}
		mpp.release();
		mp.release();
	}

	private void requestNewInterstitial() {
		// Every call makes a new request for the one reused ad object: first from onCreate, then
		// after each close.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("YOUR_TEST_DEVICE_ID")
		.build();

		mInterstitialAd.loadAd(adRequest);
	}



}
