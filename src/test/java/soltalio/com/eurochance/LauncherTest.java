/*
 * Checks the splash screen: by the end of setup() it shows the version text, starts Appli and
 * finishes itself.
 */
package soltalio.com.eurochance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.patrick.eurochance.eurochance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void splashShowsVersionThenOpensMainScreen() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

        assertEquals("Version 1.0", ((TextView) launcher.findViewById(R.id.versionView)).getText().toString());
        // This takes the intent that the splash passed to startActivity; it would be null if
        // nothing had been started.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Appli.class.getName(), next.getComponent().getClassName());
        // Finishing takes the splash out of the back stack, so Back on the main screen does not
        // return to it.
        assertEquals(true, launcher.isFinishing());
    }
}
