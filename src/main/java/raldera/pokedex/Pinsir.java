/*
 * Builds one entry screen, wiring four text tabs and an image inside onCreate. Two tabs swap the
 * picture in the info view, one plays a short cry, and tapping the data image plays a longer clip
 * while the background alternates between two drawables every 500 ms. Leaving through the home tab
 * shows an interstitial ad if one has loaded. onCreate must run before any other callback, because
 * each of them dereferences mpp or mInterstitialAd. The ad object and both MediaPlayer fields
 * belong to this activity, and onDestroy releases the players.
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

public class Pinsir extends AppCompatActivity {

    /**
     * Loaded in onCreate and reloaded after every close; isLoaded() is what the home tab and back
     * key check before showing it.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Plays the long clip started by the data image; onPause, onStop, onBackPressed and onDestroy
     * pause it only while it is playing, and onDestroy releases it.
     */
    MediaPlayer mpp;
    /**
     * Plays the short cry and is started only by the cry tab; it is released in onDestroy.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinsir);
        
        // Loaded once and applied to every text tab so all four share one asset font.
        final Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // When the ad is dismissed, a new load is requested and the activity finishes, so the ad
        // is the last thing shown before the screen closes.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }

            ;
        });

        // The first load starts here; until it completes, isLoaded() stays false and leaving takes
        // the no-ad path.
        requestNewInterstitial();
        final TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Puts the same fixed drawable into the info view on every tap, replacing whatever the
        // data tab put there.
        area.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ImageView) findViewById(R.id.pinsirinfo)).setImageResource(R.drawable.area_unknown);

            }
        });

        final TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        // Restores the info drawable, undoing the area tab.
        data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ImageView) findViewById(R.id.pinsirinfo)).setImageResource(R.drawable.pinsirinfo);
            }
        });
        final TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // One player is created and reused: a tap while the cry is playing has no effect, and a
        // tap after it has finished plays it again.
        mp = MediaPlayer.create(this, R.raw.pinsircry);
        cry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp.start();
            }
        });
        final ImageView pinsirdata = findViewById(R.id.pinsirdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.pinsirdata);
        pinsirdata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Disabled for the whole sequence so a second tap cannot schedule a second set of
                // overlapping timers; the 7000 ms runnable turns clicks back on.
                pinsirdata.setClickable(false);
                mpp.start();
                // Each delay counts from this tap, not from the previous step, so lighton lands at
                // odd multiples of 500 ms and open at even ones: 500 lighton, 1000 open, and so on
                // up to 7000 open, which is 14 changes in all.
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
                        // The final step leaves the background on the open drawable and re-enables
                        // the image, which ends the cycle.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        pinsirdata.setClickable(true);
                    }
                }, 7000);
            }
        });

        final TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        // With an ad loaded, it is shown and onAdClosed later requests the next one; otherwise the
        // screen finishes at once. Both branches stop the clip, and finish() runs once more after
        // either branch.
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
        // Guarding on isPlaying() keeps pause() from being called on a player that is stopped or
        // was never started.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, and only then does the ad check decide whether to
        // show the ad; both branches pause the clip if it is playing.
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
        // Both players are created only in onCreate, so nothing can use them after they are
        // released here.
        mpp.release();
        mp.release();
    }
    /**
     * Builds a request tagged with a test device id and starts an asynchronous load into the
     * shared ad object; callers learn the result only through isLoaded().
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
