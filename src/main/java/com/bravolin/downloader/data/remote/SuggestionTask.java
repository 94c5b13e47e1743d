/*
 * Fetches a JSON suggestion list on a background thread and hands the decoded strings to a
 * callback on the UI thread. doInBackground downloads and parses the response; onPostExecute
 * delivers it only when both the result and the listener are non-null, so a failed request
 * produces no callback at all.
 */
package com.bravolin.downloader.data.remote;

import android.os.AsyncTask;
import android.text.Html;

import app.ui.StreamUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SuggestionTask extends AsyncTask<String, Integer, List<String>> {

    private SuggestionCallback listener;

    public SuggestionTask(SuggestionCallback listener) {
        this.listener = listener;
    }

    @Override
    protected List<String> doInBackground(String... params) {
        List<String> suggestions = new ArrayList<>();
        HttpURLConnection conn = null;
        try {
            URL url = new URL(params[0]);
            conn = (HttpURLConnection) url.openConnection();

            // A 500 reply and any exception below both yield null, which onPostExecute treats as
            // no result; other error codes make getInputStream throw and end the same way.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                return null;
            }
            InputStream in = new BufferedInputStream(conn.getInputStream());
            String data = StreamUtils.readStream(in);

            // The suggestions are the first entries of the arrays at index 1
            JSONArray array = new JSONArray(data);
            JSONArray entries = array.getJSONArray(1);
            // For data ["q", [["alpha", 0], ["beta", 1]]] the loop yields "alpha" and "beta".
            for (int i = 0; i < entries.length(); i++) {
                JSONArray entry = entries.getJSONArray(i);
                String name = entry.getString(0);
                // Html.fromHtml decodes entities and strips tags, so "a &amp; b" becomes "a & b".
                suggestions.add(Html.fromHtml(name).toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
        return suggestions;
    }

    @Override
    protected void onPostExecute(List<String> result) {
        if (result != null && listener != null)
            listener.onResult(result);
    }

    public interface SuggestionCallback {
        void onResult(List<String> urls);
    }
}
