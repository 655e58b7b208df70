/*
 * Holds no state: the four public steps differ only in the lowest value passed to values(), which
 * rebuilds the full ascending list each time. step then scans that list forward for the next
 * larger entry or backward for the next smaller one.
 */
package app.components;

/**
 * Steps a resistor or inductor value to the next larger or next smaller value of a standard series,
 * given as the values of one decade (1.0, 1.2, ... 8.2 for E12). Resistors run over the decades
 * that the R units cover, 1 Ω to 910 MΩ in E24; inductors over those of the L units, 1 nH to 820 mH
 * in E12. At the end of its range a step returns the value it was given.
 */
public class ValueStepper {
    static final double lowestResistor = 1.0;
    static final double lowestInductor = 1e-9;
    static final int decades = 9;
    /**
     * A value read back from a field (4.70 × 1e3) may differ from the series value by rounding;
     * within this relative difference it counts as that value.
     */
    static final double tolerance = 1e-6;

    public double nextResistor(double[] series, double value) {
        return step(values(series, lowestResistor), value, true);
    }

    public double previousResistor(double[] series, double value) {
        return step(values(series, lowestResistor), value, false);
    }

    public double nextInductor(double[] series, double value) {
        return step(values(series, lowestInductor), value, true);
    }

    public double previousInductor(double[] series, double value) {
        return step(values(series, lowestInductor), value, false);
    }

    /**
     * Every value of the series from lowest upward over the decades, in ascending order.
     */
    static double[] values(double[] series, double lowest) {
        double[] all = new double[series.length * decades];
        for (int d = 0; d < decades; d++) {
            for (int i = 0; i < series.length; i++) {
                // Entry d·n + i is series[i] × 10^d × lowest, so the list ascends only if the
                // decade values do; E24 gives 216 resistor values, the last being 9.1 × 10^8 × 1 Ω
                // = 910 MΩ.
                all[d * series.length + i] = series[i] * Math.pow(10, d) * lowest;
            }
        }
        return all;
    }

    static double step(double[] all, double value, boolean up) {
        if (up) {
            for (double v : all) {
                // Going up, 4500 with E24 passes 4300 and stops at 4700; zero or a negative value
                // returns the first entry.
                if (v > value * (1 + tolerance)) return v;
            }
        } else {
            for (int i = all.length - 1; i >= 0; i--) {
                // Going down, 4500 stops at 4300; a value at or below the first entry finds
                // nothing and falls through to return that value unchanged.
                if (all[i] < value * (1 - tolerance)) return all[i];
            }
        }
        return value;
    }
}
