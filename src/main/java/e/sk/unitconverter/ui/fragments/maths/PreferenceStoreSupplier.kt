/*
 * Resolves a PreferenceStore from the Koin scope of the given ComponentCallbacks each time it is
 * invoked, passing on the stored qualifier and parameters, so it can serve as a zero-argument
 * supplier.
 */
package e.sk.unitconverter.ui.fragments.maths

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.units.PreferenceStore

class PreferenceStoreSupplier(
    private val cc: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PreferenceStore> {
    /**
     * getKoinScope is marked internal in Koin, so the call needs this opt-in to compile.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PreferenceStore {
        val callbacks = cc
        // Qualifier and parameters may be null and are passed on unchanged with PreferenceStore's
        // class.
        return callbacks.getKoinScope().get<PreferenceStore>(PreferenceStore::class, qualifier, parameters)
    }
}
