/*
 * Stand-in for the PDF renderer's listener: the served android-pdf-viewer renders only with native
 * code, which Robolectric cannot run.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    /** The whole document was read; nbPages is its page count. */
    void loadComplete(int nbPages);
}
