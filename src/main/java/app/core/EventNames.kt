package app.core

/** Names of the events sent through app.services.ServiceClient, and their JSON keys. */
object AppEvents {
    const val appInfo = "app_info"
}

object AppInfoKeys {
    const val packageNameKey = "packageName"
    const val appIdKey = "appId"
    const val installerKey = "installer"
}

object EventKeys {
    const val purchaseEvent = "purchase"
}

object PurchaseKeys {
    const val obfuscatedAccountIdKey = "obfuscatedAccountId"
    const val obfuscatedProfileIdKey = "obfuscatedProfileId"
    const val orderIdKey = "orderId"
}
