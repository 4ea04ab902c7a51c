/*
 * Drives one entry screen whose font-styled texts put an area_unknown picture or an info card into
 * one ImageView, play a cry, or close the screen. A tap on the data image plays the spoken entry
 * and schedules twelve background swaps, one every 500 ms from the tap, and the last swap
 * re-enables the image at 6000 ms. An interstitial is requested in onCreate and again after each
 * close, and both home and back show it when isLoaded() reports true. Pause, stop and back pause
 * the data player only, and onDestroy releases both players.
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

public class Dragonair extends AppCompatActivity {
    /**
     * This player is a field because the lifecycle callbacks pause it. The cry player is a field
     * so onDestroy can release it.
     */
    MediaPlayer mpp;
    MediaPlayer mp;
    /**
     * Shared by the home handler, onBackPressed and its own listener; whether it is loaded decides
     * if leaving shows an ad.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dragonair);

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // On dismissal the next ad is requested before finish(), so a later screen instance is not
        // involved; this listener is what closes the screen after an ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // Starts the first asynchronous load; until it finishes, isLoaded() returns false and home
        // simply finishes.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // This screen has no map drawable of its own, so the area text shows the shared
        // area_unknown image, and the data text puts the info card back.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView dragonairinfo = findViewById(R.id.dragonairinfo);
                dragonairinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView dragonairinfo = findViewById(R.id.dragonairinfo);
                dragonairinfo.setImageResource(R.drawable.dragonairinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Outside onCreate only onDestroy refers to it, to release it.
        mp = MediaPlayer.create(Dragonair.this, R.raw.dragonaircry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView dragonairdata = findViewById(R.id.dragonairdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(Dragonair.this, R.raw.dragonairdata);
        dragonairdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning clicks off first stops repeated taps from queuing overlapping swap
                // schedules; clicking returns only in the 6000 ms callback.
                dragonairdata.setClickable(false);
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
                        // Re-enabling here ties the lockout to the end of the light schedule
                        // rather than to the length of the audio.
                        dragonairdata.setClickable(true);
                    }
                }, 6000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch stops the data player and calls finish(); if the ad is shown,
                // onAdClosed calls finish() again later.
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
        // The isPlaying() check keeps pause() from running on a player that was never started or
        // has been stopped.
        super.onPause();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity first; the ad, if loaded, is then shown over
        // the closing screen.
        super.onBackPressed();
        if(mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()) {
                mpp.pause();
            }
        }
        else {
            if(mpp.isPlaying()) {
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are released here, after which they cannot be used; pending swap callbacks
        // still run but only set views.
        if(mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    /**
     * Creates a fresh request with a single test device added and loads it into the shared
     * interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
