/*
 * One Pokédex entry screen. Tapping the area or data label swaps the picture in one shared image
 * view, and tapping the cry label plays a short sound. Tapping the entry image plays a longer
 * recording while the background blinks on a timer. The home label and the back key leave through
 * an interstitial ad when one has finished loading. The two MediaPlayer fields and the ad are
 * created in onCreate, used by the click handlers and lifecycle callbacks, and both players are
 * released in onDestroy.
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

public class Nidoqueen extends AppCompatActivity {
    /**
     * Created in onCreate before any handler can run, so home, back and the ad callback can use it
     * without a null check.
     */
    InterstitialAd mInterstitialAd;
    MediaPlayer mpp;
    /**
     * One player is created for the cry and reused for every tap, rather than creating a new one
     * per tap.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nidoqueen);

        // Loaded once from the app assets and applied to all four labels: area, data, cry and
        // home.
        final Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad queues a fresh load and ends this activity, so dismissing the ad also
        // leaves the screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Loading starts as soon as the screen opens, so an ad may be ready by the time home or
        // back is pressed; isLoaded() stays false until the load completes.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data both write into the same ImageView, so the label tapped last decides what
        // it shows. For this species the area image is a fixed "unknown" picture, not a map.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView nidoqueeninfo = findViewById(R.id.nidoqueeninfo);
                nidoqueeninfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView nidoqueeninfo = findViewById(R.id.nidoqueeninfo);
                nidoqueeninfo.setImageResource(R.drawable.nidoqueeninfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);

        // Only the cry label plays it; onDestroy releases it. Calling start() on a player that is
        // already playing has no effect, so repeated taps do not restart the cry.
        mp = MediaPlayer.create(this, R.raw.nidoqueencry);

        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView nidoqueendata = findViewById(R.id.nidoqueendata);
        final RelativeLayout background = findViewById(R.id.background);
        // A field because the home label and the lifecycle methods must stop or pause it.
        mpp = MediaPlayer.create(this, R.raw.nidoqueendata);

        nidoqueendata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are turned off before playback and timers start, so a second tap cannot
                // schedule a second overlapping set of blinks. Only the runnable at 7000 ms turns
                // them back on.
                nidoqueendata.setClickable(false);
                mpp.start();
                // Blink the light every half second while the entry plays
                new Handler().postDelayed(new Runnable() {
                    // onClick runs on the UI thread, so each new Handler() posts to that thread
                    // and the runnables may change views. Odd multiples of 500 ms set the lit
                    // drawable and whole seconds restore the open one, giving seven blinks. The
                    // 7000 ms total is fixed and does not depend on how long the recording lasts.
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
                        // The last step, at 7000 ms, leaves the background in its open state and
                        // ends the click lock taken at the start of the tap.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        nidoqueendata.setClickable(true);
                    }
                }, 7000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either branch stops the data recording and ends the activity. When the ad is
                // shown, its onAdClosed later requests another ad and calls finish() again.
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
        // Only the data recording is checked here; the cry player is left alone until onDestroy.
        // The isPlaying() guard keeps pause() off a player that was stopped by the home label or
        // never started.
        if(mpp.isPlaying())
            mpp.pause();
    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed() finishes the activity first; the ad is then shown if
        // loaded, and both branches pause the recording if it is running.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying())
                mpp.pause();
        } else {
            if(mpp.isPlaying())
                mpp.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause check. onPause normally runs first, so the recording is usually
        // already paused by now.
        if(mpp.isPlaying())
            mpp.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying())
            mpp.pause();
        // Both players are released here, after which neither may be started, paused or queried
        // again.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // addTestDevice makes the listed device receive test ads. loadAd returns at once, and
        // isLoaded() turns true only when loading finishes.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
