/*
 * Runs one entry screen. The area and data labels swap the picture in a shared info image, and the
 * cry label plays a short sound. Tapping the data image plays a longer clip while the background
 * alternates between two drawables. The home label or back key leaves the screen, first showing an
 * interstitial ad when one has loaded. onCreate wires every listener and creates both MediaPlayer
 * instances and the ad; onPause, onStop and onBackPressed pause the data clip, and onDestroy
 * releases both players. The ad is requested in onCreate and again each time a shown ad is closed,
 * and closing it also finishes the activity.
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

public class Cloyster extends AppCompatActivity {

    /**
     * Created in onCreate and shared by the close listener, the home label and onBackPressed; its
     * isLoaded() result decides whether leaving the screen shows the ad.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Player for the data clip: started by the data image, stopped by the home label, paused by
     * onPause, onStop and onBackPressed, and released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Player for the cry sound, created once in onCreate so each tap reuses it; outside its click
     * listener only onDestroy touches it, by releasing it.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloyster);

        // Loaded from the app assets once and applied to each of the four labels below.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Closing the ad both queues the next load and ends the screen, so leaving through an ad
        // finishes here rather than in the caller.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                finish();
            }

        });

        // First load starts here, so isLoaded() can only be true once this request has completed;
        // until then the home label and back key skip the ad.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);

        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area and data labels share this one ImageView and each replaces its picture,
                // so the label tapped last decides what is shown.
                ImageView cloysterinfo = findViewById(R.id.cloysterinfo);
                cloysterinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);

        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView cloysterinfo = findViewById(R.id.cloysterinfo);
                cloysterinfo.setImageResource(R.drawable.cloysterinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Created before the listener so a tap only starts playback; start() on a player that is
        // already playing has no effect, while one that has finished plays again from the start.
        mp = MediaPlayer.create(this, R.raw.cloystercry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView cloysterdata = findViewById(R.id.cloysterdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.cloysterdata);
        cloysterdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling clicks before scheduling keeps a second tap from stacking another set
                // of timed callbacks on this one; the callback at 8000 ms turns them back on.
                cloysterdata.setClickable(false);
                mpp.start();
                // Each Handler is created on the main thread, so every callback runs there,
                // delayed from this tap. The n-th callback fires at n × 500 ms, with odd n showing
                // the lit drawable and even n the open one: 500 ms lit, 1000 ms open, and so on
                // through 16 steps.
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
                                background.setBackgroundResource(R.drawable.pokedexopen);
                            }
                        },
                        6000);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexlighton);
                            }
                        },
                        6500);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexopen);
                            }
                        },
                        7000);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexlighton);
                            }
                        },
                        7500);
                // The last step, at 8000 ms, leaves the background on the open drawable and
                // re-enables the data image; if the step count or the delays change, this step
                // must stay the latest one.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                background.setBackgroundResource(R.drawable.pokedexopen);
                                cloysterdata.setClickable(true);
                            }
                        },
                        8000);
            }
        });

        TextView home = findViewById(R.id.home);

        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an ad ready, the ad is shown and the data clip stopped; otherwise the
                // screen finishes directly. The finish() below runs on both paths, so the activity
                // ends either way, and onAdClosed calls finish() again after the ad.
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
        // Only the data clip is paused here; the cry player is left as it is.
        if(mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed() runs first and by default finishes the activity; the ad check and
        // pause below still run afterwards in this same call.
        super.onBackPressed();

        // Both branches pause the data clip if it is playing; they differ only in whether a loaded
        // ad is shown.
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
        // Same check as onPause, so the data clip is paused however the screen stops being
        // visible.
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
        // Neither player may be used after these release calls, so nothing may start either clip
        // once onDestroy has run.
        mpp.release();
        mp.release();
    }

    /**
     * Builds a request that registers one test device and starts loading it into mInterstitialAd;
     * it is called from onCreate and again from onAdClosed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
