/*
 * Runs one info screen: two text buttons swap drawables in a single image view, a third plays a
 * short cry and a fourth leaves. Tapping the data image plays a longer clip while the background
 * flashes for ten seconds. The cry player mp and the clip player mpp are created in onCreate and
 * held until onDestroy releases them; the pause, stop and back callbacks pause only mpp. An
 * interstitial ad is requested at creation and after every close, and closing one finishes the
 * activity, so the ad sits on the exit path.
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

public class Magikarp extends AppCompatActivity {
    /**
     * Shared by onCreate, the home and back handlers and onAdClosed; isLoaded() decides in both
     * exit handlers whether an ad is shown.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Clip player for the data image; unlike the cry player, it is paused in onPause, onStop and
     * onBackPressed and stopped by the home button.
     */
    MediaPlayer mpp;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magikarp);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_MAGIKARP_AD_UNIT_ID");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // The first load starts here so that an ad can be ready by the time the user presses home
        // or back; onAdClosed repeats it after each display.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data both target magikarpinfo, so the button tapped last decides which drawable
        // it shows; nothing else records the choice.
        area.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ((ImageView) findViewById(R.id.magikarpinfo)).setImageResource(R.drawable.magikarpmap);
            }

        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ((ImageView) findViewById(R.id.magikarpinfo)).setImageResource(R.drawable.magikarpinfo);
            }

        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // create() hands back a prepared player, so the listener can call start() directly; once a
        // playback completes, tapping again replays it from the beginning.
        mp = MediaPlayer.create(Magikarp.this, R.raw.magikarpcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView magikarpdata = findViewById(R.id.magikarpdata);
        final RelativeLayout background = findViewById(R.id.background);

        // Created once, so every tap on the data image replays the same player rather than making
        // a new one.
        mpp = MediaPlayer.create(Magikarp.this,R.raw.magikarpdata);

        magikarpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turned off before anything is scheduled, so a tap during the ten-second sequence
                // can neither restart the clip nor queue a second, overlapping set of background
                // changes.
                magikarpdata.setClickable(false);
                mpp.start();
                // Twenty steps are posted at once, each timed from this tap: 500, 1500 … 9500 ms
                // set light-on and 1000, 2000 … 10000 ms set open, which gives ten flashes. Each
                // Handler is made on the UI thread, so its runnable runs there and may change
                // views.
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
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 9000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 9500);
                // Final step at 10000 ms: the background rests on the open drawable, and only now
                // is the data image clickable again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        magikarpdata.setClickable(true);
                    }
                }, 10000);

            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // When an ad is ready, it is shown and the clip stopped; otherwise the screen is
                // finished and the clip stopped. The finish() after the if closes the activity in
                // both cases.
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
     * Runs whenever the screen leaves the foreground; the isPlaying() check makes the pause a
     * no-op for a stopped or finished clip.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    /**
     * The default back handling in super runs before the ad check; a loaded ad is then shown, and
     * in either branch a playing clip is paused.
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

    @Override
    protected void onStop() {
        super.onStop();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    /**
     * Both players are released last; after release() neither may be used, so this must remain the
     * final code touching mp and mpp.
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
     * Builds an AdRequest that registers the configured test device and starts loading it; called
     * from onCreate and from onAdClosed, so one load follows each display.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
