/*
 * Presents one detail screen with an ad, two sounds and a timed light animation. onCreate sets the
 * layout and an asset font, starts an interstitial load, and connects the area and data labels to
 * one ImageView. Area always shows an unknown-area drawable and data shows the info drawable. It
 * also connects the cry label to a short sound and the data image to a longer clip. The clip is
 * played while background drawables alternate every half second for six seconds. Shared fields
 * hold the two MediaPlayers and the ad; the pause, stop, back and destroy overrides pause the
 * clip, and destroy also releases both players.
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

public class Hitmonlee extends AppCompatActivity{

    /**
     * Player for the long data clip, reused by every tap of the data image. It is paused by the
     * lifecycle overrides, stopped by home and released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Player for the short cry. Only onDestroy touches it again after creation, by releasing it.
     */
    MediaPlayer mp;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout first lets the findViewById lookups below find their views.
        setContentView(R.layout.hitmonlee);
        //add custom Pokemon GB font
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        //add Interstitial add for Hitmonlee.class activity
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                // The replacement load is requested before finish(), so dismissing the ad both
                // refills it and leaves this screen.
                requestNewInterstitial();
                finish();
            }
        });
        // Kicks off the first ad load. Home and back see isLoaded() false until it completes and
        // take the no-ad path.
        requestNewInterstitial();

        //R.id.area
        //area button
        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);//add custom font
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView hitmonleeinfo = findViewById(R.id.hitmonleeinfo);
                // This label always shows the fixed unknown-area drawable; the data label puts the
                // info drawable back in the same view.
                hitmonleeinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        //R.id.data
        //data button
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);//add custom font
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView hitmonleeinfo = findViewById(R.id.hitmonleeinfo);
                hitmonleeinfo.setImageResource(R.drawable.hitmonleeinfo);
            }
        });

        //R.id.cry
        //cry button
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);//add custom font
        // A single player serves every cry tap; after playback completes, the next start() plays
        // from the beginning.
        mp = MediaPlayer.create(this, R.raw.hitmonleecry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        //R.id.hitmonleedata
        final ImageView hitmonleedata = findViewById(R.id.hitmonleedata);
        final RelativeLayout background = findViewById(R.id.background);
        // The clip player is created once, up front, and released in onDestroy.
        mpp = MediaPlayer.create(this, R.raw.hitmonleedata);
        hitmonleedata.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Turning clicks off here stops repeated taps from stacking another twelve delayed
                // callbacks; the 6000 ms callback turns them back on.
                hitmonleedata.setClickable(false);
                //flash the pokedex light on and off while the data plays
                mpp.start();

                // Handlers created on the UI thread post to its looper, so these Runnables run
                // there and can update the background view. The twelve delays run from 500 to 6000
                // ms in 500 ms steps. Those at 500, 1500, 2500, 3500, 4500 and 5500 ms set the
                // light-on drawable, and the rest set the open drawable.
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
                        // This is the only place the data image becomes clickable again, at 6000
                        // ms, with the open drawable left showing.
                        hitmonleedata.setClickable(true);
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
                    // A loaded ad is shown over this screen and the clip stopped; onAdClosed then
                    // loads the next ad and finishes.
                    mInterstitialAd.show();
                    //stop MediaPlayer after Interstitial ad is loaded
                    mpp.stop();
                }
                else //stop MediaPlayer ad is not loaded
                {
                    // Without a loaded ad, the screen finishes straight away and the clip stops.
                    finish();
                    mpp.stop();
                }
                // Reached from both branches, so finish() runs whether or not an ad was shown.
                finish();
            }
        });
    }

    //pause MediaPlayer if user goes onPause()
    @Override
    protected void onPause(){
        super.onPause();
        // The isPlaying() check restricts pause() to a running clip; the next start() continues
        // from that point.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    //pause MediaPlayer if user goes onBackPressed()
    @Override
    public void onBackPressed() {
        // The base back handling runs first and finishes the activity; the ad check and the pause
        // follow.
        super.onBackPressed();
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
        // Pausing again here covers the case where the screen stops while the clip is still
        // playing.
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
        // The clip is paused before release; after both releases neither player field may be used.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Each call registers the test device on a new request and starts an asynchronous load;
        // isLoaded() turns true when it completes.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}
