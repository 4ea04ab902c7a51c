/*
 * Presents one info screen: four text buttons either replace the drawable in a shared image view,
 * play a short cry or leave. A tap on the data image plays a longer clip while the background
 * alternates between two drawables for nine seconds. The players mp and mpp are built in onCreate
 * and kept until onDestroy releases them; mpp is paused by onPause, onStop and onBackPressed and
 * stopped by the home button. An interstitial ad is loaded at creation and again after every
 * close; the home button shows it when ready, and closing it finishes the activity.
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

public class Magmar extends AppCompatActivity {
    /**
     * One ad object serves the activity's whole life; because onAdClosed reloads it, isLoaded() in
     * the exit handlers reflects whether a new ad has arrived.
     */
    InterstitialAd mInterstitialAd;
    MediaPlayer mpp;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magmar);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_MAGMAR_AD_UNIT_ID");

        // Dismissing a shown ad ends the screen once the next load has been requested.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // The area tap loads area_unknown, not a drawable named after this screen, into the same
        // magmarinfo view that the data tap fills, so the two buttons overwrite each other's
        // picture.
        area.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ((ImageView) findViewById(R.id.magmarinfo)).setImageResource(R.drawable.area_unknown);
            }

        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ((ImageView) findViewById(R.id.magmarinfo)).setImageResource(R.drawable.magmarinfo);
            }

        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Prepared by create(), so the tap handler can call start() at once; a tap after playback
        // has completed plays the cry again from the beginning.
        mp = MediaPlayer.create(Magmar.this, R.raw.magmarcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView magmardata = findViewById(R.id.magmardata);
        final RelativeLayout background = findViewById(R.id.background);

        mpp = MediaPlayer.create(Magmar.this,R.raw.magmardata);

        magmardata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocked before the clip starts, so further taps are ignored until the 9000 ms
                // step; otherwise each tap would add another overlapping set of background
                // changes.
                magmardata.setClickable(false);
                mpp.start();
                // Eighteen runnables go onto the UI thread's queue, each delayed from this tap
                // rather than from the previous one: 500, 1500 … 8500 ms switch to light-on and
                // 1000 … 9000 ms switch back to open, nine flashes in all.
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
                        // At 9000 ms, the last of the eighteen steps, the background is left open
                        // and the data image accepts taps again.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        magmardata.setClickable(true);
                    }
                }, 9000);

            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // With an ad ready, it is shown and the clip stopped; without one, the screen
                // finishes and the clip stops. The finish() after the if runs in both cases.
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

    /**
     * Pauses a playing clip when the activity leaves the foreground; a stopped or finished clip
     * fails isPlaying() and is left alone.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    /**
     * super.onBackPressed() runs before the ad check; then a loaded ad is shown, and either way a
     * playing clip is paused.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        } else {if (mpp.isPlaying()) {
            mpp.pause();
        }}
    }

    /**
     * Repeats the onPause guard once the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    /**
     * After the guarded pause, both players are released; neither may be used after this, so it
     * has to stay the final code that touches them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    /**
     * Requests a new interstitial with the configured test device registered; onCreate calls it
     * once and onAdClosed calls it after every close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
