// Stand-in for the ads service, which never fills.
package j3;

import android.app.Activity;
import android.content.Context;

import b3.e_2;
import b3.k_2;

/**
 * The interstitial ad. Loading always fails, so no instance is ever handed out.
 */
public abstract class a_2 {

    /** Loads an interstitial: reports a failure to the callback. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        callback.b("No fill");
    }

    /** Sets the callback of the shown ad. */
    public abstract void b(k_2 callback);

    /** Shows the ad over the activity. */
    public abstract void d(Activity activity);
}
