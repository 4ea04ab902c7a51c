/*
 * Runs one entry screen. Four labels in a custom asset font switch the info image between a
 * generic area image and the data image, play the cry, or leave the screen. Tapping the data image
 * plays the narration while the background alternates between two drawables every 500 ms for 9 s,
 * and the image cannot be tapped again until that ends. An interstitial ad is loaded up front,
 * shown from home or back when ready, and reloaded when closed, which also finishes the activity.
 * The narration is paused by the lifecycle overrides, and both players are released on destroy.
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

public class Jynx extends AppCompatActivity {

    /**
     * Created and loaded in onCreate. It is shown only after isLoaded returns true, and its
     * listener loads another after each close.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Narration for the data image. Home stops it, and onPause, onStop and onBackPressed pause it
     * if it is playing.
     */
    MediaPlayer mpp;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout that every findViewById below searches, so it has to come first.
        setContentView(R.layout.jynx);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Closing the ad requests the next one and then finishes this activity.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Loaded at creation so an ad may be ready when home or back is tapped; if not, those
        // paths go on without one.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView jynxinfo = findViewById(R.id.jynxinfo);
                // Area and data both write to the jynxinfo view, so the most recent tap decides
                // which image stays.
                jynxinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView jynxinfo = findViewById(R.id.jynxinfo);
                jynxinfo.setImageResource(R.drawable.jynxinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Only the cry listener plays this player. None of the lifecycle methods pause it, and
        // onDestroy releases it.
        mp = MediaPlayer.create(this, R.raw.jynxcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView jynxdata = findViewById(R.id.jynxdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.jynxdata);
        jynxdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays unclickable until the 9000 ms runnable turns it back on, so a second tap
                // cannot start another narration or overlap a second flash timeline.
                jynxdata.setClickable(false);

                mpp.start();

                // The Handlers are created on the UI thread in onClick, so each runnable runs
                // there. Delays are counted from this tap: 500, 1500 … 8500 ms set pokedexlighton
                // and 1000, 2000 … 9000 ms set pokedexopen, giving nine flashes.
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

                // At 5000 ms, five of the nine flashes are done and four remain.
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

                // Eighteenth and last post. It closes the light and makes the image tappable
                // again, 9 s after the tap.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        jynxdata.setClickable(true);
                    }
                }, 9000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an ad has loaded, it is shown before the narration stops; otherwise finish is
                // called before the stop. finish runs again after the if in both branches, and
                // onAdClosed calls it too when a shown ad closes.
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

        // pause is called only while the narration is actually playing.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs before the ad check. The narration is then paused in
        // either branch.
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
        super.onStop();

        // Keeps the narration paused once the activity is no longer visible, matching onPause.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Paused first if it is playing, then both players are released. Neither can be used again
        // after release.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Builds a new request tagged with a test device id and loads it into the shared ad
        // object. Called from onCreate and after each ad is closed.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
