/*
 * Drives the Blastoise entry screen, the longest of these entry screens by blink time. Four text
 * buttons in a bundled font switch the info image between the area picture and the entry picture,
 * play the cry, or go home. Tapping the entry image starts the read-out and schedules a 14-second
 * run of light blinks, blocking further taps until the run ends. An interstitial ad is requested
 * on creation and after each close, and its close finishes the activity. Both players are made in
 * onCreate, the read-out is paused by pause, back and stop, and both are released in onDestroy.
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

public class Blastoise extends AppCompatActivity {
    /**
     * Interstitial shown by home or back only once isLoaded is true; requestNewInterstitial
     * refills it.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Read-out player for R.raw.blastoisedata; every lifecycle pause checks this player alone.
     */
    MediaPlayer mpp;
    /**
     * Cry player from R.raw.blastoisecry, started by the cry button and released only in
     * onDestroy.
     */
    MediaPlayer mp;
    /**
     * Sets up every view, the ad and both players in one pass; all later handlers assume these
     * fields are already set and do not check for null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blastoise);
        // Loaded once from assets and applied to area, data, cry and home alike.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Closing the ad first requests the next one and then finishes the activity, so leaving
        // through an ad always ends this screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // This first request starts as the screen opens, so an ad may be ready by the time the
        // user goes home or back.
        requestNewInterstitial();
        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data share the blastoiseinfo image; each tap replaces whatever the other one
        // drew.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImageView blastoiseinfo = findViewById(R.id.blastoiseinfo);
                blastoiseinfo.setImageResource(R.drawable.area_unknown);
            }
        });
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImageView blastoiseinfo = findViewById(R.id.blastoiseinfo);
                blastoiseinfo.setImageResource(R.drawable.blastoiseinfo);
            }
        });
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Built once and started on each cry tap, rather than creating a new player per click.
        mp = MediaPlayer.create(this, R.raw.blastoisecry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView blastoisedata = findViewById(R.id.blastoisedata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.blastoisedata);
        // Blink the Pokédex light while the entry is read out, then allow clicking again
        blastoisedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image stays unclickable for the whole schedule below, so at most one blink
                // sequence runs per screen at a time.
                blastoisedata.setClickable(false);
                // Playback and the first delay start together, so the blinks are timed from the
                // moment the read-out begins.
                mpp.start();
                // Each post is timed from this tap, not from the previous callback: even multiples
                // of 500 ms turn the light on (500, 1500, 2500 ms and so on) and whole seconds
                // turn it off, 28 callbacks in all.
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
                // Halfway point: at 7000 ms, 7 of the 14 on/off cycles have completed.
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
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // Only this final callback, at 14000 ms, restores clickability, after it
                        // has already set the open background, so a new tap always starts from the
                        // unlit state.
                        blastoisedata.setClickable(true);
                    }
                }, 14000);
            }
        });
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        // Shows a loaded ad, otherwise finishes at once; the read-out is stopped in both branches
        // and the activity finishes either way.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Pauses the read-out only if it is playing; the cry player is left as it is.
     */
    protected void onPause() {
        super.onPause();
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
    }
    /**
     * The default back handling runs first; then a loaded ad is shown, and a playing read-out is
     * paused whichever branch is taken.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying())
            {
                mpp.pause();
            }
        } else {
            if(mpp.isPlaying())
            {
                mpp.pause();
            }
        }
    }
    /**
     * Mirrors onPause: a playing read-out is paused when the activity stops.
     */
    protected void onStop() {
        super.onStop();
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
    }
    /**
     * Pauses a read-out that is still playing as the activity is destroyed, then releases both
     * players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
        // Released in the order read-out then cry; after this neither player may be started or
        // queried.
        mpp.release();
        mp.release();
    }
    /**
     * Builds a request that marks the listed test device and loads it asynchronously; isLoaded
     * turns true only after the load succeeds.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
