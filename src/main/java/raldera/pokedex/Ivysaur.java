/*
 * Controls one entry screen. The area label shows a fixed unknown-area drawable, the data label
 * shows this entry's info drawable, and the cry label plays a short sound. Tapping the entry image
 * plays a longer sound while the background alternates between two drawables for nine seconds. An
 * interstitial ad is loaded at creation and reloaded after each close; the home label shows it
 * when ready, and closing the ad finishes the screen. Two MediaPlayer fields are created in
 * onCreate; onPause, onStop and onDestroy pause the longer sound, and onDestroy releases both
 * players.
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

public class Ivysaur extends AppCompatActivity{

    /**
     * Loads asynchronously. isLoaded() reports false until a request completes, so each exit path
     * has a branch for the not-loaded case.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Player for the long data sound, paused by the lifecycle callbacks and stopped by the home
     * label.
     */
    MediaPlayer mpp;
    /**
     * Player for the cry sound; only onDestroy releases it.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ivysaur);

        // Read from assets on each creation and set on the four text labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // On close, the next ad is requested before the screen finishes, so the shared ad object
        // is reloading as the screen ends.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // Begins loading right away so the home or back path can find an ad ready.
        requestNewInterstitial();

        TextView area =findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Unlike the data label, this shows the same unknown-area drawable for this entry. Both
        // labels write to one ImageView, so the last tap decides what is visible.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView info =findViewById(R.id.ivysaurinfo);
                info.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data =findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView info =findViewById(R.id.ivysaurinfo);
                info.setImageResource(R.drawable.ivysaurinfo);
            }
        });

        final TextView cry =findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Created once; repeated taps call start() on this single player.
        mp = MediaPlayer.create(this,R.raw.ivysaurcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView ivysaurdata=findViewById(R.id.ivysaurdata);
        final RelativeLayout background=findViewById(R.id.background);
        mpp = MediaPlayer.create(this,R.raw.ivysaurdata);
        // Each delay is counted from this click, not chained. The timeline runs lighton at 500 ms,
        // open at 1000 ms, and so on every 500 ms until open at 9000 ms. That is 18 posts, 9 of
        // each drawable, which makes this the longest sequence of the three screens.
        ivysaurdata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Prevents a tap during the sequence from restarting the sound or scheduling a
                // second, interleaved set of background changes.
                ivysaurdata.setClickable(false);
                mpp.start();
                // A no-argument Handler created on the UI thread targets the main looper, so these
                // runnables may update views.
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
                    }
                }, 8000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 8500);
                // The step at 9000 ms is the only one that re-enables clicks. It also leaves the
                // open drawable as the resting background, matching the state before the tap.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        ivysaurdata.setClickable(true);
                    }
                }, 9000);
            }
        });

        TextView home =findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A loaded ad is shown and the data sound is stopped; the ad's close callback
                // finishes the screen again. With no ad, the screen finishes immediately. Both
                // branches are followed by another finish() call.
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
        // Guarded so pause() runs only while the player reports that it is playing.
        if (mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs first. If an ad is loaded it is then shown, and in both
        // branches a playing data sound is paused.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            if (mpp.isPlaying()){
                mpp.pause();
            }
        }else{
            if (mpp.isPlaying()){
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Applies the same guarded pause as onPause when the screen is no longer visible.
        if (mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mpp.isPlaying()){
            mpp.pause();
        }
        // Releases both players' native resources; neither field may be used afterwards.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // The request carries a test device ID. Loading is asynchronous, so a call here does not
        // make isLoaded() true right away.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
    }
}
