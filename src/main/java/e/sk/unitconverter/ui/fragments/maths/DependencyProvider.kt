package e.sk.unitconverter.ui.fragments.maths

import android.content.ComponentCallbacks
import app.units.PreferenceStore

class DependencyProvider(
    private val cc: ComponentCallbacks,
    private val qualifier: nc.a?,
    private val parameters: (() -> Any?)?
) : Function0<PreferenceStore> {
    override fun invoke(): PreferenceStore {
        val callbacks = cc
        // Qualifier and parameters may be null and are passed on unchanged with PreferenceStore's
        // class.
        return yb.a.a(callbacks).g(PreferenceStore::class, qualifier, parameters)
    }
}
