/*
 * Runs one entry screen. It loads a layout, applies an asset font to four labels, and wires them
 * to swap the info image, play a cry, or leave the screen. Tapping the data image starts the
 * narration player and flashes the background for 14 s, during which the image ignores further
 * taps. An interstitial ad is loaded in onCreate, shown on home or back when ready, and reloaded
 * after each close, which also finishes the activity. The lifecycle overrides pause the narration,
 * and onDestroy releases both players.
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

public class Jolteon extends AppCompatActivity {

    /**
     * The single ad instance for this screen. onCreate loads it, home and back read isLoaded
     * before showing it, and onAdClosed loads the next one.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Narration for the data image. Home stops it, and the pause, stop and back handlers pause it
     * when it is playing.
     */
    MediaPlayer mpp;
    /**
     * Cry played from the cry label.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before every findViewById below, since each lookup searches this layout.
        setContentView(R.layout.jolteon);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Once the ad is dismissed, a new load starts and the activity finishes. A shown ad
        // therefore ends this screen when it is closed.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // First load, started early so an ad may be ready by the time home or back is pressed.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView jolteoninfo = findViewById(R.id.jolteoninfo);
                // The area label shows a generic area image here, not a species map; the data
                // label sets the same view back to the info image.
                jolteoninfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView jolteoninfo = findViewById(R.id.jolteoninfo);
                jolteoninfo.setImageResource(R.drawable.jolteoninfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Only the cry listener plays this player. The lifecycle methods below pause mpp alone, and
        // onDestroy releases both.
        mp = MediaPlayer.create(this, R.raw.jolteoncry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView jolteondata = findViewById(R.id.jolteondata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.jolteondata);
        jolteondata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeat taps until the 14000 ms runnable re-enables the image, so only one
                // narration and one flash sequence run at a time.
                jolteondata.setClickable(false);

                mpp.start();

                // These Handlers are made on the UI thread, where the click arrives, so their
                // runnables update the background on the thread that owns it. Every delay is
                // measured from this tap: odd multiples of 500 ms set pokedexlighton and whole
                // seconds set pokedexopen. For example, the seventh flash lights at 6500 ms and
                // closes at 7000 ms.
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

                // At 6000 ms, six of the fourteen flashes have completed and eight remain before
                // the image is tappable again.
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

                // At 10000 ms, ten flashes are complete; the last four run from 10500 to 14000 ms.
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
                    }
                }, 11000);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 11500);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 12000);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 12500);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 13000);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 13500);

                // Last of the twenty-eight posts. It closes the light and re-enables the data
                // image, 14 s after the tap.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        jolteondata.setClickable(true);
                    }
                }, 14000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an ad has loaded, it is shown and the narration is stopped; otherwise finish
                // comes before the stop. finish follows in both branches, and onAdClosed calls it
                // once more after a shown ad closes.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // stop, unlike the pause used in the lifecycle handlers, ends playback.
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

        // Pausing only when isPlaying is true leaves a stopped or finished narration untouched.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before the ad check. The narration is paused in both
        // branches.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        } else {
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Repeats the onPause check, so the narration stays paused while the activity is not
        // visible.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    /**
     * The narration is paused here if it is playing, and both players are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Each call builds a new request carrying a test device id and loads it into the shared ad
        // object. It is called at creation and after every ad close.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
