package app.ui;

import android.content.Context;

import com.bravolin.downloader.data.remote.DataService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * request urls of the app's server, built on the base url of DataService
 */
public class UrlUtils {

    /**
     * the video info request for a page
     */
    public static String resolveUrl(Context context, String pageUrl) {
        return DataService.DataServiceFactory.baseUrl() + "info?url=" + encode(pageUrl);
    }

    /**
     * the suggestions request for a typed word
     */
    public static String suggestionUrl(String word) {
        return DataService.DataServiceFactory.baseUrl() + "suggest?q=" + encode(word);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
