/*
 * Shows the Nidoran♀ entry. The area and data labels switch one image view between a map and an
 * info picture, and the cry label plays a short sound. Tapping the entry image plays its recording
 * while timers blink the background for six seconds. Home and back leave the screen, showing a
 * loaded interstitial first. The cry player, the recording player and the ad are fields set up in
 * onCreate and shared with the lifecycle callbacks, which pause the recording and finally release
 * both players.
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

public class Nidoranf extends AppCompatActivity {
    /**
     * Read by the home label, the back key and the ad's own close callback, so it must be created
     * before any of them fire.
     */
    InterstitialAd mInterstitialAd;
    MediaPlayer mpp;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nidoranf);

        // The same asset font styles the area, data, cry and home labels.
        final Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Dismissing the ad asks for a new one and closes this activity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // First load; until it completes, home and back take their branch with no ad.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data share the nidoranfinfo view: area puts the map drawable there and data
        // puts the info drawable back.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is looked up again on every tap; it is the same view from the same
                // layout each time.
                ImageView nidoranfinfo = findViewById(R.id.nidoranfinfo);
                nidoranfinfo.setImageResource(R.drawable.nidoranfmap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView nidoranfinfo = findViewById(R.id.nidoranfinfo);
                nidoranfinfo.setImageResource(R.drawable.nidoranfinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);

        // Only the cry label plays it; onDestroy releases it. Repeated taps while it plays leave
        // playback running rather than restarting it.
        mp = MediaPlayer.create(this, R.raw.nidoranfcry);

        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView nidoranfdata = findViewById(R.id.nidoranfdata);
        final RelativeLayout background = findViewById(R.id.background);
        // Kept as a field so the home label and the lifecycle methods can stop or pause it.
        mpp = MediaPlayer.create(this, R.raw.nidoranfdata);

        nidoranfdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning off clicks before starting the recording blocks a second tap from
                // stacking another round of timers. It stays off until the 6000 ms step.
                nidoranfdata.setClickable(false);
                mpp.start();
                // Blink the light every half second while the entry plays
                new Handler().postDelayed(new Runnable() {
                    // Posted from onClick on the UI thread, so the runnables run there and may
                    // touch the layout. The steps alternate: 500, 1500, 2500, 3500, 4500 and 5500
                    // ms light the background, and each whole second after them restores it,
                    // giving six blinks in a fixed six seconds.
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
                        // The closing step restores the open drawable and re-enables the image, so
                        // the entry can be replayed.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        nidoranfdata.setClickable(true);
                    }
                }, 6000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches stop the recording and finish. After an ad is shown, its
                // onAdClosed later requests a new ad and calls finish() as well.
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
        // Pauses only the data recording, and only while it plays, so a player stopped by the home
        // label is not paused.
        if(mpp.isPlaying())
            mpp.pause();
    }

    @Override
    public void onBackPressed() {
        // The default super.onBackPressed() finishes the activity first; the loaded ad, if any, is
        // then shown, and the recording is paused in both branches.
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
        // Same guard as onPause. If onPause already paused the recording, isPlaying() is false and
        // nothing happens.
        if(mpp.isPlaying())
            mpp.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying())
            mpp.pause();
        // After release neither player may be used again; onDestroy is the last callback that
        // touches them.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // The request names a test device, which then receives test ads; the load runs in the
        // background and sets isLoaded() when done.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
