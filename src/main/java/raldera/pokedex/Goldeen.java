/*
 * Drives a single entry screen: two text buttons swap the picture in one ImageView, a third plays
 * a cry sound, and tapping the narration image plays a clip while the background blinks for five
 * seconds. The home and back paths may display an interstitial ad, and closing that ad finishes
 * the activity. onCreate builds both MediaPlayer instances and the ad. Later lifecycle methods
 * pause the narration player and finally release both players. Each ad close triggers a fresh
 * load.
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

public class Goldeen extends AppCompatActivity {
    /**
     * Reused interstitial; its close callback reloads it and ends the screen.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Narration player; started by the goldeendata tap, paused by onPause, onStop and
     * onBackPressed, stopped by home, released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Cry player; released in onDestroy and otherwise used only by its listener.
     */
    MediaPlayer mp;

    /**
     * Views are looked up only after setContentView, and the ad is constructed before
     * requestNewInterstitial uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goldeen);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Reload precedes finish, so a new ad is loading before the activity ends.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // Until this asynchronous load completes, isLoaded is false and an exit skips the ad.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView goldeeninfo = findViewById(R.id.goldeeninfo);
                goldeeninfo.setImageResource(R.drawable.goldeenmap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the same ImageView as the area listener, so the latest tap wins.
                ImageView goldeeninfo = findViewById(R.id.goldeeninfo);
                goldeeninfo.setImageResource(R.drawable.goldeeninfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Released in onDestroy. Taps during playback have no effect; taps after
        // it ends replay it.
        mp = MediaPlayer.create(this, R.raw.goldeencry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView goldeendata = findViewById(R.id.goldeendata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.goldeendata);
        goldeendata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locks the image so repeated taps cannot queue overlapping sets of 10 callbacks
                // or restart the clip.
                goldeendata.setClickable(false);
                mpp.start();
                // Ten callbacks at 500 ms intervals, from 500 to 5000 ms. Odd multiples of 500
                // show light-on and even multiples show open, so the background blinks five times
                // and settles open. The Handlers are created on the UI thread, so the callbacks
                // update views there.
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
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // Sole place clickability returns, after exactly 5 s.
                        goldeendata.setClickable(true);
                    }
                }, 5000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Narration is stopped on both branches; with an ad showing, onAdClosed finishes
                // too once the ad is dismissed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mpp.stop();
                } else {
                    finish();
                    mpp.stop();
                }
                // Executed after either branch, so finish() is requested even while the ad is
                // displayed.
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // Pauses only the narration, keeping its position; the cry player keeps playing.
        super.onPause();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // Base back behaviour runs first; the ad is then shown if loaded, and the narration is
        // paused in both branches.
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
        // Same guarded pause as onPause, for when the activity is fully hidden.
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
        // Both players are unusable after release; the cry player is released without a playing
        // check.
        mpp.release();
        mp.release();
    }

    /**
     * Creates a request tagged with one test device and starts loading it into the shared ad;
     * called at creation and on each ad close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
