// Stand-in for the ads service, which never fills.
package b3;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The banner view. Loading fills nothing, so it stays empty.
 */
public class h_2 extends FrameLayout {

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(g size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the banner for the request: no ad comes back. */
    public void a(e_2 request) {
    }
}
