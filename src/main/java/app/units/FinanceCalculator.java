/*
 * Turns finance inputs into labelled result text for display. Each Companion method reads its
 * labels from Android string resources through the given Context, computes one formula from its
 * arguments, and joins labels and numbers with TextUtils.concat into a String. The methods share
 * no mutable state and can be called in any order. Some displayed values pass through
 * FormatUtils.Companion.roundToTwoDecimals, while others are printed as raw doubles. Labels and
 * values are concatenated with no separator, so any spacing between a label and its value has to
 * come from the label text itself.
 */
package app.units;

import android.content.Context;
import android.text.TextUtils;
import app.resources.StringResources;
import kotlin.math.MathKt;

/**
 * Holds no instance state; all behaviour is reached through the static Companion instance, and
 * being abstract the class itself cannot be instantiated.
 */
public abstract class FinanceCalculator {

    /**
     * Single shared Companion instance; its private constructor makes this field the only way
     * callers reach the getters and formula methods.
     */
    public static final Companion Companion = new Companion();

    /**
     * Mode identifiers 1 to 18, private to this class and exposed only through the matching
     * Companion getters, which return them unchanged.
     */
    private final static int modeOne = 1;
    private final static int modeTwo = 2;
    private final static int modeThree = 3;
    private final static int modeFour = 4;
    private final static int modeFive = 5;
    private final static int modeSix = 6;
    private final static int modeSeven = 7;
    private final static int modeEight = 8;
    private final static int modeNine = 9;
    private final static int modeTen = 10;
    private final static int modeEleven = 11;
    private final static int modeTwelve = 12;
    private final static int modeThirteen = 13;
    private final static int modeFourteen = 14;
    private final static int modeFifteen = 15;
    private final static int modeSixteen = 16;
    private final static int modeSeventeen = 17;
    private final static int modeEighteen = 18;

    /**
     * Carries the mode getters and every formula method as instance methods of one static object,
     * so calls take the form FinanceCalculator.Companion.describeDiscount(...).
     */
    public static final class Companion{

        private Companion() {}

        /**
         * Each getter returns one private mode constant as is; the getters are not in numeric
         * order, so look a value up by its name.
         */
        public final int getModeThirteen(){
            return modeThirteen;
        }
        public final int getModeFifteen(){
            return modeFifteen;
        }
        public final int getModeThree(){
            return modeThree;
        }
        public final int getModeEighteen(){
            return modeEighteen;
        }
        public final int getModeFour(){
            return modeFour;
        }
        public final int getModeTwo(){
            return modeTwo;
        }
        public final int getModeFive(){
            return modeFive;
        }
        public final int getModeTwelve(){
            return modeTwelve;
        }
        public final int getModeSeventeen(){
            return modeSeventeen;
        }
        public final int getModeNine(){
            return modeNine;
        }
        public final int getModeEight(){
            return modeEight;
        }
        public final int getModeFourteen(){
            return modeFourteen;
        }
        public final int getModeSeven(){
            return modeSeven;
        }
        public final int getModeSix(){
            return modeSix;
        }
        public final int getModeEleven(){
            return modeEleven;
        }
        public final int getModeTen(){
            return modeTen;
        }
        public final int getModeOne(){
            return modeOne;
        }
        public final int getModeSixteen(){
            return modeSixteen;
        }
        /**
         * Compounds monthly: the annual percentage is divided by 1200 (12 months times 100) and
         * the growth factor is raised to 12 times the years, so fractional years give a fractional
         * exponent. The inputs are echoed as passed, and only the future value is rounded.
         */
        public final String describeMonthlyCompound(Context context, double principal, double annualRate, double years){
            // Get formula details
            String F = context.getString(StringResources.future_value);
            String P = context.getString(StringResources.principal_amount);
            String R = context.getString(StringResources.interest_rate);
            String N = context.getString(StringResources.time_period);

            // Input values
            double P_value = principal;
            double R_value = annualRate;
            double N_value = years;

            double RatePerMonth = R_value/1200;
            // Example: principal 1000, rate 12, years 1 gives 0.01 per month and 1000 × 1.01^12 ≈
            // 1126.83.
            double A = P_value * Math.pow(1+RatePerMonth, 12*N_value);

            // Builds three numbered input lines, a blank line, then the result; each label is
            // followed directly by its value.
            return TextUtils.concat("1. " + P, String.valueOf(P_value),
                    "\n2. " + R, String.valueOf(R_value),
                    "\n3. " + N, String.valueOf(N_value),
                    "\n\n" + F, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(A))).toString();
        }
        /**
         * Computes a fixed monthly payment for a term given in years with payment = P·r / (1 −
         * (1+r)^(−12·years)), where r is the monthly rate. Example: 12000 at 12 for 1 year gives r
         * = 0.01 and 120 / (1 − 1.01^−12) ≈ 120 / 0.11255 ≈ 1066.19. A rate of 0 makes both
         * numerator and denominator 0, so the payment is NaN.
         */
        public final String describeLoanPaymentYears(Context context, double principal, double annualInterestRate, double years){


            // Get formula details
            String A = context.getString(StringResources.principal_amount);
            String R = context.getString(StringResources.interest_rate);
            String Y = context.getString(StringResources.duration);
            String F = context.getString(StringResources.payment_amount);

            // Input values
            double P_value = principal;
            double R_value = annualInterestRate;
            double Y_value = years;


            // Divide the yearly percentage by 100 and by 12 to get the monthly rate
            double monthlyRate = R_value / 100 / 12;

            // Calculate the monthly mortgage payment
            double payment = (P_value * monthlyRate) / (1 - Math.pow((1 + monthlyRate), -(12*Y_value)));

            return TextUtils.concat( "1. " + A, String.valueOf(P_value),
                    "\n2. " + R, String.valueOf(R_value),
                    "\n3. " + Y, String.valueOf(Y_value),
                    "\n\n" + F, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(payment))
                    ).toString();

        }
        /**
         * Same payment formula as describeLoanPaymentYears, but the term is already in months, so
         * the exponent is −durationInMonths with no factor of 12; a value in years passed here is
         * treated as months.
         */
        public final String describeLoanPaymentMonths(Context context, double principal, double annualInterestRate, double durationInMonths){

            // Get formula details
            String A = context.getString(StringResources.loan_amount);
            String R = context.getString(StringResources.interest_rate);
            String M = context.getString(StringResources.duration);
            String F = context.getString(StringResources.monthly_payment);

            // Input values
            double P_value = principal;
            double R_value = annualInterestRate;
            double M_value = durationInMonths;


            // Example: 12000 at 12 over 12 months gives r = 0.01 and a payment of about 1066.19,
            // matching the one-year result of describeLoanPaymentYears. A zero rate yields 0/0, so
            // the payment is NaN.
            double monthlyRate = R_value / 100 / 12;

            // Calculate the monthly mortgage payment
            double payment = (P_value * monthlyRate) / (1 - Math.pow((1 + monthlyRate), -M_value));

            return TextUtils.concat( "1. " + A, String.valueOf(P_value),
                    "\n2. " + R, String.valueOf(R_value),
                    "\n3. " + M, String.valueOf(M_value),
                    "\n\n" + F, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(payment))
                    ).toString();

        }
        /**
         * Returns the monthly payment, total interest and total repayment. It uses the form
         * P·r·(1+r)^n / ((1+r)^n − 1), which is algebraically the same payment as
         * describeLoanPaymentMonths. The payment is printed unrounded, and both totals are rounded
         * to whole numbers by Math.round.
         */
        public final String describeLoanWithDuration(Context context, double principal, double annualInterestRate, double durationInMonths){
            // Convert annual interest rate to monthly rate
            double monthlyInterestRate = annualInterestRate / 1200; // 12 months times 100 percent

            // Calculate the monthly mortgage payment
            double payment = (principal * monthlyInterestRate * Math.pow(1 + monthlyInterestRate, durationInMonths)) / (Math.pow(1 + monthlyInterestRate, durationInMonths) - 1);

            // Example: 12000 at 12 over 12 months gives payment ≈ 1066.19 and total ≈ 12794.23,
            // shown as 12794 with interest 794. The interest is rounded from the unrounded
            // difference, not from the rounded total.
            double totalPayment = durationInMonths * payment;
            long interest = Math.round(totalPayment - principal);

            long total = Math.round(totalPayment);

            // Get formula details
            String A = context.getResources().getString(StringResources.monthly_installment);
            String I = context.getResources().getString(StringResources.total_interest);
            String T = context.getResources().getString(StringResources.total_repayment);


            // Input values
            double PP = payment;
            long II = interest;
            long TT = total;


            // Unlike the numbered methods, labels and values sit on alternate lines here, each
            // value preceded by a newline.
            return TextUtils.concat(
                    A, "\n" + PP,
                            "\n", I, "\n" + II,
                            "\n", T, "\n" + TT
                    ).toString();

        }

        /**
         * Gives the monthly payment and the total paid over 12·years months. The denominator 1 −
         * 1/(1+r)^(12·years) equals the negative-exponent form in describeLoanPaymentYears, and
         * both results are rounded for display.
         */
        public final String describeMortgageSchedule(Context context, double principal, double annualInterestRate, double years){

            // Get formula details
            String A = context.getString(StringResources.loan_amount);
            String R = context.getString(StringResources.interest_rate);
            String N = context.getString(StringResources.time_period);
            String F = context.getString(StringResources.monthly_payment);
            String T = context.getString(StringResources.total_payment);

            // Input values
            double P = principal;
            double R_P = annualInterestRate;
            double N_P = years;

            double monthlyRate = R_P / 1200;

            // Calculate the monthly mortgage payment
            double payment = (P * monthlyRate) / (1 - 1 / Math.pow(1 + monthlyRate, 12 * N_P));

            // The total is the unrounded payment times the number of months, so it can differ by
            // cents from the displayed payment times the months. Example: 12000 at 12 for 1 year
            // gives about 1066.19 per month and 12794.23 in total.
            double totalPayment = (payment * N_P * 12);

            return TextUtils.concat( "1. " + A, String.valueOf(P),
                    "\n2. " + R, String.valueOf(R_P),
                    "\n3. " + N, String.valueOf(N_P),
                    "\n\n" + F, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(payment)),
                    "\n" + T, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(totalPayment))
                    ).toString();
        }

        /**
         * Each step takes off twice the even share 1/months of the current balance. For months 4
         * the rate is 50, so each step multiplies the balance by 0.5 before it is rounded to a whole amount.
         */
        public final String describeDecline(Context context, double principal, int months){

            // Percentage per part, doubled
            float percentage = (float) 1 / months * 100;
            // With months 0 or below the loop never runs, so the principal comes back unchanged
            // even though the float rate is then infinite or negative.
            float growthRate = 2 * percentage;

            double remainingBalance = principal;
            for (int i = 0; i < months; i++) {
                // Example: months 5 gives a rate of 40, so each step keeps 60%: 1000 → 600 → 360 →
                // 216 → 129.6, rounded to 130 → 78. With months 2 the rate is 100, and the balance
                // reaches 0 after the first step.
                remainingBalance = remainingBalance - (growthRate * remainingBalance) / 100;

                // MathKt.roundToInt rounds to the nearest int before the next step, so every step
                // works on a whole amount. Values beyond the int range are clamped to the int
                // limits, and NaN throws IllegalArgumentException.
                remainingBalance = MathKt.roundToInt(remainingBalance);
            }

            // Get formula details
            String F = context.getResources().getString(StringResources.depreciation_result);
            double P_value = remainingBalance;


            // The output is the result label, a newline and the balance as a double, so a whole
            // amount shows with a trailing .0.
            return TextUtils.concat(
                    F, "\n" + P_value
            ).toString();
        }

        /**
         * Applies a fixed percentage reduction once per month without rounding, giving principal ×
         * ((100 − percentage)/100)^months. Example: 1000 at 10 for 2 months gives 900, then 810.
         * Months of 0 or less return the principal.
         */
        public final String describeReduction(Context context, double principal, float percentage, int months){

            float growthRate = (100 - percentage);

            double remainingBalance = principal;
            for (int i = 0; i < months; i++) {
                // A percentage of exactly 100 leaves 0 after one step; above 100 the kept share is
                // negative, so the sign alternates each step.
                remainingBalance = (growthRate * remainingBalance) / 100;
            }

            // Get formula details
            String F = context.getResources().getString(StringResources.depreciation_result);
            double P_value = remainingBalance;


            return TextUtils.concat(
                    F, "\n" + P_value
            ).toString();
        }

        /**
         * Grows the balance by percentage once per month, giving principal × (1 +
         * percentage/100)^months. Example: 1000 at 10 for 2 months gives about 1100, then 1210,
         * and months of 0 or less return the principal.
         */
        public final String describeRepeatedGrowth(Context context, double principal, float percentage, int months){

            // Percentage growth rate per part
            float growthRate = percentage/100;

            double remainingBalance = principal;
            for (int i = 0; i < months; i++) {
                // The rate is held as a float, so a value such as 0.1 is not exact and the result
                // differs slightly from 1210 in the last digits.
                remainingBalance = remainingBalance + (growthRate * remainingBalance);
            }

            // Get formula details
            String F = context.getResources().getString(StringResources.grown_value);
            double P_value = remainingBalance;


            return TextUtils.concat(
                    F, "\n" + P_value
            ).toString();
        }

        /**
         * Spreads cost − salvageValue evenly over totalUnits and charges it for unitsUsed.
         * Example: cost 10000, salvage 1000, totalUnits 90000, unitsUsed 9000 gives 9000 / 90000 ×
         * 9000 = 900. The long totalUnits is widened to double, so 0 yields Infinity or NaN rather
         * than an exception.
         */
        public final String describeRatePerUnit(Context context, double cost, double salvageValue, long totalUnits, long unitsUsed){

            // Get formula details
            String F = context.getResources().getString(StringResources.depreciation_result);

            return TextUtils.concat(
                    F, "\n" + (cost - salvageValue)/totalUnits * unitsUsed
            ).toString();
        }

        /**
         * Returns principal, interest earned and final amount on alternating label and value
         * lines, all unrounded. compoundingMode 0 is simple interest, 1 to 3 compound 12, 4 and 2
         * times a year, and 4 compounds yearly. Any other mode leaves both results at 0.
         */
        public final String describeCompoundGrowth(Context context, double principal, double annualRate, double years, int compoundingMode){

            double finalAmount = 0;
            double interestEarned = 0;
            switch (compoundingMode){
                case 0:{ // Simple Interest
                    // Example: 1000 at 5 for 2 years gives 5% × 2 × 1000 = 100 interest and 1100
                    // in total.
                    finalAmount = ((years * annualRate * principal) / 100.0) + principal;
                    interestEarned = finalAmount - principal;
                    break;

                }
                case 1:{ // Monthly

                    int compounding = 12;
                    // Example: 1000 at 12 for 1 year monthly gives 1.01^12 × 1000 ≈ 1126.83, the
                    // same as describeMonthlyCompound.
                    finalAmount = (Math.pow(1 + ((annualRate / compounding) / 100), (compounding * years))) * principal;
                    interestEarned = finalAmount - principal;
                    break;
                }
                case 2:{ // Quarterly
                    int compounding = 4;
                    finalAmount = (Math.pow(1 + ((annualRate / compounding) / 100), (compounding * years))) * principal;
                    interestEarned = finalAmount - principal;
                    break;
                }
                case 3:{ // Bi-annually
                    int compounding = 2;
                    finalAmount = (Math.pow(1 + ((annualRate / compounding) / 100), (compounding * years))) * principal;
                    interestEarned = finalAmount - principal;
                    break;
                }
                case 4:{ // Annually
                    // Example: 1000 at 5 for 2 years gives 1.05^2 × 1000 = 1102.5, so interest is
                    // 102.5, against 100 under simple interest.
                    finalAmount = (Math.pow(1 + (annualRate / 100), (years))) * principal;
                    interestEarned = finalAmount - principal;
                    break;
                }
            }

            // Get formula details
            String P = context.getResources().getString(StringResources.principal);
            String I = context.getResources().getString(StringResources.interest_earned);
            String A = context.getResources().getString(StringResources.total_amount);

            return TextUtils.concat(
                    P, "\n" + principal,
                            "\n", I, "\n" + interestEarned,
                            "\n", A, "\n" + finalAmount
                    ).toString();
        }

        /**
         * Reports total change, percent change and annualized return between two values whose
         * times are millisecond timestamps. The span is converted to 365-day years. The exponent
         * uses that span after roundToTwoDecimals, while the printed time is the unrounded float.
         */
        public final String describeAnnualizedReturn(Context context, double startingValue, double endingValue, long startTime, long endTime){

            // Get formula details
            String P = context.getString(StringResources.starting_value);
            String C = context.getString(StringResources.ending_value);
            String T = context.getString(StringResources.time_in_years);
            String TC = context.getString(StringResources.total_change);
            String R = context.getString(StringResources.rate_of_change);
            String AR = context.getString(StringResources.annualized_return);

            // Milliseconds per day, then days per year
            float timeInYears = ((float)(endTime - startTime) / 86400000 / 365);
            // Only this rounded figure feeds the exponent below; if it is 0, then 1/roundedYears
            // is infinite. Example: a 730-day span gives 2 years.
            double roundedYears = FormatUtils.Companion.roundToTwoDecimals(timeInYears);

            double totalChange = endingValue - startingValue;
            // Example: 100 to 121 over 2 years gives total change 21, rate of change 21%, and
            // annualized return (1.21^0.5 − 1) × 100 = 10%. A startingValue of 0 makes both ratios
            // infinite or NaN.
            double rateOfChange = (totalChange / startingValue)*100;

            // Calculate the annualized rate of return
            double annualizedRateOfReturn = (Math.pow(endingValue / startingValue, 1.0 / roundedYears) - 1) * 100;

            return TextUtils.concat(
                    "1. " + P, String.valueOf(startingValue),
                    "\n2. " + C, String.valueOf(endingValue),
                    "\n3. " + T, String.valueOf(timeInYears),
                            "\n\n" + TC, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(totalChange)),
                            "\n" + R, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(rateOfChange)),
                            "\n" + AR, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(annualizedRateOfReturn))


                    ).toString();
        }

        /**
         * Uses the same annualized-return formula as describeAnnualizedReturn, but durationInYears
         * is used unrounded and the result is printed unrounded. Example: 100 to 121 over 2 years
         * gives about 10, with possible floating error in the last digits; a duration of 0 makes
         * the exponent infinite.
         */
        public final String describeRateOfReturn(Context context, double startingValue, double endingValue, double durationInYears){

            // Calculate the annualized rate of return
            double annualizedRateOfReturn = (Math.pow(endingValue / startingValue, 1.0 / durationInYears) - 1) * 100;

            // Get formula details
            String F = context.getResources().getString(StringResources.rate_of_return);
            double P_value = annualizedRateOfReturn;


            return TextUtils.concat(
                    F, "\n" + P_value
            ).toString();
        }

        /**
         * Computes markup = markupRate × principal / 100 and shows the base price, the markup and
         * their sum as the selling price, none of them rounded. Example: 200 with 25 gives markup
         * 50 and selling price 250.
         */
        public final String describeMarkupAmount(Context context, double principal, double markupRate){

            double markup = (markupRate * principal) / 100;

            // Get formula details
            String P = context.getResources().getString(StringResources.base_price);
            String M = context.getResources().getString(StringResources.markup_amount);
            String A = context.getResources().getString(StringResources.selling_price);
            double P_value = principal;
            double A_value = markup;

            return TextUtils.concat(
                    P, "\n" + P_value,
                    "\n", M, "\n" + A_value,
                    "\n", A, "\n" + (P_value + A_value)
                    ).toString();
        }

        /**
         * Profit is variableRevenue × quantity − fixedRevenue − (variableCost × quantity +
         * fixedCost). Example: quantity 10, variable cost 5, variable revenue 12, fixed cost 20
         * and fixed revenue 0 give 120 − 0 − 70 = 50.
         */
        public final String describeProfit(Context context, long quantity, double variableCost, double variableRevenue, double fixedCost, double fixedRevenue){

            double totalSellingPrice = variableRevenue * quantity;
            double totalCost = (variableCost * quantity) + fixedCost;

            double profit = totalSellingPrice - fixedRevenue - totalCost;

            // Get formula details
            String P = context.getResources().getString(StringResources.profit);


            return TextUtils.concat(
                    P, "\n" + profit
                    ).toString();
        }

        /**
         * The total is (F+V)/numberOfUnits + (F+V) × materialCostPerUnit, then raised by
         * labourCost percent. The listed inputs are fixed cost, variable cost, labourCost and
         * numberOfUnits; materialCostPerUnit affects only the total.
         */
        public final String describeCostEstimate(Context context, double fixedCostPerTask, double variableCostPerTask, double materialCostPerUnit, double labourCost, double numberOfUnits){

            // Get formula details
            String F = context.getString(StringResources.fixed_cost);
            String L = context.getString(StringResources.variable_cost);
            String M = context.getString(StringResources.interest_rate);
            String N = context.getString(StringResources.duration);
            String T = context.getString(StringResources.total_cost);

            // Input values
            double F_v = fixedCostPerTask;
            double V = variableCostPerTask;
            double R = materialCostPerUnit;
            double N_v = numberOfUnits;
            double T_v = labourCost;

            double costPerLabourHour = (F_v + V) * R;
            double costPerUnit = ((F_v + V)/N_v);

            double totalCost = ((costPerUnit + costPerLabourHour));
            // Example: fixed 10, variable 10, material 2, units 4 and labour 10 give 5 + 40 = 45,
            // extras 4.5, and a displayed total of 49.5. numberOfUnits 0 makes the per-unit share
            // infinite or NaN.
            double extras = ((costPerUnit + costPerLabourHour)*T_v) / 100;



            return TextUtils.concat( "1. " + F, String.valueOf(F_v),
                    "\n2. " + L, String.valueOf(V),
                    "\n3. " + M, String.valueOf(T_v),
                    "\n4. " + N, String.valueOf(N_v),
                    "\n\n" + T, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(totalCost+extras))).toString();
        }

        /**
         * Returns one line prefixed "3. " with the signed percent change. A positive change uses
         * the increase label; zero, negative or NaN falls to the decrease label, and the value
         * keeps its sign. Example: 50 to 40 gives −20 under the decrease label.
         */
        public final String describeSignedPercentChange(Context context, double originalValue, double newValue){

            double change = newValue - originalValue;
            double percentageChange = (change / originalValue) * 100;

            // Get formula details
            String A = context.getString(StringResources.percentage_increase);
            String D = context.getString(StringResources.percentage_decrease);

            if (percentageChange > 0) {
                return TextUtils.concat("3. " + A, String.valueOf(percentageChange)).toString();
            }


            return TextUtils.concat("3. " + D, String.valueOf(percentageChange)).toString();

        }

        /**
         * Reports both inputs plus the size and percent of the change. It uses the increase labels
         * only when newValue is strictly greater, so equal values go to the decrease branch and
         * show 0. Each branch subtracts in the direction that keeps the amount non-negative.
         */
        public final String describePercentageChange(Context context, double originalValue, double newValue){
            double amountOfChange = 0;
            double percentageChange = 0;
            double input_value = originalValue;

            // Get formula details
            String P = context.getString(StringResources.original_value);
            String C = context.getString(StringResources.new_value);
            String A = context.getString(StringResources.increase_amount);
            String To = context.getString(StringResources.increase_percentage);

            String R = context.getString(StringResources.decrease_amount);
            String Perc_A = context.getString(StringResources.decrease_percentage);

            if(newValue > originalValue){
                amountOfChange = newValue - originalValue;
                // Example: 80 to 100 gives amount 20 and 20 / 80 × 100 = 25.
                percentageChange = (amountOfChange/originalValue)*100;

                return TextUtils.concat(
                        "1. " + P, String.valueOf(input_value),
                        "\n2. " + C, String.valueOf(newValue),
                        "\n\n" + A, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(amountOfChange)),
                        "\n" + To, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(percentageChange))).toString();
            }
            amountOfChange = originalValue - newValue;
            // Example: 100 to 80 gives amount 20 and 20%. Percentages are taken against
            // originalValue in both branches, so an originalValue of 0 gives Infinity or NaN.
            percentageChange = (amountOfChange/originalValue)*100;

            return TextUtils.concat(
                    "1. " + P, String.valueOf(input_value),
                    "\n2. " + C, String.valueOf(newValue),
                    "\n\n" + R, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(amountOfChange)),
                    "\n" + Perc_A, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(percentageChange))).toString();
        }

        /**
         * Divides futureValue by (1 + interestRate/100)^time, reversing annual compounding, and
         * rounds the result for display. Example: 1210 at 10 for 2 gives 1210 / 1.21 = 1000.
         */
        public final String describePresentValue(Context context, double futureValue, double interestRate, double time){

            // Get formula details
            String S = context.getString(StringResources.future_value);
            String F = context.getString(StringResources.interest_rate);
            String N = context.getString(StringResources.time_period);
            String P = context.getString(StringResources.principal_amount);

            double presentValue = futureValue / Math.pow(1 + (interestRate/100), time);

            return TextUtils.concat(
                    "1. "+S, String.valueOf(futureValue),
                    "\n2. "+F, String.valueOf(interestRate),
                    "\n3. "+N, String.valueOf(time),
                    "\n\n" + P, String.valueOf(FormatUtils.Companion.roundToTwoDecimals(presentValue))
            ).toString();
        }

        /**
         * Needs no Context because the label is fixed English text rather than a string resource.
         * Example: percentage 20 of amount 50 gives 10.
         */
        public final String describePercentageOf(double percentage, double amount){
            double percentageAmount = (percentage / 100) * amount;

            return TextUtils.concat("1. " + "X Percentage of Y is: ", String.valueOf(percentageAmount)).toString();
        }

        /**
         * Expresses marks as a percentage of attempts. Example: 45 of 60 gives 75; attempts 0
         * yields Infinity or NaN.
         */
        public final String describePercentageRatio(double attempts, double marks){
            double percentage = (marks * 100) / attempts;

            return TextUtils.concat("2. " + "X Percentage on Y is: ", String.valueOf(percentage)).toString();
        }

        /**
         * Subtracts discountPercentage percent of originalPrice. The discounted price comes first,
         * then the discount and the original price, each unrounded on the line after its label.
         * Example: 200 at 15 gives discount 30 and price 170.
         */
        public final String describeDiscount(Context context, double originalPrice, double discountPercentage){
            double discountAmount = (discountPercentage * originalPrice) / 100;
            double finalPrice = originalPrice - discountAmount;


            String D = context.getResources().getString(StringResources.discounted_price);
            String F = context.getResources().getString(StringResources.discount_amount);
            String O = context.getResources().getString(StringResources.original_price);

            return TextUtils.concat( D, "\n" + finalPrice,
                            "\n", F, "\n" + discountAmount,
                            "\n", O, "\n" + String.valueOf(originalPrice)
                    ).toString();
        }

    }

}
