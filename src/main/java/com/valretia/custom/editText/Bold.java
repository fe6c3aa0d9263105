/*
 * An editable text field drawn in the bundled bold Google Sans font with font padding turned off,
 * set up identically by all three constructors.
 */
package com.valretia.custom.editText;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.valretia.R;

public class Bold extends AppCompatEditText {

    /**
     * Static cache shared across instances, filled on the first successful load in the
     * two-argument setTypeface; a null value makes the next call try loading again.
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
     * Whatever tf and style are passed, the field keeps the cached bold font.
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
     * Loads the bold font on each construction without touching the cache and applies it through
     * the inherited one-argument setTypeface.
     */
    private void applyCustomFont() {
        Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.googlesans_bold);
        setTypeface(customFont);
        setIncludeFontPadding(false);
    }

}
