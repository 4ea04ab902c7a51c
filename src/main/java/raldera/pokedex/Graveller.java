/*
 * Shows one entry screen. The area and data labels switch between a map and an info picture in one
 * image view, and the cry label plays a sound. Tapping the entry image plays a narration while the
 * background flashes between two drawables for 6 seconds. An interstitial ad is loaded at start
 * and after each close, and it is shown on the home or back path when ready. The lifecycle methods
 * pause the narration, and onDestroy releases both players.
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

public class Graveller extends AppCompatActivity {

    /**
     * Narration player, started by the entry image. The lifecycle methods pause it, the home label
     * stops it and onDestroy releases it.
     */
    MediaPlayer mpp;
    /**
     * Cry player, started by the cry label and released only in onDestroy.
     */
    MediaPlayer mp;
    /**
     * Shared ad. Its listener reloads it and finishes the activity once it is dismissed.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.graveller);

        // Font read from assets once per onCreate and applied to the area, data, cry and home
        // labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        //AdMob
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // On close, the next ad is requested before finish(), so the home path ends only after the
        // user dismisses the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // The initial load lets isLoaded() in the home and back handlers return true once the ad
        // arrives.
        requestNewInterstitial();

        final TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area shows gravellermap and data shows gravellerinfo in the same gravellerinfo view, so
        // whichever was tapped last wins.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView gravellerinfo = findViewById(R.id.gravellerinfo);
                gravellerinfo.setImageResource(R.drawable.gravellermap);
            }
        });
        final TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView gravellerinfo = findViewById(R.id.gravellerinfo);
                gravellerinfo.setImageResource(R.drawable.gravellerinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Created once and reused. A tap after playback ends restarts the sound from the
        // beginning.
        mp = MediaPlayer.create(this, R.raw.gravellercry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView gravellerdata = findViewById(R.id.gravellerdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.gravellerdata);
        gravellerdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image stays unclickable until the final posted step, so repeated taps can't
                // overlap two flashing sequences.
                gravellerdata.setClickable(false);
                mpp.start();
                // Each Handler is built on the UI thread, so its Runnable runs there. Delays count
                // from the tap: odd multiples of 500 ms show pokedexlighton and multiples of 1000
                // ms show pokedexopen, for example lit at 500, off at 1000, up to off at 6000.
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
                        // The last step, at 6000 ms, restores pokedexopen and makes the image
                        // clickable again. The duration is fixed rather than taken from the
                        // narration.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        gravellerdata.setClickable(true);
                    }
                }, 6000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A loaded ad is shown and the narration stopped; otherwise the activity finishes
                // straight away. Both branches are followed by finish().
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mpp.stop();
                }
                else {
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
        // pause() runs only while playing. Only the narration is paused; the cry player mp is left
        // playing.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity by default. The ad is then shown if loaded,
        // and the narration paused in either case.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
        else {
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Guarded pause, as in onPause, so the narration is silent while the activity is stopped.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The narration is paused, then both players are released. Calls on mp or mpp after this
        // would hit released players.
        if(mpp.isPlaying()){
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Builds a request naming a test device and loads it into the shared ad. It is called from
        // onCreate and from onAdClosed.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
