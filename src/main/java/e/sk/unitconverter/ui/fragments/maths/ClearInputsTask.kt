package e.sk.unitconverter.ui.fragments.maths

import z3.j

class ClearInputsTask internal constructor(private val fragment: MathsCalculatorFragment) : j(){

    /**
     * Resets the fragment's saved value to null first, then clears its inputs.
     */
    override fun e() {
        fragment.savedValue = null
        fragment.clearInputs()
    }
}
