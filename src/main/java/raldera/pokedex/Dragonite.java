/*
 * Handles one entry screen where texts set in an asset font put an area_unknown picture or an info
 * card into a shared ImageView, play a cry, or leave the screen. Tapping the data image starts the
 * spoken entry and posts sixteen callbacks that alternate the background every 500 ms for eight
 * seconds, and the image stays disabled until the last one runs at 8000 ms. An interstitial ad is
 * loaded when the screen is created and reloaded after each close, and home or back shows it when
 * it is ready. Lifecycle callbacks pause the data player, and onDestroy releases both players.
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

public class Dragonite extends AppCompatActivity {
    /**
     * This player is a field so the lifecycle callbacks can pause it. The cry player is a field so
     * onDestroy can release it.
     */
    MediaPlayer mpp;
    MediaPlayer mp;
    /**
     * Used by home, back and its own close listener; isLoaded() is the only test for whether
     * leaving shows an ad.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dragonite);

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // After an ad is dismissed the next one is requested, then the activity finishes, so the
        // ad path leaves only once the user closes the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // The first load is asynchronous, so a home tap before it completes goes straight to
        // finish() without an ad.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // No area map is used for this entry, so the generic area_unknown image replaces the info
        // card in the same ImageView; the data text restores it.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView dragoniteinfo = findViewById(R.id.dragoniteinfo);
                dragoniteinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView dragoniteinfo = findViewById(R.id.dragoniteinfo);
                dragoniteinfo.setImageResource(R.drawable.dragoniteinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Outside onCreate it is touched only by onDestroy, to release it.
        mp = MediaPlayer.create(Dragonite.this, R.raw.dragonitecry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView dragonitedata = findViewById(R.id.dragonitedata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(Dragonite.this, R.raw.dragonitedata);
        dragonitedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking is switched off so a second tap cannot queue another sixteen swaps over
                // these; only the 8000 ms callback switches it back on.
                dragonitedata.setClickable(false);
                mpp.start();
                // Blink the pokedex light while the entry is read out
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
                        // The lockout lasts exactly as long as the light schedule, here 8000 ms,
                        // independent of how long the audio plays.
                        dragonitedata.setClickable(true);
                    }
                }, 8000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either branch stops the data player and finishes; with an ad shown, onAdClosed
                // later calls finish() once more.
                if(mInterstitialAd.isLoaded()) {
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
        // Only the data player is paused here, and only if it is playing, so pause() is never
        // called on a stopped or unstarted player.
        super.onPause();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back action runs first and finishes the activity; a loaded ad is shown after
        // it.
        super.onBackPressed();
        // Both branches apply the same guarded pause; the ad check decides only whether show() is
        // called.
        if(mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()) {
                mpp.pause();
            }
        }
        else {
            if(mpp.isPlaying()) {
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The guarded pause comes before both releases; released players cannot be reused, and any
        // still-pending swap callbacks only set views.
        super.onDestroy();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    /**
     * Requests a new interstitial with one test device registered; it runs at creation and after
     * every ad close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
