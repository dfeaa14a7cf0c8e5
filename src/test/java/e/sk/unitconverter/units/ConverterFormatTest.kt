package e.sk.unitconverter.units

import app.units.DataSizeConverter
import app.units.LengthConverter
import app.units.TemperatureUnits
import org.junit.Assert.assertEquals
import org.junit.Test

class ConverterFormatTest {
    @Test
    fun convertersFormatWithTheScreenSettings() {
        // 2 ft = 2 / 3.28084 m = 0.609601 m; * 39.3701 = 24.00001 in -> 2 decimals: 24
        assertEquals("24", LengthConverter.companion.convert(6, 8, 2.0, 0, 2, 0))
        // 100 °C * 9/5 + 32 = 212 °F
        assertEquals("212", TemperatureUnits.converter.convert(0, 1, 100.0, 0, 2, 0))
        // 2048 KiB / 1024 = 2 MiB
        assertEquals("2", DataSizeConverter.instance.convert(9, 12, 2048.0, 0, 2, 0))
        // 1 km = 1000 m: grouping on -> "1,000"; scientific with 2 places -> "1E3"
        assertEquals("1,000", LengthConverter.companion.convert(9, 12, 1.0, 0, 2, 1))
        assertEquals("1.23E3", LengthConverter.companion.convert(12, 12, 1234.5, 1, 2, 0))
        // 1 in = 2.54 cm, rounded to 1 decimal: 2.5
        assertEquals("2.5", LengthConverter.companion.convert(8, 2, 1.0, 0, 1, 0))
    }
}
