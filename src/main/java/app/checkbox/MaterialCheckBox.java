/*
 * A checkbox widget that takes its button tint and a flag for theme-derived colors from styled
 * attributes at construction. When the flag is set and no tint exists, it applies a four-state
 * tint built from theme colors once attached to a window. That list is built lazily and cached in
 * themeTintList, so later calls reuse it.
 */
package app.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import styleable.CheckBoxStyleable;

import com.Mastergips.whatsdelete.delete.message.recover.R;

import attrs.ThemeAttributes;

import resources.TintUtils;

import color.ThemeColors;

import theme.ThemeWrapper;

/** A class that draws a widget onscreen with a checkbox and a label to select or deselect an option. */
public final class MaterialCheckBox extends AppCompatCheckBox {

  /**
   * Each row pairs with the same index in the colors array built below; rows are tried in order,
   * covering enabled-checked, enabled-unchecked, disabled-checked and disabled-unchecked.
   */
  public static final int[][] CHECKED_STATES =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  /**
   * Cache for the theme-derived tint; null until getMaterialThemeColorsTintList first runs.
   */
  public ColorStateList themeTintList;
  public boolean useMaterialThemeColors;

  public MaterialCheckBox(
      @NonNull Context context,
      @Nullable AttributeSet attrs) {
    // The default style is applied through the wrapped context passed here.
    super(
        ThemeWrapper.wrap(
            context,
            attrs,
            R.attr.checkboxStyle,
            R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
        attrs,
        R.attr.checkboxStyle);

    // Reassigned so attributes below resolve against the wrapped context, not the caller's.
    context = getContext();

    TypedArray a =
        ThemeAttributes.obtainStyledAttributes(
            context,
            attrs,
            CheckBoxStyleable.STYLEABLE,
            R.attr.checkboxStyle,
            R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

      // index 0: button tint
      if (a.hasValue(0))
          setButtonTintList(
              TintUtils.getColorStateList(context, a, 0));

    // index 1: whether to use the material theme colors
    useMaterialThemeColors = a.getBoolean(1, false);

      // Called only after both indexes are read; values cannot be read afterwards.
      a.recycle();
  }


  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A tint from XML index 0 or set in code wins; theme colors fill in only when none exists.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  @NonNull
  private ColorStateList getMaterialThemeColorsTintList() {
    if (themeTintList == null) {
      int[][] states = CHECKED_STATES;
      int[] colors = new int[states.length];
      int colorControlActivated =
          ThemeColors.resolveColor(this, R.attr.colorControlActivated);
      int colorSurface = ThemeColors.resolveColor(this, R.attr.colorSurface);
      int colorOnSurface = ThemeColors.resolveColor(this, R.attr.colorOnSurface);
      // Blend ratios are 1 for enabled-checked, 0.54 for enabled-unchecked and 0.38 for both
      // disabled states.
      colors[0] = ThemeColors.blend(colorSurface, colorControlActivated, 1f);
      colors[1] = ThemeColors.blend(colorSurface, colorOnSurface, 0.54f);
      colors[2] = ThemeColors.blend(colorSurface, colorOnSurface, 0.38f);
      colors[3] = ThemeColors.blend(colorSurface, colorOnSurface, 0.38f);
      themeTintList = new ColorStateList(states, colors);
    }
    return themeTintList;
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false clears the tint to null, but the cached list stays for reuse.
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
