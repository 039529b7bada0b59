package lib.mcare.core.services.di.modules

import android.content.Context
import com.evnorix.vodafone.MCareApplication
import com.evnorix.vodafone.data.remote.legacy.gw.MCareCommManager
import lib.mobile.core.data.remote.EnvironmentConfiguration
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.data.remote.legacy.gw.BaseCommManager
import lib.mobile.core.data.remote.url.UrlProvider
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * HTTP access to the back end. The API is built on first use, from the environment set at that
 * time; the Moshi instance comes from dataModule.
 */
val networkModule = module {
    single {
        EnvironmentConfiguration(
            androidContext().getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, Context.MODE_PRIVATE)
        )
    }
    single { OkHttpClient.Builder().build() }
    single<SelfcareApi> {
        Retrofit.Builder()
            .baseUrl(UrlProvider.baseUrl(get<EnvironmentConfiguration>().currentEnvironment()))
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
            .create(SelfcareApi::class.java)
    }
    single { app.binding.network.gateway.GatewayClientProvider(get(), get(), get(), get()) }
    single {
        MCareCommManager(androidApplication() as MCareApplication, get(), get(), get(), get(), get(), get(), get())
    } bind BaseCommManager::class
}
