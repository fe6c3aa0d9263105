/*
 * A text label that shows its text in the bundled medium Google Sans font with the extra font
 * padding removed, whichever constructor builds it.
 */
package com.valretia.custom.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.valretia.R;

public class Medium extends AppCompatTextView {

    /**
     * Shared by all instances; both applyCustomFont and the two-argument setTypeface write it, so
     * each label's load replaces the cached font.
     */
    private static Typeface typeface;

    public Medium(Context context) {
        super(context);
        applyCustomFont();
    }

    public Medium(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public Medium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont();
    }

    /**
     * Discards tf and style and sets the cached medium font; it loads the font here only while
     * nothing has filled the cache yet.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(getContext(), R.font.googlesans_medium);
            } catch (Exception e) {
                // falls back to the default typeface
            }
        }
        super.setTypeface(typeface);
    }

    /**
     * Unlike the other font views, this one also stores the loaded font in the shared cache, so a
     * later two-argument setTypeface reuses it instead of loading it again.
     */
    private void applyCustomFont() {
        Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.googlesans_medium);
        typeface = customFont;
        setTypeface(customFont);
        setIncludeFontPadding(false);
    }

}
