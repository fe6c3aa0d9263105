/*
 * Stand-in for the PDF renderer: the served android-pdf-viewer renders only with native code, which
 * Robolectric cannot run. This view reads the whole document with PDFBox, reports its page count
 * and shows "N pages" in place of the pages.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";

    private final TextView pagesText;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagesText = new TextView(context);
        pagesText.setGravity(Gravity.CENTER);
        addView(pagesText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    /** The stream is read to the end and closed by load(). */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(null, stream);
    }

    /** One document to load, with its listeners. */
    public class Configurator {

        private final File file;
        private final InputStream stream;
        private OnErrorListener onErrorListener;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file, InputStream stream) {
            this.file = file;
            this.stream = stream;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        /**
         * Reads the document on the calling thread, then calls onLoad with its page count, or
         * onError (logged when there is none) with the failure.
         */
        public void load() {
            int pages;
            try {
                pages = countPages();
            } catch (IOException | RuntimeException e) {
                pagesText.setText(null);
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                } else {
                    Log.e(TAG, "load: the document could not be read", e);
                }
                return;
            }
            pagesText.setText(pages + " pages");
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
        }

        private int countPages() throws IOException {
            if (file == null && stream == null) {
                throw new IOException("No document: the file or stream is null");
            }
            try (PDDocument document = file != null ? PDDocument.load(file) : PDDocument.load(stream)) {
                return document.getNumberOfPages();
            } finally {
                if (stream != null) stream.close();
            }
        }
    }
}
