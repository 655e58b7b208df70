/*
 * Writes a result list as CSV and reports the outcome as an int, returning 1 instead of throwing
 * when the file cannot be opened or written.
 */
package app.util;

import android.app.Activity;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Locale;

import app.circuit.CircuitResult;

public class CsvExporter {

    /**
     * Writes metaText, a header line and one line per CircuitResult into filename. Returns 0 on
     * success and 1 when the file can't be written.
     */
    public static int export(Activity activity, ArrayList results, String filename, String metaText) {
        try (PrintWriter out = new PrintWriter(filename, "UTF-8")) {
            out.println(metaText);
            out.println("R (ohm),L (H),fc (Hz),error (%)");
            for (Object o : results) {
                CircuitResult r = (CircuitResult) o;
                // Locale.ROOT keeps a decimal point that cannot collide with the comma separator;
                // %g gives six significant digits, so 1.3 Ω, 8.2 µH, 25231.9 Hz and 0.928 % become
                // "1.30000,8.20000e-06,25231.9,+0.93".
                out.println(String.format(Locale.ROOT, "%g,%g,%g,%+.2f",
                        r.resistance, r.inductance, r.frequency, r.errorPercent));
            }
            // PrintWriter swallows write errors, so checkError, which also flushes, is the only
            // way a failed write shows.
            return out.checkError() ? 1 : 0;
        } catch (IOException e) {
            return 1;
        }
    }
}
