/*
 * Gathers school math tasks in one stateless Calculator: sequences and series, geometry formulas,
 * equation roots, number theory, and polynomial and fraction arithmetic. Methods that take a
 * Context read localized labels from StringResources and join them to the numbers with
 * TextUtils.concat. The others return plain strings, doubles or int arrays. The private helpers
 * factorial and sortDescending serve permutationsAndCombinations and solveCubic. No method keeps
 * state between calls, so calls may come in any order.
 */
package app.units;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.core.Fraction;
import app.resources.StringResources;
import java.math.BigInteger;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public abstract class MathFormulas {

    /**
     * The private constructor makes this the only Calculator, and callers reach every method
     * through it.
     */
    public final static Calculator INSTANCE = new Calculator();

    public static final class Calculator {

        /**
         * The sixteen KIND values equal their spelled numbers one to sixteen and are read through
         * the matching getters.
         */
        private static final int KIND_ONE = 1;

        public final int getKindOne() {
            return KIND_ONE;
        }

        private static final int KIND_TWO = 2;

        public final int getKindTwo() {
            return KIND_TWO;
        }

        private static final int KIND_THREE = 3;

        public final int getKindThree() {
            return KIND_THREE;
        }

        private static final int KIND_FOUR = 4;

        public final int getKindFour() {
            return KIND_FOUR;
        }

        private static final int KIND_FIVE = 5;

        public final int getKindFive() {
            return KIND_FIVE;
        }

        private static final int KIND_SIX = 6;

        public final int getKindSix() {
            return KIND_SIX;
        }

        private static final int KIND_SEVEN = 7;

        public final int getKindSeven() {
            return KIND_SEVEN;
        }

        private static final int KIND_EIGHT = 8;

        public final int getKindEight() {
            return KIND_EIGHT;
        }

        private static final int KIND_NINE = 9;

        public final int getKindNine() {
            return KIND_NINE;
        }

        private static final int KIND_TEN = 10;

        public final int getKindTen() {
            return KIND_TEN;
        }

        private static final int KIND_ELEVEN = 11;

        public final int getKindEleven() {
            return KIND_ELEVEN;
        }

        private static final int KIND_TWELVE = 12;

        public final int getKindTwelve() {
            return KIND_TWELVE;
        }

        private static final int KIND_THIRTEEN = 13;

        public final int getKindThirteen() {
            return KIND_THIRTEEN;
        }

        private static final int KIND_FOURTEEN = 14;

        public final int getKindFourteen() {
            return KIND_FOURTEEN;
        }

        private static final int KIND_FIFTEEN = 15;

        public final int getKindFifteen() {
            return KIND_FIFTEEN;
        }

        private static final int KIND_SIXTEEN = 16;

        public final int getKindSixteen() {
            return KIND_SIXTEEN;
        }


        private Calculator() {
        }

        /**
         * Returns 1 for n <= 0 because the loop never runs. The product is a BigInteger, so 13! and
         * above do not wrap.
         */
        private BigInteger factorial(int n) {
            BigInteger result = BigInteger.ONE;
            for (int i = 1; i <= n; i++) {
                result = result.multiply(BigInteger.valueOf(i));
            }
            return result;
        }

        /**
         * Three compare-and-swap steps sort the values from largest to smallest. The first two
         * carry the smallest value down to root3, and the last orders root1 and root2. Example 1,
         * 3, 2: the first swap gives 3, 1, 2, the second gives 3, 2, 1, and the third test does
         * nothing. Any comparison with NaN is false, so a NaN stays in place.
         */
        private static final void sortDescending(Ref.DoubleRef root1, Ref.DoubleRef root2, Ref.DoubleRef root3) {
            if (root1.element < root2.element) {
                double temp = root1.element;
                root1.element = root2.element;
                root2.element = temp;
            }
            if (root2.element < root3.element) {
                double temp = root2.element;
                root2.element = root3.element;
                root3.element = temp;
            }
            if (root1.element < root2.element) {
                double temp = root1.element;
                root1.element = root2.element;
                root2.element = temp;
            }
        }

        /**
         * Builds start * ratio^0 through start * ratio^(x-1), each followed by a space, so start 2,
         * ratio 2 and x 3 give "2 4 8 ". Returns "" when x <= 0, and the int product wraps on overflow.
         */
        public final String geometricSequence(int startElement, int ratioGeometricSequence, int x) {
            String sequence = "";
            int result = startElement;
            for (int i = 1; i <= x; i++) {
                sequence += result + " ";
                result *= ratioGeometricSequence;
            }
            return sequence;
        }

        public final double geometricSum(double startElementGeometricSumConst, double ratioGeometricSum, int y) {
            // With start 3, ratio 2 and y 4: 3 * (1 - 16) / (1 - 2) = 45. Ratio 1 gives 0 / 0,
            // which is NaN.
            double result = Math.pow(ratioGeometricSum, y);
            return startElementGeometricSumConst * (1 - result) / (1 - ratioGeometricSum);
        }

        /**
         * Like the other geometry helpers here, this returns String.valueOf of the raw double with
         * no digit formatting, and negative lengths are not rejected.
         */
        public final String cubeSurfaceArea(double sideLengthCubeSurfaceArea) {
            return String.valueOf((sideLengthCubeSurfaceArea * sideLengthCubeSurfaceArea) * 6);
        }

        public final String cylinderSurfaceArea(double radiusCylinderSurfaceArea, double heightCylinderSurfaceArea) {
            // 2 * PI * r * (r + h) covers the two end discs plus the side. r 1 and h 1 give 4 *
            // PI, about 12.566.
            return String.valueOf((2 * Math.PI * radiusCylinderSurfaceArea) * (radiusCylinderSurfaceArea + heightCylinderSurfaceArea));
        }

        public final String boxSurfaceArea(double widthBoxSurfaceArea, double heightBoxSurfaceArea, double lengthBoxSurfaceArea) {
            // Each of the three face products counts twice. Width 1, height 2 and length 3 give (6
            // + 3 + 2) * 2 = 22.
            return String.valueOf((heightBoxSurfaceArea * lengthBoxSurfaceArea + lengthBoxSurfaceArea * widthBoxSurfaceArea + heightBoxSurfaceArea * widthBoxSurfaceArea) * 2);
        }

        public final String sphereSurfaceArea(double radiusSphereSurfaceArea) {
            return String.valueOf(4 * Math.PI * (radiusSphereSurfaceArea * radiusSphereSurfaceArea));
        }

        public final String coneVolume(double radiusConeVolume, double heightConeVolume) {
            // Radius 3 and height 1 give 9 * PI / 3, about 9.425.
            return String.valueOf(radiusConeVolume * radiusConeVolume * Math.PI * heightConeVolume / 3);
        }

        public final String boxVolume(double lengthOfTheBoxVolume, double widthOfTheBoxVolume, double heightOfTheBoxVolume) {
            return String.valueOf(lengthOfTheBoxVolume * widthOfTheBoxVolume * heightOfTheBoxVolume);
        }

        public final String cylinderVolume(double radiusCylinderVolume, double heightCylinderVolume) {
            return String.valueOf(radiusCylinderVolume * radiusCylinderVolume * Math.PI * heightCylinderVolume);
        }

        public final String sphereVolume(double radiusSphereVolume) {
            // 4.0 is a double, so 4.0 / 3 is about 1.3333, where integer 4 / 3 would give 1.
            // Radius 1 gives about 4.18879.
            return String.valueOf(4.0 / 3 * Math.PI * (radiusSphereVolume * radiusSphereVolume * radiusSphereVolume));
        }

        // Formats coefficients as "c0 + c1x^1 + c2x^2 + ..."
        public final String polynomialToString(int[] inputArry) {
            // A null array throws NullPointerException. Index i is the power, so [1, -2, 3] gives
            // "1 + -2x^1 + 3x^2", and an empty array gives an empty string.
            Intrinsics.checkNotNullParameter(inputArry, "inputArry");
            String polynomial = "";
            for (int i = 0; i < inputArry.length; i++) {
                polynomial += inputArry[i];
                if (i != 0) {
                    polynomial += "x^" + i;
                }
                if (i != inputArry.length - 1) {
                    polynomial += " + ";
                }
            }
            return polynomial;
        }

        public final String solveCubic(Context context, double aCubic, double bCubic, double cCubic, double dCubic) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Dividing by a makes the cubic monic. An a of 0 turns b, c and d into Infinity or
            // NaN, and every root follows.
            double a = aCubic;
            double b = bCubic / a;
            double c = cCubic / a;
            double d = dCubic / a;
            // Q and R come from substituting x = t - b/3, which removes the square term and
            // explains the - b / 3.0 on every root. D = Q^3 + R^2 then picks the case.
            double Q = (3 * c - b * b) / 9.0;
            double R = (9 * b * c - 27 * d - 2 * b * b * b) / 54.0;
            Ref.DoubleRef root1 = new Ref.DoubleRef();
            Ref.DoubleRef root2 = new Ref.DoubleRef();
            Ref.DoubleRef root3 = new Ref.DoubleRef();
            double D = Q * Q * Q + R * R;
            // A negative D means three distinct real roots, found with the cosine form. Worked
            // example x^3 - 6x^2 + 11x - 6: Q = -1/3, R = 0, D = -1/27, theta = PI/2 and r is
            // about 1.1547. That gives 3, 1 and 2, which sortDescending orders as 3, 2, 1.
            if (D < 0) {
                double theta = Math.acos(R / Math.sqrt(-Q * Q * Q));
                double r = 2 * Math.sqrt(-Q);
                root1.element = r * Math.cos(theta / 3.0) - b / 3.0;
                root2.element = r * Math.cos((theta + 2 * Math.PI) / 3.0) - b / 3.0;
                root3.element = r * Math.cos((theta + 4 * Math.PI) / 3.0) - b / 3.0;
                sortDescending(root1, root2, root3);
            } else if (D > 0) {
                // A positive D leaves one real root. Math.cbrt returns a negative cube root for a
                // negative argument, where Math.pow with 1/3 gives NaN. The two complex roots are
                // reported as NaN.
                double S = Math.cbrt(R + Math.sqrt(D));
                double T = Math.cbrt(R - Math.sqrt(D));
                root1.element = S + T - b / 3.0;
                root2.element = Double.NaN;
                root3.element = Double.NaN;
            } else {
                // A zero D gives a repeated root. When R is also zero, all three roots equal -b/3.
                double R_cbrt = Math.cbrt(R);
                root1.element = 2 * R_cbrt - b / 3.0;
                root2.element = -R_cbrt - b / 3.0;
                root3.element = -R_cbrt - b / 3.0;
                sortDescending(root1, root2, root3);
            }
            // The labels come from string resources, so the text follows the device's language.
            String firstRoot = context.getResources().getString(StringResources.firstRootLabel);
            Intrinsics.checkNotNullExpressionValue(firstRoot, "getString(...)");
            String secondRoot = context.getResources().getString(StringResources.secondRootLabel);
            Intrinsics.checkNotNullExpressionValue(secondRoot, "getString(...)");
            String thirdRoot = context.getResources().getString(StringResources.thirdRootLabel);
            Intrinsics.checkNotNullExpressionValue(thirdRoot, "getString(...)");
            // Each later label starts on a new line, and NaN roots print as the text NaN.
            return TextUtils.concat(firstRoot, String.valueOf(root1.element), "\n" + secondRoot, String.valueOf(root2.element), "\n" + thirdRoot, String.valueOf(root3.element)).toString();
        }

        /**
         * For n <= 1 the loop is skipped and 1 is shown.
         */
        public final String factorialResult(Context context, int n) {
            Intrinsics.checkNotNullParameter(context, "context");
            BigInteger factorial = BigInteger.ONE;
            // Counting down from n multiplies the same factors as counting up. n 5 gives 5 * 4 * 3
            // * 2 = 120, and BigInteger keeps large results exact.
            for (int i = n; i > 1; i--) {
                factorial = factorial.multiply(BigInteger.valueOf(i));
            }
            String result = context.getResources().getString(StringResources.factorialResultLabel);
            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
            return TextUtils.concat(result, "\n" + factorial).toString();
        }

        public final String divisors(Context context, double number) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The cast truncates toward zero, so 12.9 becomes 12, and a value below 1 leaves the
            // list empty. Trial division by every i up to num grows linearly with num. 12 gives "
            // 1 2 3 4 6 12", each entry led by a space.
            int num = (int) number;
            String divisors = "";
            for (int i = 1; i <= num; i++) {
                if (num % i == 0) {
                    divisors += " " + i;
                }
            }
            String result = context.getResources().getString(StringResources.divisorsResultLabel);
            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
            return TextUtils.concat(result, divisors).toString();
        }

        public final String circleArea(double radiusCircleArea) {
            return String.valueOf(radiusCircleArea * radiusCircleArea * Math.PI);
        }

        public final String product(double a, double b) {
            return String.valueOf(a * b);
        }

        public final String square(double aldy) {
            return String.valueOf(aldy * aldy);
        }

        public final String triangleArea(double bTriangleArea, double hTriangleArea) {
            // This is half the base times the height, so 4 and 3 give 6.0.
            return String.valueOf(bTriangleArea * 0.5 * hTriangleArea);
        }

        public final String fibonacciSequence(Context context, int n) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Starting a at -1 and b at 1 makes the first sum 0, so n 5 gives " 0 1 1 2 3". An n
            // of 0 or less leaves the list empty, and the int terms wrap once they pass
            // Integer.MAX_VALUE.
            int a = -1;
            int b = 1;
            int sum = 0;
            String fib = "";
            for (int i = 1; i <= n; i++) {
                sum = a + b;
                fib += " " + sum;
                a = b;
                b = sum;
            }
            String result = context.getResources().getString(StringResources.fibonacciResultLabel);
            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
            return TextUtils.concat(result, "\n" + fib).toString();
        }

        public final String greatestCommonDivisor(Context context, int a, int b) {
            Intrinsics.checkNotNullParameter(context, "context");
            int gcd = 1;
            // Tries every i up to the smaller input and keeps the last one that divides both, so
            // 12 and 18 give 6. If either input is 0 or negative, the loop is skipped and 1 is
            // reported.
            for (int i = 1; i <= a && i <= b; i++) {
                if (a % i == 0 && b % i == 0) {
                    gcd = i;
                }
            }
            String result = context.getResources().getString(StringResources.gcdResultLabel);
            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
            return TextUtils.concat(result, String.valueOf(gcd)).toString();
        }

        public final String leastCommonMultiple(Context context, int a, int b) {
            Intrinsics.checkNotNullParameter(context, "context");
            int lcm = 0;
            // Counts up from the larger input until a value divides evenly by both, so 4 and 6
            // step through 6, 7 and on to 12. A zero input makes the % by zero throw
            // ArithmeticException.
            lcm = (a > b) ? a : b;
            while (!(lcm % a == 0 && lcm % b == 0)) {
                lcm++;
            }
            String result = String.valueOf(lcm);
            String resultString = context.getResources().getString(StringResources.lcmResultLabel);
            Intrinsics.checkNotNullExpressionValue(resultString, "getString(...)");
            return TextUtils.concat(resultString, result).toString();
        }

        /**
         * Solves a*x + b*y = c and d*x + e*y = f. A zero determinant a*e - d*b yields
         * Infinity or NaN. For x + y = 3 and x - y = 1 it gives x = 2, y = 1.
         */
        public final String solveLinearSystem(Context context, double a, double b, double c, double d, double e, double f) {
            Intrinsics.checkNotNullParameter(context, "context");
            // x and y by elimination over the shared determinant
            double x = (c * e - f * b) / (a * e - d * b);
            double y = (a * f - d * c) / (a * e - d * b);
            String firstUnknown = context.getResources().getString(StringResources.firstUnknownLabel);
            Intrinsics.checkNotNullExpressionValue(firstUnknown, "getString(...)");
            String secondUnknown = context.getResources().getString(StringResources.secondUnknownLabel);
            Intrinsics.checkNotNullExpressionValue(secondUnknown, "getString(...)");
            return TextUtils.concat(firstUnknown, String.valueOf(x), "\n" + secondUnknown, String.valueOf(y)).toString();
        }

        public final String circleCircumference(double radius) {
            return String.valueOf(radius * 2 * Math.PI);
        }

        public final String percentOf(double hundredPercent, double mainNumber, double percent) {
            // 100.0f is a float widened to double. hundredPercent 200, mainNumber 50 and percent
            // 10 give 50 * 100 / 200 = 25, then 25 * 10 / 100 = 2.5. A hundredPercent of 0 yields
            // Infinity or NaN.
            return String.valueOf((((mainNumber * 100.0f) / hundredPercent) * percent) / 100);
        }


        /**
         * Builds x terms from the start, each followed by a space, so start 3, step 3 and x 4 give
         * "3 6 9 12 ".
         */
        public final String arithmeticSequence(int startElement, int aritmeticSequenceNumber, int x) {
            int result = startElement;
            String sequence = "";
            for (int i = 1; i <= x; i++) {
                sequence += result + " ";
                result += aritmeticSequenceNumber;
            }
            return sequence;
        }

        public final double arithmeticSeriesSum(double startElementAritmeticSumConst, double aritmeticSumNumberConst, int y) {
            double sum = 0.0;
            // Adds each term, then steps it, so start 2, step 3 and y 4 give 2 + 5 + 8 + 11 = 26.
            // A y of 0 or less returns 0.0. The parameter is a primitive, so stepping it leaves
            // the caller's value unchanged.
            for (int i = 0; i < y; i++) {
                sum += startElementAritmeticSumConst;
                startElementAritmeticSumConst += aritmeticSumNumberConst;
            }
            return sum;
        }

        public final String sumOfThree(double first, double second, double third) {
            return String.valueOf(first + second + third);
        }

        public final String rightTrianglePerimeter(double third, double second) {
            // The third side is the hypotenuse of the two legs, so 3 and 4 give 3 + 4 + 5 = 12.
            return String.valueOf(third + second + Math.sqrt(third * third + second * second));
        }

        public final String squarePerimeter(double aldy) {
            return String.valueOf(aldy * 4);
        }

        /**
         * Computes C = n! / ((n-m)! * m!) and P = n! / (n-m)!, so n = 5, m = 2 gives 10 and 20. m
         * > n is not rejected, because a negative argument's factorial is 1. Any exception is
         * logged and null is returned.
         */
        public final String permutationsAndCombinations(Context context, int n, int m) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                BigInteger factorial_n = factorial(n);
                BigInteger factorial_n_minus_m = factorial(n - m);
                BigInteger factorial_m = factorial(m);
                BigInteger combinations = factorial_n.divide(factorial_n_minus_m.multiply(factorial_m));
                BigInteger permutations = factorial_n.divide(factorial_n_minus_m);
                String result_combinations = context.getString(StringResources.combinationsLabel);
                Intrinsics.checkNotNullExpressionValue(result_combinations, "getString(...)");
                String result_permutations = context.getString(StringResources.permutationsLabel);
                Intrinsics.checkNotNullExpressionValue(result_permutations, "getString(...)");
                return TextUtils.concat("1. " + result_combinations, String.valueOf(combinations), "\n2. " + result_permutations, String.valueOf(permutations)).toString();
            } catch (Exception t) {
                // The exception is only logged under the tag "Math", so callers must check the
                // returned text for null before showing it.
                Log.e("Math", t.toString());
                return null;
            }
        }

        public final int[] addPolynomials(List<String> a, List<String> b) {
            Intrinsics.checkNotNullParameter(a, "a");
            Intrinsics.checkNotNullParameter(b, "b");
            // Index i holds the coefficient of x^i, and the shorter list adds nothing past its
            // end, so ["1", "2"] plus ["3", "4", "5"] gives [4, 6, 5]. Integer.parseInt throws
            // NumberFormatException for any entry that is not an integer, and this method does not
            // catch it.
            int[] result = new int[Math.max(a.size(), b.size())];
            int aSize = a.size();
            for (int i = 0; i < aSize; i++) {
                result[i] += Integer.parseInt(a.get(i));
            }
            int bSize = b.size();
            for (int i = 0; i < bSize; i++) {
                result[i] += Integer.parseInt(b.get(i));
            }
            return result;
        }

        public final int[] multiplyPolynomials(List<String> a, List<String> b) {
            Intrinsics.checkNotNullParameter(a, "a");
            Intrinsics.checkNotNullParameter(b, "b");
            // A product of degrees p and q has degree p + q, hence a.size() + b.size() - 1 slots.
            // If one list is empty, the result is all zeros and one slot shorter than the other
            // list. Two empty lists give size -1, which throws NegativeArraySizeException.
            int[] product = new int[a.size() + b.size() - 1];
            for (int i = 0; i < product.length; i++) {
                product[i] = 0;
            }
            int aSize = a.size();
            for (int i = 0; i < aSize; i++) {
                int bSize = b.size();
                for (int j = 0; j < bSize; j++) {
                    // a[i] * b[j] belongs to x^(i+j), so ["1", "2"] times ["3", "1"] gives [3, 7,
                    // 2], that is 3 + 7x + 2x^2. The products are ints and wrap on overflow.
                    product[i + j] += Integer.parseInt(a.get(i)) * Integer.parseInt(b.get(j));
                }
            }
            return product;
        }

        public final String primeFactorization(Context context, double number) {
            Intrinsics.checkNotNullParameter(context, "context");
            int result = (int) number;
            String factor = "";
            // Each i is divided out completely before moving on, so a composite i never divides
            // what remains and only primes are appended. The loop bound shrinks as result shrinks.
            // 60 gives " 2 2 3 5", and inputs below 2 give an empty list.
            for (int i = 2; i <= result; i++) {
                while (result % i == 0) {
                    factor += " " + i;
                    result /= i;
                }
            }
            String finalResult = context.getResources().getString(StringResources.primeFactorsLabel);
            Intrinsics.checkNotNullExpressionValue(finalResult, "getString(...)");
            return TextUtils.concat(finalResult, factor).toString();
        }

        public final String primesUpTo(Context context, double x) {
            Intrinsics.checkNotNullParameter(context, "context");
            int n = (int) x;
            String result = "";
            int primeNumberCount = 0;
            for (int i = 2; i <= n; i++) {
                int divisors = 0;
                // Counts every divisor of i, and exactly two, 1 and i, marks a prime. The work
                // grows with the square of n. n 10 gives count 4 and " 2 3 5 7".
                for (int j = 1; j <= i; j++) {
                    if (i % j == 0) {
                        divisors++;
                    }
                }
                if (divisors == 2) {
                    primeNumberCount++;
                    result += " " + i;
                }
            }

            String ONE = context.getResources().getString(StringResources.primesListLabel);
            Intrinsics.checkNotNullExpressionValue(ONE, "getString(...)");
            String TWO = context.getResources().getString(StringResources.primeCountLabel);
            Intrinsics.checkNotNullExpressionValue(TWO, "getString(...)");
            // The count label and the count come first, then the list label and the primes, each
            // on its own line.
            return TextUtils.concat(TWO, "\n" + primeNumberCount, "\n", ONE, "\n" + result).toString();
        }

        public final String solveQuadratic(Context context, double a, double b, double c) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The discriminant picks the case: positive gives two roots, zero gives one and
            // negative gives none.
            double D = b * b - 4 * a * c;
            double x1;
            double x2;
            String firstValue;
            String secondValue;
            String result;
            if (D > 0) {
                // Subtracting the square root first makes x1 the smaller root when a is positive,
                // so 1, -3, 2 give D = 1, x1 = 1 and x2 = 2. An a of 0 divides by zero and yields
                // Infinity or NaN instead of throwing.
                x1 = (-b - Math.sqrt(D)) / (2 * a);
                x2 = (-b + Math.sqrt(D)) / (2 * a);

                firstValue = context.getResources().getString(StringResources.firstRootLabel);
                Intrinsics.checkNotNullExpressionValue(firstValue, "getString(...)");
                secondValue = context.getResources().getString(StringResources.secondRootLabel);
                Intrinsics.checkNotNullExpressionValue(secondValue, "getString(...)");

                result = TextUtils.concat(firstValue, String.valueOf(x1), "\n" + secondValue, String.valueOf(x2)).toString();
                return result;

            } else if (D == 0) {
                // With D zero the square root adds nothing, so this is -b / (2a), and 1, 2, 1 give
                // -1.
                x1 = (-b + Math.sqrt(D)) / (2 * a);
                String firstValueVTwo = context.getResources().getString(StringResources.singleRootLabel);
                Intrinsics.checkNotNullExpressionValue(firstValueVTwo, "getString(...)");
                return TextUtils.concat(firstValueVTwo, String.valueOf(x1)).toString();
            } else {
                String noRoots = context.getResources().getString(StringResources.noRealRootsLabel);
                Intrinsics.checkNotNullExpressionValue(noRoots, "getString(...)");
                return noRoots;
            }
        }

        public final String complexOperation(int firstOne, int secondOne, int firstTwo, int secondTwo, int operation) {
            // operation picks add for 0, subtract for 1, multiply for 2 and divide for 3 on the
            // two Fractions built from the argument pairs. Any other value returns an empty
            // string.
            Fraction a = new Fraction(firstOne, secondOne);
            Fraction b = new Fraction(firstTwo, secondTwo);
            Fraction result;
            String result_to_string;
            switch (operation) {
                case 0:
                    result = a.add(b);
                    Intrinsics.checkNotNullExpressionValue(result, "add(...)");
                    result_to_string = result.toString();
                    Intrinsics.checkNotNullExpressionValue(result_to_string, "toString(...)");
                    return result_to_string;
                case 1:
                    result = a.subtract(b);
                    Intrinsics.checkNotNullExpressionValue(result, "subtract(...)");
                    result_to_string = result.toString();
                    Intrinsics.checkNotNullExpressionValue(result_to_string, "toString(...)");
                    return result_to_string;
                case 2:
                    result = a.multiply(b);
                    Intrinsics.checkNotNullExpressionValue(result, "multiply(...)");
                    result_to_string = result.toString();
                    Intrinsics.checkNotNullExpressionValue(result_to_string, "toString(...)");
                    return result_to_string;
                case 3:
                    result = a.divide(b);
                    Intrinsics.checkNotNullExpressionValue(result, "divide(...)");
                    result_to_string = result.toString();
                    Intrinsics.checkNotNullExpressionValue(result_to_string, "toString(...)");
                    return result_to_string;
            }
            return "";
        }
    }
}
