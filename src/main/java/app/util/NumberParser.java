/*
 * Reads numbers typed by the user.
 */
package app.util;

public class NumberParser {
    /**
     * The number in text; a decimal comma counts as a point. Empty or unparsable text gives
     * fallback.
     */
    public static double parseDouble(String text, double fallback) {
        try {
            // Every comma becomes a point, so "1,000" reads as 1.0, not one thousand.
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
