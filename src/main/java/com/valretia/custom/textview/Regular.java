/*
 * A text label whose text uses the bundled regular Google Sans font with no extra font padding,
 * set the same way by every constructor.
 */
package com.valretia.custom.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.valretia.R;

public class Regular extends AppCompatTextView {

    /**
     * Font cached once for every label of this class, loaded by the first two-argument setTypeface
     * call that succeeds; a null value means the next call tries again.
     */
    private static Typeface typeface;

    public Regular(Context context) {
        super(context);
        applyCustomFont();
    }

    public Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public Regular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont();
    }

    /**
     * The tf and style passed in are replaced by the cached regular font.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(getContext(), R.font.googlesans_regular);
            } catch (Exception e) {
                // falls back to the default typeface
            }
        }
        super.setTypeface(typeface);
    }

    /**
     * Fetches the font fresh from resources without filling the cache and applies it through the
     * inherited one-argument setTypeface, not the override above.
     */
    private void applyCustomFont() {
        Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.googlesans_regular);
        setTypeface(customFont);
        setIncludeFontPadding(false);
    }

}
