/*
 * Test helper that acts as the download service. completeDownload zips stubs/draws.csv into the
 * destination of the most recent request and then calls broadcastCompletion. broadcastCompletion
 * alone signals that a download finished without writing any file, which is how tests reach the
 * unreachable-data path. Both run the main looper, so the app's receiver has handled the broadcast
 * before they return.
 */
package soltalio.com.eurochance;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.shadows.ShadowDownloadManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Does what the host's DownloadManager would: writes the zip of the stand-in draw file
 * (stubs/draws.csv) to the last request's destination and broadcasts the completion.
 */
final class DrawServer {

    private DrawServer() {
    }

    static void completeDownload(Context context) throws IOException {
        ShadowDownloadManager manager = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // The last request is the one enqueued most recently, so a second Appli in the same test
        // gets the file instead of the first.
        DownloadManager.Request request = manager.getRequest(manager.getRequestCount() - 1);
        // The stream is closed before the broadcast, because a zip only becomes readable once its
        // closing directory has been written.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(shadowOf(request).getDestination().getPath()))) {
            zip.putNextEntry(new ZipEntry("draws.csv"));
            // The path is relative, so tests must run with the project root as the working
            // directory.
            zip.write(Files.readAllBytes(Paths.get("stubs", "draws.csv")));
        }
        broadcastCompletion(context);
    }

    static void broadcastCompletion(Context context) {
        // The intent carries no download id extra.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Idling delivers the broadcast and runs the receiver on the calling thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
