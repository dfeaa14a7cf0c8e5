/*
 * Routes conversions and unit-name lookups by category index. convertByCategory picks one
 * converter for each category from 2 to 50 and passes it the same six arguments, returning that
 * converter's string. getUnitNames reads a string array from the app's resources for the same
 * category range. The static methods on UnitDispatcher only forward to the shared Dispatcher
 * INSTANCE, which holds no state, so calls need no particular order. A category outside 2 to 50
 * gives an empty string or an empty array rather than an exception.
 */
package app.units;

import android.content.Context;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import resources.StringResources;

public abstract class UnitDispatcher {
    /**
     * Single Dispatcher built through the marker constructor with null; both static entry points
     * go through it.
     */
    public static final Dispatcher INSTANCE = new Dispatcher(null);

    /**
     * Static forwarder that passes every argument through unchanged. In the converters for
     * categories 10, 40 and 41, digits, scale and extra arrive as precision, format and maxDigits
     * for formatNumber.
     */
    public static String convertByCategory(int categoryIndex, int sourceIndex, int targetIndex, double value, int digits, int scale, int extra) {
        return INSTANCE.convertByCategory(categoryIndex, sourceIndex, targetIndex, value, digits, scale, extra);
    }

    /**
     * Static forwarder for the unit-name lookup. context must not be null, because the instance
     * method checks it before anything else.
     */
    public static String[] getUnitNames(Context context, int categoryIndex) {
        return INSTANCE.getUnitNames(context, categoryIndex);
    }

    /**
     * Stateless router: all of its behaviour is in the two switch statements below, and they must
     * list the same categories for names and conversions to match.
     */
    public static final class Dispatcher {
        /**
         * Ignores the marker argument and delegates to the private no-argument constructor;
         * INSTANCE calls it with null.
         */
        public Dispatcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Does nothing, because Dispatcher has no fields to set up.
         */
        private Dispatcher() {
        }

        /**
         * Each case calls the converter for one category and returns its string unchanged; no
         * rounding, range checks or error handling happen here. sourceIndex and targetIndex mean
         * whatever the chosen converter defines. Example: category 41 with source 1, target 2 and
         * value 5 reaches ElectricConductanceConverter, which formats 0.005.
         */
        public final String convertByCategory(int categoryIndex, int sourceIndex, int targetIndex, double value, int digits, int scale, int extra) {
            String strConvert;
            // Categories 0 and 1 have no case, so they fall to the default along with negative
            // numbers and anything above 50.
            switch (categoryIndex) {
                case 2:
                    // Converter holders are named differently from class to class (companion,
                    // instance, converter, CONVERTER, INSTANCE, Companion), so a new case must use
                    // the name its class exposes.
                    strConvert = LengthConverter.companion.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 3:
                    strConvert = DataSizeConverter.instance.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 4:
                    strConvert = WeightConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 5:
                    strConvert = AreaConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 6:
                    strConvert = TemperatureUnits.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 7:
                    strConvert = TimeUnits.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 8:
                    strConvert = TypographyConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 9:
                    strConvert = SpeedConversion.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                // Example: source 2, target 0 and value 5000 reach ElectricCurrentConverter and
                // return 5, formatted.
                case 10:
                    // ElectricCurrentConverter takes unit indices 0 to 9. An index outside that range
                    // does not throw. As a source it yields "0.0", and as a target it returns the
                    // value in base units.
                    strConvert = ElectricCurrentConverter.INSTANCE.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 11:
                    strConvert = SoundConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 12:
                    strConvert = CookingVolumeConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 13:
                    strConvert = FuelConsumptionConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 14:
                    strConvert = PressureConverter.CONVERTER.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 15:
                    strConvert = EnergyConversion.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 16:
                    strConvert = ForceConverter.instance.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 17:
                    // Categories 13, 17 and 18 each go to a different converter class with its own
                    // unit indices, so swapping these case numbers would read the indices against
                    // the wrong table.
                    strConvert = FuelEfficiencyMassConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 18:
                    strConvert = FuelEconomyUnits.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 19:
                    strConvert = HeatDensityConverter.instance.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 20:
                    strConvert = SpecificHeatCapacityConverter.instance.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 21:
                    // PlaneAngleConverter's method is convertUnits rather than convert; the six
                    // arguments keep the same order.
                    strConvert = PlaneAngleConverter.Companion.convertUnits(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 22:
                    strConvert = ImageResolutionConverter.CONVERTER.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 23:
                    strConvert = MagneticFluxConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 24:
                    strConvert = SolutionConcentrationConverter.CONVERTER.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 25:
                    // PrefixConverter and PowerConverter are reached through Companion with a
                    // capital C, unlike the lower-case companion holders elsewhere in this switch.
                    strConvert = PrefixConverter.Companion.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 26:
                    strConvert = ElectricChargeConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 27:
                    strConvert = ElectricPotentialConverter.CONVERTER.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 28:
                    strConvert = CapacitanceConverter.companion.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 29:
                    strConvert = InductanceConverter.CONVERTER.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 30:
                    strConvert = ElectricResistivityConverter.CONVERTER.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 31:
                    strConvert = GeneralVolumeConverter.instance.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 32:
                    strConvert = TorqueConverter.instance.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 33:
                    strConvert = MomentOfInertiaConverter.companion.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 34:
                    strConvert = PowerConverter.Companion.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 35:
                    // AngularVelocityConverter's method is convertAngle; the arguments are passed
                    // in the usual order.
                    strConvert = AngularVelocityConverter.INSTANCE.convertAngle(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 36:
                    strConvert = AngularAccelerationConverter.companion.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 37:
                    strConvert = DynamicViscosityConverter.CONVERTER.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 38:
                    strConvert = KinematicViscosityConverter.companion.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 39:
                    strConvert = FlowConverter.instance.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                // Example: source 0, target 1 and value 2 give 2 * 17478392337.0 before
                // formatting.
                case 40:
                    // PermeabilityConverter takes unit indices 0 to 4. Index 0 is its base unit, so
                    // converting from 0 multiplies by the target's factor alone.
                    strConvert = PermeabilityConverter.INSTANCE.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                // Example: source 8, target 0 and value 5 give 5 / 1000 = 0.005 before formatting.
                case 41:
                    // ElectricConductanceConverter takes unit indices 0 to 11. Several indices share a
                    // factor there, so a source and target with the same factor return the input
                    // value, formatted.
                    strConvert = ElectricConductanceConverter.INSTANCE.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 42:
                    strConvert = MassConcentrationConverter.CONVERTER.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 43:
                    strConvert = ElectricFieldStrengthConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 44:
                    strConvert = LinearCurrentDensityConverter.companion.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 45:
                    strConvert = SurfaceChargeDensityConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 46:
                    strConvert = VolumeChargeDensityConverter.instance.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 47:
                    strConvert = MagneticFluxDensityConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 48:
                    // LumberVolumeConverter's method is convertVolume, with the same argument
                    // order as the other converters.
                    strConvert = LumberVolumeConverter.INSTANCE.convertVolume(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 49:
                    strConvert = LuminousIntensityConverter.converter.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                case 50:
                    strConvert = HeatFluxDensityConverter.instance.convert(sourceIndex, targetIndex, value, digits, scale, extra);
                    break;
                default:
                    // An unknown category yields the empty string rather than null or an
                    // exception, so callers must treat "" as no result.
                    strConvert = "";
                    break;
            }
            // Every branch assigns strConvert, so it is always set here. Any exception thrown
            // inside a converter passes straight through to the caller.
            return strConvert;
        }

        /**
         * Returns the unit names for a category by reading a string array resource. The categories
         * match those handled by convertByCategory.
         */
        public final String[] getUnitNames(Context context, int categoryIndex) {
            // Throws before any resource lookup if context is null; Kotlin's Intrinsics names the
            // parameter "context" in the exception message.
            Intrinsics.checkNotNullParameter(context, "context");
            switch (categoryIndex) {
                case 2:
                    // getStringArray throws Resources.NotFoundException if the id does not resolve
                    // to an array resource, so each StringResources id used below must point to
                    // one.
                    return context.getResources().getStringArray(StringResources.category2UnitNames);
                case 3:
                    return context.getResources().getStringArray(StringResources.category3UnitNames);
                case 4:
                    return context.getResources().getStringArray(StringResources.category4UnitNames);
                case 5:
                    return context.getResources().getStringArray(StringResources.category5UnitNames);
                case 6:
                    return context.getResources().getStringArray(StringResources.category6UnitNames);
                case 7:
                    return context.getResources().getStringArray(StringResources.category7UnitNames);
                case 8:
                    return context.getResources().getStringArray(StringResources.category8UnitNames);
                case 9:
                    return context.getResources().getStringArray(StringResources.category9UnitNames);
                // Category 10's converter handles unit indices 0 to 9, category 40's handles 0 to
                // 4 and category 41's handles 0 to 11. Their arrays line up with those ranges only
                // if they hold 10, 5 and 12 names in index order.
                case 10:
                    return context.getResources().getStringArray(StringResources.category10UnitNames);
                case 11:
                    return context.getResources().getStringArray(StringResources.category11UnitNames);
                case 12:
                    return context.getResources().getStringArray(StringResources.category12UnitNames);
                case 13:
                    return context.getResources().getStringArray(StringResources.category13UnitNames);
                case 14:
                    return context.getResources().getStringArray(StringResources.category14UnitNames);
                case 15:
                    return context.getResources().getStringArray(StringResources.category15UnitNames);
                case 16:
                    return context.getResources().getStringArray(StringResources.category16UnitNames);
                case 17:
                    return context.getResources().getStringArray(StringResources.category17UnitNames);
                case 18:
                    return context.getResources().getStringArray(StringResources.category18UnitNames);
                case 19:
                    return context.getResources().getStringArray(StringResources.category19UnitNames);
                case 20:
                    return context.getResources().getStringArray(StringResources.category20UnitNames);
                case 21:
                    return context.getResources().getStringArray(StringResources.category21UnitNames);
                case 22:
                    return context.getResources().getStringArray(StringResources.category22UnitNames);
                case 23:
                    return context.getResources().getStringArray(StringResources.category23UnitNames);
                case 24:
                    return context.getResources().getStringArray(StringResources.category24UnitNames);
                case 25:
                    return context.getResources().getStringArray(StringResources.category25UnitNames);
                case 26:
                    return context.getResources().getStringArray(StringResources.category26UnitNames);
                case 27:
                    return context.getResources().getStringArray(StringResources.category27UnitNames);
                case 28:
                    return context.getResources().getStringArray(StringResources.category28UnitNames);
                case 29:
                    return context.getResources().getStringArray(StringResources.category29UnitNames);
                case 30:
                    return context.getResources().getStringArray(StringResources.category30UnitNames);
                case 31:
                    return context.getResources().getStringArray(StringResources.category31UnitNames);
                case 32:
                    return context.getResources().getStringArray(StringResources.category32UnitNames);
                case 33:
                    return context.getResources().getStringArray(StringResources.category33UnitNames);
                case 34:
                    return context.getResources().getStringArray(StringResources.category34UnitNames);
                case 35:
                    return context.getResources().getStringArray(StringResources.category35UnitNames);
                case 36:
                    return context.getResources().getStringArray(StringResources.category36UnitNames);
                case 37:
                    return context.getResources().getStringArray(StringResources.category37UnitNames);
                case 38:
                    return context.getResources().getStringArray(StringResources.category38UnitNames);
                case 39:
                    return context.getResources().getStringArray(StringResources.category39UnitNames);
                case 40:
                    return context.getResources().getStringArray(StringResources.category40UnitNames);
                case 41:
                    return context.getResources().getStringArray(StringResources.category41UnitNames);
                case 42:
                    return context.getResources().getStringArray(StringResources.category42UnitNames);
                case 43:
                    return context.getResources().getStringArray(StringResources.category43UnitNames);
                case 44:
                    return context.getResources().getStringArray(StringResources.category44UnitNames);
                case 45:
                    return context.getResources().getStringArray(StringResources.category45UnitNames);
                case 46:
                    return context.getResources().getStringArray(StringResources.category46UnitNames);
                case 47:
                    return context.getResources().getStringArray(StringResources.category47UnitNames);
                case 48:
                    return context.getResources().getStringArray(StringResources.category48UnitNames);
                case 49:
                    return context.getResources().getStringArray(StringResources.category49UnitNames);
                case 50:
                    return context.getResources().getStringArray(StringResources.category50UnitNames);
                default:
                    // A new zero-length array for unknown categories lets callers iterate over it
                    // or read its length without a null check.
                    return new String[0];
            }
        }
    }
}
