package e.sk.unitconverter.ui.fragments.maths

import android.content.ComponentCallbacks
import app.core.ConsentManager

class DependencyProvider2(
    private val cc: ComponentCallbacks,
    private val qualifier: nc.a?,
    private val parameters: (() -> Any?)?
) : Function0<ConsentManager> {
    override fun invoke(): ConsentManager {
        val callbacks = cc
        // Qualifier and parameters may be null and are passed on unchanged with ConsentManager's
        // class.
        return yb.a.a(callbacks).g(ConsentManager::class, qualifier, parameters)
    }
}
