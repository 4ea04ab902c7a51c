/*
 * Presents one dex entry screen: area and data labels switch an info image between a map and the
 * entry picture, the cry label plays a sound, and tapping the data image plays a narration while
 * the background blinks. onCreate builds every listener over three shared fields: the interstitial
 * ad and two MediaPlayer objects. The ad is loaded at start and reloaded whenever one closes, and
 * its close callback finishes the activity. The narration is paused on pause, stop and back, and
 * both players are released in onDestroy.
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

public class Weedle extends AppCompatActivity {

    /**
     * Queried with isLoaded() by the home handler and onBackPressed; reloaded by
     * requestNewInterstitial.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Narration player, created once in onCreate and started by the data image tap.
     */
    MediaPlayer mpp;
    /**
     * Cry player, started by the cry label and released in onDestroy.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weedle);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Closing an ad reloads the next one and then finishes this activity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed(){
                requestNewInterstitial();
                finish();
            }
        });

        // The first load is started here; until it completes, home and back take the branch
        // without the ad.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // The area tap shows the weedlemap drawable in the info view; the data tap restores the
        // entry drawable.
        area.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ImageView weedleinfo = findViewById(R.id.weedleinfo);
                weedleinfo.setImageResource(R.drawable.weedlemap);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ImageView weedleinfo = findViewById(R.id.weedleinfo);
                weedleinfo.setImageResource(R.drawable.weedleinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // One player serves every cry tap; a finished player restarts from the beginning when
        // start() is called again.
        mp = MediaPlayer.create(this, R.raw.weedlecry);
        cry.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView weedledata = findViewById(R.id.weedledata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.weedledata);
        weedledata.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The tap is disabled for the six-second schedule, so a second tap cannot start
                // the clip again or add a second set of callbacks.
                weedledata.setClickable(false);
                // Twelve delayed callbacks follow at 500 ms steps from this tap: 500, 1500, 2500,
                // 3500, 4500 and 5500 ms show pokedexlighton, and the even steps up to 6000 ms
                // show pokedexopen, giving six flashes. Each runs on the UI thread where its
                // Handler was made.
                mpp.start();
                // blink the pokedex light while the entry is read out
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 1000);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 1500);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 2000);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 2500);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 3000);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 3500);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 4000);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 4500);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 5000);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 5500);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // The 6000 ms callback restores the open background and alone re-enables
                        // the tap.
                        weedledata.setClickable(true);
                    }
                }, 6000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Both branches stop the narration, and the finish() after the if runs in either
                // case.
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
    protected void onPause(){
        super.onPause();
        // Pausing keeps the narration from continuing while the screen is not in the foreground.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed(){
        // The default back handling runs first; then the ad is shown if loaded, and the narration
        // is paused in both branches.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        } else {
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop(){
        super.onStop();
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if(mpp.isPlaying()){
            mpp.pause();
        }
        // Both players are released after the pause; any later use of mpp or mp would fail.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Called from onCreate and from onAdClosed, each time starting a fresh load into the same
        // ad object.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
