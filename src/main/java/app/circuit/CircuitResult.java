/*
 * Holds one resistor and inductor pairing found by FrequencyCompFragment. It keeps each value with
 * its display text, plus the achieved cutoff and its signed percent error from the requested
 * frequency. Each setter writes a value and its text together.
 */
package app.circuit;

public class CircuitResult {
    public double resistance;
    public double inductance;
    public double frequency;
    public double errorPercent;

    public String resistanceText;
    public String inductanceText;
    public String frequencyText;
    public String errorText;

    public void setError(double err_percent, String err_txt) {
        errorPercent = err_percent;
        errorText = err_txt;
    }

    public void setFrequency(double freq, String freq_txt) {
        frequency = freq;
        frequencyText = freq_txt;
    }

    public void setInductance(double indct, String l_txt) {
        inductance = indct;
        inductanceText = l_txt;
    }


    public void setResistance(double resis, String r_txt) {
        resistance = resis;
        resistanceText = r_txt;
    }
}
