/*
 * An Android activity whose creation only runs base setup and stores a reference to itself.
 */
package com.welvivan.hoverbrowser;

import android.app.Activity;
import android.os.Bundle;

public class DummyActivity extends Activity {
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call, otherwise the activity fails to start.
        super.onCreate(savedInstanceState);

        activity = this;
    }
}
