package e.sk.unitconverter;

import static org.junit.Assert.assertEquals;

import app.core.Fraction;
import androidx.test.core.app.ApplicationProvider;
import android.content.Context;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void resourcesLoadAndFractionsAdd() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Unit Converter", context.getString(R.string.app_name));
        // 1/2 + 1/3 = 3/6 + 2/6 = 5/6
        assertEquals(new Fraction(5, 6), new Fraction(1, 2).add(new Fraction(1, 3)));
    }
}
