/*
 * Drives one dex entry screen: the area and data labels swap an info image, the cry label plays a
 * short sound, and tapping the data image plays a narration while the background blinks for eight
 * seconds. All handlers are set up in onCreate and share the interstitial ad and the two
 * MediaPlayer fields. The ad loads at creation, may be shown when the user leaves through home or
 * back, and on close reloads and finishes the activity. Pause, stop and back only pause the
 * narration player; onDestroy releases both players.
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

public class Wartortle extends AppCompatActivity{

    /**
     * Set up in onCreate; home and onBackPressed check isLoaded() before showing it, and
     * onAdClosed requests the next one.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Narration player for the data image; the lifecycle callbacks pause it only when isPlaying()
     * is true.
     */
    MediaPlayer mpp;
    /**
     * Cry player, shared by every tap on the cry label until onDestroy releases it.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wartortle);
        // The font file is read from assets once and applied to each label below.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Closing the ad is the route out of the activity whenever home or back showed it, since
        // this callback calls finish().
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed(){
                requestNewInterstitial();
                finish();
            }
        });

        // Loading is asynchronous, so an early home or back tap sees isLoaded() false and skips
        // the ad.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // The area drawable replaces whatever the info view shows; the data label below puts the
        // entry drawable back, so the two taps toggle one view.
        area.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ImageView wartortleinfo = findViewById(R.id.wartortleinfo);
                wartortleinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ImageView wartortleinfo = findViewById(R.id.wartortleinfo);
                wartortleinfo.setImageResource(R.drawable.wartortleinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // The player is created before the listener, so the first tap can start it right away;
        // later taps after the cry ends replay it from the start.
        mp = MediaPlayer.create(this, R.raw.wartortlecry);
        cry.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView wartortledata = findViewById(R.id.wartortledata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.wartortledata);
        wartortledata.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Clicks stay off for the whole schedule so repeated taps cannot queue overlapping
                // blinks or restart the narration.
                wartortledata.setClickable(false);
                // Sixteen delayed callbacks follow, 500 ms apart from this tap: the odd ones (500,
                // 1500 … 7500 ms) show pokedexlighton and the even ones (1000 … 8000 ms) show
                // pokedexopen, so the light flashes eight times. The timing is fixed and does not
                // depend on how long the clip plays.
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
                    }
                }, 6000);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 6500);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 7000);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 7500);
                new Handler().postDelayed(new Runnable() {
                    public void run(){
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        // Re-enabling here, in the 8000 ms callback, is the only place the tap
                        // comes back.
                        wartortledata.setClickable(true);
                    }
                }, 8000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Whichever branch runs, the narration is stopped and finish() is called again
                // below.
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
        // The check keeps pause() from being called on a player that is not playing.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed(){
        // The superclass call runs before the ad check, so the default back action has already
        // started when the ad is shown and the narration paused.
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
        // Both players are released last, after the pause, and must not be touched after this.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // The same request shape serves the initial load and each reload after an ad closes.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
