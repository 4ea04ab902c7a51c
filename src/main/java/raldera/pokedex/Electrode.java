/*
 * Shows one Pokedex entry screen. Four labels in a custom font switch a shared image between a
 * location map and a data card, play a cry, or close the screen. Tapping the entry image plays a
 * spoken read-out while sixteen timed callbacks swap the background between a lit and an open
 * drawable, and the image stays unclickable until the last callback runs. An interstitial ad is
 * built and loaded in onCreate; the home label and the back key show it once it has loaded, and
 * closing it loads the next ad and ends the activity. The lifecycle callbacks pause the read-out,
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

public class Electrode extends AppCompatActivity {
    /**
     * This is a field because the lifecycle callbacks pause it and the home label stops it.
     */
    MediaPlayer mpp;
    /**
     * The cry player, created once in onCreate and reused on every tap. Calling start() on a clip
     * that has finished plays it again from the beginning; on a clip already playing it has no
     * effect.
     */
    MediaPlayer mp;
    /**
     * Built and first loaded in onCreate, and reloaded each time it is closed. The home label and
     * the back key check isLoaded() before calling show().
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electrode);
        // Loaded once here and applied to each of the four labels below, so they all share one
        // Typeface object.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ELECTRODE_AD_UNIT_ID");
        // Closing the ad both queues a fresh load for the next time and ends this screen, so
        // dismissing an ad shown from the home label or the back key leaves the entry.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // The first load starts here, long before any tap, because show() is only reached once
        // isLoaded() reports true.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // The area and data labels replace the drawable of the same ImageView, so they toggle one
        // view between the map and the data card; whichever label was tapped last decides what
        // shows.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView electrodeinfo = findViewById(R.id.electrodeinfo);
                electrodeinfo.setImageResource(R.drawable.electrodemap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView electrodeinfo = findViewById(R.id.electrodeinfo);
                electrodeinfo.setImageResource(R.drawable.electrodeinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // MediaPlayer.create returns a prepared player, so the click handler below only needs
        // start().
        mp = MediaPlayer.create(this, R.raw.electrodecry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView electrodedata = findViewById(R.id.electrodedata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.electrodedata);
        electrodedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the image first keeps a second tap from scheduling another set of
                // timers on top of the pending ones. Only the last runnable, at 8000 ms, makes it
                // clickable again.
                electrodedata.setClickable(false);
                mpp.start();
                // blink the Pokedex light while the entry is read out
                new Handler().postDelayed(new Runnable() {
                    // Each Handler is created on the UI thread inside onClick, so its runnables
                    // run on the main looper and may touch the views. Every delay counts from this
                    // tap, not from the previous step: odd multiples of 500 ms (500, 1500 … 7500)
                    // show the lit drawable and whole seconds (1000 … 8000) show the open one,
                    // giving eight flashes in 8 seconds.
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
                        // The final step restores the open drawable and re-enables the image, so
                        // the screen is back at rest 8000 ms after the tap.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        electrodedata.setClickable(true);
                    }
                }, 8000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the read-out here keeps it from playing on behind the ad or after the
                // screen closes. The finish() after the if/else runs in both branches, and when an
                // ad is shown its onAdClosed also calls finish().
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
        // The isPlaying() guard means pause() is only called on a read-out that is playing; the
        // cry player is not touched here.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs before the ad check, so the default back handling starts
        // first. Both branches then pause the read-out if it is playing.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()){
                mpp.pause();
            }
        } else {
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause guard for the stopped state.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying()){
            mpp.pause();
        }
        // After release() neither player can be used again. Both were created once in onCreate, so
        // this is their matching cleanup.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Marks the listed test device on the request, then starts an asynchronous load;
        // isLoaded() turns true only after it completes.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
