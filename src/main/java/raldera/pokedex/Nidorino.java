/*
 * Shows one Pokedex entry screen in which Area and Data swap a shared picture, Cry plays a short
 * sound, and Home leaves, showing an interstitial ad when one is ready. Tapping the entry image
 * starts a longer clip and flashes the background through seven on-and-off cycles lasting seven
 * seconds. The players and the ad are fields set in onCreate and later used by the click handlers
 * and lifecycle callbacks, so onCreate must finish before any of these run.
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

public class Nidorino extends AppCompatActivity {
    /**
     * Shown by Home and onBackPressed only when isLoaded is true. After the user closes it, the
     * listener reloads it and finishes the activity.
     */
    InterstitialAd  mInterstitialAd;
    /**
     * Long clip tied to the flashing sequence. The lifecycle methods pause it only while it is
     * playing, and onDestroy releases it.
     */
    MediaPlayer mpp;
    /**
     * Short cry player, released in onDestroy but never paused.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nidorino);

        // One Typeface is shared by Area, Data, Cry and Home. A missing asset makes
        // createFromAsset throw before any view is wired.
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
        // Starts the first load right away. Later loads come only from onAdClosed.
        requestNewInterstitial();

        // Area and Data both target the nidorinoinfo view, so the last tap decides which drawable
        // stays visible.
        final TextView area = findViewById(R.id.area); /*тут я получаю ссылку на textview*/
        area.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ImageView) findViewById(R.id.nidorinoinfo)).setImageResource(R.drawable.nidorinomap);
            }
        });

        final TextView data = findViewById(R.id.data); /*тут я получаю ссылку на textview*/
        data.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ImageView) findViewById(R.id.nidorinoinfo)).setImageResource(R.drawable.nidorinoinfo);
            }
        });

        final TextView cry = findViewById(R.id.cry); /*тут я получаю ссылку на textview*/
        cry.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        // Made once and reused. Each tap calls start on the same player, and a tap during playback
        // does nothing.
        mp = MediaPlayer.create(this, R.raw.nidorinocry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView nidorinodata = findViewById(R.id.nidorinodata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.nidorinodata);
        nidorinodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks repeat taps until the final callback at 7000 ms, so two sequences cannot
                // run interleaved.
                nidorinodata.setClickable(false);
                mpp.start();
                // Delays count from the tap in steps of 500 ms. Odd steps set lighton and even
                // steps set open: 500 lighton, 1000 open, and so on up to 6500 lighton and 7000
                // open, giving seven flashes. The Handler is created on the UI thread, so the
                // callbacks run there.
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
                        // The final callback restores pokedexopen and makes the image clickable
                        // again. It must remain the callback with the largest delay.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        nidorinodata.setClickable(true);
                    }
                }, 7000);
            }
        });

        final TextView home = findViewById(R.id.home); /*тут я получаю ссылку на textview*/
        home.setTypeface(custom_font); /*тут я устанавливаю шрифт для этого textview с помощью custom_font полученного выше*/
        // Stops the long clip and finishes the activity on both branches. If an ad was shown, its
        // close callback also calls finish later.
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
     * Pauses only the long clip, and only when it is playing. onStop and onDestroy repeat this
     * check.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mpp.isPlaying()) {
            mpp.pause(); // Останавливаем музыку
        }
    }

    /**
     * Default back handling runs before the ad check. The clip is paused in both branches.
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
     * Releases both players after pausing the clip if needed. After this, neither player may be
     * started.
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
     * Requests an ad for the test device. The load is asynchronous, so isLoaded stays false until
     * it completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
