/*
 * Runs one entry screen. The area and data labels switch a shared image between a map picture and
 * an info picture, and the cry label plays a short sound. Tapping the data image plays a longer
 * clip while the background alternates between a lit and an open drawable every half second for
 * six seconds, with the image disabled meanwhile. The home label or back key leaves the screen,
 * showing an interstitial ad first when one has loaded. onCreate sets up every listener, both
 * MediaPlayer instances and the first ad load; the lifecycle callbacks pause the data clip and
 * onDestroy releases both players.
 */
package raldera.pokedex;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Dewgong extends AppCompatActivity {

    /**
     * Read by the home label and onBackPressed through isLoaded(), and reloaded by its own close
     * listener.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Data clip player: started by the data image, stopped by the home label, paused by onPause,
     * onStop and onBackPressed, and released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Cry player, created once in onCreate and released in onDestroy.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dewgong);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Dismissing the ad requests the next one and then finishes the screen, so an exit through
        // the ad ends here.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                finish();
            }

        });

        // Until this request completes, isLoaded() is false and both exits skip the ad.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);

        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area and data labels share this ImageView, and each tap replaces whatever
                // picture the other set.
                ImageView dewgonginfo = findViewById(R.id.dewgonginfo);
                dewgonginfo.setImageResource(R.drawable.dewgongmap);
            }
        });

        TextView data = findViewById(R.id.data);

        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView dewgonginfo = findViewById(R.id.dewgonginfo);
                dewgonginfo.setImageResource(R.drawable.dewgonginfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // One player serves every tap: start() while it is playing has no effect, and once
        // playback has finished it starts again from the beginning.
        mp = MediaPlayer.create(this, R.raw.dewgongcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView dewgongdata = findViewById(R.id.dewgongdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.dewgongdata);
        dewgongdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turned off first so a second tap cannot start another overlapping set of
                // callbacks; the 6000 ms callback turns it back on.
                dewgongdata.setClickable(false);
                mpp.start();
                // Handlers made on the main thread run their callbacks there, each delayed from
                // this tap. Step n fires at n × 500 ms for n = 1 to 12: odd steps show the lit
                // drawable and even steps the open one, for example 2500 ms lit and 3000 ms open.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexlighton);
                            }
                        },
                        500);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexopen);
                            }
                        },
                        1000);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexlighton);
                            }
                        },
                        1500);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexopen);
                            }
                        },
                        2000);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexlighton);
                            }
                        },
                        2500);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexopen);
                            }
                        },
                        3000);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexlighton);
                            }
                        },
                        3500);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexopen);
                            }
                        },
                        4000);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexlighton);
                            }
                        },
                        4500);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexopen);
                            }
                        },
                        5000);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexlighton);
                            }
                        },
                        5500);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // At 6000 ms, the twelfth step restores the open drawable and
                                // makes the image clickable again; this must stay the latest
                                // scheduled step.
                                background.setBackgroundResource(R.drawable.pokedexopen);
                                dewgongdata.setClickable(true);
                            }
                        },
                        6000);
            }
        });

        TextView home = findViewById(R.id.home);

        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an ad is ready, it is shown and the data clip stopped; if not, the activity
                // finishes. The finish() after the if runs on both paths, and onAdClosed finishes
                // again when the ad is closed.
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
        // Pauses only the data clip; the cry player is left alone.
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {

        // Called first, which by default finishes the activity; the ad check below still runs in
        // this call.
        super.onBackPressed();

        // Both branches pause a playing data clip; only the first also shows the loaded ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()) {
                mpp.pause();
            }
        } else {
            if(mpp.isPlaying()) {
                mpp.pause();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause check when the screen is no longer visible.
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying()) {
            mpp.pause();
        }
        // Both players are released here and cannot be started again afterwards.
        mpp.release();
        mp.release();
    }

    /**
     * Builds a request that registers one test device and loads it into mInterstitialAd; called
     * from onCreate and from onAdClosed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

}
