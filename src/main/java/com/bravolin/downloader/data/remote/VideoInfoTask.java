/*
 * Resolves a page URL into a downloadable VideoInfo in the background while a progress dialog is
 * shown. onPreExecute shows the dialog, doInBackground fetches the JSON and builds the VideoInfo,
 * and onPostExecute hides the dialog and calls exactly one of the two callbacks: onSuccess with
 * the result, or onError with the URL as passed in.
 */
package com.bravolin.downloader.data.remote;

import android.content.Context;
import android.os.AsyncTask;

import com.bravolin.downloader.store.model.VideoInfo;

import app.ui.DialogHelper;
import app.ui.StreamUtils;
import app.ui.UrlUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class VideoInfoTask extends AsyncTask<String, Integer, VideoInfo> {

    private Context context;
    private VideoInfoCallback listener;

    /**
     * Set from the task argument before resolving, so onError reports the caller's URL even when
     * resolving or fetching fails.
     */
    private String lastUrl = "";

    public VideoInfoTask(Context context, VideoInfoCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected VideoInfo doInBackground(String... params) {
        VideoInfo videoInfo = null;

        HttpURLConnection conn = null;
        try {
            lastUrl = params[0];
            URL url = new URL(UrlUtils.resolveUrl(context, params[0]));
            conn = (HttpURLConnection) url.openConnection();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                return null;
            }

            InputStream in = new BufferedInputStream(conn.getInputStream());
            String data = StreamUtils.readStream(in);

            JSONObject js = new JSONObject(data);
            String finalUrl = js.getJSONObject("info").getString("url");
            String fileName = js.getJSONObject("info").getString("title") + "."
                    + js.getJSONObject("info").getString("ext");
            // Thumbnail and duration are optional, each read on its own; a missing one gives ""
            // or 0.
            String coverUrl = js.getJSONObject("info").optString("thumbnail");
            long length = js.getJSONObject("info").optLong("duration");

            // Removes every character other than word characters, whitespace, dots and hyphens,
            // across the whole name: "My Clip: Part 1?" with ext "mp4" becomes "My Clip Part
            // 1.mp4".
            fileName = fileName.replaceAll("[^\\w\\s.-]", "");
            videoInfo = new VideoInfo(fileName, finalUrl, coverUrl, length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return videoInfo;
    }

    @Override
    protected void onPreExecute() {
        DialogHelper.showProgress(context);
    }

    @Override
    protected void onPostExecute(VideoInfo result) {
        DialogHelper.hideProgress();
        if (result != null) {
            listener.onSuccess(result);
        } else {
            listener.onError(lastUrl);
        }
    }

    public interface VideoInfoCallback {
        void onSuccess(VideoInfo videoInfo);
        void onError(String url);
    }
}
