/*
 * Finds the launcher activity through the package manager instead of by name, then starts it with
 * the MAIN intent. It then checks that its dex and dexname buttons start Dex and DexName.
 */
package raldera.pokedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensBothLists() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolution uses the manifest's intent filters, so the manifest must declare a launcher
        // activity or launcher is null here.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Activity start = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

        start.findViewById(R.id.dex).performClick();
        // Each getNextStartedActivity call takes the oldest started intent not yet taken, so the
        // two checks follow the click order.
        assertEquals(Dex.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.dexname).performClick();
        assertEquals(DexName.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
