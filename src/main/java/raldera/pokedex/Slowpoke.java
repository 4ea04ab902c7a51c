/*
 * Drives a single pokedex entry: the area and data buttons switch one picture between a map and an
 * info image, the cry button plays a short sound, and tapping the entry image starts a spoken
 * reading while the background light blinks for seven seconds. All views, both MediaPlayers and
 * the interstitial ad are set up in onCreate, which every later lifecycle method and click handler
 * relies on. Leaving through home or back shows the interstitial if it has loaded, and closing
 * that ad loads a new one and finishes the activity. The lifecycle callbacks pause the reading,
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

public class Slowpoke extends AppCompatActivity {

    /**
     * Set up in onCreate; requestNewInterstitial loads it at start and again after every close,
     * and isLoaded() gates whether home and back display it.
     */
    InterstitialAd mInterstitialAd;
    /**
     * A field because the home button and the lifecycle methods all need to reach it.
     */
    MediaPlayer mpp;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slowpoke);

        // One font object from assets, shared by the area, data, cry and home text buttons.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Dismissing a shown ad requests the next ad and then finishes the activity, so the user
        // does not come back to this entry.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // Starting the first load in onCreate gives the ad time to arrive; before it has loaded,
        // isLoaded() is false and home and back leave without it.
        requestNewInterstitial();


        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data write into the same ImageView slowpokeinfo, so each tap replaces the other
        // button's picture.
        area.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ImageView slowpokeinfo = findViewById(R.id.slowpokeinfo);
                slowpokeinfo.setImageResource(R.drawable.slowpokemap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ImageView slowpokeinfo = findViewById(R.id.slowpokeinfo);
                slowpokeinfo.setImageResource(R.drawable.slowpokeinfo);
            }
        });
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Only the cry button plays this player; the lifecycle methods do not pause it, and
        // onDestroy releases it.
        mp = MediaPlayer.create(this, R.raw.slowpokecry);
        cry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The player from MediaPlayer.create is already prepared, so start() can be called
                // directly; after the cry ends, another tap replays it from the beginning.
                mp.start();
            }
        });


        // Blink the pokedex light while the entry is read out
        final ImageView slowpokedata = findViewById(R.id.slowpokedata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.slowpokedata);
        slowpokedata.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps are disabled before any callbacks are posted so the sequence cannot be
                // started twice at once; the final callback re-enables them.
                slowpokedata.setClickable(false);
                mpp.start();
                // A Handler made on the UI thread runs its runnable on that thread, where changing
                // views is allowed. Every delay is measured from this tap: 500, 1500 ... 6500 ms
                // switch to the lit image and 1000, 2000 ... 7000 ms switch back, 14 steps and 7
                // flashes in all.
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
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // The last step, at 7000 ms, leaves the background on pokedexopen and lets
                        // the entry image be tapped again.
                        slowpokedata.setClickable(true);
                    }
                }, 7000);
            }
        });


        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A loaded ad is shown and the reading stopped; without one the reading is only
                // stopped. The finish() after the branch ends the activity in both cases, and
                // onDestroy later releases the player.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mpp.stop();
                }
                else {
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
        // Just the reading is paused; no method resumes it, and a later tap on the entry image
        // calls start(), which picks up from the paused position.
        if(mpp.isPlaying()){
            mpp.pause();}
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the ad check; each branch pauses a playing
        // reading, so the branches differ only in showing the loaded ad.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()){
                mpp.pause();}
        } else {
            if(mpp.isPlaying()){
                mpp.pause();}
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the pause from onPause; isPlaying() keeps it to a player that is currently
        // playing.
        if(mpp.isPlaying()){
            mpp.pause();}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying()){
            mpp.pause();}
        // After release() neither player may be used, so releasing mpp and mp must remain the
        // final calls on them.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // A new request is built and a new load started on every call; the test-device entry makes
        // that device get test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}
