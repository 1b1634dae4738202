package styleable;

import com.Mastergips.whatsdelete.delete.message.recover.R;

/**
 * The attributes that MaterialCheckBox reads: index 0 the button tint, index 1
 * useMaterialThemeColors.
 */
public final class CheckBoxStyleable {
    public static final int[] STYLEABLE = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
