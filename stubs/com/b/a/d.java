// Stand-in for a third-party library of unknown kind that the genuine package starts from
// BrowserWindow (com.b.a.d.a(context)); no published library is known by that name. It does
// nothing.
package com.b.a;

import android.content.Context;

public class d {
    public static void a(Context context) {
    }
}
