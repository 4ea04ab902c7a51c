/*
 * Builds one entry screen: it loads the arbok layout, applies an asset font to four text buttons,
 * and wires taps to image swaps and sound. The area and data buttons switch a single ImageView
 * between a map and an info drawable, and the cry button plays a short clip. Tapping the data
 * image plays a longer clip while posted runnables alternate the background drawable, and the
 * image stays unclickable until the last runnable runs. Home and back show a preloaded
 * interstitial when one is ready, and closing it reloads the ad and finishes the activity. The
 * lifecycle methods pause the data clip, and onDestroy releases both players.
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

public class Arbok extends AppCompatActivity {
    /**
     * Holds the clip started from the data image. It is the only player the lifecycle methods
     * pause.
     */
    MediaPlayer mpp;
    MediaPlayer mp;
    /**
     * Created in onCreate and reloaded after every close. The home and back handlers show it only
     * when isLoaded reports true.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arbok);
        // Loaded once and applied to each of the four text buttons.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad queues the next load and then ends this activity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Must come after mInterstitialAd is assigned, because requestNewInterstitial dereferences
        // that field.
        requestNewInterstitial();
        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data both target the arbokinfo ImageView and neither resets the other, so the
        // last tap decides which drawable shows.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView)findViewById(R.id.arbokinfo)).setImageResource(R.drawable.arbokmap);
            }
        });
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView)findViewById(R.id.arbokinfo)).setImageResource(R.drawable.arbokinfo);
            }
        });
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // mp and mpp are fields so onDestroy can release them; the lifecycle methods also pause
        // mpp.
        mp = MediaPlayer.create(Arbok.this, R.raw.arbokcry);
        cry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp.start();
            }
        });
        final ImageView arbokdata = findViewById(R.id.arbokdata);
        final RelativeLayout background = findViewById((R.id.background));
        mpp = MediaPlayer.create(Arbok.this, R.raw.arbokdata);
        arbokdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second tap from stacking another set of timed background changes. The
                // 2000 ms runnable turns taps back on.
                arbokdata.setClickable(false);
                mpp.start();
                // Each delay counts from this tap: light-on at 500 ms, open at 1000 ms, light-on
                // at 1500 ms and open at 2000 ms, which gives two blinks.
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
                        // This is the only place taps are re-enabled, so the image stays
                        // unclickable for 2 s after each tap.
                        arbokdata.setClickable(true);
                    }
                }, 2000);
            }
        });
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data clip is stopped in both branches. The trailing finish() also runs in
                // both.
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
        // Pausing rather than stopping keeps the clip's position.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first. Then an ad is shown if one is loaded, and the clip is
        // paused in either case.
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
        // After release neither player field may be used again.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }
    private void requestNewInterstitial() {
        // loadAd works asynchronously, so isLoaded becomes true only after the request completes.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
