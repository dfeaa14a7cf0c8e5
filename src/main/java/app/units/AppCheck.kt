package app.units

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device is online: the downloads and the update check need the network. */
object AppCheck {
    @Suppress("DEPRECATION")
    fun check(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
