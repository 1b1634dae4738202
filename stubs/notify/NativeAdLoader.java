// Stand-in for the ads service, which never fills.
package notify;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Loads a native ad into the frame. None comes back, so the frame stays empty.
 */
public final class NativeAdLoader {

    public NativeAdLoader(Context context, FrameLayout frame) {
    }
}
