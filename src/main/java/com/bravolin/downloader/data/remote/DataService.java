/*
 * Declares the remote configuration call and builds its Retrofit client, which decodes the
 * response with Gson into AppConfig and returns it as an RxJava Observable.
 */
package com.bravolin.downloader.data.remote;

import rx.Observable;

import com.bravolin.downloader.store.model.AppConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface DataService {


    @GET("config.json")
    Observable<AppConfig> getConfigData();

    class DataServiceFactory{
        /**
         * The server's base URL: the system property downloader.server, or else this one.
         */
        public static String baseUrl(){
            return System.getProperty("downloader.server", "https://app-config.example/api/");
        }

        public static DataService create(){
            // Each call builds a new client; Retrofit's builder rejects a base URL whose path
            // lacks a trailing slash, so a value set through the system property must end in one.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();


            return retrofit.create(DataService.class);
        }
    }

}
