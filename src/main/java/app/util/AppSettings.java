/*
 * A lazily created singleton: getInstance builds it on its first call under the class lock, and
 * every caller then shares its fields.
 */
package app.util;

/**
 * The app's settings, one instance for the whole app: the standard series that resistors and
 * inductors are taken from, and the name of the file saved last.
 */
public class AppSettings {
    /**
     * The values of one decade of the E12 and E24 series.
     */
    public static final double[] E12 = {1.0, 1.2, 1.5, 1.8, 2.2, 2.7, 3.3, 3.9, 4.7, 5.6, 6.8, 8.2};
    public static final double[] E24 = {1.0, 1.1, 1.2, 1.3, 1.5, 1.6, 1.8, 2.0, 2.2, 2.4, 2.7, 3.0,
            3.3, 3.6, 3.9, 4.3, 4.7, 5.1, 5.6, 6.2, 6.8, 7.5, 8.2, 9.1};

    private static AppSettings instance;

    /**
     * The defaults are E24 for resistors and E12 for inductors. The getters hand out these arrays
     * themselves, so every caller sees any change to an element.
     */
    double[] resistorSeries = E24;
    double[] inductorSeries = E12;
    String lastSavedFile = "";

    public static synchronized AppSettings getInstance() {
        if (instance == null) instance = new AppSettings();
        return instance;
    }

    public double[] getResistorSeries() {
        return resistorSeries;
    }

    public double[] getInductorSeries() {
        return inductorSeries;
    }

    public void setLastSavedFile(String filename) {
        lastSavedFile = filename;
    }
}
