/*
 * Exact rational arithmetic on int numerators and denominators. The constructor always divides by
 * the gcd and moves any sign to the numerator, so every instance is in lowest terms with a
 * positive denominator. That is what lets equals, compareTo, hashCode and toString work directly
 * on the stored fields. add and multiply, with subtract and divide built on them, return new
 * fractions and leave their operands unchanged; products stay in int and can overflow for large
 * values.
 */
package app.core;

public class Fraction {

    private int numerator, denominator;

    private static Fraction ZERO = new Fraction(0, 1);

    /**
     * Example: (4, -6) has gcd 2, which gives 2/-3, and then the sign moves up to give -2/3. A
     * zero denominator throws ArithmeticException, and so does reciprocal on a zero fraction.
     */
    public Fraction(int num, int den) {
        if(den == 0) {
            throw new ArithmeticException("denominator is zero");
        }
        int GCD = gcd(num, den);
        // normalize the fraction
        this.numerator = num / GCD;
        this.denominator = den / GCD;
        // negative sign should be stored on the numerator, the denominator has to be positive
        if (this.denominator < 0) {
            this.denominator = -this.denominator;
            this.numerator = -this.numerator;
        }
    }

    /**
     * Euclid's algorithm on absolute values; gcd(0, n) is n, so a zero numerator normalizes to
     * 0/1.
     */
    private static int gcd(int a, int b) {
        // normalize case
        a = (a < 0)?-a:a;
        b = (b < 0)?-b:b;
        return (b == 0)?a:gcd(b, a%b);
    }
    
    /**
     * Dividing before multiplying keeps the intermediate small: lcm(4, 6) is 4 * (6 / 2) = 12.
     */
    private static int lcm(int a, int b) {
        a = (a < 0)?-a:a;
        b = (b < 0)?-b:b;
        return a * (b / gcd(a, b));
    }

    /**
     * Cross multiplication is valid only because both denominators are positive. For 1/3 against
     * 1/2 it compares 2 with 3 and returns -1.
     */
    public int compareTo(Fraction that) {
        // cross multiply, to avoid floating points
        int num1 = this.numerator * that.denominator;
        int num2 = this.denominator * that.numerator;
        return (num1 < num2) ? -1:
            (num1 > num2) ? +1:
            0;
    }

    public Fraction divide(Fraction rhs) {
        return multiply(rhs.reciprocal());
    }

    public boolean equals(Object that) {
        if(that == null) {
            return false;
        }
        if(this.getClass() != that.getClass()) {
            return false;
        }
        return (compareTo((Fraction)that)==0)?true:false;
    }

    public Fraction negate() {
        return new Fraction(-numerator, denominator);
    }

    /**
     * Trace for 1/4 + 1/6: NGCD is 1 and DGCD is 2. The numerator is 1*3 + 1*2 = 5 over lcm 12,
     * which gives 5/12. The zero shortcuts may return an operand itself, which is harmless since
     * fractions never change.
     */
    public Fraction add(Fraction rhs) {
        if(compareTo(ZERO) == 0) return rhs;
        if(rhs.compareTo(ZERO) == 0) return this;
        // normalize before compute to prevent numerator and denominator explosion 
        int NGCD = gcd(numerator, rhs.numerator);
        int DGCD = gcd(denominator, rhs.denominator);
        Fraction F = new Fraction(
            (numerator / NGCD) * (rhs.denominator / DGCD) + (rhs.numerator / NGCD) * (denominator / DGCD),
            lcm(denominator, rhs.denominator)
        );
        // NGCD divides both numerators, which are coprime to their own denominators, so it shares
        // no factor with the lcm and scaling afterwards keeps lowest terms. For 2/3 + 2/3 this
        // gives 2/3 scaled by 2, which is 4/3.
        F.numerator *= NGCD;
        return F;
    }

    public Fraction reciprocal() {
        return new Fraction(denominator, numerator);
    }

    /**
     * Equal fractions have identical reduced fields and therefore identical strings, so this
     * agrees with equals.
     */
    public int hashCode() {
        return this.toString().hashCode();
    }

    /**
     * Each numerator is reduced against the other denominator first. For 2/3 * 9/4 this turns 2/4
     * into 1/2 and 9/3 into 3/1, so the product is 3/2 with small intermediates.
     */
    public Fraction multiply(Fraction rhs) {
        // prepare to multiply
        Fraction lhs = new Fraction(numerator, rhs.denominator);
        rhs = new Fraction(rhs.numerator, denominator);
        return new Fraction(lhs.numerator * rhs.numerator, lhs.denominator * rhs.denominator);
    }

    public Fraction subtract(Fraction rhs) {
       return add(rhs.negate());
    }

    public String toString() {
        return (denominator == 1)?(numerator+""):(numerator+"/"+denominator);
    }
}
