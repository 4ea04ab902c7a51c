/*
 * Shows one entry screen. The area and data labels swap pictures in a shared image view, the cry
 * label plays a sound, and tapping the entry image starts a narration while the background
 * alternates between two drawables for 6 seconds. An interstitial ad loads at start and reloads
 * after each close, and the home and back paths show it when ready. The narration player is paused
 * by the lifecycle methods, and both players are released in onDestroy.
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

public class Golem extends AppCompatActivity {

    /**
     * Narration player, started by the entry image, stopped by the home label and released in
     * onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Cry player, started by the cry label and released only in onDestroy.
     */
    MediaPlayer mp;
    /**
     * Shared ad whose close listener requests a replacement and then finishes the activity.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.golem);

        // Asset font, loaded once and set on the area, data, cry and home labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        //AdMob
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad triggers the next load and then finish(), so the home path ends only
        // after the ad is dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Starts the first load so that a later isLoaded() check in home or back can succeed.
        requestNewInterstitial();

        final TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // The area label sets the area_unknown drawable, and the data label sets goleminfo. Both
        // write to the same goleminfo view.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView goleminfo = findViewById(R.id.goleminfo);
                goleminfo.setImageResource(R.drawable.area_unknown);
            }
        });
        final TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView goleminfo = findViewById(R.id.goleminfo);
                goleminfo.setImageResource(R.drawable.goleminfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Created once and reused. A tap after the sound finishes plays it from the beginning.
        mp = MediaPlayer.create(this, R.raw.golemcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView golemdata = findViewById(R.id.golemdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.golemdata);
        golemdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling clicks here stops a second tap from stacking another set of posted
                // background swaps. The last step turns clicks back on.
                golemdata.setClickable(false);
                mpp.start();
                // Handlers made on the UI thread run their Runnables there. Delays count from the
                // tap: odd multiples of 500 ms show pokedexlighton and multiples of 1000 ms show
                // pokedexopen, giving 6 lit steps between 500 and 5500 ms.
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
                    // The 6000 ms step ends the flashing on pokedexopen and re-enables the image.
                    // This time is fixed and does not follow the narration's length.
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        golemdata.setClickable(true);
                    }
                }, 6000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an ad is loaded, it is shown and the narration stopped. Otherwise the
                // activity finishes at once. finish() is also called after either branch.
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
        // pause() is reached only while playing. The cry player isn't paused here.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity by default. The ad is then shown if ready,
        // and the narration is paused either way.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
        else {
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same guarded pause as onPause, for when the activity stops being visible.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The narration is paused, then both players are released. Neither may be used afterwards.
        if(mpp.isPlaying()){
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Builds a request that registers the given test device and loads it into the shared ad.
        // It runs from onCreate and after each ad closes.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
