/*
 * Shows one entry screen with an image panel that switches between two pictures, a cry button that
 * plays a short sound, a narration image that plays a longer clip while the background flashes,
 * and a home button that may show an interstitial ad before closing. onCreate wires every view and
 * creates both MediaPlayer instances and the ad. The lifecycle methods then pause and release
 * those players. The narration player is shared by its click listener, onPause, onStop,
 * onBackPressed and onDestroy, so each of these relies on onCreate having assigned it. The ad is
 * loaded at start and reloaded each time it closes.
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

public class Gloom extends AppCompatActivity {
    /**
     * Interstitial shown on leaving; its listener finishes the activity when the user closes it,
     * so showing it defers the exit until then.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Narration player started by the gloomdata tap; paused in onPause, onStop and onBackPressed,
     * stopped by home, released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Cry player; only onDestroy touches it outside its listener, so a cry keeps playing through
     * pause and stop.
     */
    MediaPlayer mp;

    /**
     * Order matters: the content view must be set before any findViewById, and the ad must exist
     * before requestNewInterstitial loads into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gloom);

        // Loaded once and shared by the four TextViews below.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // onAdClosed reloads first so a fresh ad is pending, then finishes; this is how the home
        // and back paths leave the screen after an ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // isLoaded stays false until this load completes, so a home tap before then takes the
        // no-ad branch.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The area and data listeners both write into this same ImageView, so the last tap
                // decides which picture shows.
                ImageView gloominfo = findViewById(R.id.gloominfo);
                gloominfo.setImageResource(R.drawable.gloommap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView gloominfo = findViewById(R.id.gloominfo);
                gloominfo.setImageResource(R.drawable.gloominfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Released in onDestroy. Tapping while it plays has no effect; tapping
        // after it ends plays it from the start.
        mp = MediaPlayer.create(this, R.raw.gloomcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView gloomdata = findViewById(R.id.gloomdata);
        final RelativeLayout background = findViewById(R.id.background);
        // Created once here; every tap reuses this instance.
        mpp = MediaPlayer.create(this, R.raw.gloomdata);
        gloomdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks re-taps during the flash sequence so a second tap cannot stack another 20
                // timed callbacks or restart the clip; the last callback re-enables it.
                gloomdata.setClickable(false);
                mpp.start();
                // Twenty callbacks run 500 ms apart, from 500 to 10000 ms. Odd multiples of 500
                // set the light-on background and even multiples restore the open one, so the
                // screen blinks ten times and ends open. Each Handler is made on the UI thread, so
                // its callback runs there and may touch views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 1500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 2500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 3000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 3500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 4000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 4500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 5000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 5500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 6000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 6500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 7000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 7500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 8000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 8500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexopen);}
                }, 9000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {background.setBackgroundResource(R.drawable.pokedexlighton);}
                }, 9500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // Re-enabled only here, so the image stays unclickable for the full 10 s
                        // however long the clip itself lasts.
                        gloomdata.setClickable(true);
                    }
                }, 10000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the narration in both branches; with an ad, finishing also happens through
                // onAdClosed once it is dismissed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mpp.stop();
                } else {
                    finish();
                    mpp.stop();
                }
                // Reached in both branches, so finish() is requested even while the ad is showing.
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // Pauses rather than stops, so the clip keeps its position; the cry player is left alone.
        super.onPause();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The base call runs first, then the ad is shown if loaded; both branches pause the
        // narration if it is playing.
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
        // Same pause as onPause, covering the case where the activity goes fully out of view.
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
        // After release neither player may be used again; the cry player is released without
        // checking whether it is still playing.
        mpp.release();
        mp.release();
    }

    /**
     * Builds a request marked for one test device and loads it into the single shared ad; called
     * from onCreate and onAdClosed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
