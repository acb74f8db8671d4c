package app.di

import ai.prirolix.switch_android.MyApplication
import app.api.ApiClient
import net.AppRxCallAdapterFactory
import net.AuthHeaderInterceptor
import app.prefs.UserPrefs
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import ui.GsonProvider

object ApiServiceFactory : (Scope, ParametersHolder) -> ApiClient {
    /**
     * The base URL is read once from the application's UserPrefs; because networkModule registers
     * this as single, a later environment change does not reach this client. GsonProvider.gson
     * must be set first, or the !! throws.
     */
    override fun invoke(scope: Scope, def: ParametersHolder): ApiClient {


        // we build up the Retrofit service which we'll use to make our snazzy REST calls
        val retroBuilder = Retrofit.Builder()

            // set the server address which we should try to hit
            .baseUrl(
                MyApplication.application.get<UserPrefs>()
                    .serverEnvironment.baseUrl
            )

        // preferences handed to the auth header interceptor
        val repositoryCached = scope.get<UserPrefs>()

        // create custom okhttp client builder to set up different parameters
        val builder = OkHttpClient.Builder()

        // 15 second timeouts for connect, write and read
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)

        // log nothing
        val logging = HttpLoggingInterceptor()
        logging.apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        // add the auth header interceptor after the logging one
        builder.addInterceptor(logging)
        // Interceptors run in the order added, so logging sees requests before the auth header is
        // attached.
        builder.addInterceptor(
            AuthHeaderInterceptor(repositoryCached)
        )

        // build the http client
        val httpClient = builder.build()
        // Timeouts and interceptors take effect only through this client.
        retroBuilder.client(httpClient)

        // use the shared Gson instance for (de)serialization
        retroBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.gson!!))

        // use the app's call adapter factory
        retroBuilder.addCallAdapterFactory(AppRxCallAdapterFactory())

        // create our retrofit connector which is used by subsequent API calls
        val retrofit = retroBuilder.build()
        // Returns a Retrofit proxy whose interface methods each become a request.
        return retrofit.create(ApiClient::class.java)
    }
}
