package e.sk.unitconverter.ui.fragments.maths

import app.units.MathFormulas

/**
 * Runs [MathFormulas.primeFactorization] on the number typed into the input of
 * the second binding's top section.
 */
suspend fun MathsCalculatorFragment.parseSecondInput()  =
    MathFormulas.INSTANCE.primeFactorization(
        requireContext(),
        (secondBinding!!.topSection.input.text.toString().toDouble())
)
