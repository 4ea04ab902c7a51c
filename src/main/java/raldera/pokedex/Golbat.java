/*
 * Presents one entry screen with an image panel that toggles between a map and an info picture, a
 * tap-to-play cry, and a narration image whose clip is paired with a six-second background flash.
 * Leaving through home or back may show an interstitial ad whose close handler finishes the
 * activity. Both MediaPlayer fields are created in onCreate. Pause, stop, back and destroy then
 * act on the narration player, and destroy also releases the cry player. A new ad load is started
 * at creation and after every close.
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

public class Golbat extends AppCompatActivity {
    /**
     * Single interstitial reused for each exit; its close listener both reloads it and ends the
     * activity.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Narration player; started by the golbatdata tap, paused by lifecycle callbacks, stopped by
     * home and released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Cry player, touched outside its listener only by onDestroy.
     */
    MediaPlayer mp;

    /**
     * setContentView must precede the view lookups, and the ad object must be built before the
     * first load request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.golbat);

        // One Typeface instance applied to all four TextViews.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Reload comes before finish so an ad is already loading; this listener is the exit path
        // whenever the ad was shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // Loading is asynchronous, so isLoaded reports false until it finishes and early exits
        // skip the ad.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares this ImageView with the data listener; whichever tapped last sets the
                // picture.
                ImageView golbatinfo = findViewById(R.id.golbatinfo);
                golbatinfo.setImageResource(R.drawable.golbatmap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView golbatinfo = findViewById(R.id.golbatinfo);
                golbatinfo.setImageResource(R.drawable.golbatinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Captured by the listener and released in onDestroy. A repeat tap while playing has no
        // effect; after completion it replays from the start.
        mp = MediaPlayer.create(this, R.raw.golbatcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView golbatdata = findViewById(R.id.golbatdata);
        final RelativeLayout background = findViewById(R.id.background);
        // One instance per activity, restarted by each tap on the image.
        mpp = MediaPlayer.create(this, R.raw.golbatdata);
        golbatdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled until the sequence ends, so taps cannot queue a second set of 12
                // callbacks or restart the clip midway.
                golbatdata.setClickable(false);
                mpp.start();
                // Twelve callbacks at 500 ms steps from 500 to 6000 ms. Odd multiples of 500
                // switch to light-on and even multiples back to open, giving six blinks that end
                // on the open background. The Handlers are created on the UI thread, which is
                // where the callbacks run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 1500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 2500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 3000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 3500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 4000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 4500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 5000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 5500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // Only this final callback restores clickability, so the lock lasts
                        // exactly the 6 s schedule.
                        golbatdata.setClickable(true);
                    }
                }, 6000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The narration is stopped whichever branch runs; when the ad shows, onAdClosed
                // finishes later as well.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mpp.stop();
                } else {
                    finish();
                    mpp.stop();
                }
                // Runs after either branch, so finish() is requested even with the ad on screen.
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // Pausing keeps the narration's position; the cry player is not paused.
        super.onPause();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs before the ad check; the narration is paused in both
        // branches if playing.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        } else {
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        // Repeats the onPause check for when the screen is no longer visible.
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
        // Both players are released here and must not be used afterwards; the cry is released
        // without a playing check.
        mpp.release();
        mp.release();
    }

    /**
     * Builds a request tagged with one test device and loads it into the shared ad; used by
     * onCreate and onAdClosed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
