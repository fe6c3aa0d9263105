/*
 * A button that shows its text in the bundled medium Google Sans font, with the extra font padding
 * removed, from any of its three constructors.
 */
package com.valretia.custom.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.valretia.R;

public class Medium extends AppCompatButton {

    /**
     * Shared by all instances and filled lazily by the two-argument setTypeface; a failed load
     * leaves it null, so the next call retries.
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
     * Replaces whatever font and style the caller asks for with the cached medium font.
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
     * setTypeface(customFont) picks the inherited one-argument overload, so this path skips the
     * cache, and the padding change trims space above and below the text.
     */
    private void applyCustomFont() {
        Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.googlesans_medium);
        setTypeface(customFont);
        setIncludeFontPadding(false);
    }

}
