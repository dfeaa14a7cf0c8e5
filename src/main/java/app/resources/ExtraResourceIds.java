/*
 * Holds Android resource ids in static fields, either as fixed numbers or taken from the generated
 * R class, so other code can look them up.
 */
package app.resources;

import e.sk.unitconverter.R;

/**
 * Android resource ids.
 */
public abstract class ExtraResourceIds {
  /**
   * Fields are static and non-final, so any code can reassign them and every reader then sees the
   * new value.
   */
  public static int resId2131427331 = 2131427331;
  public static int resId2131427338 = 2131427338;
  public static int resId2131427398 = 2131427398;
  /**
   * Holds the id of an integer resource, not the count of decimals; reading the value needs
   * Resources.getInteger with this id.
   */
  public static int defaultDecimals = e.sk.unitconverter.R.integer.decimalPlacesDefault;
  // unit conversions
  public static int defaultUnitSystem = R.integer.decimalPlacesDefault;
  /**
   * Points to the same resource id as the two fields above, so all three return the same integer.
   */
  public static int defaultDecimalLimit = R.integer.decimalPlacesDefault;
}
