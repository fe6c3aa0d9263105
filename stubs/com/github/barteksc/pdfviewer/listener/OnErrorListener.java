/*
 * Stand-in for the PDF renderer's listener: the served android-pdf-viewer renders only with native
 * code, which Robolectric cannot run.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    /** The document could not be read: no stream, a missing file, or not a PDF. */
    void onError(Throwable t);
}
