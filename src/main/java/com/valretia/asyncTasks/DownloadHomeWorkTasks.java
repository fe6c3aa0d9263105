/*
 * Downloads one file over HTTP GET on a background thread into an app folder, showing progress in
 * kilobytes on a ProgressBar and a TextView. doInBackground opens the connection, sets fileLength,
 * picks and checks the target file, streams the body to disk and asks the media scanner to index
 * it. onProgressUpdate shows each published count against fileLength. onPostExecute passes the
 * resulting path to the listener set through downloadCompListener.
 */
package com.valretia.asyncTasks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valretia.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads urlDownload into the homework or result folder, named title plus the URL's extension.
 * Returns the absolute path, or "" when the download failed.
 */
public class DownloadHomeWorkTasks extends AsyncTask<String, Integer, String> {


    private static final String TAG = "===downloadHome";
    private Activity activity;
    private String urlDownload;
    /**
     * Total size in kilobytes, set in doInBackground before any progress is published and read by
     * onProgressUpdate; a missing length gives -1, and -1 / 1024 truncates to 0.
     */
    private int fileLength;
    private ProgressBar progressBar;
    private TextView tvProgres;
    private String title;
    /**
     * Assigned only after the name check passes and reset to null on any IOException, so null here
     * means the download failed.
     */
    private File outputFile;
    private boolean isFromHomeWork;

    public interface DownloadCompListener {
        public void onDownloadCompl(String path);
    }

    private DownloadCompListener downloadCompListener;


    public DownloadHomeWorkTasks(Activity activity, String urlDownload, String title, ProgressBar progressBar, TextView tvProgres, boolean isFromHomeWork) {
        this.activity = activity;
        this.urlDownload = urlDownload;
        this.progressBar = progressBar;
        this.tvProgres = tvProgres;
        this.title = title;
        this.isFromHomeWork = isFromHomeWork;
    }

    @Override
    protected String doInBackground(String... params) {

        try {

            URL url = new URL(urlDownload);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            c.connect();
            // Integer division rounds down: a reported 2,560,000 bytes gives 2500 kb, and a file
            // under 1024 bytes gives 0.
            fileLength = c.getContentLength() / 1024;

            progressBar.setMax(fileLength);
            String path;
            if (isFromHomeWork) {
                path = CommonUtil.getHomeWorkPath(activity.getApplicationContext());
            } else {
                path = CommonUtil.getResultPath(activity.getApplicationContext());

            }

            File dir = new File(path);
            dir.mkdirs();
            Log.d(TAG, "doInBackground: title===" + title);
            File candidate = new File(dir, title + CommonUtil.getFileExtension(urlDownload));
            // Rejects a title that would place the file outside dir, for example one holding
            // "../"; the IOException lands in the catch below and the task returns "".
            if (!isInsideDirectory(dir, candidate)) {
                throw new IOException("Invalid file name: " + title);
            }
            outputFile = candidate;
            Log.d(TAG, "doInBackground: path======" + outputFile.getAbsolutePath());

            // Both streams close when the block ends, and the finally disconnects even when
            // reading or writing throws.
            try (FileOutputStream fos = new FileOutputStream(outputFile);
                 InputStream is = c.getInputStream()) {

                byte[] buffer = new byte[1024];

                long len = 0;

                int b;
                // read returns -1 at the end of the body, which ends the loop; each chunk is
                // written before its progress is published.
                while ((b = is.read(buffer)) > 0) {
                    len += b;
                    fos.write(buffer, 0, b);
                    Log.d(TAG, "mp4load: len===" + len + " total::" + fileLength + " kb::" + len / 1024);
                    // The cast binds before the division, so after three full 1024-byte reads len
                    // is 3072 and 3 is published.
                    publishProgress((int) len / 1024);
                }
            } finally {
                c.disconnect();
            }
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile))); // ask the media scanner to index the file

        } catch (IOException e) {
            Log.d(TAG, "doInBackground: " + e.getMessage());

            e.printStackTrace();
            // A network or write error leaves no partial file to be taken as the download.
            if (outputFile != null) outputFile.delete();
            outputFile = null;
        }
        // Null when any step failed.
        if (outputFile == null) {
            CommonUtil.showToast(activity.getApplicationContext(), "File Not Found");
            return "";
        }
        return outputFile.getAbsolutePath();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // values[0] is the kilobyte count published by doInBackground, shown against the total,
        // e.g. "3kb/2500kb".
        progressBar.setProgress(values[0]);
        tvProgres.setText(values[0] + "kb" + "/" + fileLength + "kb");
        Log.d(TAG, "onProgressUpdate: " + values[0]);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // downloadCompListener(...) must be called before execute, because the listener is used
        // here without a null check. It also hears of a failure, as an empty path.
        downloadCompListener.onDownloadCompl(s);
        Log.d(TAG, "onPostExecute: s===" + s);

    }

    /**
     * Returns this so the call can be chained between the constructor and execute.
     */
    public DownloadHomeWorkTasks downloadCompListener(DownloadCompListener downloadCompListener) {
        this.downloadCompListener = downloadCompListener;
        return this;
    }

    /**
     * Compares canonical paths, so ".." segments are resolved first; the added separator keeps a
     * sibling such as /a/hw2 from passing as inside /a/hw.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

}
