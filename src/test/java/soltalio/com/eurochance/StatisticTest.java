/*
 * Robolectric tests of the statistics screen after the stub draws have loaded. Each of the two
 * grids, one for balls and one for stars, holds three header cells followed by three cells per
 * number. Tapping a header re-sorts that grid by its column.
 */
package soltalio.com.eurochance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.patrick.eurochance.eurochance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticTest {

    /** Taps the grid's header cell that shows the text. */
    private static void tapHeader(Activity activity, int gridId, String header) {
        ViewGroup grid = activity.findViewById(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // This matches the first TextView whose text equals the header exactly.
            if (grid.getChildAt(i) instanceof TextView && header.equals(((TextView) grid.getChildAt(i)).getText().toString())) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        // It fails when no cell shows the text, for example after a header string changes.
        throw new AssertionError("no header " + header);
    }

    @Test
    public void headersSortTheirTables() throws Exception {
        Appli appli = AppliTest.grantedAppli();
        DrawServer.completeDownload(appli);
        Activity statistic = Screens.follow(appli, R.id.statBtn);
        // After the three headers: number, frequency, last date of each row.
        List<String> balls = Screens.texts(statistic, R.id.Grilles1);
        // 3 headers plus 50 balls × 3 cells gives 153; for the stars, 3 + 12 × 3 gives 39.
        assertEquals(3 + 50 * 3, balls.size());
        // The first data row starts at index 3. By default it is ball 1, and 15.38 % is 2 of 13
        // draws.
        assertEquals(List.of("1", "15.38 %", "11/02/2020"), balls.subList(3, 6));
        assertEquals(3 + 12 * 3, Screens.texts(statistic, R.id.Grilles2).size());

        // Ball 7, drawn 3 times in 13 draws, has the highest frequency.
        tapHeader(statistic, R.id.Grilles1, statistic.getString(R.string.txtFrequency));
        // 23.07 % is 2307 hundredths, the cut-off value of 3 of 13 draws.
        assertEquals(List.of("7", "23.07 %", "14/02/2020"), Screens.texts(statistic, R.id.Grilles1).subList(3, 6));

        // Star 10, last drawn in the baseline on 17/01/2020, was drawn longest ago.
        tapHeader(statistic, R.id.Grilles2, statistic.getString(R.string.txtLastDate));
        // Sorting by last date puts the oldest date first; 7.69 % is 1 of 13 draws.
        assertEquals(List.of("10", "7.69 %", "17/01/2020"), Screens.texts(statistic, R.id.Grilles2).subList(3, 6));
    }
}
