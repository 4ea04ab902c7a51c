/*
 * Shows one Pokédex entry screen. Text buttons in a bundled font switch the info image between an
 * area picture and the entry picture, play the cry, or leave the screen. Tapping the entry image
 * plays the read-out and blinks the background light in step with it. An interstitial ad is
 * requested as soon as the screen is created and again whenever it closes, and closing it finishes
 * the activity. Both media players are created once in onCreate, paused by the lifecycle callbacks
 * and released in onDestroy, so every other method relies on onCreate having run first.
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

public class Beedrill extends AppCompatActivity {
    /**
     * Interstitial ad built in onCreate; requestNewInterstitial reloads it, and the home and back
     * handlers show it only once isLoaded reports true.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Player for the beedrilldata read-out, started by tapping the entry image; every lifecycle
     * callback that pauses audio checks only this player.
     */
    MediaPlayer mpp;
    /**
     * Player built from R.raw.beedrillcry and started by the cry button; it is only released,
     * never paused, in this class.
     */
    MediaPlayer mp;
    /**
     * Wires every view on the screen and creates both players and the ad; the listeners capture
     * views looked up here, so they act on this layout only.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beedrill);
        // One Typeface instance is loaded from assets and shared by all four text buttons rather
        // than loaded per view.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Closing the ad requests the next one before finishing, so a fresh ad is already loading
        // if this class is opened again.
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
        // Area and data both draw into the same beedrillinfo image, so whichever button was tapped
        // last decides what it shows.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImageView beedrillinfo = findViewById(R.id.beedrillinfo);
                beedrillinfo.setImageResource(R.drawable.area_unknown);
            }
        });
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImageView beedrillinfo = findViewById(R.id.beedrillinfo);
                beedrillinfo.setImageResource(R.drawable.beedrillinfo);
            }
        });
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // The cry player is created once and reused for every tap instead of being created per
        // click.
        mp = MediaPlayer.create(this, R.raw.beedrillcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView beedrilldata = findViewById(R.id.beedrilldata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.beedrilldata);
        // Blink the Pokédex light while the entry is read out, then allow clicking again
        beedrilldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocking clicks stops a second tap from queuing another full blink schedule on
                // top of the one already running.
                beedrilldata.setClickable(false);
                mpp.start();
                // Each callback fires at a fixed delay measured from this tap, not from the
                // previous callback: light on at 500 ms, off at 1000 ms, and so on every 500 ms,
                // giving 7 on/off cycles.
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
                        // This last callback at 7000 ms leaves the background in the open state
                        // and re-enables the image, so the image can be tapped again 7 seconds
                        // after each tap.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        beedrilldata.setClickable(true);
                    }
                }, 7000);
            }
        });
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        // Shows the ad if one has loaded, otherwise leaves directly; in both branches the read-out
        // player is stopped and the activity is finished.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Pauses only a read-out that is still playing, so a finished or idle player is left
     * unchanged.
     */
    protected void onPause() {
        super.onPause();
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
    }
    /**
     * The default back handling runs first, then a loaded ad is shown; a playing read-out is
     * paused in both branches.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying())
            {
                mpp.pause();
            }
        } else {
            if(mpp.isPlaying())
            {
                mpp.pause();
            }
        }
    }
    protected void onStop() {
        super.onStop();
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
    }
    /**
     * Pauses the read-out if it is still playing, then releases both players; neither may be used
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }
    /**
     * Builds a request that marks the listed test device and starts loading the ad asynchronously;
     * isLoaded stays false until that load completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
