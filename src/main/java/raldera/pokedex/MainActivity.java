/*
 * Sets up the start screen. Both labels get the same font loaded from assets, and each click
 * starts its list activity on top of this one, which stays on the back stack.
 */
package raldera.pokedex;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Start screen: one label opens the list by number (Dex), the other the list by name (DexName).
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The font is loaded once per onCreate and shared by both labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        TextView dex = findViewById(R.id.dex);
        dex.setTypeface(custom_font);
        dex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries only the target class and no extras.
                startActivity(new Intent(MainActivity.this, Dex.class));
            }
        });
        TextView dexname = findViewById(R.id.dexname);
        dexname.setTypeface(custom_font);
        dexname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DexName.class));
            }
        });
    }
}
