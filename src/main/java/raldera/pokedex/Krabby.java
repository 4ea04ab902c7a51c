/*
 * Drives a single Pokédex entry screen. Two labels swap the picture in a shared info view, one
 * plays a cry, and tapping the entry image plays a spoken recording while the background toggles
 * between two drawables for five seconds. The two media players and the interstitial are created
 * in onCreate and stored in fields. The lifecycle callbacks and the exit buttons then pause, stop
 * or release them. Leaving via home or back shows the ad when loaded, and its close callback
 * reloads it and ends the activity.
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

public class Krabby extends AppCompatActivity {
	/**
	 * The entry player is a field so the lifecycle methods can pause it. The cry player is a field
	 * so onDestroy can release it.
	 */
	MediaPlayer mpp;
	MediaPlayer mp;

	/**
	 * Loaded in onCreate and reloaded after every close; home and back check isLoaded() before
	 * showing it.
	 */
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.krabby);

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/PokemonGBboi.ttf");
		// The listener is attached before the first load so a shown ad always ends in onAdClosed.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Reloads first, then finish() closes this screen once the ad is dismissed.
				requestNewInterstitial();
				finish();

			}
		});

		requestNewInterstitial();

		// Area and data both target the krabbyinfo view; the last label tapped wins.
		final TextView area = findViewById(R.id.area);
		area.setTypeface(custom_font);
		area.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ImageView) findViewById(R.id.krabbyinfo))
						.setImageResource(R.drawable.krabbymap);
			}
		});

		final TextView data = findViewById(R.id.data);
		data.setTypeface(custom_font);
		data.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ImageView) findViewById(R.id.krabbyinfo))
						.setImageResource(R.drawable.krabbyinfo);
			}
		});

		final TextView cry = findViewById(R.id.cry);
		cry.setTypeface(custom_font);

		// One player is built for the cry, so repeated taps reuse it instead of creating a new one
		// each time.
		mp = MediaPlayer.create(Krabby.this,
				R.raw.krabbycry);
		cry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mp.start();

			}
		});

		final ImageView krabbydata = findViewById(R.id.krabbydata);
		final RelativeLayout background = findViewById(R.id.background);

		mpp = MediaPlayer.create(Krabby.this,
				R.raw.krabbydata);
		krabbydata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blocks further taps until the 5000 ms runnable enables the image again, keeping
				// schedules from overlapping.
				krabbydata.setClickable(false);
				// The ten runnables that follow are all queued now, each with its delay from this
				// tap: lighton at 500, 1500, 2500, 3500 and 4500 ms, open at 1000 through 5000 ms.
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
						// Re-enabled together with the last background change, so the next tap
						// starts from the pokedexopen state.
						krabbydata.setClickable(true);
					}
				}, 5000);
			}
		});

		final TextView home = findViewById(R.id.home);
		home.setTypeface(custom_font);
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish() is reached on both branches; when an ad is shown, onAdClosed calls
				// finish() again after dismissal.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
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
		// Pause keeps the position; nothing in onResume restarts playback.
		if (mpp.isPlaying() == true) {
			mpp.pause();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes the activity before the ad check runs.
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
		// The players are freed here; neither field is usable afterwards.
		if (mpp.isPlaying() == true) {
			mpp.pause();
		}
		mpp.release();
		mp.release();
	}

	private void requestNewInterstitial() {
		// Builds a fresh request for every load, since the same ad object is reused for each show.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("YOUR_TEST_DEVICE_ID")
		.build();

		mInterstitialAd.loadAd(adRequest);
	}



}
