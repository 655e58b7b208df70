/*
 * Plain JUnit checks of ValueStepper, ComponentMath.nearestInductance and NumberParser, using the
 * series that AppSettings starts with.
 */
package app.components;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.util.AppSettings;
import app.util.NumberParser;

/**
 * The rules that the Cutoff freq and Component values tabs rest on.
 */
public class ComponentsTest {
    final ValueStepper stepper = new ValueStepper();
    final double[] e24 = AppSettings.getInstance().getResistorSeries();
    final double[] e12 = AppSettings.getInstance().getInductorSeries();

    @Test
    public void stepperGoesToTheNeighbourOnEachSide() {
        // between two series values
        assertEquals(4700.0, stepper.nextResistor(e24, 4500.0), 1e-6);
        assertEquals(4300.0, stepper.previousResistor(e24, 4500.0), 1e-6);
        // a series value read back from a field, with rounding error, steps away from itself
        assertEquals(5100.0, stepper.nextResistor(e24, 4.70 * 1e3), 1e-6);
        // From a series value the step skips past it: down gives 4300, as up gave 5100, because
        // the tolerance counts 4.70 × 1e3 as 4700 itself.
        assertEquals(4300.0, stepper.previousResistor(e24, 4.70 * 1e3), 1e-6);
        // values() builds 1 µH as 1.0 × 10^3 × 1e-9, which need not match 1e-6 bit for bit; the
        // tolerance still counts it as the same value.
        assertEquals(0.82e-6, stepper.previousInductor(e12, 1e-6), 1e-15);
        assertEquals(1.2e-6, stepper.nextInductor(e12, 1e-6), 1e-15);
    }

    @Test
    public void stepperReturnsTheValueGivenAtTheEndsOfItsRange() {
        // A zero delta works because at the ends step returns the value passed in, not a rebuilt
        // series entry.
        assertEquals(1.0, stepper.previousResistor(e24, 1.0), 0);
        assertEquals(910e6, stepper.nextResistor(e24, 910e6), 0);
        assertEquals(1e-9, stepper.previousInductor(e12, 1e-9), 0);
        assertEquals(0.82, stepper.nextInductor(e12, 0.82), 0);
    }

    @Test
    public void nearestInductanceSnapsToTheSeriesWithinItsRange() {
        // 1.09e-3 is 0.09e-3 from 1.0e-3 and 0.11e-3 from 1.2e-3, so it snaps down; 1.11e-3 snaps
        // up by the same margins.
        assertEquals(1.0e-3, ComponentMath.nearestInductance(1.09e-3), 1e-12);
        assertEquals(1.2e-3, ComponentMath.nearestInductance(1.11e-3), 1e-12);
        assertEquals(1e-9, ComponentMath.nearestInductance(1e-12), 0);
        assertEquals(0.82, ComponentMath.nearestInductance(5.0), 1e-12);
    }

    @Test
    public void parserFallsBackOnEmptyOrUnparsableText() {
        assertEquals(-1.0, NumberParser.parseDouble("", -1.0), 0);
        assertEquals(-1.0, NumberParser.parseDouble("4.7k", -1.0), 0);
        assertEquals(4.7, NumberParser.parseDouble(" 4,7 ", -1.0), 0);
    }
}
