/*
 * Robolectric tests of the result screens. Before each test, the three stub draws are loaded into
 * a fresh Appli. The winning button opens the newest draw, with its numbers, prize amounts and
 * codes. The result button opens a chooser, whose spinner lists the draws; validBtn then opens the
 * draw that was picked.
 */
package soltalio.com.eurochance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.patrick.eurochance.eurochance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private Appli appli;

    /**
     * This runs before each test, so every test gets a new main screen and a fresh download.
     */
    @Before
    public void loadDraws() throws Exception {
        appli = AppliTest.grantedAppli();
        DrawServer.completeDownload(appli);
    }

    @Test
    public void winningButtonShowsTheNewestDraw() throws Exception {
        Activity result = Screens.follow(appli, R.id.winningBtn);

        assertEquals("Friday 14/02/2020", ((TextView) result.findViewById(R.id.txtdate)).getText().toString());
        // The cells list the five balls in ascending order, then the two stars.
        assertEquals(List.of("3", "7", "12", "23", "45", "2", "11"), Screens.texts(result, R.id.Drawn));
        List<String> prizes = Screens.texts(result, R.id.Winning);
        // Amounts use a space between thousands, a comma before the cents and a euro sign.
        assertTrue(prizes.contains("1 234 567,00 €"));
        assertTrue(prizes.contains("12,50 €"));
        // At least one prize cell shows " -- " instead of an amount.
        assertTrue(prizes.contains(" -- "));
        assertTrue(Screens.texts(result, R.id.myMillion).containsAll(List.of("AB 123 4567", "GH 456 7890")));
        // The newest draw has exceptional codes, so their grid is shown.
        assertEquals(View.VISIBLE, result.findViewById(R.id.myExceptional).getVisibility());
        assertTrue(Screens.texts(result, R.id.myExceptional).containsAll(List.of("XY 987 6543", "ZW 876 5432")));
    }

    @Test
    public void chosenDrawOpensItsResult() throws Exception {
        Activity choice = Screens.follow(appli, R.id.resultBtn);
        Spinner spinner = choice.findViewById(R.id.dateSpinner);
        // There is one entry for each of the three draw keys.
        assertEquals(3, spinner.getCount());
        spinner.setSelection(1);
        // Selection is applied and its listener runs before validBtn is tapped; index 1 is the
        // draw of 11/02/2020.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Activity result = Screens.follow(choice, R.id.validBtn);

        assertEquals("Tuesday 11/02/2020", ((TextView) result.findViewById(R.id.txtdate)).getText().toString());
        assertTrue(Screens.texts(result, R.id.myMillion).contains("JK 111 2222"));
        // A draw without exceptional codes leaves that grid empty and its label blank.
        assertEquals(0, ((ViewGroup) result.findViewById(R.id.myExceptional)).getChildCount());
        assertEquals("", ((TextView) result.findViewById(R.id.txtExceptional)).getText().toString());
    }
}
