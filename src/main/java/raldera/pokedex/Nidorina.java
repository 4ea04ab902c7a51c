/*
 * Shows one Pokedex entry screen. Its text buttons swap a shared image between a map and an info
 * picture, play a short cry, or leave through an interstitial ad. onCreate wires every view and
 * creates the two MediaPlayer objects and the ad, so these fields are set before any click or
 * lifecycle callback can touch them. Tapping the entry image plays a long audio clip while posted
 * callbacks flash the background for eight seconds. The lifecycle methods pause that clip when it
 * is playing, onDestroy releases both players, and requestNewInterstitial reloads the ad at start
 * and after each close.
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

public class Nidorina extends AppCompatActivity {
    /**
     * Created in onCreate. Home and onBackPressed show it only when isLoaded reports true, and
     * otherwise they leave without an ad.
     */
    InterstitialAd  mInterstitialAd;
    /**
     * Kept as a field because the lifecycle methods below pause it and Home stops it.
     */
    MediaPlayer mpp;
    /**
     * Plays the short cry. Unlike mpp, it is never paused by the lifecycle methods; onDestroy only
     * releases it.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nidorina);

        // Loaded once from the assets folder and shared by the four text views below. The path
        // must match a file under assets, or createFromAsset throws during onCreate.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // After the user dismisses the ad, a fresh one starts loading and the screen closes, so
        // the ad is the last thing seen when leaving.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Loading starts at once, so an ad has time to become ready before the user presses Home
        // or Back.
        requestNewInterstitial();

        // Area and Data write into the same ImageView, so whichever was tapped last decides
        // whether the map or the info picture is visible.
        final TextView area = findViewById(R.id.area); /*тут я получаю ссылку на textview*/
        area.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ImageView) findViewById(R.id.nidorinainfo)).setImageResource(R.drawable.nidorinamap);
            }
        });

        final TextView data = findViewById(R.id.data); /*тут я получаю ссылку на textview*/
        data.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ImageView) findViewById(R.id.nidorinainfo)).setImageResource(R.drawable.nidorinainfo);
            }
        });

        final TextView cry = findViewById(R.id.cry); /*тут я получаю ссылку на textview*/
        cry.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        // Created once and reused by every tap. Calling start on a player that is already playing
        // has no effect, so fast repeated taps do not overlap the sound.
        mp = MediaPlayer.create(this, R.raw.nidorinacry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView nidorinadata = findViewById(R.id.nidorinadata);
        final RelativeLayout background = findViewById(R.id.background);
        // Prepared here so the tap handler can start it without delay. The lifecycle methods and
        // Home all act on this same instance.
        mpp = MediaPlayer.create(this, R.raw.nidorinadata);
        nidorinadata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image is disabled for the whole flashing sequence, so a second tap cannot
                // queue another set of overlapping callbacks. The callback at 8000 ms turns it
                // back on.
                nidorinadata.setClickable(false);
                mpp.start();
                // Each delay is measured from the tap, and a Handler made on the UI thread runs
                // its callbacks there, so the background can be changed directly. Lighton falls on
                // odd multiples of 500 ms and open on even ones: 500 lighton, 1000 open, and so on
                // up to 7500 lighton and 8000 open. That gives eight flashes.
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
                        // This last step leaves the background on pokedexopen and re-enables the
                        // image. If the sequence is made longer or shorter, this pair of calls
                        // must move to the new final delay.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        nidorinadata.setClickable(true);
                    }
                }, 8000);
            }
        });

        final TextView home = findViewById(R.id.home); /*тут я получаю ссылку на textview*/
        home.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        // The long clip is stopped whether or not an ad is shown, and the activity is finished on
        // both paths. When an ad was shown, onAdClosed also calls finish once the ad is dismissed.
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
     * Pauses the long clip only if it is playing and leaves the cry to run out. The same check
     * repeats in onStop and onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mpp.isPlaying()) {
            mpp.pause(); // Останавливаем музыку
        }
    }

    /**
     * The default back handling runs first. Then an ad is shown if one is ready, and the long clip
     * is paused on either branch.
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
     * Both players are released here and must not be used afterward. The pause before release
     * halts a clip that is still sounding.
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
     * Builds a request marked for a test device and starts an asynchronous load. isLoaded stays
     * false until the load completes, so Home and Back leave without an ad until then.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
