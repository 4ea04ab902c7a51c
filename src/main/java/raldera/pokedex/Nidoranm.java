/*
 * Shows the Nidoran♂ entry. The area and data labels swap a map or info picture into one image
 * view, and the cry label plays a short sound. Tapping the entry image plays its recording while
 * the background blinks five times over five seconds. Home and back close the screen, showing the
 * interstitial first if it has loaded. onCreate builds the ad and both MediaPlayer fields; the
 * pause, stop and destroy callbacks pause the recording, and onDestroy releases both players.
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

public class Nidoranm extends AppCompatActivity {
    /**
     * Set once in onCreate; later reads from home, back and the ad callback rely on that.
     */
    InterstitialAd mInterstitialAd;
    MediaPlayer mpp;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nidoranm);

        // One font instance from the assets is shared by all four labels.
        final Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // When the ad closes, a replacement load starts and this activity finishes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Starts the first load so an ad may be ready before the user leaves.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data share the nidoranminfo view, so each tap replaces whatever the other put
        // there.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView nidoranminfo = findViewById(R.id.nidoranminfo);
                nidoranminfo.setImageResource(R.drawable.nidoranmmap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView nidoranminfo = findViewById(R.id.nidoranminfo);
                nidoranminfo.setImageResource(R.drawable.nidoranminfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);

        // Only the cry label plays it; onDestroy releases it. Calling start() while it is already
        // playing has no effect.
        mp = MediaPlayer.create(this, R.raw.nidoranmcry);

        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView nidoranmdata = findViewById(R.id.nidoranmdata);
        final RelativeLayout background = findViewById(R.id.background);
        // A field, since home and the lifecycle methods have to stop, pause or release it.
        mpp = MediaPlayer.create(this, R.raw.nidoranmdata);

        nidoranmdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks stay disabled from here until the 5000 ms runnable, so one tap yields
                // exactly one set of timers.
                nidoranmdata.setClickable(false);
                mpp.start();
                // Blink the light every half second while the entry plays
                new Handler().postDelayed(new Runnable() {
                    // The Handler is made on the UI thread inside onClick, so each runnable runs
                    // there. Lit at 500, 1500, 2500, 3500 and 4500 ms and restored at each whole
                    // second, the background blinks five times. The schedule is fixed and does not
                    // follow the recording's real end.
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
                        // Final step: restore the open drawable and make the image tappable again.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        nidoranmdata.setClickable(true);
                    }
                }, 5000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches stop the recording and close the screen. A shown ad's onAdClosed
                // also requests a fresh ad and calls finish().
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
        // Only the data player is checked; the cry player keeps its state until onDestroy releases
        // it.
        if(mpp.isPlaying())
            mpp.pause();
    }

    @Override
    public void onBackPressed() {
        // The default super.onBackPressed() finishes the activity before the ad check; the
        // recording is paused whichever branch runs.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying())
                mpp.pause();
        } else {
            if(mpp.isPlaying())
                mpp.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same guarded pause as onPause, skipped when nothing is playing.
        if(mpp.isPlaying())
            mpp.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying())
            mpp.pause();
        // Releases both players; none of the methods above may use them afterwards.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // A request tagged with a test device id; loadAd returns at once and isLoaded() becomes
        // true later.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
