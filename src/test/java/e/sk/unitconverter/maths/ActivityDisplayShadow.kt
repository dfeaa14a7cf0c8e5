package e.sk.unitconverter.maths

import android.view.Display
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay

/** On a device an activity's context has a display; Robolectric's has none, so it gets the default. */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class ActivityDisplayShadow : ShadowContextImpl() {
    @Implementation
    protected fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}
