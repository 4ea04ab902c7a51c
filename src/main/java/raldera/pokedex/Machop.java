/*
 * Drives one info screen whose text buttons swap the picture in a shared image view, play a short
 * cry or leave. A tap on the data image plays a longer clip while the background flashes for five
 * seconds. The players mp (cry) and mpp (clip) live as long as the activity; the pause, stop and
 * back callbacks pause mpp, and onDestroy releases both. An interstitial ad starts loading in
 * onCreate, the home button shows it when it has loaded, and closing it loads the next ad and
 * finishes the activity.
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

public class Machop extends AppCompatActivity {
    /**
     * One ad object is reused for the activity's life; onAdClosed reloads it, so isLoaded() in the
     * exit handlers reports whether a fresh ad is ready.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Kept as a field because the home button and the lifecycle methods must stop or pause it.
     */
    MediaPlayer mpp;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.machop);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_MACHOP_AD_UNIT_ID");

        // Closing a shown ad is an exit: the next ad begins loading, then the activity finishes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Loading starts at creation so that an ad has time to arrive before the user taps home or
        // back.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data both write into the machopinfo view, and each tap just replaces its
        // drawable, so the two buttons toggle the picture with no state kept here.
        area.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ((ImageView) findViewById(R.id.machopinfo)).setImageResource(R.drawable.machopmap);
            }

        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ((ImageView) findViewById(R.id.machopinfo)).setImageResource(R.drawable.machopinfo);
            }

        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // MediaPlayer.create returns a prepared player, so start() needs no prepare(); after a
        // playback completes, another start() plays it again from the beginning.
        mp = MediaPlayer.create(Machop.this, R.raw.machopcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView machopdata = findViewById(R.id.machopdata);
        final RelativeLayout background = findViewById(R.id.background);

        mpp = MediaPlayer.create(Machop.this,R.raw.machopdata);

        machopdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so that a second tap cannot restart the clip and queue an
                // overlapping flash sequence; only the final step at 5000 ms re-enables it.
                machopdata.setClickable(false);
                mpp.start();
                // Each new Handler binds to the UI thread's looper, so these runnables may change
                // views. Every delay counts from this tap, not from the previous step: 500, 1500 …
                // 4500 ms set light-on and 1000 … 5000 ms set open, giving five flashes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 1500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 2500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 3000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 3500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 4000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 4500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Last step, at 5000 ms: the background ends on open and the image is
                        // tappable again.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        machopdata.setClickable(true);
                    }
                }, 5000);

            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Both branches stop the clip, and the unconditional finish() below closes the
                // screen either way.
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
    /**
     * The isPlaying() check leaves a stopped or finished clip untouched.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    /**
     * super.onBackPressed() runs first; then the ad is shown when loaded, and in both branches a
     * playing clip is paused.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        } else {if (mpp.isPlaying()) {
            mpp.pause();
        }}
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    /**
     * release() frees both players, and neither may be used afterwards, so no other callback may
     * touch mp or mpp after this.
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

    /**
     * Builds a request that registers the configured test device and loads it into
     * mInterstitialAd; called from onCreate and from onAdClosed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
