/*
 * Opens each list screen, walks every child of the home button's container after the first, and
 * checks the labels are in order. It taps each row to confirm it starts the species screen named
 * by the row's id. Finally it taps home and expects the screen to finish. Dex must follow
 * Species.CLASSES order by number; DexName must be ordered by name and hold 151 distinct rows.
 */
package raldera.pokedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Dex and DexName: 151 rows in their order, each opening its own species screen, and HOME. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    @Test
    public void dexListsByNumber() {
        List<String> ids = tapEveryRowAndHome(Dex.class, true);
        for (int i = 0; i < ids.size(); i++) {
            // Row ids are lower-cased class names, so row i must be the i-th species, e.g. row 0
            // is "bulbasaur".
            assertEquals(Species.CLASSES.get(i).toLowerCase(), ids.get(i));
        }
    }

    @Test
    public void dexNameListsByName() {
        List<String> ids = tapEveryRowAndHome(DexName.class, false);
        // Name order is already asserted inside the helper; this only adds that no species appears
        // twice.
        assertEquals(151, new HashSet<>(ids).size());
    }

    /** Returns the rows' ids in the order shown, after checking the numbers or names are in order. */
    private static List<String> tapEveryRowAndHome(Class<? extends Activity> list, boolean byNumber) {
        Activity screen = Robolectric.buildActivity(list).setup().get();
        ViewGroup rows = (ViewGroup) screen.findViewById(R.id.home).getParent();
        List<String> ids = new ArrayList<>();
        // Any non-empty label compares greater than "", so the first row always passes; equal
        // labels fail because the check is strict.
        String previous = "";
        for (int i = 1; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            String id = screen.getResources().getResourceEntryName(row.getId());
            String shown = ((TextView) row.findViewById(screen.getResources()
                    .getIdentifier(id + (byNumber ? "no" : "name"), "id", "raldera.pokedex"))).getText().toString();
            // Comparison is by string, so number labels must share a width: "10" sorts before "9".
            assertTrue(shown + " after " + previous, shown.compareTo(previous) > 0);
            previous = shown;
            ids.add(id);

            row.performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            // getShortClassName gives ".Bulbasaur" for a class in the app package; dropping the
            // dot and lower-casing must give the row id.
            assertEquals(id, started.getComponent().getShortClassName().substring(1).toLowerCase());
        }
        assertEquals(151, ids.size());

        screen.findViewById(R.id.home).performClick();
        assertTrue(screen.isFinishing());
        return ids;
    }
}
