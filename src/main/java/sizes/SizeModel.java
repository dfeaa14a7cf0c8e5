package sizes;

/** One ring size: inner diameter in mm and its USA, Australia, Europe and Japan names. */
public final class SizeModel {
    public final float diameter;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;

    public SizeModel(float diameter, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        this.diameter = diameter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }
}
