/*
 * Shows one stored draw. onCreate finds the CSV row whose first field equals the key picked from
 * DrawCache by the drawRank extra, and parseDraw splits that row on semicolons into this
 * activity's fields. The show methods then build grids from those fields, so parseDraw must run
 * before showResults, showMillionTable and showExceptionalTable. formatPrizes takes its start
 * column from the shared myPrizeCursor field, which parseDraw sets before each call. Cells and
 * spacers are placed in GridLayouts by explicit row and column.
 */
package soltalio.com.eurochance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.patrick.eurochance.eurochance.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

public class Result extends Activity {

    /**
     * Five drawn balls as text, filled by parseDraw in ascending numeric order.
     */
    private final String[] drawnNumbers = new String[5];
    /**
     * Formatted main-tier amounts from CSV fields 16, 19 and so on up to 52; showResults reaches
     * them through its 1-based mpIdx table.
     */
    private final String[] mainPrizes = new String[13];
    /**
     * Formatted amounts for the star-linked tiers from CSV fields 54, 56 and so on up to 72,
     * reached through spIdx.
     */
    private final String[] starPrizes = new String[10];
    private String[] myMillion;
    private String[] myExceptional;
    /**
     * Next CSV field index for formatPrizes, advanced by the step after every amount it reads.
     */
    private int myPrizeCursor;
    /**
     * Number of 11-character codes in field 73; parseMillion never leaves it below 1.
     */
    private int myMillionCount;
    /**
     * Zero when the row has no field 74, which also makes onCreate skip the exceptional table.
     */
    private int myExceptionalCount;
    private String drawStar1;
    private String drawStar2;
    private String drawDate;

    /**
     * Builds an empty cell of at least 30 pixels in row 0 at the given column, which keeps a gap
     * between data columns.
     */
    private Space getSpacer(int col) {
        Space sp = new Space(this);
        sp.setMinimumWidth(30);
        sp.setX(30);
        sp.setLayoutParams(new GridLayout.LayoutParams(
                GridLayout.spec(0, 1, GridLayout.FILL),
                GridLayout.spec(col, 1, GridLayout.FILL)
        ));
        return sp;
    }

    /**
     * Builds a text cell at the given grid position; type 1 draws a ball background, type 2 a star
     * background, and any other value keeps the default background.
     */
    private TextView getCell(String data, int row, int col, int type, int colour, int align) {
        TextView myCellView = new TextView(this);

        myCellView.setText(data);

        switch (type) {
            case 1:
                myCellView.setBackground(ContextCompat.getDrawable(this, R.drawable.boule));
                break;
            case 2:
                myCellView.setBackground(ContextCompat.getDrawable(this, R.drawable.star));
                break;
        }

        myCellView.setGravity(align);
        myCellView.setTypeface(Typeface.MONOSPACE);
        myCellView.setTypeface(Typeface.DEFAULT_BOLD);
        myCellView.setTextColor(colour);
        myCellView.setLayoutParams(new GridLayout.LayoutParams(
                GridLayout.spec(row, 1, GridLayout.FILL),
                GridLayout.spec(col, 1, GridLayout.FILL)
        ));
        return myCellView;
    }

    /**
     * Maps the CSV day name to the entry at the same index of the translatedDay resource array, so
     * that array must hold seven days in Monday-first order. Matching is exact, including the
     * trailing spaces that pad each name to eight characters: "MARDI   " gives entry 1. Any other
     * text is returned unchanged.
     */
    private String translateDay(String dayName) {
        String[] originalDay = {"LUNDI   ", "MARDI   ", "MERCREDI", "JEUDI   ",
                "VENDREDI", "SAMEDI  ", "DIMANCHE"};
        String[] translatedDay = getResources().getStringArray(R.array.translatedDay);
        for (int i = 0; i < 7; i++) {
            if (dayName.equals(originalDay[i])) {
                return translatedDay[i];
            }
        }
        return dayName;
    }

    /**
     * Fills the drawn-numbers row and the 15-row prize table; calling removeAllViews first keeps a
     * second call from stacking new views on the old ones.
     */
    private void showResults() {
        TextView dateView = findViewById(R.id.txtdate);
        dateView.setText(drawDate);
        GridLayout gridDrawn = findViewById(R.id.Drawn);
        gridDrawn.removeAllViews();
        for (int c = 0; c < 5; c++) {
            gridDrawn.addView(getCell(drawnNumbers[c], 0, c, 1, Color.WHITE, Gravity.CENTER));
        }

        // Column 5 stays empty to separate the five balls in columns 0-4 from the two stars in
        // columns 6-7.
        gridDrawn.addView(getSpacer(5));

        gridDrawn.addView(getCell(drawStar1, 0, 6, 2, Color.YELLOW, Gravity.CENTER));
        gridDrawn.addView(getCell(drawStar2, 0, 7, 2, Color.YELLOW, Gravity.CENTER));

        String ballSign = "\ud83d\udd35";
        String starSign = "\u2b50";
        String[] winRank = {String.format("5 %s + 2 %s%s", ballSign, starSign, starSign),
                String.format("5 %s + 1 %s", ballSign, starSign),
                String.format("5 %s", ballSign),
                String.format("4 %s + 2 %s%s", ballSign, starSign, starSign),
                String.format("4 %s + 1 %s", ballSign, starSign),
                String.format("3 %s + 2 %s%s", ballSign, starSign, starSign),
                String.format("4 %s", ballSign),
                String.format("2 %s + 2 %s%s", ballSign, starSign, starSign),
                String.format("3 %s + 1 %s", ballSign, starSign),
                String.format("3 %s", ballSign),
                String.format("1 %s + 2 %s%s", ballSign, starSign, starSign),
                String.format("0 %s + 2 %s%s", ballSign, starSign, starSign),
                String.format("2 %s + 1 %s", ballSign, starSign),
                String.format("2 %s", ballSign),
                String.format("0 %s + 1 %s", ballSign, starSign)
        };
        // These hold 1-based positions into mainPrizes and starPrizes for each winRank row, and 0
        // means the row has no amount in that column. For row 11 (0 balls + 2 stars), mpIdx is 0,
        // so column 2 shows " -- ", and spIdx is 8, so column 4 shows starPrizes[7].
        int[] mpIdx      = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 12, 13, 0};
        int[] spIdx      = {0, 1, 0, 2, 3, 4, 0, 5, 6, 0, 7, 8, 9, 0, 10};

        GridLayout gridWinner = findViewById(R.id.Winning);
        gridWinner.removeAllViews();

        gridWinner.setRowCount(15);
        gridWinner.setColumnCount(5);

        // Spacers in columns 1 and 3 separate the rank labels (column 0), main amounts (column 2)
        // and star amounts (column 4).
        gridWinner.addView(getSpacer(1));
        gridWinner.addView(getSpacer(3));

        for (int r = 0; r < 15; r++) {
            gridWinner.addView(getCell(winRank[r], r, 0, 0, Color.BLACK, Gravity.START));
            gridWinner.addView(getCell((mpIdx[r] > 0) ? mainPrizes[mpIdx[r] - 1] : " -- ",
                    r, 2, 0, Color.BLUE, Gravity.CENTER));
            // Row 0 has no star amount, so it shows the txtStarPlus label in place of the dash
            // placeholder.
            if (spIdx[r] > 0) {
                gridWinner.addView(getCell(starPrizes[spIdx[r] - 1], r, 4, 0, Color.BLUE, Gravity.CENTER));
            } else if (r == 0) {
                gridWinner.addView(getCell(getString(R.string.txtStarPlus), r, 4, 0, Color.WHITE, Gravity.CENTER));
            } else {
                gridWinner.addView(getCell(" -- ", r, 4, 0, Color.BLUE, Gravity.CENTER));
            }
        }
    }

    /**
     * Lays out the exceptional codes three per row in columns 1, 3 and 5, with spacers in columns
     * 0, 2 and 4, and then adds a footer. Rows run from 0 to 10, so at most 33 codes are placed.
     * The row count size/3 + 2 leaves room for the footer at row size/3 + 1: with 4 codes, rows 0
     * and 1 hold them and the footer sits in row 2.
     */
    private void showExceptionalTable(String myTitle, int size, String[] content) {
        if (myExceptionalCount > 0) {
            TextView title = findViewById(R.id.txtExceptional);
            title.setText(myTitle);

            GridLayout grM = findViewById(R.id.myExceptional);
            grM.setColumnCount(6);
            grM.setRowCount((size / 3) + 1 + 1);

            grM.addView(getSpacer(0));
            grM.addView(getSpacer(2));
            grM.addView(getSpacer(4));
            int i = 0;
            for (int row = 0; row <= 10; row++) {
                if (i < size) {
                    grM.addView(getCell(content[i], row, 1, 0, Color.BLACK, Gravity.CENTER));
                    i++;
                    if (i < size) {
                        grM.addView(getCell(content[i], row, 3, 0, Color.BLACK, Gravity.CENTER));
                    }
                    i++;
                    if (i < size) {
                        grM.addView(getCell(content[i], row, 5, 0, Color.BLACK, Gravity.CENTER));
                    }
                    i++;
                }
            }
            // The footer takes the last row that setRowCount allows.
            grM.addView(getCell("- - - - - ", (size / 3) + 1, 3, 0, Color.BLUE, Gravity.CENTER));
        }
    }

    /**
     * Splits field 74 into 11-character codes. String.split drops trailing empty fields, so a row
     * whose last field is empty also gives 74 entries and a count of 0.
     */
    private void parseExceptional(String[] stk) {
        if (stk.length == 74) {
            myExceptionalCount = 0;
        } else {
            // codes are 11 characters long, separated by one character
            myExceptionalCount = (stk[74].length() + 1) / 12;
            // Two codes take 23 characters, giving (23 + 1) / 12 = 2 with substrings [0,11) and
            // [12,23); text shorter than 11 characters gives 0.
            myExceptional = new String[myExceptionalCount];
            for (int i = 0; i < myExceptionalCount; i++) {
                myExceptional[i] = stk[74].substring(i * 12, (i * 12) + 11);
            }
        }
    }

    /**
     * Reads count amounts from origin starting at myPrizeCursor, advancing by step each time, and
     * writes count formatted strings into format. The caller must set myPrizeCursor before each call.
     */
    private void formatPrizes(String[] origin, String[] format, int count, int step) {
        // Format Amount according divisor 6
        for (int i = 0; i < count; i++) {
            String amount;
            // if no comma,  add ,00
            if (!origin[myPrizeCursor].contains(",")) {
                // A whole amount such as "5000" becomes "5000,00".
                amount = String.format("%s,00", origin[myPrizeCursor]);
            } else {
                // An amount that has a comma gets one zero appended, so "12,5" becomes "12,50".
                amount = String.format("%s0", origin[myPrizeCursor]);
            }
            // The last six characters form the "ddd,dd" group. Longer amounts get a space before
            // that group and, past nine characters, another space before the thousands group:
            // "1234,50" gives "1 234,50 €" and "1234567,00" gives "1 234 567,00 €".
            if (amount.length() <= 6) {
                format[i] = String.format("%s €", amount);
            } else if (amount.length() <= 9) {
                format[i] = String.format("%s %s €",
                        amount.substring(0, amount.length() - 6),
                        amount.substring(amount.length() - 6)
                );
            } else {
                format[i] = String.format("%s %s %s €",
                        amount.substring(0, amount.length() - 9),
                        amount.substring(amount.length() - 9, amount.length() - 6),
                        amount.substring(amount.length() - 6)
                );
            }
            // Main-tier amounts sit in every third field and star-tier amounts in every second, so
            // step skips the fields between amounts.
            myPrizeCursor += step;
        }
    }

    /**
     * Splits one CSV row on semicolons. Field 1 is the day name, 2 the date text, 5-9 the balls,
     * 10-11 the stars, 16-52 and 54-72 the prize amounts, and 73 and 74 the code lists.
     */
    private void parseDraw(String row) {
        String[] stk = row.split(";");

        String day = translateDay(stk[1]);
        drawDate = day + " " + stk[2];

        int[] elem = new int[5];
        for (int k = 0; k < 5; k++) {
            elem[k] = Integer.parseInt(stk[k + 5]);
        }
        // Sorting the ints before turning them into text keeps numeric order; sorting the strings
        // would put "10" before "9".
        Arrays.sort(elem);
        for (int j = 0; j < 5; j++) {
            drawnNumbers[j] = String.valueOf(elem[j]);
        }
        int[] starE = new int[2];
        for (int k = 0; k <= 1; k++) {
            starE[k] = Integer.parseInt(stk[k + 10]);
        }
        Arrays.sort(starE);
        drawStar1 = String.valueOf(starE[0]);
        drawStar2 = String.valueOf(starE[1]);

        // The cursor must be reset before each formatPrizes call, because that method leaves it
        // past the last field it read: the main pass ends at 55.
        myPrizeCursor = 16;
        formatPrizes(stk, mainPrizes, 13, 3); //Format amount for main prize

        myPrizeCursor = 54;
        formatPrizes(stk, starPrizes, 10, 2); //Format amount for starprize

        parseMillion(stk);  //parse for EuroMillion number
        parseExceptional(stk);  //parse Exceptional Numbers
    }

    /**
     * Places million codes left to right in columns 1, 3 and 5, wrapping to the next row after
     * column 5, then writes a three-cell footer on row size/3 + 1. A single code goes to the
     * middle column 3. With 4 codes, they fill row 0 and cell (1,1), and the footer lands in row 2
     * of a 3-row grid.
     */
    private void showMillionTable(String myTitle, int size, String[] content) {
        TextView title = findViewById(R.id.txtmyMillion);
        title.setText(myTitle);

        GridLayout grM = findViewById(R.id.myMillion);
        grM.removeAllViews();

        grM.setColumnCount(6);
        int lastRow = (size / 3) + 1;
        grM.setRowCount(lastRow + 1);

        grM.addView(getSpacer(0));
        grM.addView(getSpacer(2));
        grM.addView(getSpacer(4));
        // This tests the field myMillionCount rather than size; onCreate passes the same value for
        // both.
        int column = (myMillionCount == 1) ? 3 : 1;
        int row = 0;
        for (int i = 0; i < size; i++) {
            grM.addView(getCell(content[i], row, column, 0, Color.BLACK, Gravity.START));
            if (column < 5) {
                column = column + 2;

            } else {
                row++;
                column = 1;
            }
        }
        grM.addView(getCell("- - - - - - - - -", lastRow, 1, 0, Color.BLUE, Gravity.START));
        grM.addView(getCell(String.format("- -  %s  - -", getString(R.string.txtEndList)), lastRow, 3, 0, Color.BLUE, Gravity.START));
        grM.addView(getCell("- - - - - - - - -", lastRow, 5, 0, Color.BLUE, Gravity.START));
    }

    /**
     * Splits field 73 into 11-character codes separated by one character. The field must hold at
     * least 11 characters, because even the single-code case calls substring(0, 11).
     */
    private void parseMillion(String[] stk) {
        // Extract my Million Permutation
        myMillionCount = stk[73].length();
        // A field of 11 characters or fewer counts as one code; longer fields give (length + 1) /
        // 12, so 35 characters make 3.
        if (myMillionCount <= 11) {
            myMillionCount = 1;
        } else {
            // codes are 11 characters long, separated by one character
            myMillionCount = (myMillionCount + 1) / 12;
        }
        myMillion = new String[myMillionCount];
        for (int i = 0; i < myMillionCount; i++) {
            myMillion[i] = stk[73].substring(i * 12, (i * 12) + 11);
        }
    }

    /**
     * Loads the ad, looks up the draw key, reads the matching CSV row, then parses and shows it.
     * DrawCache must already hold the draw keys, and drawRank defaults to index 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_result);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        int index = intent.getIntExtra("drawRank", 0);
        DrawCache draws = DrawCache.getInstance();
        String dateCriteria = draws.getDrawKeys()[index];
        String line = "";
        BufferedReader reader;
        try {
            reader = new BufferedReader(new FileReader(String.format("%s/%s", getExternalFilesDir(null),
                    "euromillions_202002.csv")));
            // The first line is a header and is never compared with the key.
            reader.readLine(); //headers
            //search draw according criteria
            do {
                // The loop stops at the first row whose first field equals the key, or at end of
                // file with line set to null.
                line = reader.readLine();
            } while (line != null && (!line.split(";")[0].equals(dateCriteria)));

            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        parseDraw(line);
        showResults();

        String myTitle = String.format("%s %s", getString(R.string.txtMillion), drawDate);
        showMillionTable(myTitle, myMillionCount, myMillion);
        // Skips the exceptional title and grid when field 74 held no codes.
        if (myExceptionalCount > 0) {
            String myTitleE = String.format("%s %s", getString(R.string.txtExceptional), drawDate);
            showExceptionalTable(myTitleE, myExceptionalCount, myExceptional);
        }
    }
}
