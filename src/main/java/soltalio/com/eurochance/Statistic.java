/*
 * Shows ball and star frequency tables that re-sort when a header is clicked. onCreate takes the
 * six arrays from DrawCache and wraps each index into a BallStat or StarStat list. A header click
 * passes its tag to sortBy, which sorts the matching list, copies it back into the arrays by
 * position and redraws through showTables. The arrays are the same objects DrawCache holds, so
 * each sort also reorders the cached data. showTables reads only the arrays, never the lists.
 */
package soltalio.com.eurochance;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Statistic extends Activity {

    /**
     * Row objects kept in step with the arrays; sortBy reorders these lists and then rewrites the
     * arrays from them.
     */
    private final List<BallStat> ballStats = new ArrayList<>();
    private final List<StarStat> starStats = new ArrayList<>();
    /**
     * onCreate replaces these arrays with DrawCache's arrays, so the initial 50- and 12-slot
     * arrays are not the ones drawn.
     */
    private int[] ball = new int[50];
    private int[] ballPc = new int[50];
    private int[] ballDt = new int[50];
    private int[] star = new int[12];
    private int[] starPc = new int[12];
    private int[] starDt = new int[12];

    /**
     * Builds an empty cell of at least 30 pixels at the given row and column, used as a column
     * gap.
     */
    private Space getSpacer(int r, int c) {

        Space sp = new Space(this);
        sp.setMinimumWidth(30);
        sp.setX(30);
        sp.setLayoutParams(new GridLayout.LayoutParams(
                GridLayout.spec(r, 1, GridLayout.FILL),
                GridLayout.spec(c, 1, GridLayout.FILL)
        ));
        return sp;
    }

    /**
     * Builds a header cell in row 0 whose tag holds the sort code handed to sortBy on click: 1-3
     * for balls and 11-13 for stars.
     */
    private TextView getHeader(String data, int col, int sort) {
        TextView myHdView = new TextView(this);
        myHdView.setText(data);
        myHdView.setTag(sort);
        myHdView.setOnClickListener(v -> sortBy((int) v.getTag()));
        myHdView.setBackgroundColor(Color.BLUE);
        myHdView.setGravity(Gravity.CENTER);
        myHdView.setTypeface(Typeface.MONOSPACE);
        myHdView.setTypeface(Typeface.DEFAULT_BOLD);
        myHdView.setTextColor(Color.YELLOW);
        myHdView.setLayoutParams(new GridLayout.LayoutParams(
                GridLayout.spec(0, 1, GridLayout.FILL),
                GridLayout.spec(col, 1, GridLayout.FILL)
        ));
        return myHdView;
    }

    /**
     * Builds a data cell at the given position; type 1 gives a ball background, type 2 a star
     * background, and other values keep the default.
     */
    private TextView getCell(String data, int row, int col, int type, int colour) {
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

        myCellView.setGravity(Gravity.CENTER);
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
     * Turns a YYYYMMDD int into DD/MM/YYYY text by cutting its digit string at fixed positions, so
     * the input must have eight digits for the cuts to line up.
     */
    private String formatDate(int date) {
        String digits = Integer.toString(date);
        String day = digits.substring(6);
        String month = digits.substring(4, 6);
        String year = digits.substring(0, 4);
        return String.format("%s/%s/%s", day, month, year);
    }

    /**
     * Rebuilds both grids from the arrays. Row 0 holds headers in columns 1, 3 and 5, and rows
     * 1-50 (balls) or 1-12 (stars) hold the number, percent and date taken by array position.
     */
    private void showTables() {
        TextView message = findViewById(R.id.txtMsg1);
        message.setText(getString(R.string.txtStat1));
        message = findViewById(R.id.txtMsg11);
        message.setText(getString(R.string.txtStat3));

        GridLayout grBall = findViewById(R.id.Grilles1);
        grBall.removeAllViews();
        grBall.setColumnCount(6);
        grBall.setRowCount(51);
        grBall.addView(getSpacer(0, 0));
        // sort counts up so the ball headers get codes 1, 2 and 3, matching the cases in sortBy.
        int sort = 1;
        //column 1 sorts by ball
        grBall.addView(getHeader(getString(R.string.txtBall), 1, sort++));
        grBall.addView(getSpacer(0, 2));
        //column 3 sorts by Frequency Percentage
        grBall.addView(getHeader(getString(R.string.txtFrequency), 3, sort++));
        grBall.addView(getSpacer(0, 4));
        //column 5 sorts by latest DrawDate
        grBall.addView(getHeader(getString(R.string.txtLastDate), 5, sort));
        for (int row = 1; row <= 50; row++) {
            grBall.addView(getCell(String.valueOf(ball[row - 1]), row, 1, 1, Color.WHITE));
            grBall.addView(getCell(formatPercent(ballPc[row - 1]), row, 3, 0, Color.BLACK));
            grBall.addView(getSpacer(row, 4));
            grBall.addView(getCell(formatDate(ballDt[row - 1]), row, 5, 0, Color.BLACK));
        }

        message = findViewById(R.id.txtMsg2);
        message.setText(getString(R.string.txtStat2));
        message = findViewById(R.id.txtMsg21);
        message.setText(getString(R.string.txtStat3));

        GridLayout grStar = findViewById(R.id.Grilles2);
        grStar.removeAllViews();
        grStar.setColumnCount(6);
        grStar.setRowCount(13);
        grStar.addView(getSpacer(0, 0));

        // Star headers get codes 11, 12 and 13, which sortBy routes to the star list.
        sort = 11;
        //column 1 sorts by Star
        grStar.addView(getHeader(getString(R.string.txtStar), 1, sort++));
        grStar.addView(getSpacer(0, 2));
        //column 3 sorts by Star Frequency Percentage
        grStar.addView(getHeader(getString(R.string.txtFrequency), 3, sort++));
        grStar.addView(getSpacer(0, 4));
        //column 5 sorts by latest Star DrawDate
        grStar.addView(getHeader(getString(R.string.txtLastDate), 5, sort));
        for (int row = 1; row <= 12; row++) {
            grStar.addView(getCell(String.valueOf(star[row - 1]), row, 1, 2, Color.WHITE));
            grStar.addView(getSpacer(row, 1));
            grStar.addView(getCell(formatPercent(starPc[row - 1]), row, 3, 0, Color.BLACK));
            grStar.addView(getSpacer(row, 4));
            grStar.addView(getCell(formatDate(starDt[row - 1]), row, 5, 0, Color.BLACK));
        }

    }

    /**
     * Reads pc as hundredths of a percent: 1234 gives "12.34 %" and 507 gives "5.07 %". The zero
     * pad keeps two decimals when the remainder is below 10.
     */
    private String formatPercent(int pc) {
        int decade = pc / 100;
        int unity = pc - (decade * 100);
        if (unity < 10) {
            return String.format(Locale.getDefault(), "%d.0%d %s", decade, unity, "%");
        } else {
            return String.format(Locale.getDefault(), "%d.%d %s", decade, unity, "%");
        }
    }

    /**
     * Sorts the list named by the code, copies it into the arrays and redraws. Ball percents sort
     * in descending order and star percents in ascending order, as their comparators define.
     */
    private void sortBy(int crt) {
        switch (crt) {
            case 1:
                Collections.sort(ballStats, new BallNumberComparator());
                break;
            case 2:
                Collections.sort(ballStats, new BallPercentComparator());
                break;
            case 3:
                Collections.sort(ballStats, new BallDateComparator());
                break;
            case 11:
                Collections.sort(starStats, new StarNumberComparator());
                break;
            case 12:
                Collections.sort(starStats, new StarPercentComparator());
                break;
            case 13:
                Collections.sort(starStats, new StarDateComparator());
                break;
        }
        // Codes up to 5 refresh the ball arrays and any higher code refreshes the star arrays; a
        // code with no switch case skips sorting but still copies and redraws.
        if (crt <= 5) {
            for (int i = 0; i < 50; i++) {
                ball[i] = ballStats.get(i).getBall();
                ballPc[i] = ballStats.get(i).getPercent();
                ballDt[i] = ballStats.get(i).getDate();
            }
        } else {
            for (int i = 0; i < 12; i++) {
                star[i] = starStats.get(i).getStar();
                starPc[i] = starStats.get(i).getPercent();
                starDt[i] = starStats.get(i).getDate();
            }
        }
        showTables();
    }

    /**
     * DrawCache must hold at least 50 ball entries and 12 star entries in each array, since the
     * loops index them directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_statistic);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        DrawCache draws = DrawCache.getInstance();
        ball = draws.getBallNumbers();
        ballPc = draws.getBallPercents();
        ballDt = draws.getBallDates();
        star = draws.getStarNumbers();
        starPc = draws.getStarPercents();
        starDt = draws.getStarDates();

        for (int i = 0; i < 50; i++) {
            ballStats.add(new BallStat(ball[i], ballPc[i], ballDt[i]));
        }

        for (int i = 0; i < 12; i++) {
            starStats.add(new StarStat(star[i], starPc[i], starDt[i]));
        }

        showTables();
    }
}
