/*
 * Runs the app's launcher activity under Robolectric and replays a tap script against it, printing
 * the view tree after every step. screens mirrors the back stack as ActivityControllers. start
 * opens the launcher, and each step acts on the top screen and drains the main looper. It then
 * pops a finishing screen and resumes the one below, or pushes a newly started one. players is
 * filled by a ShadowMediaPlayer create listener so that print can list the raw clips that are
 * playing.
 */
package raldera.pokedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Not one of the tests (surefire's default names leave it out): the README's start command runs
 * it. Starts the manifest's MAIN/LAUNCHER activity under Robolectric, as a device would, and
 * prints what its screen shows. -Dtaps=a,b,... then taps the views with those ids in turn
 * ("back" presses back, "wait:N" lets N ms pass) and prints the screen after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Top of the deque is the visible screen; push and pop keep it in step with the activities'
     * own start and finish.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Every player the app creates, including released ones, which print must skip.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Test
    public void start() throws ClassNotFoundException {
        // Gives every data source a 3000 ms duration and no preparation delay, so create and start
        // on any raw clip work in the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Context app = RuntimeEnvironment.getApplication();
        // Asks the package manager which activity answers MAIN/LAUNCHER for this package, then
        // targets that class explicitly.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        open(main.setClassName(app, app.getPackageManager().resolveActivity(main, 0).activityInfo.name));
        print("start");
        // With no taps property, split yields one empty string, which the loop skips, so only the
        // start screen is printed; "data,,back" skips its middle entry the same way.
        for (String step : System.getProperty("taps", "").split(",")) {
            Activity top = screens.peek().get();
            if (step.isEmpty()) {
                continue;
            } else if (step.equals("back")) {
                top.onBackPressed();
            } else if (step.startsWith("wait:")) {
                // Advances the shadow clock; after a tap on weezingdata, wait:500 runs the first
                // background step, and a further wait:1500 reaches the 2000 ms one.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
            } else {
                // The step must be an id entry name in the app's package, as resolved by
                // getIdentifier.
                top.findViewById(top.getResources().getIdentifier(step, "id", app.getPackageName())).performClick();
            }
            // Runs only tasks due now; delayed posts stay queued until a wait step moves the
            // clock.
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the next started intent removes it, so each start is handled once.
            Intent started = shadowOf(top).getNextStartedActivity();
            if (top.isFinishing()) {
                // Finishing wins over a started intent: the screen runs through the rest of its
                // lifecycle, so onDestroy releases its players and they reach END.
                screens.pop().pause().stop().destroy();
                if (screens.isEmpty()) {
                    System.out.println("== " + step + ": the app has closed");
                    return;
                }
                // The screen below returns to the foreground the way it would after the top one
                // closes.
                screens.peek().restart().resume();
            } else if (started != null) {
                // The old top stops before the new screen is built and pushed.
                screens.peek().pause().stop();
                open(started);
            }
            print(step);
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the new activity through create, start and resume, making it visible.
        screens.push(Robolectric.buildActivity(screen, intent).setup());
    }

    private void print(String step) {
        Activity top = screens.peek().get();
        System.out.println("== " + step + ": " + top.getClass().getSimpleName());
        // Starts at the content frame, so only the layout set by setContentView is printed.
        print(top.getWindow().getDecorView().findViewById(android.R.id.content), "");
        for (MediaPlayer player : players) {
            // Released players are in END state and are skipped, so isPlaying is asked only of
            // players still alive.
            if (shadowOf(player).getState() != ShadowMediaPlayer.State.END && player.isPlaying()) {
                System.out.println("   playing: raw/" + raw(shadowOf(player).getDataSource()));
            }
        }
    }

    /**
     * Builds one line per view; example: `RelativeLayout #background on
     * raldera.pokedex:drawable/pokedexopen`, with children indented two spaces deeper.
     */
    private void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" shows ").append(drawable(((ImageView) view).getDrawable()));
        }
        // A positive resource id means the drawable was loaded from a resource; other backgrounds
        // are left out.
        if (view.getBackground() != null && shadowOf(view.getBackground()).getCreatedFromResId() > 0) {
            line.append(" on ").append(drawable(view.getBackground()));
        }
        if (view.hasOnClickListeners()) {
            // A view with a listener but setClickable(false), as during the data flash, shows as
            // not clickable.
            line.append(view.isClickable() ? " [tap]" : " [not clickable now]");
        }
        // A group with an id whose children are all TextViews collapses to one line holding their
        // texts; the cast is valid because textsOnly checked each child.
        if (view instanceof ViewGroup && view.getId() != View.NO_ID && textsOnly((ViewGroup) view)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                line.append(" \"").append(((TextView) ((ViewGroup) view).getChildAt(i)).getText()).append('"');
            }
            System.out.println(line);
        } else if (view instanceof ViewGroup) {
            System.out.println(line);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        } else {
            System.out.println(line);
        }
    }

    /** A list row: only TextViews, shown on its own line. */
    private static boolean textsOnly(ViewGroup group) {
        // A group with no children passes, so it prints as one line with no texts.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (!(group.getChildAt(i) instanceof TextView)) {
                return false;
            }
        }
        return true;
    }

    private static String drawable(Drawable drawable) {
        int id = shadowOf(drawable).getCreatedFromResId();
        // Gives a name like raldera.pokedex:drawable/pokedexopen, or "?" when the drawable has no
        // source resource.
        return id > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceName(id) : "?";
    }

    private static String raw(DataSource source) {
        // Builds an android.resource URI for each R.raw id and compares it with the player's
        // source; a match on weezingcry returns "weezingcry".
        for (Field field : R.raw.class.getFields()) {
            try {
                if (DataSource.toDataSource("android.resource://raldera.pokedex/" + field.getInt(null)).equals(source)) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // No raw field matched this source.
        return "?";
    }
}
