/*
 * Lets the user pick a draw from a spinner filled with DrawCache's draw keys, then opens Result
 * with the chosen position as drawRank. The spinner list keeps the keys' order, so the position
 * sent is an index into that key array.
 */
package soltalio.com.eurochance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.patrick.eurochance.eurochance.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ChoiceDate extends Activity {

    /**
     * Position of the current spinner choice; it falls back to 0 when nothing is selected.
     */
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_choicedate);

        // Spinner datesFrises
        Spinner dateFrises = findViewById(R.id.dateSpinner);

        String[] drawKeys = DrawCache.getInstance().getDrawKeys();
        // The keys are copied into a list for the adapter, keeping their order.
        ArrayList<String> datesFrisesString = new ArrayList<>(drawKeys.length);
        datesFrisesString.addAll(Arrays.asList(drawKeys));
        ArrayAdapter<String> spinnerArrayAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, datesFrisesString);
        dateFrises.setAdapter(spinnerArrayAdapter);
        dateFrises.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                selectedIndex = pos;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedIndex = 0;
            }
        });

        // Open Result
        findViewById(R.id.validBtn).setOnClickListener((v) -> {
            Intent i = new Intent(this, Result.class);
            // The position is sent, not the key text, so Result receives an index matching
            // DrawCache's keys.
            i.putExtra("drawRank",selectedIndex);
            startActivity(i);
        });
    }
}
