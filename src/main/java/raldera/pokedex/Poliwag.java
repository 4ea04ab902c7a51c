/*
 * Drives one entry screen. Text tabs either swap the picture in the info view between a map and a
 * data drawable, or play a short cry. The data image plays a longer clip while timed runnables
 * flip the background between a lit and an open drawable. The home tab and the back key leave the
 * screen, showing an interstitial ad first when one has loaded, and onAdClosed then reloads it and
 * finishes. All the listeners are set up in onCreate, and they share the two MediaPlayer fields
 * and the ad object, which the lifecycle methods pause and onDestroy releases.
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

public class Poliwag extends AppCompatActivity {

    /**
     * isLoaded() on this object is the only thing that decides whether leaving the screen shows an
     * ad.
     */
    InterstitialAd mInterstitialAd;
    /**
     * The long clip; it is paused by the lifecycle callbacks only when it is playing, and released
     * on destroy.
     */
    MediaPlayer mpp;
    /**
     * The short cry, started from the cry tab and released on destroy.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poliwag);
        
        final Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Dismissing the ad queues the next load and closes the activity.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }

            ;
        });

        // Starts the first load; until it succeeds, the home tab and back key skip the ad.
        requestNewInterstitial();
        final TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Shows the map drawable in the info view, and the data tab switches it back.
        area.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ImageView) findViewById(R.id.poliwaginfo)).setImageResource(R.drawable.poliwagmap);

            }
        });
        final TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((ImageView) findViewById(R.id.poliwaginfo)).setImageResource(R.drawable.poliwaginfo);
            }
        });
        final TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Reused across taps: starting it while it is already playing does nothing, and starting
        // it after it has completed replays it.
        mp = MediaPlayer.create(this, R.raw.poliwagcry);
        cry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp.start();
            }
        });
        final ImageView poliwagdata = findViewById(R.id.poliwagdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.poliwagdata);
        poliwagdata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Blocks repeat taps until the 7000 ms runnable re-enables the image, so timers
                // from two taps never interleave.
                poliwagdata.setClickable(false);
                mpp.start();
                // Delays are absolute from the tap. Lighton is set at 500, 1500, 2500, 3500, 4500
                // and 5500 ms, and open at 1000, 2000, 3000, 4000 and 5000 ms. After the 5500 ms
                // lighton, nothing changes until the 7000 ms step, so the lit background holds for
                // 1.5 s there.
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
                // Ends the cycle on the open drawable and makes the image clickable again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        poliwagdata.setClickable(true);
                    }
                }, 7000);
            }
        });

        final TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        // Shows the ad when one is ready; otherwise it finishes right away. The clip is stopped
        // either way, and finish() is then called again after both paths.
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
        // pause() is only called while playing, so a player that is stopped or has never started
        // is left alone.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }
    @Override
    public void onBackPressed() {
        // The default back behaviour runs before the ad check, and the clip is paused afterwards
        // in both branches.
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
        // Releases both players, and since onCreate is the only place that creates them, nothing
        // may start them afterwards.
        mpp.release();
        mp.release();
    }
    /**
     * Sends an asynchronous load marked with a test device id; the outcome is read later through
     * isLoaded().
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
