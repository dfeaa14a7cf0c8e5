/*
 * Builds a Koin module that wires app-wide dependencies from the Android application context:
 * platform services, preferences, JSON, a Room database and its repository, crash reporting, a
 * service client, billing and consent. Each entry is a single, created once on first request and
 * then shared, except the billing builder, which is a factory. The repository comes from the
 * database single through get(), so both use one database instance.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.PowerManager
import app.core.ConsentManager
import app.data.PageRepository
import app.resources.StringResources
import app.services.ServiceClient
import androidx.room.Room
import app.units.PreferenceStore
import com.android.billingclient.api.BillingClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import suri.callrecorder.db.AppDatabase

object AppModule {
    val appModule = module {
        single<Resources> { androidApplication().resources }
        // Preferences file is named after a string resource with a "Pref" suffix
        single<SharedPreferences> {
            androidApplication().getSharedPreferences(
                androidApplication().resources.getString(StringResources.preferencesName) + "Pref",
                Context.MODE_PRIVATE
            )
        }
        single<Gson> { Gson() }
        // get() resolves the SharedPreferences single above, so the store works on that same
        // preferences file.
        single<PreferenceStore> {
            PreferenceStore(get())
        }
        single<ConnectivityManager> {
            androidApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        single<PowerManager> {
            androidApplication().getSystemService(Context.POWER_SERVICE) as PowerManager
        }
        single<AppDatabase> { provideDatabase(androidApplication()) }
        single<PageRepository> { provideDao(get()) }
        single<FirebaseCrashlytics>{
            FirebaseCrashlytics.getInstance()
        }
        single <ServiceClient>{
            ServiceClient.create(androidApplication(), "YOUR_APP_KEY", true)
        }

        // A factory returns a new builder on every request, so each caller configures and builds
        // its own client; pending purchases are enabled on each one.
        factory<BillingClient.Builder> {  BillingClient.newBuilder(androidApplication()).enablePendingPurchases() }
        single<ConsentManager> { ConsentManager.getInstance(androidApplication()) }

    }

    private fun provideDao(database: AppDatabase): PageRepository {
        return database.pageRepository()
    }

    private fun provideDatabase(application: Application): AppDatabase {
        return getDatabase(application)
    }

    private fun getDatabase(application: Application): AppDatabase {
        // The destructive fallback makes Room drop and recreate the tables when the schema version
        // changes without a migration, so stored records are lost.
        return Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            "unit_con_fav_records.db"
        ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
    }
}
