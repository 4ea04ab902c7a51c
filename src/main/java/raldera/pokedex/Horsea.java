/*
 * Drives one entry screen. Tapping the area or data label swaps the drawable in one shared info
 * image, and tapping the cry label plays a short sound. Tapping the entry image plays a longer
 * sound while the background alternates between two drawables for eight seconds. An interstitial
 * ad is loaded on creation and reloaded after each close; leaving through the home label shows it
 * if it has loaded, and closing the ad finishes the screen. The two MediaPlayer fields are created
 * in onCreate and shared with the lifecycle methods, which pause the longer sound and release both
 * players in onDestroy.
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

public class Horsea extends AppCompatActivity{

    /**
     * Filled asynchronously by requestNewInterstitial. isLoaded() stays false until a load
     * completes, so the home and back paths must handle the not-loaded case.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Player for the long data sound. onPause, onStop and onDestroy pause it if it is playing, and
     * the home label stops it.
     */
    MediaPlayer mpp;
    /**
     * Player for the short cry sound. Apart from the cry click, only onDestroy uses it, to release
     * it.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horsea);

        // Built once per onCreate and applied to the four text labels below.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad requests a fresh one and then ends the screen, so showing an ad is itself
        // a way of leaving.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        // Starts the first load immediately so an ad has time to arrive before the user leaves.
        requestNewInterstitial();

        TextView area =findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data write to the same ImageView, so whichever label was tapped last decides
        // what is shown.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView info =findViewById(R.id.horseainfo);
                info.setImageResource(R.drawable.horseamap);
            }
        });

        TextView data =findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView info =findViewById(R.id.horseainfo);
                info.setImageResource(R.drawable.horseainfo);
            }
        });

        final TextView cry =findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Created once and reused: every tap calls start() on this same player instead of creating
        // a new one.
        mp = MediaPlayer.create(this,R.raw.horseacry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView horseadata=findViewById(R.id.horseadata);
        final RelativeLayout background=findViewById(R.id.background);
        mpp = MediaPlayer.create(this,R.raw.horseadata);
        // Every delay below is measured from this click, not from the previous step. The result is
        // a fixed timeline: lighton at 500 ms, open at 1000 ms, and so on to open at 8000 ms. That
        // is 16 posts, 8 of each drawable.
        horseadata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Blocks a second tap during the sequence, which would restart the sound and queue
                // a second overlapping set of background changes. Only the final runnable turns
                // clicks back on.
                horseadata.setClickable(false);
                mpp.start();
                // A Handler built with no argument on the UI thread posts to the main looper, so
                // these runnables may touch views directly.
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
                // The last step, at 8000 ms, leaves the open drawable showing and re-enables the
                // image. If the sequence is lengthened, this re-enable must move to the new last
                // step.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        horseadata.setClickable(true);
                    }
                }, 8000);
            }
        });

        TextView home =findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an ad is loaded, it is shown and the data sound is stopped; the ad's close
                // listener later calls finish() again. If no ad is loaded, the screen finishes at
                // once. In both cases finish() also runs after the branch.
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
        // The isPlaying guard limits pause() to a player that is actually playing.
        if (mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. Any loaded ad is shown afterwards, and the data
        // sound is paused in both branches.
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
        // Repeats the onPause guard for when the screen stops.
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
        // Frees the native resources of both players; neither field may be used after this.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Each request is marked with a test device ID. loadAd returns immediately and the ad
        // arrives later, which is why callers check isLoaded instead of assuming it.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mInterstitialAd.loadAd(adRequest);
    }
}
