/*
 * Robolectric tests of the Chance screen. After a name and a date are entered, it draws two rows,
 * each of five distinct balls and two distinct stars from 1 to 12, and saves the inputs in the
 * activity's preferences. A later instance shows the same rows and name again, but only when
 * myLastAccess holds the same day of the month; otherwise the grid stays hidden.
 */
package soltalio.com.eurochance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.patrick.eurochance.eurochance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ChanceTest {

    /** Each row as numbers: five balls, then two stars. */
    private static void assertRows(List<String> cells) {
        // Two rows of seven cells each: row r takes cells 7r to 7r+4 for its balls and 7r+5 to
        // 7r+6 for its stars.
        assertEquals(14, cells.size());
        for (int row = 0; row < 2; row++) {
            Set<Integer> balls = new HashSet<>();
            for (String ball : cells.subList(row * 7, row * 7 + 5)) {
                balls.add(Integer.parseInt(ball));
            }
            // A set of five proves that no ball repeats; the range of the balls is not checked
            // here.
            assertEquals(5, balls.size());
            Set<Integer> stars = new HashSet<>();
            for (String star : cells.subList(row * 7 + 5, row * 7 + 7)) {
                int value = Integer.parseInt(star);
                assertTrue(value >= 1 && value <= 12);
                stars.add(value);
            }
            // A set of two proves that the two stars differ.
            assertEquals(2, stars.size());
        }
    }

    /**
     * Cells are compared as integers, so the same number written with a leading zero still
     * matches.
     */
    private static List<Integer> numbers(List<String> cells) {
        return cells.stream().map(Integer::valueOf).toList();
    }

    @Test
    public void nameAndDateDrawTwoRowsSavedForTheDay() {
        Chance chance = Robolectric.buildActivity(Chance.class).setup().get();
        ((TextView) chance.findViewById(R.id.firstPersonName)).setText("Ann");
        chance.findViewById(R.id.editDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 4 means May, and myMonth keeps that same 4.
        picker.updateDate(2001, 4, 23);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's date callback before the button's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chance.findViewById(R.id.ChanceBtn).isEnabled());

        chance.findViewById(R.id.ChanceBtn).performClick();

        List<String> drawn = Screens.texts(chance, R.id.Grilles);
        assertRows(drawn);
        assertEquals(View.VISIBLE, chance.findViewById(R.id.Grilles).getVisibility());
        // Mode 0 is MODE_PRIVATE, which opens the same per-activity file that Chance writes to.
        SharedPreferences saved = chance.getPreferences(0);
        assertEquals("Ann", saved.getString("myName", null));
        assertEquals(23, saved.getInt("myDay", 0));
        assertEquals(4, saved.getInt("myMonth", 0));
        assertEquals(2001, saved.getInt("myYear", 0));
        // myDate stores the date exactly as the field displays it.
        assertEquals(((TextView) chance.findViewById(R.id.editDate)).getText().toString(), saved.getString("myDate", null));

        // A fresh instance must rebuild the grid and the name from the preferences alone.
        Chance reopened = Robolectric.buildActivity(Chance.class).setup().get();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.Grilles).getVisibility());
        assertEquals(numbers(drawn), numbers(Screens.texts(reopened, R.id.Grilles)));
        assertEquals("Ann", ((TextView) reopened.findViewById(R.id.firstPersonName)).getText().toString());

        // Saved on another day of the month: the grid stays hidden.
        int lastAccess = saved.getInt("myLastAccess", 0);
        // This always gives a different day from 1 to 28: 14 gives 15, 28 gives 1 and 31 gives 4.
        // commit() writes at once, so the next activity reads the new value.
        saved.edit().putInt("myLastAccess", lastAccess % 28 + 1).commit();
        Chance nextDay = Robolectric.buildActivity(Chance.class).setup().get();
        assertEquals(View.INVISIBLE, nextDay.findViewById(R.id.Grilles).getVisibility());
    }

    @Test
    public void everyDrawnRowHasTwoDifferentStars() {
        Chance chance = Robolectric.buildActivity(Chance.class).setup().get();
        // A row draws the same star twice one time in twelve, so a hundred rows show it.
        for (int draw = 0; draw < 50; draw++) {
            chance.findViewById(R.id.ChanceBtn).performClick();
            assertRows(Screens.texts(chance, R.id.Grilles));
        }
    }
}
