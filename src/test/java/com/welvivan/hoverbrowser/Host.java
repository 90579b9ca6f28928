/*
 * Each deliver call drains the intents the app has queued with startService. The controllers map
 * and startId outlive the call, so one Host per test keeps every service a single instance and
 * numbers its start commands 1, 2, 3 across the whole test.
 */
package com.welvivan.hoverbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.Map;

/**
 * The Android host's part in tests: hands each intent the app started with startService to its
 * service, creating the service once, as Android does, then runs the main looper's due work.
 */
public class Host {
    /**
     * Keyed by service class name, so later intents for the same class reuse the created
     * controller instead of building a second service.
     */
    final Map<String, ServiceController> controllers = new HashMap<String, ServiceController>();
    int startId;

    public Service deliver() throws Exception {
        Service last = null;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController controller = controllers.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(
                        Class.forName(name).asSubclass(Service.class), intent).create();
                controllers.put(name, controller);
            }
            // The flags argument 0 means a plain start, with no redelivery or retry flag.
            controller.withIntent(intent).startCommand(0, ++startId);
            last = (Service) controller.get();
        }
        // Runs after the loop so that work the services posted while starting is done before the
        // caller inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no intent was queued; otherwise the service of the last intent, even if
        // earlier intents went to other services.
        return last;
    }
}
