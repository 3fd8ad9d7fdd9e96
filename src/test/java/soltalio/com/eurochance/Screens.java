/*
 * Helpers that drive navigation in tests. follow taps a button, takes the intent the shadow
 * recorded for it, and passes that intent to start. start builds the named activity through its
 * full lifecycle with that intent. texts reads the direct TextView children of a grid in the order
 * they were added, so assertions can compare cell texts.
 */
package soltalio.com.eurochance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Moves between screens as Android would, and reads what a grid shows. */
final class Screens {

    private Screens() {
    }

    /** Creates, starts and resumes the activity that the intent names. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // This needs an explicit intent. asSubclass throws ClassCastException when the named class
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed on, so getIntent() and its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the button and starts the activity that the tap asked for. */
    static Activity follow(Activity from, int buttonId) throws ClassNotFoundException {
        from.findViewById(buttonId).performClick();
        // If the tap started nothing, this intent is null and start fails with a
        // NullPointerException.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The texts of the grid's text cells, in the order they were added. */
    static List<String> texts(Activity activity, int gridId) {
        ViewGroup grid = activity.findViewById(gridId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            // Only direct children are read; views nested in inner layouts are not searched.
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }
}
