/*
 * Runs one entry screen. The area label shows a map picture and the data label an info picture in
 * one shared image, and the cry label plays a short sound. Tapping the data image plays a longer
 * clip while the background alternates between two drawables for five seconds. The home label or
 * back key leaves, first showing an interstitial ad if one has loaded. The lifecycle callbacks
 * pause the data clip, onDestroy releases both players, and each closed ad triggers a new load and
 * finishes the activity.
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

public class Cubone extends AppCompatActivity {

    /**
     * Shared by the close listener, the home label and onBackPressed; isLoaded() decides whether
     * leaving shows the ad.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Data clip player: started by the data image, stopped by the home label, paused in onPause,
     * onStop and onBackPressed, released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Cry player, created once and released in onDestroy.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cubone);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // After the ad closes, the next ad is requested and the screen ends, so leaving through an
        // ad finishes here.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                finish();
            }

        });

        // Only after this first load completes can the home label or back key show an ad.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);

        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the area and data labels write to this same ImageView, so the label tapped
                // last decides the picture.
                ImageView cuboneinfo = findViewById(R.id.cuboneinfo);
                cuboneinfo.setImageResource(R.drawable.cubonemap);
            }
        });

        TextView data = findViewById(R.id.data);

        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView cuboneinfo = findViewById(R.id.cuboneinfo);
                cuboneinfo.setImageResource(R.drawable.cuboneinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Built once, so repeated taps reuse this player; start() while it is playing has no
        // effect, and after it has finished it plays again from the start.
        mp = MediaPlayer.create(this, R.raw.cubonecry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView cubonedata = findViewById(R.id.cubonedata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.cubonedata);
        cubonedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks stay off until the 5000 ms callback, so a second tap cannot overlap a
                // running sequence.
                cubonedata.setClickable(false);
                mpp.start();
                // Callbacks run on the main thread at n × 500 ms after the tap, with n from 1 to
                // 10: odd n sets the lit drawable and even n the open one, so the last drawable
                // set is the open one at 5000 ms.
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
                                // Final step: open drawable, and the image is clickable again; if
                                // steps are added, the re-enable must move to whichever step is
                                // latest.
                                background.setBackgroundResource(R.drawable.pokedexopen);
                                cubonedata.setClickable(true);
                            }
                        },
                        5000);
            }
        });

        TextView home = findViewById(R.id.home);

        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A loaded ad is shown before the data clip stops; otherwise the activity finishes
                // at once. The trailing finish() runs on both paths, and onAdClosed finishes once
                // more when the ad is dismissed.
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
        // Only the data clip is paused; the cry player is not checked.
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {

        // Runs before the ad check and by default finishes the activity; the code below still runs
        // in this call.
        super.onBackPressed();

        // Each branch pauses a playing data clip; only the first shows the ad.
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
        // Same pause as onPause, applied when the screen is no longer visible.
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
        // After release neither player may be used again.
        mpp.release();
        mp.release();
    }

    /**
     * Registers one test device on the request and loads it; called from onCreate and onAdClosed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
