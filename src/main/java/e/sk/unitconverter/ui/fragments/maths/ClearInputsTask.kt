/*
 * Full-screen ad callback that, once the ad is shown, drops the fragment's saved value and then
 * clears its inputs.
 */
package e.sk.unitconverter.ui.fragments.maths

import com.google.android.gms.ads.FullScreenContentCallback

class ClearInputsTask internal constructor(private val fragment: MathsCalculatorFragment) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        fragment.savedValue = null
        fragment.clearInputs()
    }
}
