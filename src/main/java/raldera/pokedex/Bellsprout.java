/*
 * Runs the Bellsprout entry screen: text buttons in a bundled font choose what the shared info
 * image shows, play the cry, or return home, and tapping the entry image plays the read-out while
 * the background light blinks. An interstitial ad is requested on creation and after every close,
 * and its close finishes the activity. The cry and read-out players are built once in onCreate;
 * pause, back and stop only pause the read-out, and destroy releases both.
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

public class Bellsprout extends AppCompatActivity {
    /**
     * Ad object reloaded by requestNewInterstitial and shown by home or back only when a load has
     * finished.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Read-out player for R.raw.bellsproutdata, the only player that the pause, back and stop
     * handlers check.
     */
    MediaPlayer mpp;
    /**
     * Player built from R.raw.bellsproutcry, started by the cry button and released in onDestroy.
     */
    MediaPlayer mp;
    /**
     * Builds the whole screen in one pass; the ad and both players must exist here because later
     * callbacks use them without null checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bellsprout);
        // The font is read from assets once and applied to every text button.
        final Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // On close the next ad is requested before the activity finishes, so an ad is already
        // loading for the next visit.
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
        // Area and data write into the same bellsproutinfo image, so the most recent tap decides
        // what it shows.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImageView bellsproutinfo = findViewById(R.id.bellsproutinfo);
                bellsproutinfo.setImageResource(R.drawable.area_unknown);
            }
        });
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImageView bellsproutinfo = findViewById(R.id.bellsproutinfo);
                bellsproutinfo.setImageResource(R.drawable.bellsproutinfo);
            }
        });
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Created once and reused on each cry tap.
        mp = MediaPlayer.create(this, R.raw.bellsproutcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView bellsproutdata = findViewById(R.id.bellsproutdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.bellsproutdata);
        // Blink the Pokédex light while the entry is read out, then allow clicking again
        bellsproutdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the image before playback prevents a second tap from stacking another
                // blink schedule on top of this one.
                bellsproutdata.setClickable(false);
                mpp.start();
                // Delays are all counted from this tap: light on at 500 ms, off at 1000 ms,
                // repeating every 500 ms for 6 on/off cycles.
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
                        // This final step at 6000 ms restores the open background and makes the
                        // image clickable again, 6 seconds after the tap.
                        bellsproutdata.setClickable(true);
                    }
                }, 6000);
            }
        });
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        // Shows a loaded ad, or finishes straight away when none is ready; the read-out is stopped
        // in both branches and the activity finishes either way.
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
     * Pauses the read-out only while it is playing; the cry player is not touched here.
     */
    protected void onPause() {
        super.onPause();
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
    }
    /**
     * The default back handling runs before the ad check; a loaded ad is then shown, and a playing
     * read-out is paused in either branch.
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
    /**
     * Same rule as onPause: only a playing read-out is paused.
     */
    protected void onStop() {
        super.onStop();
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
    }
    /**
     * A playing read-out is paused, then both players are released and cannot be started again.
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
     * Builds a request that marks the listed test device and loads it asynchronously; isLoaded
     * stays false until the load completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
