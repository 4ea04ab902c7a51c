/*
 * Shows the Pokédex screen for one entry: a map and a data card switched into one image view, a
 * cry sound, and a data sound played while the background blinks. onCreate sets up the font, an
 * interstitial ad, both MediaPlayer objects and all click listeners. Home and back try to show the
 * ad if it has loaded, and closing the ad finishes the screen. Pause, stop and destroy manage the
 * data sound, and onDestroy frees both players.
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

public class Tangela extends AppCompatActivity {

    /**
     * Data sound player, created once in onCreate, paused by the lifecycle callbacks and released
     * in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Cry sound player that lives for the whole activity and is freed in onDestroy.
     */
    MediaPlayer mp;
    /**
     * Interstitial ad whose load is started by requestNewInterstitial; it is shown only after
     * isLoaded() reports true.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tangela);

        // set custom font to the text content
        Typeface custom_font = Typeface.createFromAsset(getAssets(),"fonts/PokemonGBboi.ttf");

        // set google ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // On close, the listener reloads the ad for later and finishes this activity, so
        // dismissing the ad ends the screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Loading begins here so an ad may be ready by the time the user presses home or back;
        // until then those handlers skip the ad.
        requestNewInterstitial();

        // area text implementation
        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Shares the target ImageView with the data button; each press replaces whatever picture
        // the other put there.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView pokeinfo = findViewById(R.id.tangelainfo);
                pokeinfo.setImageResource(R.drawable.tangelamap);
            }
        });

        // data info implementation
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView pokeinfo = findViewById(R.id.tangelainfo);
                pokeinfo.setImageResource(R.drawable.tangelainfo);
            }
        });


        // play pokemon cry when pressed
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // The lifecycle callbacks below never pause this cry player; onDestroy releases it.
        mp = MediaPlayer.create(this,R.raw.tangelacry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        // light the pokedex when clicked
        final ImageView tangeladata = findViewById(R.id.tangeladata);
        final RelativeLayout background = findViewById(R.id.background);
        // A field, unlike the local views, because the home handler and the lifecycle callbacks
        // stop or pause it.
        mpp = MediaPlayer.create(this,R.raw.tangeladata);
        tangeladata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks stay off until the callback at 8000 ms, so repeated presses cannot
                // overlap two blink schedules.
                tangeladata.setClickable(false);
                mpp.start();
                // Every delay counts from the moment of the click: pokedexlighton at 500, 1500 …
                // 7500 ms and pokedexopen at 1000, 2000 … 8000 ms, which makes eight light-on/off
                // cycles. Each Handler is made on the UI thread, so its Runnable runs there.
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
                        // Ends the sequence on the open background.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // This re-enable must stay in the latest callback; if it were placed
                        // earlier, a new press could start while older callbacks are still queued.
                        tangeladata.setClickable(true);
                    }
                }, 8000);
            }

        });

        // close this screen when home pressed
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad path shows the interstitial and stops the data sound, while the no-ad
                // path finishes first and then stops the sound.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                    mpp.stop();
                }else{
                    finish();
                    mpp.stop();
                }
                // Reached on both paths, so the activity is always asked to finish after a home
                // press.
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
        // Releases both players after a guarded pause; from here on, neither may be started.
        super.onDestroy();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    /**
     * Creates a test-device request and loads it into the one interstitial, both at startup and
     * after each close, so a later isLoaded() check can succeed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
