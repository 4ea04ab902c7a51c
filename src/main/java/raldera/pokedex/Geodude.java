/*
 * Shows one Pokédex entry screen. Two labels swap a shared image between a map and an info card,
 * one plays a cry, and tapping the entry image plays narration while the background blinks seven
 * times. The two MediaPlayer fields are created in onCreate, used by click listeners and lifecycle
 * callbacks, and released together in onDestroy. An interstitial ad is requested at start and
 * after each close; home and back show it only once it has loaded, and closing it finishes the
 * activity.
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

public class Geodude extends AppCompatActivity {


    /**
     * This is a field so the lifecycle callbacks and the home button can pause or stop it.
     */
    MediaPlayer mpp;
    /**
     * Cry player, created once in onCreate and reused by every tap on the cry label until
     * onDestroy releases it.
     */
    MediaPlayer mp;

    /**
     * Shared by the close listener, the home button, onBackPressed and requestNewInterstitial, so
     * it must be set before requestNewInterstitial first runs.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.geodude);

        // Loaded once from assets and applied to each menu label below.
        final Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Each close queues the next ad and then finishes this screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });

        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // The area and data labels write to the same ImageView, so the last one tapped decides
        // what is shown.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView img = findViewById(R.id.geodudeinfo);
                img.setImageResource(R.drawable.geodudemap);
            }
        });
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView img = findViewById(R.id.geodudeinfo);
                img.setImageResource(R.drawable.geodudeinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // create() hands back a prepared player, so start() can run straight from the click.
        mp = MediaPlayer.create(Geodude.this,R.raw.geodudecry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView geodudedata = findViewById(R.id.geodudedata);
        final RelativeLayout background = findViewById(R.id.background);

        mpp = MediaPlayer.create(Geodude.this,R.raw.geodudedata);
        geodudedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turned off so a tap during the sequence cannot queue a second overlapping set of
                // fourteen callbacks.
                geodudedata.setClickable(false);
                // All fourteen handlers below are posted at once, with delays counted from this
                // tap. Light on fires at 500, 1500, 2500, 3500, 4500, 5500 and 6500 ms, and open
                // fires at 1000 through 7000 ms, giving seven blinks. The no-argument Handler
                // binds to the UI thread's looper, so the runnables may change views.
                mpp.start();
                // Blink the Pokédex light while the entry audio plays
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
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // The tap is restored only with the final open frame at 7000 ms, leaving
                        // the background at rest.
                        geodudedata.setClickable(true);
                    }
                }, 7000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A loaded ad is shown, and its close callback then finishes the screen. stop()
                // resets the narration, so the later isPlaying checks skip it.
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
    protected  void onPause(){
        super.onPause();
        // isPlaying ensures pause() is only called on a started player; the cry player is not
        // paused here.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }
    /**
     * Shows the interstitial only when isLoaded() is true; both branches pause the narration if it
     * is still playing.
     */
    public void onBackPressed() {
        super.onBackPressed();
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
        else{
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
    }
    @Override
    protected void onStop(){
        // Same guard as onPause: only a playing narration is paused.
        super.onStop();
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }
    @Override
    protected void onDestroy(){
        // Pause, then release both players; the fields must not be used after release.
        super.onDestroy();
        if(mpp.isPlaying()){
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }
    /**
     * Builds a request marked for a test device and starts an asynchronous load; show() is only
     * reached after isLoaded() reports it ready.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);

    }
}
