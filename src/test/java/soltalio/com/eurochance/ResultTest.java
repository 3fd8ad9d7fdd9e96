package soltalio.com.eurochance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.patrick.eurochance.eurochance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private Appli appli;

    @Before
    public void loadDraws() throws Exception {
        appli = AppliTest.grantedAppli();
        DrawServer.completeDownload(appli);
    }

    /** Starts the activity that the click asked for. */
    private static Activity follow(Activity from, int buttonId) {
        from.findViewById(buttonId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> texts(Activity activity, int gridId) {
        ViewGroup grid = activity.findViewById(gridId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void winningButtonShowsTheNewestDraw() {
        Activity result = follow(appli, R.id.winningBtn);

        assertEquals("Friday 14/02/2020", ((TextView) result.findViewById(R.id.txtdate)).getText().toString());
        assertEquals(List.of("3", "7", "12", "23", "45", "2", "11"), texts(result, R.id.Drawn));
        List<String> prizes = texts(result, R.id.Winning);
        assertTrue(prizes.contains("1 234 567,00 €"));
        assertTrue(prizes.contains("12,50 €"));
        assertTrue(prizes.contains(" -- "));
        assertTrue(texts(result, R.id.myMillion).containsAll(List.of("AB 123 4567", "GH 456 7890")));
        assertEquals(View.VISIBLE, result.findViewById(R.id.myExceptional).getVisibility());
        assertTrue(texts(result, R.id.myExceptional).containsAll(List.of("XY 987 6543", "ZW 876 5432")));
    }

    @Test
    public void chosenDrawOpensItsResult() {
        Activity choice = follow(appli, R.id.resultBtn);
        Spinner spinner = choice.findViewById(R.id.dateSpinner);
        assertEquals(3, spinner.getCount());
        spinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Activity result = follow(choice, R.id.validBtn);

        assertEquals("Tuesday 11/02/2020", ((TextView) result.findViewById(R.id.txtdate)).getText().toString());
        assertTrue(texts(result, R.id.myMillion).contains("JK 111 2222"));
        assertEquals(0, ((ViewGroup) result.findViewById(R.id.myExceptional)).getChildCount());
        assertEquals("", ((TextView) result.findViewById(R.id.txtExceptional)).getText().toString());
    }
}
