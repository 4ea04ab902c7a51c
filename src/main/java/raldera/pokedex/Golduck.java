/*
 * Shows one entry screen. Tapping the area or data label puts a map or info picture into a shared
 * image view, and the cry label plays a short sound. Tapping the entry image plays a narration
 * while the background alternates between two drawables for 11 seconds. An interstitial ad is
 * loaded at start and reloaded each time one closes, and leaving through the home label or back
 * shows it when it has loaded. Two MediaPlayer fields hold the cry and the narration. The
 * lifecycle methods pause the narration, and onDestroy releases both players, so neither may be
 * used after that.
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

public class Golduck extends AppCompatActivity {

    /**
     * Narration player, created in onCreate and started only by a tap on the entry image. onPause,
     * onStop and onBackPressed pause it, the home label stops it, and onDestroy releases it.
     */
    MediaPlayer mpp;
    /**
     * Cry player, created in onCreate and started by the cry label. No lifecycle method pauses it,
     * and it is released only in onDestroy.
     */
    MediaPlayer mp;
    /**
     * Interstitial ad shared by the home and back handlers. Its listener reloads it and finishes
     * the activity once it closes.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.golduck);

        // Font loaded from the app's assets once per onCreate and applied to the four labels:
        // area, data, cry and home.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        //AdMob
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // When the ad closes, a fresh ad is requested before finish(), so the object starts a new
        // load and the activity ends only after the user dismisses the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // The first load starts here so that isLoaded() can be true by the time home or back is
        // pressed. Until the load completes, those paths skip the ad.
        requestNewInterstitial();

        final TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data both write into the same golduckinfo view, so whichever label was tapped
        // last decides which picture shows.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView golduckinfo = findViewById(R.id.golduckinfo);
                golduckinfo.setImageResource(R.drawable.golduckmap);
            }
        });
        final TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView golduckinfo = findViewById(R.id.golduckinfo);
                golduckinfo.setImageResource(R.drawable.golduckinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // The player is created once from the raw resource and reused. A tap after the sound
        // completes replays it from the start, and a tap during playback leaves it playing.
        mp = MediaPlayer.create(this, R.raw.golduckcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView golduckdata = findViewById(R.id.golduckdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.golduckdata);
        golduckdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the image stay disabled until the last posted step re-enables them, so
                // a second tap can't queue a second, interleaved set of background changes.
                golduckdata.setClickable(false);
                mpp.start();
                // Each Handler is made on the UI thread, so every posted Runnable runs there and
                // may touch the view. Delays count from this tap: odd multiples of 500 ms show
                // pokedexlighton and multiples of 1000 ms restore pokedexopen. That gives 11 lit
                // steps, for example lit at 500, off at 1000 and lit at 1500.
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
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 7000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 7500);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 8000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 8500);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 9000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 9500);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 10000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 10500);
                // The last step, at 11000 ms, leaves the background on pokedexopen and makes the
                // image tappable again. This length is fixed and not taken from the narration's
                // duration.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        golduckdata.setClickable(true);
                    }
                }, 11000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad ready, the ad is shown, the narration stopped and finish() called,
                // and the ad listener calls finish() again when the ad closes. Without an ad, the
                // activity simply finishes. After stop(), the player would need a prepare before
                // it could start again.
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
        // The isPlaying() check limits pause() to a started player. Only the narration is paused;
        // the cry player mp is left playing.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed() finishes the activity before the ad check. The
        // narration is paused in both branches, and a shown ad's listener later requests a new ad
        // and calls finish().
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
        else {
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        // Uses the same guarded pause as onPause, so the narration stays silent once the activity
        // is no longer visible.
        super.onStop();
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The narration is paused first, then both players are released. Any later call on mp or
        // mpp would act on a released player.
        if(mpp.isPlaying()){
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Builds a request that marks the given device as a test device and loads it into the
        // shared ad. It is called from onCreate and from onAdClosed, so a new ad is fetched after
        // each one is shown.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
