/*
 * Drives a single Pokédex entry screen. Text buttons switch one picture between a map and a data
 * card, a cry sound plays on demand, and pressing the data image plays a sound while the
 * background blinks on a fixed timer. An interstitial ad is loaded in onCreate; home and back show
 * it if it is ready, and closing it finishes the activity. The data player is paused on lifecycle
 * changes, and onDestroy releases both players.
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

public class Tauros extends AppCompatActivity {

    /**
     * Data sound player, shared by the blink listener, the home handler and the lifecycle
     * callbacks, and released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Cry sound player, used only by the cry listener and freed in onDestroy.
     */
    MediaPlayer mp;
    /**
     * Interstitial ad loaded by requestNewInterstitial and shown only when isLoaded() is true.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tauros);

        // set custom font to the text content
        Typeface custom_font = Typeface.createFromAsset(getAssets(),"fonts/PokemonGBboi.ttf");

        // set google ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad starts a new load and then finishes the activity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Starts the first load early; until it completes, home and back follow their no-ad paths.
        requestNewInterstitial();

        // area text implementation
        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // The area and data buttons both set the same ImageView, so the last press decides which
        // picture shows.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView pokeinfo = findViewById(R.id.taurosinfo);
                pokeinfo.setImageResource(R.drawable.taurosmap);
            }
        });

        // data info implementation
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView pokeinfo = findViewById(R.id.taurosinfo);
                pokeinfo.setImageResource(R.drawable.taurosinfo);
            }
        });


        // play pokemon cry when pressed
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Created once and reused, so each press plays the same player instead of creating a new
        // one.
        mp = MediaPlayer.create(this,R.raw.tauroscry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        // light the pokedex when clicked
        final ImageView taurosdata = findViewById(R.id.taurosdata);
        final RelativeLayout background = findViewById(R.id.background);
        // Kept as a field so the home handler and the lifecycle callbacks can stop or pause it.
        mpp = MediaPlayer.create(this,R.raw.taurosdata);
        taurosdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the 7000 ms callback, which prevents a second schedule from
                // stacking on the first.
                taurosdata.setClickable(false);
                mpp.start();
                // Delays run from the click in 500 ms steps: pokedexlighton at 500, 1500 … 6500 ms
                // and pokedexopen at 1000, 2000 … 7000 ms, so there are seven one-second light
                // cycles on the UI thread's looper.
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
                        // Belongs in the last callback; if it ran sooner, a new press could
                        // overlap the pending changes.
                        taurosdata.setClickable(true);
                    }
                }, 7000);
            }

        });

        // close this screen when home pressed
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a ready ad, the ad is shown and the data sound is stopped; without one, the
                // screen finishes and the sound is stopped.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                    mpp.stop();
                }else{
                    finish();
                    mpp.stop();
                }
                // Both branches end here, so every home press asks the activity to finish.
                finish();

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            if(mpp.isPlaying()) {
                mpp.pause();
            }
        }else{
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
        super.onDestroy();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    /**
     * Builds a test-device request and loads it into the shared interstitial at startup and after
     * each close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
