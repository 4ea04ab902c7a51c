/*
 * Shows one Pokédex entry screen. Two labels swap a shared info image between an area picture and
 * a data picture, a third label plays a short cry, and tapping the entry image plays a longer
 * readout while timed callbacks flash the background. Both MediaPlayer fields are created in
 * onCreate and shared with the lifecycle methods, which pause the readout when the screen is left
 * and release both players in onDestroy. An interstitial ad is loaded at start-up and reloaded
 * after each close, and it is shown on the home and back paths once a load has finished.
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

public class Poliwrath extends AppCompatActivity {

    /**
     * Readout player: the entry image starts it, the lifecycle methods pause it and the home label
     * stops it.
     */
    MediaPlayer mpp;
    /**
     * Cry player; apart from release() in onDestroy, no lifecycle method touches it.
     */
    MediaPlayer mp;

    /**
     * One instance is reused for every show; onAdClosed starts the next load on this same object.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.poliwrath);

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Dismissing the ad queues the next load and then finishes the activity, so the screen
        // closes instead of returning to view.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // isLoaded() stays false until this first load completes, so an early home tap takes the
        // plain finish branch.
        requestNewInterstitial();

        final TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        area.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The view is looked up on each tap, and the area and data labels both write into
                // this ImageView, so the last label tapped decides the picture.
                ImageView poliwrathinfo = findViewById(R.id.poliwrathinfo);
                poliwrathinfo.setImageResource(R.drawable.area_unknown);

            }
        });

        final TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ImageView poliwrathinfo = findViewById(R.id.poliwrathinfo);
                poliwrathinfo.setImageResource(R.drawable.poliwrathinfo);

            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);

        // Released in onDestroy. start() after the clip ends plays it again from
        // the start, and a tap while it plays has no effect.
        mp = MediaPlayer.create(this, R.raw.poliwrathcry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();

            }
        });

        final ImageView poliwrathdata = findViewById(R.id.poliwrathdata);
        final RelativeLayout background = findViewById(R.id.background);

        // Held in a field so the lifecycle methods can pause it.
        mpp = MediaPlayer.create(this, R.raw.poliwrathdata);

        poliwrathdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the image stay off until the 7000 ms callback turns them back on, so a
                // second tap cannot queue another set of callbacks over this one.
                poliwrathdata.setClickable(false);

                // The flashing length is fixed by the delays below, not by the clip's duration.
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
                // Last callback: it restores the unlit background and makes the entry image
                // tappable again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        poliwrathdata.setClickable(true);
                    }
                }, 7000);

            }
        });
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an ad ready, show() covers the screen and onAdClosed finishes the activity
                // later; without one, the screen closes straight away.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // A stopped MediaPlayer needs prepare() before another start(); the activity
                    // is closing here, so it is not restarted.
                    mpp.stop();
                }
                else
                {
                    finish();
                    mpp.stop();
                }

                // Runs after either branch, so finish() is requested in both cases.
                finish();
            }
        });
    }


    @Override
    protected void onPause()
    {
        // isPlaying() keeps pause() from being called while the player is prepared but unstarted
        // or already stopped, states where MediaPlayer reports an error. The cry player is not
        // paused here.
        super.onPause();
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and finishes the activity, and the ad check
        // follows. Both branches pause the readout the same way, so only the ad show differs.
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
        // Same guarded pause as onPause; if the clip is already paused, isPlaying() is false and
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
        // After release() neither player may be used again, so releasing must stay the last step
        // that touches them.
        if(mpp.isPlaying())
        {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Called at start-up and after each close, so a new ad starts loading whenever the
        // previous one has been used.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
