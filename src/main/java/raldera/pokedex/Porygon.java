/*
 * Shows one Pokédex entry screen. Two labels put either a map or a data picture into a shared info
 * image, a third plays a cry, and tapping the entry image plays a readout while timed callbacks
 * flash the background. The two MediaPlayer fields are created in onCreate and shared with the
 * lifecycle methods, which pause the readout when the screen is left and release both players in
 * onDestroy. An interstitial ad is loaded at start-up and reloaded after each close, and the home
 * and back paths show it if loading has finished.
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

public class Porygon extends AppCompatActivity {


    /**
     * Readout player: the entry image starts it, the lifecycle methods pause it and the home label
     * stops it.
     */
    MediaPlayer mpp;
    /**
     * Cry player; outside its click handler only onDestroy uses it, to release it.
     */
    MediaPlayer mp;

    /**
     * Reused for every show; onAdClosed starts loading its next ad.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.porygon);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Closing the ad loads a replacement and then finishes the activity instead of returning
        // to the screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // isLoaded() is false until this load completes, so an early home tap takes the plain
        // finish branch.
        requestNewInterstitial();

        final TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The view is found again on each tap. Both the area and data labels set this
                // ImageView, so the last one tapped decides what it shows.
                ImageView porygoninfo = findViewById(R.id.porygoninfo);
                porygoninfo.setImageResource(R.drawable.porygonmap);

            }
        });

        final TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ImageView porygoninfo = findViewById(R.id.porygoninfo);
                porygoninfo.setImageResource(R.drawable.porygoninfo);

            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);

        // Released in onDestroy. start() after the clip ends replays it, and a tap
        // while it plays has no effect.
        mp = MediaPlayer.create(this, R.raw.porygoncry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();

            }
        });

        final ImageView porygondata = findViewById(R.id.porygondata);
        final RelativeLayout background = findViewById(R.id.background);

        // Kept in a field so the lifecycle methods can pause and release it.
        mpp = MediaPlayer.create(this, R.raw.porygondata);

        porygondata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image ignores taps until the 6000 ms callback re-enables it, which stops
                // overlapping sets of callbacks from building up.
                porygondata.setClickable(false);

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
                // Last callback: it restores the unlit background and re-enables taps on the entry
                // image.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        porygondata.setClickable(true);
                    }
                }, 6000);

            }
        });
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a loaded ad, show() covers the screen and onAdClosed finishes the activity;
                // otherwise the activity closes at once.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // After stop() a MediaPlayer needs prepare() before another start(); the
                    // activity is closing, so it is not restarted.
                    mpp.stop();
                }
                else
                {
                    finish();
                    mpp.stop();
                }

                // Runs after both branches, so finish() is requested in either case.
                finish();
            }
        });
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        // The isPlaying() check keeps pause() away from an unstarted or stopped player, where
        // MediaPlayer reports an error. The cry player is not paused.
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity before the ad check runs. Both branches
        // pause the readout the same way, so only the ad show differs.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            if(mpp.isPlaying())
            {
                mpp.pause();
            }

        }
        else
        {
            if(mpp.isPlaying())
            {
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Same guarded pause as onPause; an already paused clip makes isPlaying() false, so
        // nothing happens.
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Players cannot be used after release(), so releasing must remain the last thing done to
        // them.
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Called at start-up and after every close, so a new ad is loading whenever the last one
        // has been shown.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
