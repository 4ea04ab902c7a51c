/*
 * Shows one Pokedex entry screen whose buttons swap a shared picture between an unknown-area image
 * and an info image, play a cry, and leave through an interstitial ad if one is loaded. Tapping
 * the entry image plays a longer clip while the background flashes five times over five seconds.
 * onCreate sets up the two MediaPlayer fields and the ad that the click handlers and lifecycle
 * methods share. onDestroy releases both players.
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

public class Ninetales extends AppCompatActivity {
    /**
     * Ready only after requestNewInterstitial finishes loading. Each close reloads it and then
     * finishes the activity.
     */
    InterstitialAd  mInterstitialAd;
    /**
     * Long clip started by the entry image. It is paused in onPause, onStop, onBackPressed and
     * onDestroy whenever it is playing.
     */
    MediaPlayer mpp;
    /**
     * Cry player, used only by the Cry button and released in onDestroy.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ninetales);

        // Shared by the four text views. If the asset is missing, createFromAsset throws here.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Loads an ad early so that one may be ready when the user leaves.
        requestNewInterstitial();

        final TextView area = findViewById(R.id.area); /*тут я получаю ссылку на textview*/
        area.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        // Unlike Data, Area always shows the fixed area_unknown drawable. Both buttons write into
        // the same ninetalesinfo view.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ImageView) findViewById(R.id.ninetalesinfo)).setImageResource(R.drawable.area_unknown);
            }
        });

        final TextView data = findViewById(R.id.data); /*тут я получаю ссылку на textview*/
        data.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ImageView) findViewById(R.id.ninetalesinfo)).setImageResource(R.drawable.ninetalesinfo);
            }
        });

        final TextView cry = findViewById(R.id.cry); /*тут я получаю ссылку на textview*/
        cry.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        // One player reused for every tap. start has no effect while the cry is already playing.
        mp = MediaPlayer.create(this, R.raw.ninetalescry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView ninetalesdata = findViewById(R.id.ninetalesdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.ninetalesdata);
        ninetalesdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled until the callback at 5000 ms, so taps during the sequence cannot queue
                // a second set of callbacks.
                ninetalesdata.setClickable(false);
                mpp.start();
                // Offsets run from the tap in 500 ms steps, alternating between lighton at 500,
                // 1500, 2500, 3500 and 4500 and open at 1000, 2000, 3000, 4000 and 5000, for five
                // flashes. The callbacks run on the UI thread that made the Handler.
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
                        // The last callback leaves the background open and re-enables the image.
                        // It has to keep the largest delay.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        ninetalesdata.setClickable(true);
                    }
                }, 5000);
            }
        });

        final TextView home = findViewById(R.id.home); /*тут я получаю ссылку на textview*/
        home.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        // On both branches the clip is stopped and the activity finishes. A shown ad calls finish
        // again through onAdClosed when it is dismissed.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Pauses the long clip only while it is playing. The cry is left alone.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mpp.isPlaying()) {
            mpp.pause(); // Останавливаем музыку
        }
    }

    /**
     * The default back action runs first, then any loaded ad is shown. The clip is paused either
     * way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if (mpp.isPlaying()) {
                mpp.pause(); // Останавливаем музыку
            }
        } else {
            if (mpp.isPlaying()) {
                mpp.pause(); // Останавливаем музыку
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mpp.isPlaying()) {
            mpp.pause(); // Останавливаем музыку
        }
    }

    /**
     * Pauses a playing clip, then releases both players, which must not be used afterward.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mpp.isPlaying()) {
            mpp.pause(); // Останавливаем музыку
        }
        mpp.release();
        mp.release();
    }

    /**
     * Builds a request for the test device and loads it asynchronously. isLoaded becomes true only
     * when the load succeeds.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
