/*
 * Runs one entry screen. The area and data labels swap the drawable in a shared info image, and
 * the cry label plays a short sound. Tapping the entry image plays a longer sound while the
 * background flashes between two drawables for seven seconds. An interstitial ad is requested at
 * creation and again after each close; the home label shows it when loaded, and the ad's close
 * callback finishes the screen. Both MediaPlayer fields are created in onCreate, paused by the
 * lifecycle methods when needed, and released together in onDestroy.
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

public class Hypno extends AppCompatActivity{

    /**
     * Loaded in the background. Until a load finishes, isLoaded() is false and the exits below
     * simply finish the screen.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Player for the long data sound. The pause, stop and destroy callbacks each pause it if
     * playing.
     */
    MediaPlayer mpp;
    /**
     * Player for the cry label's sound, released only in onDestroy.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hypno);

        // Shared by the area, data, cry and home labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // After the ad closes, a replacement is requested and the screen finishes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // The first ad load starts here so one may be ready by the time the user leaves.
        requestNewInterstitial();

        TextView area =findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data replace the drawable of the same ImageView, so only the latest choice is
        // visible.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView info =findViewById(R.id.hypnoinfo);
                info.setImageResource(R.drawable.hypnomap);
            }
        });

        TextView data =findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView info =findViewById(R.id.hypnoinfo);
                info.setImageResource(R.drawable.hypnoinfo);
            }
        });

        final TextView cry =findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // A single player is reused for every cry tap.
        mp = MediaPlayer.create(this,R.raw.hypnocry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView hypnodata=findViewById(R.id.hypnodata);
        final RelativeLayout background=findViewById(R.id.background);
        mpp = MediaPlayer.create(this,R.raw.hypnodata);
        // All delays count from this tap, giving a fixed timeline: lighton at 500 ms, open at 1000
        // ms, alternating every 500 ms up to open at 7000 ms. That is 14 posts, 7 of each
        // drawable.
        hypnodata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Prevents a second tap from restarting the sound and stacking a second schedule
                // of background changes while this one runs.
                hypnodata.setClickable(false);
                mpp.start();
                // Each Handler here is bound to the UI thread's looper, so view changes inside the
                // runnables are allowed.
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
                // The final step, at 7000 ms, restores the open drawable and makes the image
                // tappable again. This must stay the latest-scheduled runnable, or the image would
                // become tappable mid-sequence.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        hypnodata.setClickable(true);
                    }
                }, 7000);
            }
        });

        TextView home =findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a loaded ad, the ad is shown and the data sound is stopped. Without one,
                // the screen finishes and the sound is stopped. Either path then reaches the
                // finish() call after the branch.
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
        // pause() is only called when the player reports that it is playing.
        if (mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs before the ad check. Whichever branch runs, a playing
        // data sound is paused.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            if (mpp.isPlaying()){
                mpp.pause();
            }
        }else{
            if (mpp.isPlaying()){
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same guarded pause as onPause, applied when the screen stops.
        if (mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mpp.isPlaying()){
            mpp.pause();
        }
        // Releases both players; after this, neither field is usable.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Builds a request marked for a test device and starts an asynchronous load into the
        // shared ad object.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
    }
}
