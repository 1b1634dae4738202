// Stand-in for the ads service, which never fills.
package b3;

import android.content.Context;

import f3.b_2;

/**
 * Initialises the ads service.
 */
public final class n_2 {

    /** Initialises and reports completion to the listener. */
    public static void a(Context context, b_2 listener) {
        listener.a();
    }
}
