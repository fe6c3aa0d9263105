/*
 * A text label drawn in the bundled bold Google Sans font with font padding turned off, the same
 * way from each of its three constructors.
 */
package com.valretia.custom.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.valretia.R;

public class Bold extends AppCompatTextView {

    /**
     * Cache shared by all labels of this class; the two-argument setTypeface fills it on the first
     * load that succeeds and reuses it afterwards.
     */
    private static Typeface typeface;

    public Bold(Context context) {
        super(context);
        applyCustomFont();
    }

    public Bold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public Bold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont();
    }

    /**
     * Ignores tf and style entirely and applies the cached bold font.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(getContext(), R.font.googlesans_bold);
            } catch (Exception e) {
                // falls back to the default typeface
            }
        }
        super.setTypeface(typeface);
    }

    /**
     * Loads the bold font directly rather than through the cache; setTypeface(customFont) resolves
     * to the inherited one-argument overload, which the override above does not replace.
     */
    private void applyCustomFont() {
        Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.googlesans_bold);
        setTypeface(customFont);
        setIncludeFontPadding(false);
    }

}
