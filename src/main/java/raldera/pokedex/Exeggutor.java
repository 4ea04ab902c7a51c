/*
 * Shows one Pokedex entry screen. Four labels in a custom font switch a shared image between an
 * area picture and a data card, play a cry, or close the screen. Tapping the entry image plays a
 * spoken read-out while twenty-four timed callbacks alternate the background between a lit and an
 * open drawable, twelve seconds in all, with the image locked against further taps until the final
 * callback. An interstitial ad is created and loaded at start-up and shown from the home label or
 * back key once loaded; closing it reloads it and finishes the activity. onPause and onStop pause
 * the read-out, and onDestroy releases both players.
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

public class Exeggutor extends AppCompatActivity {
    /**
     * This is a field rather than a local because lifecycle callbacks pause it and the home label
     * stops it. The cry player is touched outside its listener only to release it in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Created once in onCreate and started on each tap of the cry label. Calling start() on a clip
     * that has completed replays it from the beginning; on a clip already playing it does nothing.
     */
    MediaPlayer mp;
    /**
     * Built and first loaded in onCreate. Both exit paths call isLoaded() before show(), and every
     * close triggers a new load.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exeggutor);
        // The single Typeface loaded here is set on the area, data, cry and home labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_EXEGGUTOR_AD_UNIT_ID");
        // Closing the ad first asks for a replacement and then finishes the activity, so an ad
        // shown from the home label or the back key ends the entry once dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Loading begins when the screen is created, so show() has something ready by the time the
        // user taps home or back.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // The area and data labels write into the same ImageView, so they flip one view between
        // two drawables; the last label tapped decides what is shown.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView exeggutorinfo = findViewById(R.id.exeggutorinfo);
                // This entry has no map of its own and shows the shared area_unknown drawable.
                exeggutorinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView exeggutorinfo = findViewById(R.id.exeggutorinfo);
                exeggutorinfo.setImageResource(R.drawable.exeggutorinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // MediaPlayer.create returns an already prepared player, which is why the listener below
        // only calls start().
        mp = MediaPlayer.create(this, R.raw.exeggutorcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView exeggutordata = findViewById(R.id.exeggutordata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.exeggutordata);
        exeggutordata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Making the image unclickable first stops a second tap from queueing another full
                // set of timers over the pending ones. Only the runnable at 12000 ms makes it
                // clickable again.
                exeggutordata.setClickable(false);
                mpp.start();
                // blink the Pokedex light while the entry is read out
                new Handler().postDelayed(new Runnable() {
                    // Each Handler is created on the UI thread inside onClick, so its runnables
                    // run on the main looper and may change views. All twenty-four delays are
                    // counted from this tap rather than from one another: odd multiples of 500 ms
                    // (500, 1500 … 11500) show the lit drawable and whole seconds (1000 … 12000)
                    // the open one, so there are twelve flashes.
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
                        // Halfway through, at 8000 ms, the same pattern continues for four more
                        // flashes; changing the run length means editing both the number of posts
                        // and the delay of the final one.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 8000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 8500);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 9000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 9500);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 10000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 10500);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 11000);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 11500);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The closing step returns the background to the open drawable and
                        // re-enables the image, 12000 ms after the tap.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        exeggutordata.setClickable(true);
                    }
                }, 12000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the read-out here keeps it from running on behind the ad or after the
                // screen closes. The finish() after the if/else runs in both branches, and when an
                // ad is shown its onAdClosed also calls finish().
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
        // The isPlaying() check means pause() only acts on a read-out that is under way.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is called first, so the default back handling starts before any ad
        // is shown. Both branches then pause the read-out if it is playing.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()){
                mpp.pause();
            }
        } else {
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause guard for when the activity is no longer visible.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying()){
            mpp.pause();
        }
        // Frees the two players made in onCreate; after release() neither can be started, paused
        // or queried again.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Flags the listed test device on the request, then loads asynchronously; isLoaded()
        // reports true only when loading has finished.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
