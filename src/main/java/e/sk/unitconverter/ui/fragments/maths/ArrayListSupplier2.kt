package e.sk.unitconverter.ui.fragments.maths

internal object ArrayListSupplier2 : Function0<ArrayList<Object>> {
    /**
     * Each call builds a new empty list, so callers never share one instance.
     */
    override fun invoke(): ArrayList<Object> {
        return java.util.ArrayList()
    }
}
