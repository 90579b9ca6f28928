/*
 * Checks that the Red, Blue and Purple colour schemes differ in every themed part, that an unknown
 * scheme name falls back to Red, and that applyColorScheme paints a view with the scheme's
 * background colour.
 */
package com.welvivan.hoverbrowser.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void eachSchemeHasItsOwnLookAndAnyOtherLooksRed() {
        List red = look("Red"), blue = look("Blue"), purple = look("Purple");
        for (int part = 0; part < red.size(); part++) {
            // Putting the three schemes' values for one part into a set gives size 3 only if all
            // three differ; equals comparison makes this work for ints and strings alike.
            assertEquals(3, new HashSet(Arrays.asList(red.get(part), blue.get(part), purple.get(part))).size());
        }
        // "Green" is not a scheme here, and all five of its parts equal Red's.
        assertEquals(look("Red"), look("Green"));
        assertEquals(ThemeHelper.getIcon("Blue"), ThemeHelper.getWindowIcon(app, "Blue"));

        LinearLayout bar = new LinearLayout(app);
        ThemeHelper.applyColorScheme(app, bar, "Purple");
        // The cast fails with ClassCastException if the background set is not a plain
        // ColorDrawable.
        assertEquals(ThemeHelper.getBackgroundColor(app, "Purple"), ((ColorDrawable) bar.getBackground()).getColor());
    }

    /** Every part of a scheme, each of which must differ between schemes. */
    private List look(String scheme) {
        return Arrays.asList(ThemeHelper.getIcon(scheme), ThemeHelper.getBackgroundColor(app, scheme),
                ThemeHelper.getListItemLayout(scheme), ThemeHelper.getMenuItemLayout(scheme),
                ThemeHelper.getDefaultHomepage(scheme));
    }
}
