/*
 * Runs one entry screen. Four text views share a font loaded from the app's assets. The area and
 * data labels swap the info image, the cry label plays a short sound, and home leaves the screen.
 * Tapping the data image starts a narration and flashes the background on a fixed timer. The cry
 * and the narration each have their own MediaPlayer field. An interstitial ad is requested in
 * onCreate, shown when leaving if it has loaded, and reloaded each time it is closed, after which
 * the activity finishes.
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

public class Jigglypuff extends AppCompatActivity {

    /**
     * Built and first loaded in onCreate. Home and back show it only when isLoaded returns true,
     * and its listener loads a new one after each close.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Narration player for the data image. This is the one the home button stops and the pause,
     * stop and back handlers pause.
     */
    MediaPlayer mpp;
    MediaPlayer mp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jigglypuff);


        // Loaded once in onCreate and applied to the area, data, cry and home labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Dismissing the ad queues the next load and then ends the activity, so closing an ad
        // shown from home or back also leaves this screen.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Requested at creation so an ad can finish loading before home or back is tapped; if it
        // has not, both paths skip showing it.
        requestNewInterstitial();


        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data write to the same image view, so whichever was tapped last decides what it
        // shows.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView jigglypuffinfo = findViewById(R.id.jigglypuffinfo);
                jigglypuffinfo.setImageResource(R.drawable.jigglypuffmap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView jigglypuffinfo = findViewById(R.id.jigglypuffinfo);
                jigglypuffinfo.setImageResource(R.drawable.jigglypuffinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Only the cry listener plays this player; of the lifecycle methods only onDestroy touches
        // it, to release it.
        mp = MediaPlayer.create(this, R.raw.jigglypuffcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView jigglypuffdata = findViewById(R.id.jigglypuffdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.jigglypuffdata);
        jigglypuffdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Turned off for the whole sequence so a second tap cannot restart the narration
                // or queue a second set of flashes; only the 6000 ms runnable turns it back on.
                jigglypuffdata.setClickable(false);

                mpp.start();

                // Each Handler is created in onClick on the UI thread, so every runnable runs
                // there too. All delays count from this tap, not from the previous post: odd
                // multiples of 500 ms set pokedexlighton and whole seconds restore pokedexopen,
                // which gives six flashes in 6 s.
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

                // Last of the twelve posts. It leaves the background on pokedexopen and lets the
                // image be tapped again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        jigglypuffdata.setClickable(true);
                    }
                }, 6000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If an ad has loaded, it is shown and then the narration is stopped; otherwise
                // finish is called before the stop. finish then runs in both branches, and
                // onAdClosed calls it again once a shown ad is dismissed.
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

        // The isPlaying check means pause is only called while the narration is running.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The narration is then paused in both branches,
        // whether or not an ad was shown.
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
        // After release, neither player can be started again; both were created in onCreate for
        // this instance.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Builds a fresh request tagged with a test device id and loads it into the shared ad
        // object. onCreate and onAdClosed call this.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
