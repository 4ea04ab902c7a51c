/*
 * Runs one detail screen: onCreate loads the layout and a font from the app's assets, starts
 * loading an interstitial ad and wires five controls. The area and data labels swap the drawable
 * in one ImageView, the cry label plays a short sound, and tapping the data image plays a longer
 * clip while delayed callbacks switch the background between two drawables. The MediaPlayer fields
 * and the ad are shared by these handlers and by the lifecycle overrides, which pause the clip and
 * release both players in onDestroy. The home label leaves the screen, showing the ad first if it
 * has loaded.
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

public class Haunter extends AppCompatActivity{

    /**
     * Player for the longer data clip. It is created once in onCreate and reused on every tap of
     * the data image; the lifecycle overrides pause it, the home label stops it and onDestroy
     * releases it.
     */
    MediaPlayer mpp;
    /**
     * Player for the short cry sound. onPause, onStop and onBackPressed only act on mpp, so this
     * player is touched again only by release() in onDestroy.
     */
    MediaPlayer mp;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, because they search this layout and would
        // return null without it.
        setContentView(R.layout.haunter);
        //add custom Pokemon GB font
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        //add Interstitial add for Haunter.class activity
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                // A new ad is requested before finish(), so dismissing the shown ad both starts
                // the next load and closes this screen.
                requestNewInterstitial();
                finish();
            }
        });
        // The first load starts here, so isLoaded() can already be true when home or back is
        // pressed. Until the load completes, those handlers take the no-ad branch.
        requestNewInterstitial();

        //R.id.area
        //area button
        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);//add custom font
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView haunterinfo = findViewById(R.id.haunterinfo);
                // Area and data both write into the same haunterinfo ImageView, so the two labels
                // toggle it between the map drawable and the info drawable.
                haunterinfo.setImageResource(R.drawable.hauntermap);
            }
        });

        //R.id.data
        //data button
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);//add custom font
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView haunterinfo = findViewById(R.id.haunterinfo);
                haunterinfo.setImageResource(R.drawable.haunterinfo);
            }
        });

        //R.id.cry
        //cry button
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);//add custom font
        // Created once rather than on each tap. After the sound completes, a later start() plays
        // it again from the beginning.
        mp = MediaPlayer.create(this, R.raw.hauntercry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        //R.id.haunterdata
        final ImageView haunterdata = findViewById(R.id.haunterdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.haunterdata);
        haunterdata.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Clicks stay off until the 6000 ms callback below, so a second tap cannot queue
                // another twelve overlapping background swaps.
                haunterdata.setClickable(false);//avoid double click
                //flash the pokedex light on and off while the data plays
                mpp.start();
                // new Handler() binds to the looper of the UI thread that runs onClick, so each
                // Runnable runs there and may change the view. Delays count from the tap: there
                // are twelve swaps, one every 500 ms. Odd multiples such as 500 or 2500 set the
                // light-on drawable, and even ones such as 1000 or 3000 set the open drawable.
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
                        // The final swap leaves the open drawable showing, and it is the only
                        // place the image becomes clickable again.
                        haunterdata.setClickable(true);//avoid double click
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
                    // With an ad ready, it is shown over this screen and the clip is stopped;
                    // onAdClosed later requests the next ad and finishes.
                    mInterstitialAd.show();
                    //stop MediaPlayer after Interstitial ad is loaded
                    mpp.stop();
                }
                else //stop MediaPlayer ad is not loaded
                {
                    finish();
                    mpp.stop();
                }
                // Reached after either branch, so the screen is finished whether or not an ad was
                // shown.
                finish();
            }
        });

    }

    //pause MediaPlayer if user goes onPause()
    @Override
    protected void onPause(){
        super.onPause();
        // isPlaying() limits pause() to a running clip. A paused clip continues from the same
        // point on the next start().
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    //pause MediaPlayer if user goes onBackPressed()
    @Override
    public void onBackPressed() {
        // The default back handling runs first, and it finishes the activity; the ad check and the
        // pause follow it.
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
        // Both players are released after the pause, so neither field may be used once the
        // activity is destroyed.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // loadAd returns before the ad arrives, and isLoaded() becomes true only when loading
        // completes, so home and back test it before calling show().
        mInterstitialAd.loadAd(adRequest);
    }
}
