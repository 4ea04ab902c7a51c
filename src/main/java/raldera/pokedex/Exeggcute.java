/*
 * Shows one Pokedex entry screen in which labels in a custom font switch a shared image between an
 * area picture and a data card, play a cry, or leave. A tap on the entry image plays a spoken
 * read-out while fourteen timed callbacks alternate the background between a lit and an open
 * drawable, and the image cannot be tapped again until the last callback. An interstitial ad is
 * built and loaded at creation, shown from the home label or the back key when ready, and on
 * closing it reloads and finishes the activity. Lifecycle callbacks pause the read-out, and
 * onDestroy releases both players.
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

public class Exeggcute extends AppCompatActivity {
    /**
     * A field because onPause, onStop, onDestroy and the home label all act on it. Of them only
     * onDestroy touches the cry player, to release it.
     */
    MediaPlayer mpp;
    /**
     * Created once in onCreate and started on each cry tap; a finished clip restarts from the
     * beginning, and a playing one is left as it is.
     */
    MediaPlayer mp;
    /**
     * The home label and the back key show it only after isLoaded() is true; onAdClosed reloads it
     * for later.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exeggcute);
        // One Typeface is loaded here and set on all four labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_EXEGGCUTE_AD_UNIT_ID");
        // On close the ad requests its replacement and then ends this screen, so an ad shown from
        // either exit path leaves the entry when dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Loading starts as soon as the screen is built, so an ad has time to arrive before the
        // user leaves.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView exeggcuteinfo = findViewById(R.id.exeggcuteinfo);
                // Shows the shared area_unknown drawable in place of a map; the data label puts
                // the entry card back into the same view.
                exeggcuteinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView exeggcuteinfo = findViewById(R.id.exeggcuteinfo);
                exeggcuteinfo.setImageResource(R.drawable.exeggcuteinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // MediaPlayer.create hands back a prepared player, so the cry label only calls start().
        mp = MediaPlayer.create(this, R.raw.exeggcutecry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView exeggcutedata = findViewById(R.id.exeggcutedata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.exeggcutedata);
        exeggcutedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the image stops extra taps from stacking more timers while these are
                // pending; the runnable at 7000 ms re-enables it.
                exeggcutedata.setClickable(false);
                mpp.start();
                // blink the Pokedex light while the entry is read out
                new Handler().postDelayed(new Runnable() {
                    // All fourteen runnables are posted at once on UI-thread Handlers, and each
                    // delay is measured from this tap. The lit drawable appears at 500, 1500 …
                    // 6500 ms and the open drawable at 1000, 2000 … 7000 ms, so there are seven
                    // flashes over 7 seconds.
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
                        // The last step leaves the background open and lets the image be tapped
                        // again, 7000 ms after the tap.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        exeggcutedata.setClickable(true);
                    }
                }, 7000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the read-out keeps it silent behind the ad or after the screen closes.
                // The finish() after the if/else runs either way, and when an ad is shown its
                // onAdClosed also calls finish().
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

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a read-out that is actually playing.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; only after it does the code check whether an ad is
        // ready. Both branches then pause a read-out that is playing.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()){
                mpp.pause();
            }
        } else {
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same guard as onPause, for when the screen is no longer visible.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying()){
            mpp.pause();
        }
        // Releases both players created in onCreate; neither can be used after this.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // The request carries the listed test device; loadAd works asynchronously, and isLoaded()
        // becomes true once it completes.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
