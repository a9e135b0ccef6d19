package in.entrar.elearningapp.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the e-learning server. The base URL is a setting: the system property
 * "elearning.base.url" when set (runs and tests point it at the server on this machine),
 * else the server's own address. Callbacks run on the main thread, as Retrofit does on Android.
 */
public class ApiClient {

    public static final String DEFAULT_BASE_URL = "https://elearning.example/";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static String getBaseUrl() {
        return System.getProperty("elearning.base.url", DEFAULT_BASE_URL);
    }

    public static synchronized Retrofit getClient() {
        String baseUrl = getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
