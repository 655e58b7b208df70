/*
 * Computes the cutoff frequency fc = R / (2πL) of an RL filter from two number-and-unit inputs and
 * shows it in resultText. Values pass through the code in base units: getValue turns an input and
 * its spinner position into ohms or henries, and setValue writes a base-unit value back, choosing
 * the spinner unit itself. The step buttons round-trip through both, asking ValueStepper for the
 * next or previous value in the series set in AppSettings. onCreateView must run setupViews before
 * any click, since every handler reads the view fields that bindViews fills.
 */
package app.circuit;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.peterhohsy.rlcircuit.R;

import java.util.Locale;

import app.components.ComponentMath;
import app.components.ValueStepper;
import app.util.AppSettings;
import app.util.NumberParser;

public class CutoffFragment extends Fragment {

    // res input
    EditText resistanceInput, inductanceInput;

    // Unit spinner for resistor and inductor
    Spinner resistanceUnit, inductanceUnit;

    // button
    Button clearButton, calculateButton, resistanceUpButton, resistanceDownButton
            , inductanceUpButton, inductanceDownButton;

    // textview
    TextView resultText;

    // unit
    final int defaultResistanceUnit = 0;
    final int defaultInductanceUnit = 1;
    /**
     * Indexed by spinner position: 0 is ohms, 1 kilohms and 2 megohms, matching the selections
     * setValue makes.
     */
    double[] resistanceMultipliers = {1.0, 1e3, 1e6};
    double[] alternateUnits = {1e-6, 1e-9, 1e-12};
    /**
     * Indexed by spinner position: 0 is millihenries, 1 microhenries and 2 nanohenries, matching
     * the selections setValue makes.
     */
    double[] inductanceMultipliers = {1e-3, 1e-6, 1e-9};


    protected void setupViews(View view) {
        bindViews(view);

        // Starting inputs: 10 at position 1 is 10 kΩ and 1 at position 0 is 1 mH, so the first
        // Calculate gives 10000 / (2π × 0.001) ≈ 1.59 MHz.
        resistanceInput.setText("10");
        resistanceUnit.setSelection(1);

        inductanceInput.setText("1");
        inductanceUnit.setSelection(0);

        // click listener
        clearButton = view.findViewById(R.id.btn_clear);
        calculateButton = view.findViewById(R.id.btn_calculate);
        resistanceUpButton = view.findViewById(R.id.btn_R_inc);
        resistanceDownButton = view.findViewById(R.id.btn_R_dec);
        inductanceUpButton = view.findViewById(R.id.btn_L_inc);
        inductanceDownButton = view.findViewById(R.id.btn_L_dec);

        // All six buttons share clickListener, which tells them apart by comparing the clicked
        // view with these fields.
        clearButton.setOnClickListener(clickListener);
        calculateButton.setOnClickListener(clickListener);
        resistanceUpButton.setOnClickListener(clickListener);
        resistanceDownButton.setOnClickListener(clickListener);
        inductanceUpButton.setOnClickListener(clickListener);
        inductanceDownButton.setOnClickListener(clickListener);
    }

    /**
     * Returns input 0 in ohms or input 1 in henries as the typed number times the multiplier of
     * the selected unit, with 0.0 passed as the parse fallback. For example "4.7" with position 1
     * gives 4.7 × 1e3 = 4700 Ω.
     */
    public double getValue(int which) {
        // Any other index yields 0, which OnBtnCalculate_Click treats as no input.
        if ((which < 0) || (which > 1)) return 0;

        double a;
        int selected;
        switch (which) {
            case 0:
                a = NumberParser.parseDouble(resistanceInput.getText().toString(), 0.0);
                selected = resistanceUnit.getSelectedItemPosition();
                return a * resistanceMultipliers[selected];
            case 1:
                a = NumberParser.parseDouble(inductanceInput.getText().toString(), 0.0);
                selected = inductanceUnit.getSelectedItemPosition();
                return a * inductanceMultipliers[selected];
            default:
                return 0;

        }
    }

    /**
     * Shows a base-unit value in the smallest unit that keeps the number under 1000, and falls
     * back to MΩ or mH when none does. For example 4700 Ω becomes "4.70" with kΩ, and 2.2e-4 H
     * becomes "220.00" with µH.
     */
    public void setValue(int which, double val) {
        EditText et[] = {resistanceInput, inductanceInput};
        Spinner s[] = {resistanceUnit, inductanceUnit};
        if ((which < 0) || (which > 1)) {
            return;
        }

        // Two decimals in the default locale; getValue later reads back this rounded text, not the
        // exact value passed in.
        String fmt = "%.2f";
        if (which == 0)         // for r
        {
            if (val < 1000.0) {
                String s1 = String.format(Locale.getDefault(), fmt, val);
                et[which].setText(s1);
                s[which].setSelection(0);
            } else if (val < 1e6) {
                String s1 = String.format(Locale.getDefault(), fmt, val / 1000.0);
                et[which].setText(s1);
                s[which].setSelection(1);
            } else {
                String s1 = String.format(Locale.getDefault(), fmt, val / 1e6);
                et[which].setText(s1);
                s[which].setSelection(2);
            }
        } else {                // for L
            if (val < 1e-6) {
                String s1 = String.format(Locale.getDefault(), fmt, 1e9 * val);
                et[which].setText(s1);
                s[which].setSelection(2);
            } else if (val < 0.001) {
                String s1 = String.format(Locale.getDefault(), fmt, 1e6 * val);
                et[which].setText(s1);
                s[which].setSelection(1);
            } else {
                String s1 = String.format(Locale.getDefault(), fmt, val * 1000.0);
                et[which].setText(s1);
                s[which].setSelection(0);
            }
        }

    }

    /**
     * Reads the resistance in ohms, asks ValueStepper for the next series value and writes it
     * back, so the unit spinner can change, e.g. from Ω to kΩ once the value reaches 1000.
     */
    public void stepResistorUp(View v) {
        ValueStepper stepper = new ValueStepper();
        double new_res;

        new_res = stepper.nextResistor(AppSettings.getInstance().getResistorSeries(), getValue(0));
        setValue(0, new_res);
    }

    public void stepResistorDown(View v) {
        ValueStepper stepper = new ValueStepper();
        double new_res;
        new_res = stepper.previousResistor(AppSettings.getInstance().getResistorSeries(), getValue(0));
        setValue(0, new_res);
    }

    /**
     * Inductor steps use the inductor series from AppSettings and log the value before and after
     * the step.
     */
    public void stepInductorDown(View v) {
        ValueStepper stepper = new ValueStepper();
        double new_ind;
        double ind;
        ind = getValue(1);
        // ind is read only so the log can show the value before the step.
        new_ind = stepper.previousInductor(AppSettings.getInstance().getInductorSeries(), getValue(1));
        Log.v("Inductor", "Inductor " + ind + " next -> " + new_ind);
        setValue(1, new_ind);
    }

    public void stepInductorUp(View v) {
        ValueStepper stepper = new ValueStepper();
        double new_ind, ind;
        ind = getValue(1);
        new_ind = stepper.nextInductor(AppSettings.getInstance().getInductorSeries(), getValue(1));
        Log.v("Inductor", "Inductor " + ind + " next -> " + new_ind);
        setValue(1, new_ind);
    }

    public void bindViews(View v) {
        resistanceInput = v.findViewById(R.id.et_R);
        inductanceInput = v.findViewById(R.id.et_L);
        resistanceUnit = v.findViewById(R.id.spinner_R);
        inductanceUnit = v.findViewById(R.id.spinner_L);
        clearButton = v.findViewById(R.id.btn_clear);
        calculateButton = v.findViewById(R.id.btn_calculate);
        resistanceUpButton = v.findViewById(R.id.btn_R_inc);
        resistanceDownButton = v.findViewById(R.id.btn_R_dec);
        inductanceUpButton = v.findViewById(R.id.btn_L_inc);
        inductanceDownButton = v.findViewById(R.id.btn_L_dec);
        resultText = v.findViewById(R.id.tv_result);
    }

    /**
     * Applies fc = R / (2πL) in base units: 1 kΩ and 10 mH give 1000 / (2π × 0.01) ≈ 15.9 kHz,
     * formatted by ComponentMath.formatFrequency.
     */
    public void OnBtnCalculate_Click(View view) {
        double resistance, inductance, frequency;
        resistance = getValue(0);               // R
        inductance = getValue(1);               // L

        // An empty or unparsable input reads as 0; returning here avoids dividing by zero and
        // leaves the previous result on screen.
        if (resistance == 0 || inductance == 0) return;
        frequency = resistance / (2 * Math.PI * inductance);
        String line = "Cutoff frequency fc = " + ComponentMath.formatFrequency(frequency);
        resultText.setText(line);
    }

    /**
     * The unit spinners keep their selections.
     */
    public void OnBtnClear_Click(View view) {
        resistanceInput.setText("");
        inductanceInput.setText("");
        resultText.setText("");
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The handlers get null, since none of them reads the view.
            if (view.equals(clearButton)) {
                OnBtnClear_Click(null);
            } else if (view.equals(calculateButton)) {
                OnBtnCalculate_Click(null);
            } else if (view.equals(resistanceUpButton)) {
                stepResistorUp(null);
            } else if (view.equals(resistanceDownButton)) {
                stepResistorDown(null);
            } else if (view.equals(inductanceUpButton)) {
                stepInductorUp(null);
            } else if (view.equals(inductanceDownButton)) {
                stepInductorDown(null);
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; setupViews binds the fields and listeners before the view is
        // returned.
        View v = inflater.inflate(R.layout.freq_cutoff, null);
        setupViews(v);
        return v;
    }
}
