/*
 * Drives the Component values tab the way a user would. Each test starts the app fresh, opens tab
 * 3, types a target frequency, picks a unit and presses buttons. It then checks the list, its
 * rows, the toasts and dialogs, and the files saved. The free version caps the list at ten pairs
 * and prompts; installing the full-version package lifts the cap.
 */
package app.circuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peterhohsy.rlcircuit.AppLauncher;
import com.peterhohsy.rlcircuit.Myapp;
import com.peterhohsy.rlcircuit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The Component values tab, through the app's start: find, clear, the free version's cap and save.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentTabTest {
    FragmentActivity activity;
    View tab;
    ListView list;

    @Before
    public void openTab() throws Exception {
        activity = AppLauncher.start();
        tab = AppLauncher.openTab(activity, 3);
        list = tab.findViewById(R.id.listView1);
    }

    int calculate(String frequency, int unit) {
        ((EditText) tab.findViewById(R.id.et_freq2)).setText(frequency);
        ((Spinner) tab.findViewById(R.id.spinner_freq)).setSelection(unit);
        tab.findViewById(R.id.btn_calculate).performClick();
        // Idling the main looper runs the work the click posted, so the list is filled before it
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter().getCount();
    }

    String rowText(int row, int id) {
        // A null convertView makes the adapter inflate a fresh row, so the texts read come only
        // from this position.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void freeVersionListsTenPairsWithinOnePercentThenPrompts() {
        assertEquals(10, calculate("1", 2));
        for (int i = 0; i < 10; i++) {
            assertTrue(Math.abs(((CircuitResult) list.getAdapter().getItem(i)).errorPercent) < 1.0);
        }
        // Worked check: 4.3/(2π·680e-9) ≈ 1.0064e6 Hz is 0.64 % above the 1 MHz asked for, which
        // shows as "+0.6 %" and lies within the 1 % bound.
        assertEquals("4.30 Ω", rowText(0, R.id.tv_R));
        assertEquals("680.00 nH", rowText(0, R.id.tv_L));
        assertEquals("1.01 MHz", rowText(0, R.id.tv_fc));
        assertEquals("+0.6 %", rowText(0, R.id.tv_error));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("10 pairs"));
    }

    @Test
    public void fewerPairsNoPairsAndOutOfRange() {
        assertEquals(6, calculate("25", 1));
        // Six pairs are under the cap of ten, so no prompt dialog appears at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        assertEquals(0, calculate("1.5", 1));
        assertEquals("No data available ! ", ShadowToast.getTextOfLatestToast());

        assertEquals(0, calculate("", 1));
        // An empty field gets the range message rather than the no-data message.
        assertEquals("Freq range 1 Hz ~ 1000 MHz", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesFieldAndList() {
        calculate("25", 1);
        tab.findViewById(R.id.btn_clear).performClick();
        assertEquals("", ((EditText) tab.findViewById(R.id.et_freq2)).getText().toString());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void fullVersionWalksTheWholeResistorSeries() {
        PackageInfo full = new PackageInfo();
        full.packageName = "com.peterhohsy.rlcircuit.full";
        // Installing the package in the shadow package manager makes LicenseChecker report the
        // full version at the next calculation.
        shadowOf(activity.getPackageManager()).installPackage(full);

        // Thirteen pairs exceed the free cap of ten, and no prompt follows.
        assertEquals(13, calculate("1", 2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    void saveAs(String name, int button) {
        tab.findViewById(R.id.ibtn_save).performClick();
        // The latest dialog is the file-name dialog just opened; its view is the name field, whose
        // default name is replaced below.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveWritesTheListedPairsAsCsv() throws Exception {
        calculate("25", 1);
        String folder = ((Myapp) activity.getApplication()).getSaveFolder();

        saveAs("rl1", AlertDialog.BUTTON_POSITIVE);
        List<String> lines = Files.readAllLines(new File(folder, "rl1.csv").toPath());
        assertEquals("Desired cutoff frequency fc = 25.00 kHz", lines.get(0));
        // The metadata line and the header line come before one line per listed pair.
        assertEquals(2 + 6, lines.size());
        // 1.3/(2π·8.2e-6) ≈ 25231.9 Hz, which is 0.93 % above 25 kHz.
        assertEquals("1.30000,8.20000e-06,25231.9,+0.93", lines.get(2));
        // The extension .csv is appended to the name typed.
        assertEquals("Saved to " + folder + "/rl1.csv", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        saveAs("missing/rl4", AlertDialog.BUTTON_POSITIVE);
        // A name inside a folder that does not exist cannot be written, and no further "Saved"
        // toast is shown.
        assertEquals(1, ShadowToast.shownToastCount());

        saveAs("rl2.csv", AlertDialog.BUTTON_POSITIVE);
        assertTrue(new File(folder, "rl2.csv").exists());
        // A name that already ends in .csv keeps a single extension.
        assertFalse(new File(folder, "rl2.csv.csv").exists());

        saveAs("rl3", AlertDialog.BUTTON_NEGATIVE);
        // Cancel writes nothing.
        assertFalse(new File(folder, "rl3.csv").exists());
    }

    @Test
    public void saveWithoutResultsTellsThereIsNoData() {
        tab.findViewById(R.id.ibtn_save).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.NO_DATA_TO_SAVE), shadowOf(dialog).getMessage().toString());
        // Only the no-data dialog is shown; the file-name dialog never opens.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }
}
