/*
 * Runs each test once per species screen, building the screen by class name after registering its
 * two raw sounds with the media shadow. Every MediaPlayer the screen creates is recorded. Views
 * are found by resource-entry name and players by data source. Images are compared by the name of
 * the resource they came from. Timed behaviour is driven by advancing the main looper's clock.
 */
package raldera.pokedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Each of the 151 species screens that Dex opens, worked as a user would. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SpeciesTest {
    /**
     * Labels each parameterized run with its class name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        List<Object[]> screens = new ArrayList<>();
        for (String name : Species.CLASSES) {
            screens.add(new Object[] {name});
        }
        return screens;
    }

    private final String name;
    private final String id;
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<? extends Activity> controller;
    private Activity screen;

    public SpeciesTest(String name) {
        this.name = name;
        this.id = name.toLowerCase();
    }

    /** Only this species' own cry and narration can be played (MediaPlayer.create gives null for others). */
    @Before
    public void openScreen() throws ClassNotFoundException {
        // MediaInfo(60000, 0) describes a 60 s clip with no preparation delay, so playback can
        // start on the first tap.
        ShadowMediaPlayer.addMediaInfo(source(id + "cry"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(source(id + "data"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // setup() runs create, start and resume; the second test relies on both players existing
        // before any tap.
        controller = Robolectric.buildActivity(
                Class.forName("raldera.pokedex." + name).asSubclass(Activity.class)).setup();
        screen = controller.get();
    }

    @Test
    public void labelsPictureAndHomeWork() {
        ImageView info = (ImageView) view(id + "info");
        view("area").performClick();
        // Area swaps the info image to area_unknown or <id>map; data swaps it back to <id>info.
        assertEquals(Species.AREA_UNKNOWN.contains(name) ? "area_unknown" : id + "map", shown(info.getDrawable()));
        view("data").performClick();
        assertEquals(id + "info", shown(info.getDrawable()));

        view("cry").performClick();
        assertTrue(player(id + "cry").isPlaying());

        View picture = view(id + "data");
        View background = view("background");
        picture.performClick();
        assertTrue(player(id + "data").isPlaying());
        // The picture stays untappable while the light blinks and is tappable again by 31.5 s
        // after the tap.
        assertFalse(picture.isClickable());
        // Each 500 ms step flips the background between pokedexlighton and pokedexopen; the final
        // 30 s step checks it settles on pokedexopen.
        idle(500);
        assertEquals("pokedexlighton", shown(background.getBackground()));
        idle(500);
        assertEquals("pokedexopen", shown(background.getBackground()));
        idle(500);
        assertEquals("pokedexlighton", shown(background.getBackground()));
        idle(30000);
        assertEquals("pokedexopen", shown(background.getBackground()));
        assertTrue(picture.isClickable());

        view("home").performClick();
        assertTrue(screen.isFinishing());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player(id + "data")).getState());
    }

    @Test
    public void leavingPausesTheNarrationAndReleasesBothPlayers() {
        // Looked up before any tap, which only works because setup already created the player.
        MediaPlayer narration = player(id + "data");
        view(id + "data").performClick();
        controller.pause();
        assertFalse(narration.isPlaying());

        controller.resume();
        // Lets the screen's pending timed steps run so the picture can be tapped again.
        idle(30000);
        view(id + "data").performClick();
        assertTrue(narration.isPlaying());
        screen.onBackPressed();
        assertFalse(narration.isPlaying());
        assertTrue(screen.isFinishing());
        // Destroy must release both players, moving each shadow to END.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(narration).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(id + "cry")).getState());
    }

    private static DataSource source(String raw) {
        // Builds the android.resource URI from the numeric raw id; player() matches against this
        // exact form.
        return DataSource.toDataSource("android.resource://raldera.pokedex/"
                + RuntimeEnvironment.getApplication().getResources().getIdentifier(raw, "raw", "raldera.pokedex"));
    }

    private MediaPlayer player(String raw) {
        for (MediaPlayer player : players) {
            // source(raw) is rebuilt for each player; the first match wins, and no match fails the
            // test.
            if (source(raw).equals(shadowOf(player).getDataSource())) {
                return player;
            }
        }
        throw new AssertionError("no player for " + raw);
    }

    private View view(String name) {
        // getIdentifier returns 0 for an unknown name, so a wrong name yields no view.
        return screen.findViewById(screen.getResources().getIdentifier(name, "id", "raldera.pokedex"));
    }

    private String shown(Drawable drawable) {
        // Maps the drawable back to the entry name of the resource it was loaded from, e.g.
        // "pokedexopen".
        return screen.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }

    private static void idle(long millis) {
        // Advances the main looper's clock and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
