package android.itcs.webclock.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the NetworkService. The base URL is the system property webclock.base_url, or
 * NetworkService.BASE_URL when it is not set. Callbacks run on the main thread.
 */
public class NetworkManager {
    private static NetworkService service;
    private static String serviceUrl;

    public static synchronized NetworkService get() {
        String baseUrl = System.getProperty("webclock.base_url", NetworkService.BASE_URL);
        if (service == null || !baseUrl.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(NetworkService.class);
            serviceUrl = baseUrl;
        }
        return service;
    }
}
