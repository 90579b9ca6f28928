package com.welvivan.hoverbrowser;

/**
 * Pairs a display label with an int value; toString returns the label, so a list that shows items
 * through toString displays it.
 */
public class LabeledValue {
    public final String label;
    public final int value;

    public LabeledValue(String label, Integer value) {
        this.label = label;
        // The Integer is unboxed here, so a null value throws NullPointerException.
        this.value = value;
    }

    @Override
    public String toString() {
        return label;
    }
}
