package soltalio.com.eurochance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.patrick.eurochance.eurochance.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Random;

public class Chance extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_chance);

        // Show AD
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Grab the layout and buttons
        grid = findViewById(R.id.Grilles);
        first_name = findViewById(R.id.firstPersonName);
        dateView = findViewById(R.id.editDate);
        generateBtn = findViewById(R.id.ChanceBtn);

        // Restore preferences
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        name = settings.getString("myName", "");
        date = settings.getString("myDate", "1970/01/01");
        day = settings.getInt("myDay", 1);
        // Calendar months are 0-based; 0 is January.
        month = settings.getInt("myMonth", 0);
        year = settings.getInt("myYear", 1970);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        first_name.setText(name);
        dateView.setText(date);

        // Restore results if same day
        String numbers = settings.getString("myNum", "00000000000000000000");
        int startIndex = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 5; j++) {
                int endIndex = startIndex + 2;
                // Restored entries keep their leading zero, e.g. "07".
                this.numbers[i][j] = numbers.substring(startIndex, endIndex);
                startIndex = endIndex;
            }
        }

        // Four two-digit stars, 8 characters in all.
        String stars = settings.getString("myStar", "00000000");
        startIndex = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                int endIndex = startIndex + 2;
                this.stars[i][j] = stars.substring(startIndex, endIndex);
                startIndex = endIndex;
            }
        }

        // Compares only the day-of-month value that saveState stored at the last generation.
        if (settings.getInt("myLastAccess", 0) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
            showNumbers();
        } else {
            grid.setVisibility(View.INVISIBLE);
        }

        // Associate listeners
        dateView.setOnClickListener((v) -> showDatePicker());
        // The button is re-enabled only by picking a date, because showNumbers disables it.
        generateBtn.setOnClickListener((v) -> generateNumbers());
    }

   
    /**
     * --- Date Management ---
     */
    final private DateFormat dateFormat = DateFormat.getDateInstance();
    private String date;
    private int day;
    private int month;
    private int year;
    final private Calendar calendar = Calendar.getInstance();

    private final DatePickerDialog.OnDateSetListener dateListener = (view, inYear, monthOfYear, dayOfMonth) -> {
        calendar.set(Calendar.YEAR, inYear);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.dateView.setText(dateFormat.format(calendar.getTime()));
        // Picking a date allows a new draw, which showNumbers had disabled.
        this.generateBtn.setEnabled(true);
    };

    private void showDatePicker() {
        // The old grid is hidden while a new date is being chosen.
        grid.setVisibility(View.INVISIBLE);
        DatePickerDialog dialog = new DatePickerDialog(this, dateListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void showNumbers() {

        // Columns 0..4 hold balls, column 5 the spacer, and columns 6..7 the stars.
        grid.removeAllViews(); // We construct a Grid 2 x (5 + 1 + 2) : the '1' allows space between the 5 balls from 2 stars
        grid.setRowCount(2);
        grid.setColumnCount(8);

        for (int lig = 0; lig < 2; lig++) {
            for (int col = 0; col < numbers[lig].length; col++) {
                grid.addView(createNumberView(numbers[lig][col], lig, col, 0, Color.WHITE));
            }
            grid.addView(createSpacer(lig));

            for (int col = 0; col < stars[lig].length; col++) {
                grid.addView(createNumberView(stars[lig][col], lig, 6 + col, 1, Color.YELLOW));
            }
        }
        grid.setVisibility(View.VISIBLE);
        findViewById(R.id.ChanceBtn).setEnabled(false);
    }

    /**
     * Generate the random numbers
     */
    final private String[][] numbers = {{"0", "0", "0", "0", "0"}, {"0", "0", "0", "0", "0"}};
    final private String[][] stars = {{"0", "0"}, {"0", "0"}};
    private String name;
    private TextView first_name;
    private TextView dateView;
    private Button generateBtn;
    private GridLayout grid;

    /**
     * Fills both rows with five distinct balls and two distinct stars, then saves and shows them.
     */
    private void generateNumbers() {
        // The pool below is built from the name and date now entered.
        name = String.valueOf(first_name.getText());
        date = String.valueOf(dateView.getText());
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        // Prepare balls
        String[] balls = new String[55];
        int number;
        for (number = 0; number < 50; number++) { // les 50 boules sont pour le tirage
            balls[number] = String.valueOf(number + 1);
        }

        // we add day, month and beginning date to the stack

        balls[number++] = String.valueOf(day);
        balls[number++] = String.valueOf(month + 1);
        int year_int = year - 1900; // Years since 1900, lowered by 10 until at most 50
        // Example: 1985 gives 85, then 75, 65, 55 and finally 45.
        while (year_int > 50) {
            year_int = year_int - 10;
        }
        balls[number++] = String.valueOf(year_int);

        int sum_int = 0; // Add name number and number of glyphs
        for (int i = 0; i < name.length(); i++) {
            sum_int = sum_int + name.charAt(i);
        }
        // if number above 50, remove 7 as many times as necessary
        while (sum_int > 50) {
            sum_int = sum_int - 7;
        }
        balls[number++] = String.valueOf(sum_int);
        // The last slot holds the name length, so a long name puts a value above 50 in the pool.
        balls[number] = String.valueOf(name.length());

        // prepare stars
        String[] astres = new String[12];
        for (number = 0; number < 12; number++) {
            astres[number] = String.valueOf(number + 1);
        }

        // random
        Random rand = new Random();
        for (int i = 0; i < 2; i++) {
            // balls
            numbers[i][0] = balls[rand.nextInt(balls.length)];
            for (int j = 1; j < 5; j++) {
                String temp_number = "0";

                // "0" serves as the "retry" marker; a draw equal to an earlier ball in the row
                // resets it.
                while (temp_number.equals("0")) {
                    temp_number = balls[rand.nextInt(balls.length)];
                    for (int k = 0; k < j; k++) {
                        if (temp_number.equals(numbers[i][k])) {
                            temp_number = "0";
                            // Ends the duplicate scan as soon as a clash is found.
                            k = j;
                        }
                    }
                }
                numbers[i][j] = temp_number;
            }

            // stars
            stars[i][0] = astres[rand.nextInt(astres.length)];
            do {
                stars[i][1] = astres[rand.nextInt(astres.length)];
            } while (stars[i][1].equals(stars[i][0]));
        }

        // save: the stored date and name are the ones the pool was built from.
        saveState();

        // Show
        showNumbers();
    }

    /**
     * Create a space between the balls and the stars
     *
     * @param row - line where the space is displayed
     * @return - a space with the given parameters
     */
    private Space createSpacer(int row) {
        Space sp = new Space(this);
        sp.setMinimumWidth(20);
        sp.setX(20);
        // Occupies column 5 of the given row, separating balls from stars.
        sp.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(row, 1, GridLayout.FILL), GridLayout.spec(5, 1, GridLayout.FILL)));
        return sp;
    }

    /**
     * Create a TextView with the given parameters
     *
     * @param number - text of the view to create
     * @param row    - line where the view is displayed
     * @param col    - column where the view is displayed
     * @param isStar - 1 if requested zone is a star
     * @param color  - color of the text
     * @return a TextView with the text and parameter defined
     */
    private TextView createNumberView(String number, int row, int col, int isStar, int color) {
        TextView tv = new TextView(this);
        tv.setText(number);
        // isStar 1 selects the star background; any other value selects the ball.
        Drawable ball = ContextCompat.getDrawable(this, isStar == 1 ? R.drawable.star : R.drawable.boule);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(ball);
        tv.setTypeface(Typeface.MONOSPACE);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(color);
        tv.setLayoutParams(new GridLayout.LayoutParams(GridLayout.spec(row, 1, GridLayout.FILL), GridLayout.spec(col, 1, GridLayout.FILL)));
        return tv;
    }

    /**
     * Save in shared preferences
     */
    private void saveState() {
        SharedPreferences name_prefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = name_prefs.edit();

        editor.putInt("myDay", day);
        editor.putInt("myMonth", month);
        editor.putInt("myYear", year);
        editor.putString("myDate", date);
        editor.putString("myName", name);
        // The day of month read back in onCreate to decide whether to restore the grid.
        editor.putInt("myLastAccess", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        StringBuilder myNum = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 5; j++) {
                // Pads to two digits so onCreate can cut the string into fixed two-character
                // pieces.
                if (numbers[i][j].length() == 1) {
                    myNum.append("0");
                }
                myNum.append(numbers[i][j]);
            }
        }
        editor.putString("myNum", myNum.toString());
        myNum = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                if (stars[i][j].length() == 1) {
                    myNum.append("0");
                }
                myNum.append(stars[i][j]);
            }
        }
        editor.putString("myStar", myNum.toString());

        // apply writes asynchronously; the values are visible to getPreferences at once.
        editor.apply();
    }
}
