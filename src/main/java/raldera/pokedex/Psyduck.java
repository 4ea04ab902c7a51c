/*
 * Shows one creature's entry screen. Four text buttons share a custom font: area and data swap one
 * image between a map and an info picture, and cry plays a short sound. Tapping the data image
 * plays a longer clip while the background flashes. Two media players live from onCreate to
 * onDestroy. An interstitial ad loads at creation and reloads after each close, and closing it
 * finishes the activity.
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

public class Psyduck extends AppCompatActivity {
    /**
     * Player for the data clip: started by the data image, paused in onPause, onStop and
     * onBackPressed, stopped by home and released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Player for the cry, built once in onCreate and reused by every tap on the cry button.
     */
    MediaPlayer mp;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psyduck);
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Dismissing the ad queues the next load and then leaves this screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // The first load starts here, so until it completes, home and back take the no-ad branch.
        requestNewInterstitial();
        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data share one ImageView: area shows the map and data puts the info picture
        // back.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView)findViewById(R.id.psyduckinfo)).setImageResource(R.drawable.psyduckmap);
            }
        });
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView)findViewById(R.id.psyduckinfo)).setImageResource(R.drawable.psyduckinfo);
            }
        });
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        mp = MediaPlayer.create(Psyduck.this, R.raw.psyduckcry);
        cry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp.start();
            }
        });
        final ImageView psyduckdata = findViewById(R.id.psyduckdata);
        final RelativeLayout background = findViewById((R.id.background));
        mpp = MediaPlayer.create(Psyduck.this, R.raw.psyduckdata);
        psyduckdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling clicks stops a second tap from restarting the clip and queuing more
                // timers, until the 2000 ms step turns clicks back on.
                psyduckdata.setClickable(false);
                mpp.start();
                // A Handler made on the main thread posts back to it, so these runnables can
                // change views. Steps at 500, 1000, 1500 and 2000 ms give two lit flashes of 500
                // ms each.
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
                        psyduckdata.setClickable(true);
                    }
                }, 2000);
            }
        });
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an ad is ready, it is shown and its close listener finishes the activity;
                // otherwise the activity finishes at once. The data clip stops either way.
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
        // The isPlaying guard means pause is only called on a clip that is playing; the cry player
        // is left alone.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }
    @Override
    public void onBackPressed() {
        // Default back handling runs first. Then any loaded ad is shown, and the clip is paused in
        // both branches.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        } else  {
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
        // Both players are released here and cannot be used after this point.
        mpp.release();
        mp.release();
    }
    /**
     * Loads a request with a registered test device into the shared interstitial; called from
     * onCreate and after each ad closes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
