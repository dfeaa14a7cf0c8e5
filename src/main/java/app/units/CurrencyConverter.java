/*
 * Converts an amount between two currency codes using rate models whose rates are relative to one
 * common base. It finds the source code's rate to turn the amount into the base, then the target
 * code's rate to turn that into the target currency. It returns a Pair of the formatted converted
 * amount and the formatted rate for one unit. The list is scanned on every call.
 */
package app.units;

import kotlin.Pair;
import e.sk.unitconverter.model.CurrencyRateModel;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class CurrencyConverter {

    public static final Converter converter = new Converter(null);

    public static final class Converter {
        private Converter() {
        }

        public Converter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Worked case: rates 2 for item1 and 6 for item2 with temp 10 give 10 / 2 = 5 in the base,
         * then 5 * 6 = 30, and a rate of 30 / 10 = 3.
         */
        public final Pair<String, String> convertCurrency(ArrayList<CurrencyRateModel> mList,
                                                      String item1, String item2, double temp,
                                                      int digit, int exponent, int integerDigit) {
            Intrinsics.checkNotNullParameter(mList, "mList");
            Intrinsics.checkNotNullParameter(item1, "item1");
            Intrinsics.checkNotNullParameter(item2, "item2");

            // If both selected currencies are the same, return the formatted input with a rate of 1
            if (Intrinsics.areEqual(item1, item2)) {
                // The rate text here is the literal "1.0", not a value passed through formatValue.
                return new Pair<>(
                        FormatUtils.Companion.formatValue(temp, digit, exponent, integerDigit),
                        "1.0"
                );
            }

            // Convert the amount from item1 into the base currency
            double appendValue = 0.0;
            double unitValue = 0.0;
            CurrencyRateModel countryRateModel = null;
            // Linear search in which the first matching code wins. If item1 is absent, appendValue
            // and unitValue stay 0.0, so the amount and the rate both come out as 0.
            for (CurrencyRateModel model : mList) {
                if (Intrinsics.areEqual(model.getCode(), item1)) {
                    countryRateModel = model;
                    break;
                }
            }
            if (countryRateModel != null) {
                Double rate = countryRateModel.getRate();
                // A null rate makes this check throw instead of converting.
                Intrinsics.checkNotNull(rate);
                appendValue = temp / rate;
                unitValue = 1.0 / rate;
            }

            // Convert from the base currency into item2
            double prependValue = appendValue;
            CurrencyRateModel getCountryRateModel = null;
            for (CurrencyRateModel model : mList) {
                if (Intrinsics.areEqual(model.getCode(), item2)) {
                    getCountryRateModel = model;
                    break;
                }
            }
            if (getCountryRateModel != null) {
                Double rate = getCountryRateModel.getRate();
                Intrinsics.checkNotNull(rate);
                prependValue = appendValue * rate;
                unitValue = unitValue * rate;
            }

            // Calculate the ratio for display
            String finalValue = FormatUtils.Companion.formatValue((temp != 0.0 ? prependValue / temp : unitValue), digit, exponent, integerDigit);

            // The rate is prependValue / temp, or the converted value of one unit when temp is 0.
            if (!Double.valueOf(prependValue).equals(0.0)) {
                return new Pair<>(
                        FormatUtils.Companion.formatValue(prependValue, digit, exponent, integerDigit),
                        finalValue
                );
            } else {
                return new Pair<>(
                        String.valueOf(prependValue),
                        finalValue
                );
            }
        }

    }
}
