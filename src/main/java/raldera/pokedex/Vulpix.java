/*
 * Runs one entry screen of the dex. Taps swap an info image, play a cry, or play a spoken data
 * clip while the background light blinks, and leaving may show an interstitial ad first. onCreate
 * wires every control to three shared fields, the two MediaPlayer objects and the ad, each created
 * once per activity. The ad is requested at creation and again each time one closes, and closing
 * it finishes the activity. The lifecycle callbacks pause the narration player when the screen
 * goes away, and onDestroy releases both players last.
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

public class Vulpix extends AppCompatActivity {

    /**
     * Its isLoaded() result picks the exit path in the home handler and in onBackPressed; it
     * reports false until the request made in onCreate has completed.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Plays the data clip: started by tapping the data image, paused by onPause, onStop and back,
     * stopped by home and released in onDestroy.
     */
    MediaPlayer mpp;
    /**
     * Plays the cry resource; no lifecycle callback pauses it, and it is only released in
     * onDestroy.
     */
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, which search this content
        // view.
        setContentView(R.layout.vulpix);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // Requesting the next ad before finish() keeps the shared ad loading; this finish() is
        // what ends the activity after an ad shown on exit.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed(){
                requestNewInterstitial();
                finish();
            }
        });

        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // The area and data taps swap the same ImageView between the area drawable and the entry
        // drawable, looking the view up again on every tap.
        area.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ImageView vulpixinfo = findViewById(R.id.vulpixinfo);
                vulpixinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ImageView vulpixinfo = findViewById(R.id.vulpixinfo);
                vulpixinfo.setImageResource(R.drawable.vulpixinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Created once and reused; start() on a player that has finished plays it again from the
        // beginning, so each later tap replays the cry.
        mp = MediaPlayer.create(this, R.raw.vulpixcry);
        cry.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                mp.start();
            }
        });

        final ImageView vulpixdata = findViewById(R.id.vulpixdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.vulpixdata);
        vulpixdata.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The image stays unclickable until the last delayed callback, so a second tap
                // cannot restart the clip or stack another blink schedule on top.
                vulpixdata.setClickable(false);
                // Each Handler below is made on the UI thread, so its runnable runs there, timed
                // from this tap and not from the clip's progress. Odd multiples of 500 ms set
                // pokedexlighton and even ones set pokedexopen: 14 callbacks from 500 to 7000 ms
                // give seven flashes, ending on the open background.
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
                        // Only this final callback re-enables the tap, 7 seconds after it was
                        // disabled.
                        vulpixdata.setClickable(true);
                    }
                }, 7000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mpp.stop();
                } else {
                    finish();
                    mpp.stop();
                }
                // Runs after either branch, so a home tap always ends with finish().
                finish();
            }
        });
    }

    @Override
    protected void onPause(){
        super.onPause();
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    public void onBackPressed(){
        // The default back handling runs first; the ad check and the pause follow it.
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
        // After release() neither player may be used again, so this must stay the last use of mpp
        // and mp.
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // Shared by the first load in onCreate and every reload from onAdClosed.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
