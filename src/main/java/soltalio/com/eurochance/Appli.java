/*
 * Main menu screen that fetches a zipped draw history, unpacks it and turns it into statistics
 * stored in the DrawCache singleton. onCreate wires four buttons to the Result, Statistic,
 * ChoiceDate and Chance screens. It starts the download at once when storage permission is already
 * granted; otherwise it asks for permission, and onRequestPermissionsResult then starts the
 * download or closes the screen. startDownload enqueues the file with the DownloadManager and
 * registers downloadReceiver, which on completion unzips the file, runs loadStatistics, reports
 * the outcome and enables the buttons. Both file names are resolved in the app's external files
 * directory.
 */
package soltalio.com.eurochance;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.patrick.eurochance.eurochance.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

public class Appli extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_appli);

        winningText = findViewById(R.id.winningBtn);
        winningText.setOnClickListener(v -> {
            Intent i = new Intent(this, Result.class);
            // drawRank 0 is the same value ChoiceDate sends when the first entry of its list is
            // chosen.
            i.putExtra("drawRank", 0);
            startActivity(i);
        });

        statText = findViewById(R.id.statBtn);
        statText.setOnClickListener(v -> {
            Intent i = new Intent(this, Statistic.class);
            startActivity(i);
        });

        resultText = findViewById(R.id.resultBtn);
        resultText.setOnClickListener(v -> {
            Intent i = new Intent(this, ChoiceDate.class);
            startActivity(i);
        });

        chanceText = findViewById(R.id.chanceBtn);
        chanceText.setOnClickListener(v -> {
            Intent i = new Intent(this, Chance.class);
            startActivity(i);
        });

        TextView info = findViewById(R.id.MsgInfo);
        info.setText(this.getString(R.string.InfoWaitDownloading));
        // When permission is missing, the download starts later from onRequestPermissionsResult
        // instead of here.
        if (checkStoragePermission()) {
            startDownload();
        }
    }

    /**
     * This methods gives an Intent to a DownloadManager.
     * It triggers an onReceive() method on finishing
     */
    private void startDownload() {

        File dataFile = new File(this.getExternalFilesDir(null),ZipDataFile);
        // A zip left at the destination by an earlier run is removed first. downloadFailed is
        // cleared only when that deletion succeeds; otherwise it keeps its current value.
        if (dataFile.exists()) {
            if (dataFile.delete()) {
                // No problem, can proceed.
                downloadFailed = false;
            }
        }

        DownloadManager.Request downloadReq = new DownloadManager.Request(
                Uri.parse(LatestEuromillionsURL)
        )
                .setDescription(this.getString(R.string.InfoDownloading))
                .setTitle(this.getString(R.string.InfoErrorAppli))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationUri(Uri.fromFile(dataFile));

        DownloadManager downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        // When the service is unavailable nothing is enqueued, but the receiver below is still
        // registered.
        if(downloadManager != null) {
            downloadManager.enqueue(downloadReq);
        }

        // The receiver handles the first completion broadcast it gets and then unregisters itself,
        // so each startDownload call is paired with one completion.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        this.registerReceiver(downloadReceiver, filter);
    }


    /**
     * Listener for the DownloadManager (see startDownload())
     */
    private boolean downloadFailed = false;
    /**
     * The steps run in this order because loadStatistics reads the CSV that unzipDataFile writes.
     * After an unzip failure, statistics are still loaded from whatever CSV is on disk, or from
     * the resource seeds alone.
     */
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                unzipDataFile();
            } catch (IOException e) {
                Log.e(getString(R.string.InfoErrorAppli), getString(R.string.InfoAccesDenied));
                downloadFailed = true;
            }

            loadStatistics();

            TextView info = findViewById(R.id.MsgInfo);
            // downloadFailed is set only by an unzip IOException, here or in an earlier run.
            info.setText(downloadFailed ? getString(R.string.InfoDataUnreachable) : getString(R.string.InfoEndDownload));
            winningText.setEnabled(true);
            resultText.setEnabled(true);
            statText.setEnabled(true);
            chanceText.setEnabled(true);
            unregisterReceiver(downloadReceiver);

        }
    };


    /**
     * Analyse the statistics and fills dedicated arrays located in DrawCache
     */

    final private static String LatestEuromillionsURL = "https://media.fdj.fr/static/csv/euromillions/euromillions_202002.zip";
    final private static String ZipDataFile = "euromillions_202002.zip";
    final private static String DataFile = "euromillions_202002.csv";

    /**
     * Totals start from the counts, latest dates and draw count stored in resources, and each CSV
     * line adds one draw on top. An IOException stops reading but keeps what was counted so far;
     * only that exception is caught.
     */
    private void loadStatistics() {
        List<String> title = new ArrayList<>();
        List<String> date_rank = new ArrayList<>();

        // Prepare the data arrays
        int[] ballNumbers = new int[50];
        for (int i = 0; i < ballNumbers.length; i++) {
            // Index i holds ball i + 1, so every array below is indexed by ball or star value
            // minus one.
            ballNumbers[i] = i + 1;
        }

        int[] starNumbers = new int[12];
        for (int i = 0; i < starNumbers.length; i++) {
            starNumbers[i] = i + 1;
        }

        int[] ballPercents = new int[50];
        // Only the first 50 (or 12) resource values are copied, so each resource array must hold
        // at least that many or arraycopy throws.
        System.arraycopy(getResources().getIntArray(R.array.previousNumberFrequency), 0, ballPercents, 0, ballPercents.length);
        int[] ballDates = new int[50];
        System.arraycopy(getResources().getIntArray(R.array.previousNumberDate), 0, ballDates, 0, ballDates.length);
        int[] starPercents = new int[12];
        System.arraycopy(getResources().getIntArray(R.array.previousStarFrequency), 0, starPercents, 0, starPercents.length);
        int[] starDates = new int[12];
        System.arraycopy(getResources().getIntArray(R.array.previousStarDate), 0, starDates, 0, starDates.length);


        // Read file
        int lineCounter = this.getResources().getInteger(R.integer.totalDrawNumber);
        try {
            File dataFilePath = new File(this.getExternalFilesDir(null),DataFile);
            BufferedReader file = new BufferedReader(new FileReader(dataFilePath));

            String line;
            file.readLine(); // 1st line is a reminder
            while ((line = file.readLine()) != null) {
                lineCounter++;
                // Columns used: 0 is the draw key, 1 and 2 form the label, 2 is the date as
                // DD/MM/YYYY, 5 to 9 are the balls, and 10 and 11 are the stars.
                String[] infos = line.split(";");

                // Fill date & proposals arrays
                title.add(String.format("%s   %s", infos[1], infos[2]));
                date_rank.add(infos[0]);
                // Reorder date JJ/MM/AAAA into AAAAMMJJ
                String drawDate = infos[2];
                // For 25/12/2019 this gives 20191225. In this form a later date is always the
                // larger int, which the latest-appearance checks below rely on.
                int drawRank = Integer.parseInt(String.format("%s%s%s", drawDate.substring(6), drawDate.substring(3, 5), drawDate.substring(0, 2)));

                // Fill statistic arrays
                int ind;
                for (int i = 0; i < 5; i++) {
                    // A ball value outside 1 to 50 indexes outside the arrays and throws out of
                    // this method.
                    ind = Integer.parseInt(infos[i + 5]) - 1;
                    ballPercents[ind]++;
                    if (drawRank > ballDates[ind]) { // remember the latest appearance of this ball
                        ballDates[ind] = drawRank;
                    }
                }

                // Columns 10 and 11 are the two stars, handled like the balls but with values from
                // 1 to 12.
                ind = Integer.parseInt(infos[10]) - 1;
                starPercents[ind]++;
                if (drawRank > starDates[ind]) { // remember the latest appearance of this star
                    starDates[ind] = drawRank;
                }
                ind = Integer.parseInt(infos[11]) - 1;
                starPercents[ind]++;
                if (drawRank > starDates[ind]) { // remember the latest appearance of this star
                    starDates[ind] = drawRank;
                }

            }
            file.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        // Update the percents
        for (int i = 0; i < ballPercents.length; i++) {
            // Counts become hundredths of a percent of lineCounter. For example, 120 appearances
            // over 1200 draws gives 120 * 10000 / 1200 = 1000, read as 10.00%. lineCounter must be
            // nonzero here, or the division throws ArithmeticException.
            ballPercents[i] = ballPercents[i] * 10000 / lineCounter;
        }
        for (int i = 0; i < starPercents.length; i++) {
            starPercents[i] = starPercents[i] * 10000 / lineCounter;
        }

        // Save arrays
        String[] temp1 = new String[title.size()];
        // toArray fills the presized array and returns it. Labels and keys share indexes, with one
        // entry per CSV line in file order.
        temp1 = title.toArray(temp1);
        DrawCache.getInstance().setDrawLabels(temp1);
        temp1 = new String[date_rank.size()];
        temp1 = date_rank.toArray(temp1);
        DrawCache.getInstance().setDrawKeys(temp1);

        DrawCache.getInstance().setBallNumbers(ballNumbers);
        DrawCache.getInstance().setBallPercents(ballPercents);
        DrawCache.getInstance().setBallDates(ballDates);
        DrawCache.getInstance().setStarNumbers(starNumbers);
        DrawCache.getInstance().setStarPercents(starPercents);
        DrawCache.getInstance().setStarDates(starDates);
    }


    /**
     * Checks that the permission to write on a SD card is granted
     *
     * @return - true if permission is granted
     */
    private boolean checkStoragePermission() {

        // Request code 1 sent here is the one onRequestPermissionsResult matches.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.e(getString(R.string.InfoPermissionLog), getString(R.string.InfoPermissionOK));
            return true;
        }

        Log.e(getString(R.string.InfoPermissionLog), "You ask for permission");
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /**
     * Answer to the above permission
     *
     * @param requestCode  - code identifying the Question
     * @param permissions  - permissions demandees
     * @param grantResults - liste des reponses
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        switch (requestCode) {
            case 1:
                // An empty grantResults, as when the request is interrupted, counts as a denial
                // and closes the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, yay!
                    startDownload();
                } else {
                    Log.e(getString(R.string.InfoPermissionLog), "Downloading EuroMillion File Denied");
                    finish();
                }
            default:
                break;
        }
    }

    /**
     * Unzip the downloaded file
     */
    private void unzipDataFile() throws IOException {
        // Only the first zip entry is extracted, copied in 4096-byte chunks to the CSV path. If
        // the zip has no entry, read returns -1 at once and an empty CSV is written.
        File dataFilePath = new File(this.getExternalFilesDir(null),ZipDataFile);
        ZipInputStream zipFile = new ZipInputStream(new FileInputStream(dataFilePath.getPath()));

        byte[] buffer = new byte[4096];
        zipFile.getNextEntry();

        // Open destination
        FileOutputStream os = new FileOutputStream(String.format("%s/%s", this.getExternalFilesDir(null), DataFile));
        // Unzip
        int i;
        while ((i = zipFile.read(buffer)) != -1) {
            os.write(buffer, 0, i);
        }
        // Close all
        os.close();
        zipFile.close();
        // Delete zip
        Log.e(dataFilePath.getName(), "D : " + dataFilePath.delete());
    }

    /**
     * These are fields because downloadReceiver enables the four buttons once the download
     * completes.
     */
    private TextView resultText;
    private TextView chanceText;
    private TextView statText;
    private TextView winningText;
}
