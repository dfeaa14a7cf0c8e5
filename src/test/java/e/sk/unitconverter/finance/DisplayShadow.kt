package e.sk.unitconverter.finance

import android.view.Display
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay

/** An activity's context has a display on a device; Robolectric's throws, so it gets the default one. */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class DisplayShadow : ShadowContextImpl() {
    @Implementation
    protected fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}
