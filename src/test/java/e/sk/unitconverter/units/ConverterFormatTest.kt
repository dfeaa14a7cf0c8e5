package e.sk.unitconverter.units

import app.units.UnitDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test

class ConverterFormatTest {
    @Test
    fun categoriesConvertAndFormatWithTheScreenSettings() {
        // 100 °C = 373.15 K -> (373.15 - 273.15) * 33/100 = 33 °N
        assertEquals("33", UnitDispatcher.convertByCategory(6, 0, 4, 100.0, 0, 2, 0))
        // 2048 KiB / 1024 = 2 MiB
        assertEquals("2", UnitDispatcher.convertByCategory(3, 9, 12, 2048.0, 0, 2, 0))
        // 1 km = 1000 m: grouping on -> "1,000"; scientific with 2 places: 1234.5 -> "1.23E3"
        assertEquals("1,000", UnitDispatcher.convertByCategory(2, 9, 12, 1.0, 0, 2, 1))
        assertEquals("1.23E3", UnitDispatcher.convertByCategory(2, 12, 12, 1234.5, 1, 2, 0))
        // 90° = pi/2 rad = 1.5708 (4 places); 3 kilo = 3000 plain; 2 hp = 1491.4 W (1 place)
        assertEquals("1.5708", UnitDispatcher.convertByCategory(21, 0, 1, 90.0, 0, 4, 0))
        assertEquals("3000", UnitDispatcher.convertByCategory(25, 8, 0, 3.0, 0, 2, 0))
        assertEquals("1491.4", UnitDispatcher.convertByCategory(34, 17, 0, 2.0, 0, 1, 0))
    }
}
