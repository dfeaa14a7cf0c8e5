/*
 * Holds resource ids as non-final static ints: four fixed integer values and two ruler label
 * dimensions taken from R.
 */
package app.res;

import e.sk.unitconverter.R;

// Resource ids.
public abstract class ResIds {
	public static int constantBlue = 2131165196;
	public static int constantYellow = 2131165220;
	public static int unitCategoryYellow = 2131165268;
	public static int eventLog = 2131165318;
	public static int cmLabelTextSize = R.dimen.ruler_cm_label;
	public static int inchLabelTextSize = R.dimen.ruler_inch_label;
}
