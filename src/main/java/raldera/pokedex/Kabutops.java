/*
 * Drives one entry screen. The layout and four font-styled text buttons come from onCreate, and
 * their clicks change a shared info image, play a short cry sound, or start a longer sound while
 * the background alternates between two drawables for 19 seconds. Both sounds live in MediaPlayer
 * fields owned by the activity; the longer one is paused by the lifecycle callbacks when it is
 * playing and released together with the other in onDestroy. An interstitial ad loads at startup
 * and is shown, if ready, on home or back, and closing it requests another ad and finishes the
 * activity.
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

public class Kabutops extends AppCompatActivity {
    /**
     * Longer sound for the image tap. It is assigned once in onCreate, and the pause, stop, back
     * and destroy callbacks pause it only while it reports isPlaying().
     */
    MediaPlayer mpp;
    /**
     * Cry sound. It is started from its button and otherwise only touched by release() in
     * onDestroy.
     */
    MediaPlayer mp;
    /**
     * Single ad object used for the whole activity. A new load is requested at creation and after
     * each close, and it is shown only where isLoaded() returns true.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById lookups below, since those search the view tree this
        // call inflates.
        setContentView(R.layout.kabutops);

        // The font is read from assets once, and the same Typeface is applied to area, data, cry
        // and home.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        // Setting the unit id has to happen before loadAd, which the first requestNewInterstitial
        // call performs.
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // The close callback chains the next load and then finishes, so dismissing the ad is the
        // last step of leaving the screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                finish();
            }
        });

        // First load starts at creation so that an ad can be ready by the time the user heads
        // back.
        requestNewInterstitial();

        final TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Both this button and the data button target the same ImageView; the most recent tap
        // wins.
        area.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0){
                // Looked up on every click; nothing caches the reference between taps.
                ImageView kabutopsinfo = findViewById(R.id.kabutopsinfo);
                kabutopsinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        final TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0){
                ImageView kabutopsinfo = findViewById(R.id.kabutopsinfo);
                kabutopsinfo.setImageResource(R.drawable.kabutopsinfo);
            }
        });

        final TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Built once. start() during playback leaves the sound playing, and start() after
        // completion replays it from the beginning.
        mp = MediaPlayer.create(this, R.raw.kabutopscry);
        cry.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0){
                mp.start();
            }
        });

        final ImageView kabutopsdata = findViewById(R.id.kabutopsdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.kabutopsdata);

        // A tap starts the longer sound and schedules 38 delayed background changes, 500 ms apart
        // from 500 ms to 19000 ms. Nineteen of them show the lit drawable and nineteen show the
        // open one.
        kabutopsdata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The image stays unclickable until the 19000 ms callback, so repeated taps cannot
                // stack a second sequence or restart the sound mid-way.
                kabutopsdata.setClickable(false);
                mpp.start();
                // Handlers created on the UI thread post back to it, so these Runnables can safely
                // set view backgrounds. Timing runs from the tap, not from the previous callback:
                // the delays are 500, 1000, 1500 and so on, and no callback waits on another.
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
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 5000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 5500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 6000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 6500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 7000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 7500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 8000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 8500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 9000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 9500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 10000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 10500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 11000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 11500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 12000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 12500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 13000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 13500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 14000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 14500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 15000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 15500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 16000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 16500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 17000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 17500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 18000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 18500);
                // The open drawable is the final state, and clicks are re-enabled only here. A tap
                // at time t makes the image usable again at about t + 19000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        kabutopsdata.setClickable(true);
                    }
                }, 19000);

            }

        });

        final TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        // Exits the screen, stopping the longer sound first. A stopped player is not restarted
        // anywhere here, and onDestroy releases it.
        home.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0){
                // If the ad is ready, it is shown and its close listener will load the next ad.
                // Otherwise finish() runs at once. The trailing finish() then runs in either case.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                    mpp.stop();
                }
                else{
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
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass runs first; after that the ad is shown only if already loaded. Both
        // branches then pause the longer sound with the same isPlaying() guard.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            if(mpp.isPlaying()) {
                mpp.pause();
            }
        }
        else{
            if(mpp.isPlaying()) {
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        // Since onPause has already run by now, the sound is normally paused and this check finds
        // nothing playing.
        super.onStop();
        if(mpp.isPlaying()) {
            mpp.pause();
        }

    }

    /**
     * This uses the same guard before pause(). Both players are then released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
        // Both players are unusable after release(). The queued background callbacks only use
        // views, so they do not reach the released players.
        mpp.release();
        mp.release();
    }

    /**
     * Each call builds a fresh request tagged with the listed test device and starts an
     * asynchronous load into the shared ad. isLoaded() turns true only after the load completes,
     * and until then home and back skip the ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
