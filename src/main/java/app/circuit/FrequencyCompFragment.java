/*
 * Finds resistor and inductor pairs whose RL cutoff R / (2πL) lands within 1 % of a requested
 * frequency, and lists them. OnBtnCalculate_Click walks the resistor series upward from 1 Ω and
 * pairs each R with the nearest standard inductance. It adds each close match as a CircuitResult
 * to results, the same list ResultAdapter displays. Without the full version the search stops at
 * ten matches and prompts for an upgrade. The save button leads through OnBtnSave_Click,
 * showSaveDialog, saveWithExtension and saveFile, writing results as CSV headed by the frequency
 * kept in resultFrequency.
 */
package app.circuit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.peterhohsy.rlcircuit.Myapp;
import com.peterhohsy.rlcircuit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.components.ComponentMath;
import app.components.ValueStepper;
import app.filedialog.FileNameDialog;
import app.filedialog.FileNameListener;
import app.grouplist.GroupedAdapter;
import app.util.AppSettings;
import app.util.CsvExporter;
import app.util.DialogHelper;
import app.util.FileUtils;
import app.util.LicenseChecker;
import app.util.NumberParser;

public class FrequencyCompFragment extends Fragment {
    // frequency input
    EditText frequencyInput;
    /**
     * Positions map to unitMultipliers: 0 is Hz, 1 is kHz and 2 is MHz.
     */
    Spinner unitSpinner;

    // result
    ListView resultList;


    // component value header display
    ListView headerList;

    // button
    Button clearButton, calculateButton;

    // image button
    ImageButton saveButton;

    // array list(for each result)
    public ArrayList results = new ArrayList<>();

    // array list(for component value)
    public ArrayList headerRows = new ArrayList<>();

    // custom adapter
    ResultAdapter resultAdapter;

    // Custom header adapter
    GroupedAdapter headerAdapter;

    // app variable
    Myapp app;

    // units
    double[] unitMultipliers = {1.0, 1e3, 1e6};
    double[] inverseUnitScales = {1e-6, 1e-9, 1e-12};
    /**
     * Starting unit position, kHz, so the default input "1" means 1 kHz.
     */
    final int unitIndex = 1;
    // the frequency that the listed results were found for
    double resultFrequency;

    // Bind all Android Views used by this fragment.
    public void bindViews(View v) {
        frequencyInput = v.findViewById(R.id.et_freq2);
        unitSpinner = v.findViewById(R.id.spinner_freq);
        resultList = v.findViewById(R.id.listView1);
        headerList = v.findViewById(R.id.lv_header);
        clearButton = v.findViewById(R.id.btn_clear);
        calculateButton = v.findViewById(R.id.btn_calculate);
        saveButton = v.findViewById(R.id.ibtn_save);
    }

    /**
     * Typed number times the selected unit's multiplier, in Hz; unparsable text gives 0, which the
     * search rejects as below 1 Hz.
     */
    public double getFrequency() {
        double a;
        a = NumberParser.parseDouble(frequencyInput.getText().toString(), 0.0);
        int selected = unitSpinner.getSelectedItemPosition();
        return a * unitMultipliers[selected];
    }

    protected void setupViews(View v) {
        bindViews(v);

        // frequency input
        frequencyInput.setText("1");

        // Set default unit spinner
        unitSpinner.setSelection(unitIndex);

        // header listview
        headerAdapter = new GroupedAdapter(getActivity(), headerRows);
        headerList.setAdapter(headerAdapter);

        // result listview
        resultAdapter = new ResultAdapter(getActivity(), results);
        // ResultAdapter gets the results list object itself, so adding or clearing entries and
        // then calling notifyDataSetChanged refreshes the display.
        resultList.setAdapter(resultAdapter);

        // click listener
        clearButton.setOnClickListener(clickListener);
        calculateButton.setOnClickListener(clickListener);
        // Save uses saveListener; Clear and Calculate share clickListener.
        saveButton.setOnClickListener(saveListener);
    }

    /**
     * Shows the export dialog so the user can enter a file name.
     */
    public void showSaveDialog() {
        // Only BUTTON_OK leads to a save; the entered name then goes through saveWithExtension.
        final FileNameDialog dialog = new FileNameDialog();
        dialog.init(getActivity(), getActivity(), getString(R.string.fm_SAVE), "");
        dialog.show();
        dialog.setListener(new FileNameListener() {
            @Override
            public void onResult(String text, int buttonId) {
                if (buttonId == FileNameDialog.BUTTON_OK) {
                    saveWithExtension(dialog.getFileName());
                }
            }
        });
    }

    public void saveFile(String filename) {
        FragmentActivity activity = getActivity();
        // The header uses resultFrequency, the target of the last Calculate, not whatever the
        // input shows now.
        String metaText = String.format(
                Locale.getDefault(),
                "Desired cutoff frequency fc = %s",
                ComponentMath.formatFrequency(resultFrequency)
        );
        // Only a return code of 0 records the file as last saved and raises the saved notice.
        int error_code = CsvExporter.export(activity, results, filename, metaText);
        if (error_code == 0) {
            AppSettings.getInstance().setLastSavedFile(filename);
            FileUtils.notifyFileSaved(activity, filename);
        }

        // ask the media scanner to index the saved file
        Log.i("Savefile", filename);
        // The media scanner broadcast is sent whatever export returned.
        File file = new File(filename);
        Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        broadcastIntent.setData(Uri.fromFile(file));
        getActivity().sendBroadcast(broadcastIntent);
    }


    public void addResult(CircuitResult s) {
        results.add(s);
    }

    /**
     * For each R, the exact L = R / (2πf) is snapped to a standard value and the frequency
     * recomputed from it. At 1 kHz and R = 1 Ω the exact L is 159.2 µH: a snapped 160 µH gives
     * 994.7 Hz, error −0.53 %, kept, while 150 µH gives 1061 Hz, +6.1 %, dropped.
     */
    public void OnBtnCalculate_Click(View view) {
        FragmentActivity activity = getActivity();

        ValueStepper stepper = new ValueStepper();
        // Old results go first, so an out-of-range request also leaves the list empty;
        // resultFrequency is stored before the range check.
        clearResults();

        double requested_freq = getFrequency();
        resultFrequency = requested_freq;
        double R, L, freq, err_percent;
        CircuitResult cs;
        // Accepted range is 1 Hz to 1e9 Hz inclusive.
        if (requested_freq < 1.0 || requested_freq > 1e9) {
            Toast.makeText(activity, "Freq range 1 Hz ~ 1000 MHz", Toast.LENGTH_SHORT).show();
            return;
        }
        R = 1.0;
        int num_of_result = 0;
        while (true) {
            L = R / (2 * Math.PI * requested_freq);
            L = ComponentMath.nearestInductance(L);
            freq = R / (2 * Math.PI * L);
            // Positive means the achieved cutoff is above the request; the test below is strict,
            // so exactly 1 % is dropped.
            err_percent = (freq - requested_freq) / requested_freq * 100.0;

            if (Math.abs(err_percent) < 1.0) {
                cs = new CircuitResult();

                cs.setResistance(R, ComponentMath.formatResistance(R));
                cs.setInductance(L, ComponentMath.formatInductance(L));
                cs.setError(err_percent, String.format(Locale.getDefault(), "%+.1f %%", err_percent));
                cs.setFrequency(freq, ComponentMath.formatFrequency(freq));

                //add it to result list if the error is small enough
                Log.i("comp", String.format(Locale.getDefault(), "R=%3.3e L=%3.3e", R, L));
                addResult(cs);
            }
            // Results grow by at most one per pass, so the count hits 10 exactly and the equality
            // check stops there.
            num_of_result = getResultCount();
            if (!LicenseChecker.isFullVersion(app)) {
                if (num_of_result == 10) break;        // limits to only 10 results
            }

            double next_R = stepper.nextResistor(AppSettings.getInstance().getResistorSeries(), R);        // step to next value of R
            // Besides the free-version cap, this is the only exit: nextResistor returning its
            // input marks the end of the series.
            if (next_R == R) break;        // until next value == current value
            R = next_R;
        }

        // refresh listview
        resultAdapter.notifyDataSetChanged();

        if (getResultCount() == 0) Toast.makeText(activity, "No data available ! ", Toast.LENGTH_SHORT).show();

        // num_of_result holds the count from the last pass, so the prompt shows whenever a free
        // search ends with ten matches.
        if (!LicenseChecker.isFullVersion(app)) {
            if (num_of_result >= 10) {
                DialogHelper.showFullVersionPrompt(activity);
            }
        }

    }

    /**
     * The emptied input later reads as 0.
     */
    public void OnBtnClear_Click(View view) {
        frequencyInput.setText("");
        clearResults();
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * An empty result list gets a message instead of the file dialog.
     */
    public void OnBtnSave_Click(View view) {
        FragmentActivity activity = getActivity();

        if (getResultCount() == 0) {
            DialogHelper.showMessage(activity,  getString(R.string.app_name),  getString(R.string.NO_DATA_TO_SAVE));
            return;
        }
        showSaveDialog();

    }


    View.OnClickListener saveListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.equals(saveButton)) {
                OnBtnSave_Click(view);
            }
        }
    };
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view.equals(clearButton)) {
                OnBtnClear_Click(view);
            } else if (view.equals(calculateButton)) {
                OnBtnCalculate_Click(view);
            }

        }
    };


    public void clearResults() {
        results.clear();
    }

    public int getResultCount() {
        return results.size();
    }

    /**
     * Appends .csv unless the name already ends with it (case-sensitive), then prefixes the app
     * save folder, so "rl_1k" becomes the save folder plus "/rl_1k.csv".
     */
    public void saveWithExtension(String filename_no_ext) {
        String filename;
        if (!filename_no_ext.endsWith(".csv")) {
            filename_no_ext = filename_no_ext + ".csv";
        }
        filename = app.getSaveFolder() + "/" + filename_no_ext;
        saveFile(filename);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.freq_comp, null);
        // app must be set before any click, since the license checks and saveWithExtension read
        // it.
        app = (Myapp) getActivity().getApplication();
        setupViews(v);
        return v;
    }
}
