/*
 * Presents one entry screen with four font-styled labels. Area and data swap the picture in one
 * shared ImageView, and cry plays a short sound through mp. Tapping the data image plays a longer
 * clip through mpp while the background alternates between two drawables every half second for
 * seven seconds, with the image locked until the sequence ends. An interstitial ad is loaded in
 * onCreate and shown on home or back when ready; its close listener loads another and finishes.
 * The lifecycle callbacks pause mpp and onDestroy releases both players, so they rely on onCreate
 * having assigned all three fields.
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

public class Charmander extends AppCompatActivity {

    /**
     * Shared by the close listener, the home click and onBackPressed; isLoaded gates each show.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Holds the data clip, which runs longer here than the cry; the lifecycle callbacks pause it
     * and onDestroy releases it.
     */
    MediaPlayer mpp;
    MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charmander);

        // One Typeface instance is applied to every label below.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/PokemonGBboi.ttf");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_CHARMANDER_AD_UNIT_ID");
        // After a shown ad is dismissed, the next load starts and the activity finishes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // The first load begins at creation; while it is pending, home and back skip the ad.
        requestNewInterstitial();

        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area shows the shared unknown-area drawable and data shows this entry's info picture,
        // each replacing the same view's image.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView charmanderinfo = findViewById(R.id.charmanderinfo);
                charmanderinfo.setImageResource(R.drawable.area_unknown);
            }
        });

        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView charmanderinfo = findViewById(R.id.charmanderinfo);
                charmanderinfo.setImageResource(R.drawable.charmanderinfo);
            }
        });

        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // Player for the short cry, released in onDestroy; the data audio uses mpp, which the
        // lifecycle methods also pause.
        mp = MediaPlayer.create(this, R.raw.charmandercry);
        cry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mp.start();
            }
        });

        final ImageView charmanderdata = findViewById(R.id.charmanderdata);
        final RelativeLayout background = findViewById(R.id.background);
        mpp = MediaPlayer.create(this, R.raw.charmanderdata);
        charmanderdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locking first stops a repeated tap from restarting the clip and adding fourteen
                // more callbacks that would interleave with these.
                charmanderdata.setClickable(false);
                mpp.start();
                // Each delay counts from the click: odd multiples of 500 ms set pokedexlighton and
                // even ones pokedexopen. Fourteen steps run from 500 to 7000 ms, so the screen
                // ends open.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 1500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 2000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 2500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 3000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 3500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 4000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 4500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 5000);
                // These four later steps extend the blinking from five seconds to seven; changing
                // the total length means adding or removing pairs and moving the unlock to the
                // last one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 5500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 6000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 6500);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The final step restores the resting background and only then unlocks the
                        // data image, ending the seven-second lockout.
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        charmanderdata.setClickable(true);
                    }
                }, 7000);
            }
        });

        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches stop mpp and call finish; when the ad is shown, onAdClosed
                // finishes again once it is closed.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mpp.stop();
                }
                else {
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
        // The isPlaying check keeps pause off a player that home has already stopped.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }
    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the ad is shown if ready and mpp is paused if
        // playing in either case.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
        else {
            if(mpp.isPlaying()){
                mpp.pause();
            }
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Same guarded pause as onPause; it does nothing when the clip is not playing.
        if(mpp.isPlaying()){
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The clip is paused and both players are released; neither may be used after this.
        if(mpp.isPlaying()){
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }
    /**
     * Sends a request flagged with the given test device and starts an asynchronous load; isLoaded
     * becomes true only after it completes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
