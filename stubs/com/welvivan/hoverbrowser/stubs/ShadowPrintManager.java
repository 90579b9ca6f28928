/*
 * print keeps only the job name, never calls the document adapter, and returns null instead of a
 * PrintJob.
 */
package com.welvivan.hoverbrowser.stubs;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (Robolectric shadow) for the system print service, which Robolectric does not have:
 * print() only keeps the name of each job handed to it, so a run can see that a job was started.
 */
@Implements(PrintManager.class)
public class ShadowPrintManager {
    public final List<String> jobs = new ArrayList<String>();

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        jobs.add(printJobName);
        return null;
    }
}
