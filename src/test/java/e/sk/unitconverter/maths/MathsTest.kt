/*
 * Opens each maths tool in ContainerMathsActivity under Robolectric and checks its output text.
 * calc first sets the operation and shape dropdowns, then collects the visible input fields in
 * view order. It fills them with the given strings, taps calculate and returns the result text.
 * Tables are read as TableRow cells through texts. numbers pulls every numeric token out of a
 * result, so roots can be compared with a tolerance.
 */
package e.sk.unitconverter.maths

import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import e.sk.unitconverter.R
import e.sk.unitconverter.ui.activities.ContainerMathsActivity
import e.sk.unitconverter.ui.fragments.maths.MathsCalculatorFragment
import com.levitnudi.legacytableview.LegacyTableView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MathsTest {

    @After
    fun tearDown() {
        org.koin.core.context.GlobalContext.stopKoin()
    }

    private fun open(kind: Int, destination: Int = R.id.mathsCalculatorFragment): Fragment {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Kinds are 1-based, so kind 2 takes title index 1 of maths_unit_names.
        val title = context.resources.getStringArray(R.array.maths_unit_names)[kind - 1]
        val intent = ContainerMathsActivity.newIntent(context, destination, kind, title)
        val activity = Robolectric.buildActivity(ContainerMathsActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.maths_nav_host) as NavHostFragment
        return host.childFragmentManager.fragments.first()
    }

    /** Opens the calculator of [kind], types [inputs], picks [operation] and returns the result. */
    private fun calc(kind: Int, vararg inputs: String, operation: Int = -1, shape: Int = -1): String {
        val fragment = open(kind)
        val root = fragment.requireView()
        // Dropdowns are set before the fields are collected, because a choice can change which
        // inputs are shown; -1 leaves the dropdown alone.
        if (operation >= 0) {
            val dropdown = root.findViewById<android.widget.AutoCompleteTextView>(R.id.maths_operation_dropdown)
            // The listener is called directly with a null parent and view, with the index serving
            // as both position and id.
            dropdown.onItemClickListener.onItemClick(null, null, operation, operation.toLong())
        }
        if (shape >= 0) {
            val dropdown = root.findViewById<android.widget.AutoCompleteTextView>(R.id.flipper_input)
            dropdown.onItemClickListener.onItemClick(null, null, shape, shape.toLong())
        }
        val fields = visibleFields(root.findViewById(R.id.maths_form_container))
        // Fails early if the given inputs do not match the shown fields one for one.
        assertEquals(inputs.size, fields.size)
        fields.zip(inputs).forEach { (field, text) -> field.setText(text) }
        root.findViewById<android.view.View>(R.id.maths_calculate).performClick()
        // Idled so that any posted result update has run before the text is read.
        ShadowLooper.idleMainLooper()
        return root.findViewById<TextView>(R.id.maths_result).text.toString()
    }

    private fun visibleFields(view: android.view.View): List<android.widget.EditText> = when {
        // Hidden views, and everything inside them, give no fields. An AutoCompleteTextView is
        // also an EditText but serves as a dropdown, so it is skipped, and a ViewFlipper
        // contributes only its displayed child.
        !view.isShown -> emptyList()
        view is android.widget.EditText && view !is android.widget.AutoCompleteTextView -> listOf(view)
        view is android.widget.ViewFlipper -> view.currentView?.let { visibleFields(it) }.orEmpty()
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleFields(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Label digits count too: "x1 = 3.0" yields 1.0 and 3.0, which is why the cubic check keeps
     * only the odd indices.
     */
    private fun numbers(text: String) = Regex("-?\\d+(\\.\\d+)?(E-?\\d+)?").findAll(text).map { it.value.toDouble() }.toList()

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fields are filled in on-screen order, a, b, c per equation for the linear pair, so 2, 0, 4
     * reads as 2x + 0y = 4.
     */
    @Test
    fun equations() {
        // x² − 3x + 2 = (x − 1)(x − 2)
        assertEquals("x1 = 1.0\nx2 = 2.0", calc(2, "1", "-3", "2"))
        // x³ − 6x² + 11x − 6 = (x − 1)(x − 2)(x − 3), roots in descending order
        val roots = numbers(calc(3, "1", "-6", "11", "-6")).filterIndexed { i, _ -> i % 2 == 1 }
        // Compared with a 1e-9 tolerance, because cubic roots may not come out exact.
        listOf(3.0, 2.0, 1.0).zip(roots).forEach { (want, got) -> assertEquals(want, got, 1e-9) }
        // x + y = 3, x − y = 1 → x = 2, y = 1
        assertEquals("x = 2.0\ny = 1.0", calc(4, "1", "1", "3", "1", "-1", "1"))
        // 2x = 4, x + y = 3: no y in the first equation → x = 2, y = 1
        assertEquals("x = 2.0\ny = 1.0", calc(4, "2", "0", "4", "1", "1", "3"))
    }

    @Test
    fun arithmetic() {
        // 50 is 25 % of 200, and 10 % of 25 is 2.5
        assertEquals("2.5", calc(1, "200", "50", "10"))
        // 1/2 + 1/3 = 5/6, 1/2 ÷ 1/3 = 3/2
        assertEquals("5/6", calc(5, "1", "2", "1", "3", operation = 0))
        // Same fields as the line above; only the operation index changes.
        assertEquals("3/2", calc(5, "1", "2", "1", "3", operation = 3))
        // (1 + 2x)(3 + x) = 3 + 7x + 2x²
        assertEquals("3 + 7x^1 + 2x^2", calc(6, "1 2", "3 1", operation = 1))
        // 2, 5, 8, 11: sum 26; 3, 6, 12, 24: sum 45
        assertEquals("Sequence: 2 5 8 11\nSum: 26.0", calc(14, "2", "3", "4", operation = 0))
        // Operation 1 turns the same kind of three inputs into a geometric sequence: first term 3,
        // ratio 2, 4 terms.
        assertEquals("Sequence: 3 6 12 24\nSum: 45.0", calc(14, "3", "2", "4", operation = 1))
    }

    @Test
    fun numberTheory() {
        assertEquals("Factorial:\n120", calc(7, "5"))
        // 13! is past the int range
        assertEquals("Factorial:\n6227020800", calc(7, "13"))
        assertEquals("Divisors: 1 2 3 4 6 12", calc(8, "12"))
        assertEquals("Fibonacci sequence:\n 0 1 1 2 3", calc(9, "5"))
        // With a GCD of 6, the LCM is 12 * 18 / 6 = 36.
        assertEquals("GCD = 6\nLCM = 36", calc(10, "12", "18"))
        assertEquals("Number of primes:\n4\nPrimes:\n 2 3 5 7\n\nPrime factors: 2 5", calc(13, "10"))
        // C(5,2) = 10, P(5,2) = 20
        assertEquals("1. Combinations: 10\n2. Permutations: 20", calc(15, "5", "2"))
        // C(13,2) = 78, P(13,2) = 156
        assertEquals("1. Combinations: 78\n2. Permutations: 156", calc(15, "13", "2"))
    }

    /**
     * Shapes are chosen by index: 15 is a sphere of radius 3, 10 is a 1 by 2 by 3 box (surface
     * area), and 7 is a right triangle whose 12 is 3 + 4 + 5, its perimeter.
     */
    @Test
    fun geometry() {
        // 4/3 · π · 3³ = 36π
        assertEquals(36 * Math.PI, calc(16, "3", shape = 15).toDouble(), 1e-9)
        // 2 · (1·2 + 2·3 + 1·3) = 22
        assertEquals(22.0, calc(16, "1", "2", "3", shape = 10).toDouble(), 1e-9)
        // legs 3 and 4, hypotenuse 5
        assertEquals(12.0, calc(16, "3", "4", shape = 7).toDouble(), 1e-9)
    }

    @Test
    fun emptyFieldIsRefused() {
        // Kind 2 shows three inputs; only the first is filled.
        val fragment = open(2) as MathsCalculatorFragment
        val root = fragment.requireView()
        root.findViewById<TextView>(R.id.three_field_input_one).text = "1"
        root.findViewById<android.view.View>(R.id.maths_calculate).performClick()
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast())
        // The result stays empty, so no calculation ran.
        assertEquals("", root.findViewById<TextView>(R.id.maths_result).text.toString())
    }

    @Test
    fun tablesShowTheirFirstRows() {
        // Kind 11 lists numerals and kind 12 number bases; each is opened at the table destination
        // instead of the calculator.
        for ((kind, header, first) in listOf(
            Triple(11, listOf("Arabic", "Roman", "Arabic-Indic", "Chinese"), listOf("1", "I", "١", "一")),
            Triple(12, listOf("Decimal", "Hexadecimal", "Octal", "Binary"), listOf("0", "0", "000", "00000000")))) {
            val table = open(kind, R.id.mathsTableFormDataFragment).requireView()
                .findViewById<LegacyTableView>(R.id.maths_table_view)
            // Child 0 of the table is the header row and child 1 is the first data row.
            assertEquals(header, texts(table.getChildAt(0) as TableRow))
            assertEquals(first, texts(table.getChildAt(1) as TableRow))
        }
    }
}
