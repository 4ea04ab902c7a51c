/*
 * Builds the arcanine entry screen: it loads the layout, sets an asset font on four text buttons,
 * and wires taps to image swaps and sound. The area button shows an area_unknown drawable and the
 * data button shows the info drawable, both in the same ImageView, while the cry button plays a
 * short clip. Tapping the data image plays a longer clip and schedules twenty background changes,
 * 500 ms apart, keeping the image unclickable until the last one runs. Home and back show a
 * preloaded interstitial when one is ready, and closing it reloads the ad and finishes the
 * activity. The lifecycle methods pause the data clip, and onDestroy releases both players.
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

public class Arcanine extends AppCompatActivity {
    /**
     * Holds the clip started from the data image. It is the only player that onPause, onStop and
     * onBackPressed pause.
     */
    MediaPlayer mpp;
    MediaPlayer mp;
    /**
     * Assigned in onCreate and reloaded after each close, so an ad can be ready again the next
     * time the user leaves.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arcanine);
        // Loaded once from assets and reused for all four text buttons.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Closing the ad queues the next load and then finishes this activity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                finish();
            }
        });
        // Must follow the assignment of mInterstitialAd, because requestNewInterstitial
        // dereferences it.
        requestNewInterstitial();
        TextView area = findViewById(R.id.area);
        area.setTypeface(custom_font);
        // Area and data write to the same arcanineinfo ImageView and neither restores the other,
        // so the last tap wins.
        area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView)findViewById(R.id.arcanineinfo)).setImageResource(R.drawable.area_unknown);
            }
        });
        TextView data = findViewById(R.id.data);
        data.setTypeface(custom_font);
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView)findViewById(R.id.arcanineinfo)).setImageResource(R.drawable.arcanineinfo);
            }
        });
        TextView cry = findViewById(R.id.cry);
        cry.setTypeface(custom_font);
        // mp and mpp are fields so onDestroy can release them; the lifecycle methods also pause
        // mpp.
        mp = MediaPlayer.create(Arcanine.this, R.raw.arcaninecry);
        // A tap while the cry is playing has no effect. A tap after it completes plays it from the
        // start.
        cry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp.start();
            }
        });
        final ImageView arcaninedata = findViewById(R.id.arcaninedata);
        final RelativeLayout background = findViewById((R.id.background));
        mpp = MediaPlayer.create(Arcanine.this, R.raw.arcaninedata);
        arcaninedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops further taps from posting a second, overlapping set of background changes.
                // Only the 10000 ms runnable turns taps back on.
                arcaninedata.setClickable(false);
                mpp.start();
                // Twenty runnables are posted, from 500 ms to 10000 ms in 500 ms steps, each delay
                // counted from this tap. Odd multiples of 500 set pokedexlighton and even
                // multiples set pokedexopen, which gives ten blinks.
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

                // The 2500 ms and 3000 ms posts form the third light-on/open pair.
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

                // At 5000 ms the fifth blink ends, which is halfway through the timeline.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 5000);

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
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 7000);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 7500);

                // For example, 3 seconds into the sequence the background is lit, and at 8000 ms
                // it is back to open until 8500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 8000);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 8500);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                    }
                }, 9000);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexlighton);
                    }
                }, 9500);

                // The image stays unclickable for the full 10 s after each tap, because
                // re-enabling does not depend on the clip finishing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        background.setBackgroundResource(R.drawable.pokedexopen);
                        arcaninedata.setClickable(true);
                    }
                }, 10000);
            }
        });
        TextView home = findViewById(R.id.home);
        home.setTypeface(custom_font);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data clip is stopped in both branches, and the trailing finish() runs in
                // both as well.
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
        // Pause keeps the clip's position, unlike the stop used by the home handler.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first. Then an ad is shown if one is loaded, and the clip is
        // paused either way.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        } else  {
            if (mpp.isPlaying()) {
                mpp.pause();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mpp.isPlaying()) {
            mpp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are released here, so neither field may be used after this method.
        if (mpp.isPlaying()) {
            mpp.pause();
        }
        mpp.release();
        mp.release();
    }

    private void requestNewInterstitial() {
        // The request carries the test device id. loadAd works asynchronously, so isLoaded stays
        // false until the load finishes.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
