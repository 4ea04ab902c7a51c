/*
 * Runs one entry screen where texts in an asset font swap a shared image between a map and an info
 * card, play a cry, or leave the screen. Tapping the data image starts the spoken entry and posts
 * twelve callbacks that alternate the background every 500 ms for six seconds, and the image stays
 * unclickable until the last one runs. An interstitial ad is loaded at creation and reloaded
 * whenever one closes, and home or back shows it when it is ready. Lifecycle callbacks pause the
 * data player, and onDestroy releases both players.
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

public class Doduo extends AppCompatActivity {
    /**
     * This player is a field because the lifecycle callbacks below pause it and onDestroy releases
     * it.
     */
    MediaPlayer mpp;
    MediaPlayer mp;
    /**
     * Read by the home button and onBackPressed through isLoaded(); its listener finishes the
     * activity once a shown ad is closed.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doduo);

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Closing the ad preloads the next one and then finishes, so on the ad path the screen is
        // left only after the ad is dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // Loading is asynchronous, so isLoaded() stays false until it completes and an early home
        // tap takes the no-ad branch.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data write into the same ImageView, so each tap simply replaces whatever the
        // other one showed.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView doduoinfo = findViewById(R.id.doduoinfo);
                doduoinfo.setImageResource(R.drawable.doduomap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView doduoinfo = findViewById(R.id.doduoinfo);
                doduoinfo.setImageResource(R.drawable.doduoinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Only onDestroy, which releases it, refers to it outside onCreate.
        mp = MediaPlayer.create(Doduo.this, R.raw.doduocry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView doduodata = findViewById(R.id.doduodata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(Doduo.this, R.raw.doduodata);
        doduodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second tap from stacking another set of timed background changes; the
                // 6000 ms callback turns clicking back on.
                doduodata.setClickable(false);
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
                        // The lockout ends with this last blink at 6000 ms, not when the audio
                        // finishes.
                        doduodata.setClickable(true);
                    }
                }, 6000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches stop the data player and finish; when an ad is shown, the
                // listener's finish() runs again after the ad closes.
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
        // Only the data player is checked, and pause() keeps its playback position.
        super.onPause();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first and finishes the activity; a ready ad is shown after
        // that.
        super.onBackPressed();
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
        // The isPlaying() guard is the same as elsewhere. After release neither player can be
        // used, while any pending blink callbacks touch only views.
        super.onDestroy();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    /**
     * Builds a request with one test device registered and starts loading it; it is called from
     * onCreate and from onAdClosed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
