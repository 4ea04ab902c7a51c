/*
 * Shows one Pokédex entry screen. The area label puts a generic unknown-area image and the data
 * label puts the info card into one shared ImageView, the cry label plays a short sound, and
 * tapping the entry image plays narration while the background blinks twice. Both MediaPlayers
 * live from onCreate to onDestroy. An interstitial ad, reloaded each time it closes, is shown from
 * home or back when ready, and closing it finishes the screen.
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

public class Gengar extends AppCompatActivity {

        /**
         * Narration player, kept in a field so the home button and the lifecycle callbacks can
         * stop or pause it.
         */
        MediaPlayer mpp;
        MediaPlayer mp;

        InterstitialAd mInterstitialAd;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.gengar);


            final Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

            // Created for this activity; the listener set next makes each close start a fresh load
            // and then call finish().
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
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
            area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView img = findViewById(R.id.gengarinfo);
                    // Uses the shared area_unknown drawable instead of a species map, in the same
                    // ImageView the data label fills.
                    img.setImageResource(R.drawable.area_unknown);
                }
            });
            TextView data = findViewById(R.id.data);
            data.setTypeface(custom_font);
            data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageView img2 = findViewById(R.id.gengarinfo);
                    img2.setImageResource(R.drawable.gengarinfo);
                }
            });

            TextView cry = findViewById(R.id.cry);
            cry.setTypeface(custom_font);
            // create() returns a prepared player, so the cry listener calls start() with no
            // prepare step.
            mp = MediaPlayer.create(Gengar.this,R.raw.gengarcry);
            cry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mp.start();
                }
            });

            final ImageView gengardata = findViewById(R.id.gengardata);
            final RelativeLayout background = findViewById(R.id.background);

            mpp = MediaPlayer.create(Gengar.this,R.raw.gengardata);
            gengardata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Blocks repeat taps until the last callback below, so two blink sequences
                    // cannot overlap.
                    gengardata.setClickable(false);
                    // The delays below are measured from this tap. The four posts at 500, 1000,
                    // 1500 and 2000 ms go light on, open, on, open, giving two blinks, and the
                    // image becomes clickable again after two seconds.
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
                            gengardata.setClickable(true);
                        }
                    }, 2000);
                }
            });
            TextView home = findViewById(R.id.home);
            home.setTypeface(custom_font);
            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A ready ad is shown, and its onAdClosed later finishes the screen. stop()
                    // resets the narration, so later isPlaying checks skip it.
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
            // Pauses only the narration and only while it plays; the cry player is left alone.
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
        public void onBackPressed() {
            super.onBackPressed();
            // Shows the ad only when isLoaded() is true, and either way pauses narration that is
            // still playing.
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
            // Frees both native players; nothing may call start, pause or isPlaying on these
            // fields afterwards.
            mpp.release();
            mp.release();
        }
        private void requestNewInterstitial() {
            // Marks the request for a test device; loadAd returns at once, and the ad is usable
            // only once isLoaded() turns true.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();

            mInterstitialAd.loadAd(adRequest);

        }
    }
