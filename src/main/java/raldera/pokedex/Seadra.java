/*
 * Shows one creature's entry screen. Map and data tabs replace the picture in a single shared info
 * view, a cry tab plays a short clip, and tapping the data image starts a narration while the
 * background alternates between two drawables every half second for eight seconds. An interstitial
 * ad is loaded in onCreate and loaded again whenever one is closed, which lets home and back show
 * it on the way out. Both MediaPlayer fields are set up in onCreate, shared by the click handlers
 * and lifecycle methods, and released in onDestroy.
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

public class Seadra extends AppCompatActivity {

    /**
     * Ad filled by requestNewInterstitial; home and back show it only if isLoaded is true.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Narration player for the data image: started by its tap, stopped by home, paused on pause,
     * stop, back and destroy, then released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Cry player, started by the cry tab and released in onDestroy; nothing pauses it.
     */
    MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seadra);
        // Font read from assets and applied to every text tab.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad requests the next one and finishes the activity, so an ad shown from home
        // or back ends the screen after it is dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // The first load starts as the screen opens, giving the ad time to be ready before the
        // user leaves.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tabs write into this one view, which is found again on each tap, so the
                // picture follows whichever tab was tapped last.
                ImageView seadrainfo = findViewById(R.id.seadrainfo);
                seadrainfo.setImageResource(R.drawable.seadramap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView seadrainfo = findViewById(R.id.seadrainfo);
                seadrainfo.setImageResource(R.drawable.seadrainfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Created once, so repeated taps reuse the same player; onDestroy releases it.
        mp = MediaPlayer.create(this, R.raw.seadracry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });


        // Declared final because the listener and the delayed runnables capture them.
        final ImageView seadradata = findViewById(R.id.seadradata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.seadradata);
        seadradata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks stay disabled for the whole sequence so another tap cannot restart the
                // narration and stack a second run of timers; the last runnable enables them
                // again.
                seadradata.setClickable(false);
                mpp.start();
                // Every delay counts from the tap and runs on the main thread: 500 ms lighton,
                // 1000 ms open, 1500 ms lighton, continuing to 8000 ms, which gives eight pairs.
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
                        // At 8000 ms the background settles on open and taps are accepted again;
                        // enabling any earlier would let a second sequence overlap this one.
                        background.setBackgroundResource(R.drawable.pokedexopen);seadradata.setClickable(true);
                    }
                }, 8000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ready ad is shown and the narration stopped, and onAdClosed later finishes and
                // loads the next ad; without an ad the narration stops and the screen closes
                // straight away.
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
        // Guarding on isPlaying keeps pause off a player that home has stopped, since MediaPlayer
        // rejects pause in the stopped state.
        if (mpp.isPlaying())
            mpp.pause();
    }

    @Override
    public void onBackPressed(){
        // The default back handling runs first; the ad is shown if one is ready, and in both
        // branches the narration is paused only while it plays.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            if (mpp.isPlaying())
                mpp.pause();
        }

        else {
            if (mpp.isPlaying())
                mpp.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same guarded pause as onPause, keeping the narration quiet while the screen is hidden.
        if (mpp.isPlaying())
            mpp.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once released, neither player may be started again, so this is the last place either is
        // used.
        if (mpp.isPlaying())
            mpp.pause();
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // The builder registers the named test device; loadAd returns at once and isLoaded becomes
        // true only after the fetch completes.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
    }


}
