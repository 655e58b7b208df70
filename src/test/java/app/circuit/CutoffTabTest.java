/*
 * Drives the Cutoff freq tab. Each test starts the app, opens tab 2, sets the value fields and
 * unit spinners, and clicks calculate, clear or the step buttons, then reads back the texts and
 * the spinner positions.
 */
package app.circuit;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.peterhohsy.rlcircuit.AppLauncher;
import com.peterhohsy.rlcircuit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Cutoff freq tab, through the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class CutoffTabTest {
    View tab;

    @Before
    public void openTab() throws Exception {
        tab = AppLauncher.openTab(AppLauncher.start(), 2);
    }

    void set(int field, String text, int spinner, int unit) {
        ((EditText) tab.findViewById(field)).setText(text);
        ((Spinner) tab.findViewById(spinner)).setSelection(unit);
    }

    String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    int unit(int spinner) {
        return ((Spinner) tab.findViewById(spinner)).getSelectedItemPosition();
    }

    @Test
    public void calculateKeepsTheLastResultOnEmptyInputAndClearEmptiesAll() {
        tab.findViewById(R.id.btn_calculate).performClick();
        // The first calculation uses the values the tab opens with.
        assertEquals("Cutoff frequency fc = 1.59 MHz", text(R.id.tv_result));

        set(R.id.et_R, "470", R.id.spinner_R, 0);
        set(R.id.et_L, "10", R.id.spinner_L, 1);
        tab.findViewById(R.id.btn_calculate).performClick();
        // 7.48 MHz is fc = R/(2πL) for 470 Ω and 10 µH: 470/(2π·10e-6) ≈ 7.48e6 Hz.
        assertEquals("Cutoff frequency fc = 7.48 MHz", text(R.id.tv_result));

        set(R.id.et_R, "", R.id.spinner_R, 0);
        tab.findViewById(R.id.btn_calculate).performClick();
        // With R emptied, the last result stays in place rather than being replaced.
        assertEquals("Cutoff frequency fc = 7.48 MHz", text(R.id.tv_result));

        tab.findViewById(R.id.btn_clear).performClick();
        // Concatenating the three texts checks in one assert that all of them are empty.
        assertEquals("", text(R.id.et_R) + text(R.id.et_L) + text(R.id.tv_result));
    }

    @Test
    public void stepButtonsMoveThroughTheSeriesAndRescaleTheUnit() {
        tab.findViewById(R.id.btn_R_inc).performClick();
        assertEquals("11.00", text(R.id.et_R));
        tab.findViewById(R.id.btn_R_dec).performClick();
        tab.findViewById(R.id.btn_R_dec).performClick();
        // From 11.00, two steps down pass 10 and land on 9.10, the E24 value below it.
        assertEquals("9.10", text(R.id.et_R));
        assertEquals(1, unit(R.id.spinner_R));

        set(R.id.et_R, "990", R.id.spinner_R, 0);
        tab.findViewById(R.id.btn_R_inc).performClick();
        // 990 at position 0 steps up to the E24 value 1000, which the field shows as 1.00 after
        // the spinner moves to position 1.
        assertEquals("1.00", text(R.id.et_R));
        assertEquals(1, unit(R.id.spinner_R));

        tab.findViewById(R.id.btn_L_dec).performClick();
        assertEquals("820.00", text(R.id.et_L));
        assertEquals(1, unit(R.id.spinner_L));
        tab.findViewById(R.id.btn_L_inc).performClick();
        tab.findViewById(R.id.btn_L_inc).performClick();
        // Crossing a decade boundary moves the L spinner too: 820.00 sits at position 1, and two
        // steps up land on 1.20 at position 0.
        assertEquals("1.20", text(R.id.et_L));
        assertEquals(0, unit(R.id.spinner_L));
    }
}
