/*
 * Drives one detail screen. onCreate inflates the layout, loads a font from assets, begins an
 * interstitial load and attaches click handlers to three labels, the data image and a home label.
 * The area label always shows a fixed unknown-area drawable, and the data label shows the info
 * drawable, both in the same ImageView. The cry label plays a short sound. Tapping the data image
 * plays a longer clip and schedules a six-second run of alternating background drawables. The clip
 * player, the cry player and the ad are fields shared with the lifecycle overrides, which pause
 * the clip and release both players in onDestroy.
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

public class Hitmonchan extends AppCompatActivity{

    /**
     * The data clip player, built once in onCreate. Each tap of the data image calls start() on
     * this same instance; home stops it, and onPause, onStop and onBackPressed pause it.
     */
    MediaPlayer mpp;
    /**
     * The cry player, started by the cry label. Unlike mpp, it is never paused by the lifecycle
     * overrides and is only released in onDestroy.
     */
    MediaPlayer mp;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first; every findViewById below looks up views in it.
        setContentView(R.layout.hitmonchan);
        //add custom Pokemon GB font
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        //add Interstitial add for Hitmonchan.class activity
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                // Closing the ad triggers a fresh load, then finish() ends this screen.
                requestNewInterstitial();
                finish();
            }
        });
        // Starts loading immediately, so the home and back handlers can find isLoaded() true
        // later. Before the load finishes, they follow the branch without an ad.
        requestNewInterstitial();

        //R.id.area
        //area button
        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);//add custom font
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView hitmonchaninfo = findViewById(R.id.hitmonchaninfo);
                // Unlike the data label, this always sets the same unknown-area drawable; a tap on
                // data replaces it again with the info drawable.
                hitmonchaninfo.setImageResource(R.drawable.area_unknown);
            }
        });

        //R.id.data
        //data button
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);//add custom font
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView hitmonchaninfo = findViewById(R.id.hitmonchaninfo);
                hitmonchaninfo.setImageResource(R.drawable.hitmonchaninfo);
            }
        });

        //R.id.cry
        //cry button
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);//add custom font
        // One player is created up front and shared by all taps. Once the sound has completed,
        // start() replays it from the start.
        mp = MediaPlayer.create(this, R.raw.hitmonchancry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        //R.id.hitmonchandata
        final ImageView hitmonchandata = findViewById(R.id.hitmonchandata);
        // Created here so that the tap handler reuses one player; onDestroy is the matching
        // release.
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.hitmonchandata);
        hitmonchandata.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Blocks further taps until the last delayed Runnable re-enables the image, so
                // only one light sequence runs at a time.
                hitmonchandata.setClickable(false);//avoid double click
                //flash the pokedex light on and off while the data plays
                mpp.start();

                // Each Handler made here uses the UI thread's looper, so the posted Runnables may
                // safely set the background. Twelve callbacks are posted at once with delays from
                // 500 to 6000 ms in 500 ms steps. For example, the 1500 ms callback sets the
                // light-on drawable and the 2000 ms one sets the open drawable.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexlighton
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 500);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexopen
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 1000);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexlighton
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 1500);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexopen
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 2000);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexlighton
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 2500);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexopen
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 3000);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexlighton
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 3500);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexopen
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 4000);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexlighton
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 4500);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexopen
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 5000);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexlighton
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 5500);

                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //R.drawable.pokedexopen
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // At 6000 ms the background returns to the open drawable and the image is
                        // made clickable again, which ends the sequence.
                        hitmonchandata.setClickable(true);//avoid double click
                    }
                }, 6000);


            }
        });

        //R.id.home
        //home button
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);//add custom font
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //current activity finish
                if (mInterstitialAd.isLoaded()) {
                    // If the ad has loaded, it is shown and the clip stopped; its onAdClosed
                    // callback then requests another ad and calls finish().
                    mInterstitialAd.show();
                    //stop MediaPlayer after Interstitial ad is loaded
                    mpp.stop();
                }
                else //stop MediaPlayer ad is not loaded
                {
                    // With no ad ready, the screen finishes at once and the clip is stopped.
                    finish();
                    mpp.stop();
                }
                finish();
            }
        });
    }

    //pause MediaPlayer if user goes onPause()
    @Override
    protected void onPause(){
        super.onPause();
        // pause() is called only while the clip is playing; a later start() resumes from where it
        // paused.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    //pause MediaPlayer if user goes onBackPressed()
    @Override
    public void onBackPressed() {
        // The base back handling, which finishes the activity, runs before the ad check and the
        // pause below.
        super.onBackPressed();
        // Both branches pause the clip the same way; only a loaded ad is shown first.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            //pause MediaPlayer after Interstitial ad is loaded
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
        else  //pause MediaPlayer ad is not loaded
        {
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
    }

    //pause MediaPlayer if user goes onStop()
    @Override
    protected void onStop() {
        super.onStop();
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    //pause MediaPlayer and release both players if user goes onDestroy()
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mpp.isPlaying()){
            mpp.pause();
        }
        // Releasing frees both players after pausing the clip, and neither may be used afterwards.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Every call builds a new request with the test device registered, then starts the
        // asynchronous load.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // isLoaded() only turns true once this load completes, which is what the home and back
        // handlers test.
        mInterstitialAd.loadAd(adRequest);
    }

}
