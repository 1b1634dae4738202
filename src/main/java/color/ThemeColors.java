package color;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Resolves theme colours and blends one colour over another.
 */
public final class ThemeColors {
    public static int resolveColor(View view, int colorAttribute) {
        return MaterialColors.getColor(view, colorAttribute);
    }

    /** The overlay colour at the given alpha over the background colour. */
    public static int blend(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
