/*
 * Robolectric tests of MaterialCheckBox tinting: with useMaterialThemeColors set and no tint in
 * XML, the tint stays null until the box is attached and then matches colours derived from
 * AppTheme; a buttonTint given in XML is kept after attaching.
 */
package app.checkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialCheckBoxTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void themeColoursTintTheCheckBoxOnceAttached() {
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build();
        MaterialCheckBox box = new MaterialCheckBox(activity, attrs);
        // The theme tint is expected only once the box is attached, so the unattached box reports
        // null.
        assertNull(box.getButtonTintList());
        activity.setContentView(box);

        ColorStateList tint = box.getButtonTintList();
        int surface = themeColor(R.attr.colorSurface);
        // The expected disabled colour is colorOnSurface at alpha round(0.38 × 255) = 97,
        // composited over colorSurface.
        int disabled = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(themeColor(R.attr.colorOnSurface), Math.round(0.38f * 255)), surface);
        // Enabled and checked takes colorControlActivated, while both disabled states share the
        // one blended colour.
        assertEquals(themeColor(R.attr.colorControlActivated), tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(disabled, tint.getColorForState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(disabled, tint.getColorForState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}, 0));

        // Turning the flag off is expected to clear the tint again.
        box.setUseMaterialThemeColors(false);
        assertNull(box.getButtonTintList());
    }

    @Test
    public void aButtonTintFromXmlStays() {
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(R.attr.buttonTint, "#FF0000").build();
        MaterialCheckBox box = new MaterialCheckBox(activity, attrs);
        ColorStateList fromXml = box.getButtonTintList();
        activity.setContentView(box);
        // assertSame checks that the very list from XML survives attaching, not merely an equal
        // colour.
        assertSame(fromXml, box.getButtonTintList());
        assertEquals(0xFFFF0000, fromXml.getDefaultColor());
    }

    private int themeColor(int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed, so data holds the final colour value.
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
