/*
 * Turns frequencies, resistances and inductances into display text by picking a unit from a scale
 * table. It also snaps an inductance to the nearest stock value of the inductor series set in
 * AppSettings, using the same value list that ValueStepper steps through.
 */
package app.components;

import java.util.Locale;

import app.util.AppSettings;

/**
 * Values as text in a fitting unit, and the stock inductor nearest to a value.
 */
public class ComponentMath {

    public static String formatFrequency(double hz) {
        return format(hz, new double[]{1.0, 1e3, 1e6, 1e9}, new String[]{"Hz", "kHz", "MHz", "GHz"});
    }

    public static String formatResistance(double ohm) {
        return format(ohm, new double[]{1.0, 1e3, 1e6}, new String[]{"Ω", "kΩ", "MΩ"});
    }

    public static String formatInductance(double henry) {
        return format(henry, new double[]{1e-9, 1e-6, 1e-3, 1.0}, new String[]{"nH", "µH", "mH", "H"});
    }

    /**
     * The value of the configured inductor series, over ValueStepper's range, that lies nearest to
     * henry.
     */
    public static double nearestInductance(double henry) {
        double[] all = ValueStepper.values(AppSettings.getInstance().getInductorSeries(), ValueStepper.lowestInductor);
        double nearest = all[0];
        for (double v : all) {
            // Strict less-than keeps the earlier, smaller value on a tie; a value outside the
            // range snaps to its end, so 5 H gives 0.82 H and 1e-12 H gives 1 nH.
            if (Math.abs(v - henry) < Math.abs(nearest - henry)) nearest = v;
        }
        return nearest;
    }

    /**
     * Two decimals in the largest unit that keeps the number at least 1 (the first unit below
     * that): 1.59e6 Hz gives "1.59 MHz".
     */
    static String format(double value, double[] scales, String[] units) {
        // Scales must ascend. A value below the smallest scale stays in the first unit, so 0.5 Hz
        // gives "0.50 Hz", and 680e-9 H walks down to 1e-9 to give "680.00 nH"; the default locale
        // chooses the decimal mark.
        int i = scales.length - 1;
        while (i > 0 && value < scales[i]) i--;
        return String.format(Locale.getDefault(), "%.2f %s", value / scales[i], units[i]);
    }
}
