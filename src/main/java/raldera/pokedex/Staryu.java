/*
 * Shows one Pokédex entry screen: a custom font on the text buttons, buttons that swap the info
 * picture between a map and a data card, a cry sound, a data sound with a blinking background, and
 * a home button. onCreate wires every listener and creates two MediaPlayer objects and an
 * interstitial ad. The ad is loaded up front so the home and back handlers can check isLoaded()
 * before showing it. The lifecycle callbacks pause the data sound, and onDestroy releases both
 * players. Closing the ad also finishes the screen.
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

public class Staryu extends AppCompatActivity {

    /**
     * Data sound player, created once in onCreate and reused for every press of the data image;
     * after onDestroy releases it, nothing may call it.
     */
    MediaPlayer mpp;
    /**
     * Cry sound player, started on each press of the cry text and released in onDestroy.
     */
    MediaPlayer mp;
    /**
     * Interstitial ad built in onCreate and reloaded by requestNewInterstitial; the home and back
     * handlers show it only when isLoaded() is true.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.staryu);

        // set custom font to the text content
        Typeface custom_font = Typeface.createFromAsset(getAssets(),"fonts/PokemonGBboi.ttf");

        // set google ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad queues a fresh load and then ends this screen, so on the ad path the
        // activity finishes once the user dismisses the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // The first load starts at creation. If it has not finished when home or back is pressed,
        // isLoaded() is false and those handlers take the no-ad branch.
        requestNewInterstitial();

        // area text implementation
        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // The area and data buttons write into the same ImageView, so whichever was pressed last
        // decides whether the map or the data card shows.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView pokeinfo = findViewById(R.id.staryuinfo);
                pokeinfo.setImageResource(R.drawable.staryumap);
            }
        });

        // data info implementation
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView pokeinfo = findViewById(R.id.staryuinfo);
                pokeinfo.setImageResource(R.drawable.staryuinfo);
            }
        });


        // play pokemon cry when pressed
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // This cry player is captured by the listener. The lifecycle callbacks below only pause
        // mpp; onDestroy releases both.
        mp = MediaPlayer.create(this,R.raw.staryucry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback uses the player created once above rather than a new one per press.
                mp.start();
            }
        });

        // light the pokedex when clicked
        final ImageView staryudata = findViewById(R.id.staryudata);
        final RelativeLayout background = findViewById(R.id.background);
        // mpp is a field because the home handler and the lifecycle callbacks must stop or pause
        // it.
        mpp = MediaPlayer.create(this,R.raw.staryudata);
        staryudata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off clicks stops a second press from posting a second schedule that
                // would interleave with this one. Only the final callback at 9000 ms turns clicks
                // back on.
                staryudata.setClickable(false);
                mpp.start();
                // Each Handler created here on the UI thread posts to the main looper, so every
                // background change runs on the UI thread. Delays count from this click in 500 ms
                // steps: pokedexlighton at 500, 1500 … 8500 ms and pokedexopen at 1000, 2000 …
                // 9000 ms, which gives nine light-on/off cycles of one second each while the data
                // sound plays.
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
                        // The last step restores the open background, so the screen rests on
                        // pokedexopen after the sequence.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // Keep this in whichever callback has the largest delay; moving it earlier
                        // would let a new press start before the old schedule ends.
                        staryudata.setClickable(true);
                    }
                }, 9000);
            }

        });

        // close this screen when home pressed
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, it is shown and the data sound is stopped; otherwise the
                // screen finishes and the sound stops without an ad.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                    mpp.stop();
                }else{
                    finish();
                    mpp.stop();
                }
                // Both branches reach this finish() call, so a home press always asks the activity
                // to end, whether or not an ad was shown.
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
        // The default back handling runs before the ad check, and the ad is then shown only if it
        // has already loaded.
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
        // Pausing before release is guarded by isPlaying(). Both players are then released, so no
        // listener may start them after this point.
        super.onDestroy();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    /**
     * Builds a request registered for a test device and loads it into the shared interstitial. It
     * is called at creation and again after each ad closes, so a loaded ad is ready for the next
     * check.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
