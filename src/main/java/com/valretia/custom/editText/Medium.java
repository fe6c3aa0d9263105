/*
 * An editable text field whose text uses the bundled medium Google Sans font, with the extra font
 * padding removed, whichever constructor runs.
 */
package com.valretia.custom.editText;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.valretia.R;

public class Medium extends AppCompatEditText {

    /**
     * Font cached once for all instances by the two-argument setTypeface; it remains null, and
     * loading is retried, for as long as loading throws.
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
     * Overrides only the two-argument form, discarding tf and style in favour of the cached medium
     * font.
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
     * Takes the font straight from resources rather than from the cache, and the one-argument
     * setTypeface call does not pass through the override above.
     */
    private void applyCustomFont() {
        Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.googlesans_medium);
        setTypeface(customFont);
        setIncludeFontPadding(false);
    }

}
