/*
 * Runs one entry screen. Its text tabs switch the info image between a map and a data drawable, or
 * play a short cry. Its data image plays a longer clip while sixteen timed runnables alternate the
 * background between a lit and an open drawable over 8 seconds. The home tab and back key leave
 * the screen, and when an interstitial ad has loaded, the home tab shows it before leaving, while
 * onAdClosed reloads the ad and finishes the activity. Everything is wired in onCreate, which
 * every later callback relies on, because they all use mpp and mInterstitialAd. onDestroy releases
 * both players.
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

public class Poliwhirl extends AppCompatActivity {

    /**
     * Shared by the home tab, the back key and onAdClosed; each close triggers a new load through
     * requestNewInterstitial.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Plays the long clip tied to the data image animation; lifecycle callbacks pause it if it is
     * playing, and onDestroy releases it.
     */
    MediaPlayer mpp;
    /**
     * Plays the short cry; it is only started by the cry tab and released in onDestroy.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poliwhirl);
        
        // A single font instance is loaded from assets and given to all four text tabs.
        final Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad requests a replacement and then finishes, so the ad is the last screen
        // before exit.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }

            ;
        });

        // The initial load; while it is pending, isLoaded() is false and leaving the screen does
        // not show an ad.
        requestNewInterstitial();
        final TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Sets the map drawable into the info view; repeated taps just set it again.
        area.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ImageView) findViewById(R.id.poliwhirlinfo)).setImageResource(R.drawable.poliwhirlmap);

            }
        });

        final TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        // Puts the info drawable back, reversing the area tab.
        data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               ((ImageView) findViewById(R.id.poliwhirlinfo)).setImageResource(R.drawable.poliwhirlinfo);
            }
        });
        final TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // One player serves every tap: a tap during playback does not restart the sound, and a tap
        // after completion plays it from the start again.
        mp = MediaPlayer.create(this, R.raw.poliwhirlcry);
        cry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp.start();
            }
        });
        final ImageView poliwhirldata = findViewById(R.id.poliwhirldata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.poliwhirldata);
        poliwhirldata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clicks stay off for the full 8 s so a second tap cannot queue a duplicate set of
                // timers; the last runnable restores them.
                poliwhirldata.setClickable(false);
                mpp.start();
                // Every delay is measured from the tap itself. Lighton falls on odd multiples of
                // 500 ms and open on even ones, so the steps run 500 lighton, 1000 open, through
                // 7500 lighton and 8000 open. That makes 16 changes, two more than a 7000 ms
                // sequence would have.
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
                // At 7000 ms the background is set to open again, but clicks stay disabled because
                // two more steps follow.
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
                // The last step, at 8000 ms, ends the sequence on the open drawable and lets the
                // image accept taps again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        poliwhirldata.setClickable(true);
                    }
                }, 8000);
            }
        });

        final TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        // If an ad is ready it is shown and onAdClosed finishes later; if not, the screen finishes
        // immediately. The clip is stopped on both paths, and finish() is called once more after
        // the branch.
        home.setOnClickListener(new View.OnClickListener() {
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

    @Override
    protected void onPause() {
        super.onPause();
        // The isPlaying() check keeps pause() away from a player that is stopped or idle.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs before the ad decision, and each branch then pauses the clip
        // if it is still playing.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        }
        else{
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
        // Releases both players, which are created only in onCreate, so neither can be used again
        // after this point.
        mpp.release();
        mp.release();
    }
    /**
     * Starts an asynchronous load with a test device id attached; success shows up only as
     * isLoaded() returning true later.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
