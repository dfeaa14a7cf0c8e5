package e.sk.unitconverter.ui.fragments.maths

import app.units.MathFormulas

/**
 * Runs [MathFormulas.primesUpTo] on the number typed into the first binding's input.
 */
suspend fun MathsCalculatorFragment.parseFirstInput(
) = MathFormulas.INSTANCE.primesUpTo(
    requireContext(),
    (firstBinding!!.input.text.toString().toDouble())
)
