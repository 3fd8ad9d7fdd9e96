/*
 * Robolectric tests of the main Appli screen. Without the storage permission, the screen asks for
 * it and closes when it is refused. With the permission granted, it enqueues a download into its
 * external files directory and keeps the four buttons disabled. DrawServer then completes the
 * download, or only broadcasts completion without writing a file. Afterwards the DrawCache
 * singleton is checked, either for the parsed draws or for the baseline percents and dates alone.
 */
package soltalio.com.eurochance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.patrick.eurochance.eurochance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppliTest {

    /**
     * The tests both grant this permission up front and compare it with the screen's own request.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * These four buttons must stay disabled until a download has completed.
     */
    private static final int[] BUTTONS = {R.id.winningBtn, R.id.statBtn, R.id.resultBtn, R.id.chanceBtn};

    /** The main screen with the permission granted at once, so the download is already enqueued. */
    static Appli grantedAppli() {
        // The permission is granted before setup(), so during creation the screen already holds it
        // and enqueues the download without waiting for onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        return Robolectric.buildActivity(Appli.class).setup().get();
    }

    @Test
    public void refusedPermissionClosesTheScreen() {
        // Nothing is granted here, so the screen must ask for the permission, and the shadow
        // records that request.
        Appli appli = Robolectric.buildActivity(Appli.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(appli).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // This replays the user's refusal, using the request code the screen itself chose.
        appli.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(appli.isFinishing());
    }

    @Test
    public void completedDownloadLoadsTheDrawsAndEnablesTheButtons() throws Exception {
        Appli appli = grantedAppli();
        for (int id : BUTTONS) {
            assertFalse(appli.findViewById(id).isEnabled());
        }
        ShadowDownloadManager manager = shadowOf((DownloadManager) appli.getSystemService(Appli.DOWNLOAD_SERVICE));
        File destination = new File(shadowOf(manager.getRequest(0)).getDestination().getPath());
        // The destination must sit directly in getExternalFilesDir(null), because DrawServer
        // writes the zip to exactly this path.
        assertEquals(appli.getExternalFilesDir(null), destination.getParentFile());

        // This writes the zip and broadcasts completion, then idles the looper, so the receiver
        // has run before the next assertion.
        DrawServer.completeDownload(appli);

        assertEquals(appli.getString(R.string.InfoEndDownload), ((TextView) appli.findViewById(R.id.MsgInfo)).getText());
        for (int id : BUTTONS) {
            assertTrue(appli.findViewById(id).isEnabled());
        }
        DrawCache cache = DrawCache.getInstance();
        // The draw keys come back newest first.
        assertArrayEquals(new String[]{"2020013", "2020012", "2020011"}, cache.getDrawKeys());
        // Ball 7: once in the 10 baseline draws, then on 14/02 and 07/02: 3 of 13 draws.
        assertEquals(2307, cache.getBallPercents()[6]);
        // This is the date of the newest draw that contains ball 7.
        assertEquals(20200214, cache.getBallDates()[6]);
        // Star 12: once in the baseline, then on 11/02: 2 of 13 draws.
        assertEquals(1538, cache.getStarPercents()[11]);
        assertEquals(20200211, cache.getStarDates()[11]);
    }

    @Test
    public void unreachableDataShowsItsMessageAndTheBaselines() {
        Appli appli = grantedAppli();

        // Completion is broadcast, but no zip was written, so the screen has no file to read.
        DrawServer.broadcastCompletion(appli);

        assertEquals(appli.getString(R.string.InfoDataUnreachable), ((TextView) appli.findViewById(R.id.MsgInfo)).getText());
        // Only the statistics button is checked, because the baselines give it data even without a
        // download.
        assertTrue(appli.findViewById(R.id.statBtn).isEnabled());
        DrawCache cache = DrawCache.getInstance();
        // No draw was loaded, so no keys exist.
        assertEquals(0, cache.getDrawKeys().length);
        // 1000 is 10.00 %: ball 7 appears once in the ten baseline draws.
        assertEquals(1000, cache.getBallPercents()[6]);
        assertEquals(20200107, cache.getBallDates()[6]);
        assertEquals(2000, cache.getStarPercents()[0]);
        assertEquals(20200124, cache.getStarDates()[0]);
    }
}
