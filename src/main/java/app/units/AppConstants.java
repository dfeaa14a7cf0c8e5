/*
 * Central store of preference and bundle key strings, format and numeric defaults, and one mutable
 * selection value. The static block assigns most top-level values once at class initialisation.
 * The static getters read the fields at call time, and ConstantsAccessor, reached through
 * companion or Companion, forwards to those getters. ResultCodes and the mode, stage and step
 * holders each expose one instance built through a private constructor. Fields without final, such
 * as defaultDivisor, bundleKey and currentSelection, can be reassigned, and the getters then
 * report the new value.
 */
package app.units;

public abstract class AppConstants {
	public static final String removeAdsKey;
	public static final String dateFormat;
	public static final String emptyString;
	/**
	 * defaultDivisor, requestCode, precisionDigits and defaultDelay are not final, so a later
	 * assignment replaces the value all readers see.
	 */
	public static int defaultDivisor;
	public static int requestCode;
	public static int precisionDigits;
	public static long defaultDelay;
	public static final String showAngleKey;
	public static final String displayTypeKey;
	public static final String soundKey;
	public static final String lockKey;
	public static final String viscosityKey;
	public static final String economyKey;
	public static final String degreeUnitKey;
	public static final String radianUnitKey;
	/**
	 * Most keys from here down are not final; updateRequiredKey is the exception.
	 */
	public static String workerCountryKey;
	public static String workerCurrencyKey;
	public static final String updateRequiredKey;
	public static String startDestinationKey;
	public static String bundleKey;
	public static String itemDataKey;
	public static String itemPosKey;
	public static String unitIdKey;
	public static String unitNameKey;
	public static String unitResIdKey;
	public static String idKey;
	public static String nameKey;
	public static String resIdKey;

	static {
		// Static initialisers run in source order, so these assignments finish before the field
		// initialisers declared after this block read them.
		removeAdsKey = "in_all_unit_conv_remove_ads";
		dateFormat = "dd MMM yyyy";
		emptyString = "";
		defaultDivisor = 10000;
		requestCode = 777;
		precisionDigits = 5;
		defaultDelay = 500L;
		showAngleKey = "preference_show_angle";
		displayTypeKey = "preference_display_type";
		soundKey = "preference_sound";
		lockKey = "preference_lock";
		viscosityKey = "preference_viscosity";
		economyKey = "preference_economy";
		degreeUnitKey = "degree";
		radianUnitKey = "radian";
		workerCountryKey = "workerCountry";
		workerCurrencyKey = "workerCurrency";
		updateRequiredKey = "update_require";
		startDestinationKey = "startDestination";
		bundleKey = "bundle";
		itemDataKey = "itemData";
		itemPosKey = "itemPOS";
		unitIdKey = "unitId";
		unitNameKey = "unitName";
		unitResIdKey = "unitResId";
		idKey = "id";
		nameKey = "name";
		resIdKey = "resId";
	}

	/**
	 * Both names point to the same ConstantsAccessor, whose constructor is private.
	 */
	public static final ConstantsAccessor companion = new ConstantsAccessor();
	public static final ConstantsAccessor Companion = companion;
	/** The interstitial pace some screens read under other names: the same value as precisionDigits. */
	public static final int adFrequency = precisionDigits;
	/**
	 * These copy precisionDigits once during class initialisation, after the static block has set
	 * it. All three therefore hold 5 and do not change if precisionDigits is reassigned later.
	 */
	public static final int selectionIndex = precisionDigits;
	public static final int interstitialFrequency = precisionDigits;
	/**
	 * Starts at the int default 0 until setCurrentSelection stores a value, whether called
	 * directly or through ConstantsAccessor.
	 */
	public static int currentSelection;

	/**
	 * Remove ads key
	 */
	public static final String getRemoveAdsKey() {
		return removeAdsKey;
	}

	public static final String getDateFormat() {
		return dateFormat;
	}

	public static final String getBundleKey() {
		return bundleKey;
	}

	/**
	 * Reads the non-final field at call time, so a reassignment shows up here.
	 */
	public static final int getDefaultDivisor() {
		return defaultDivisor;
	}

	public static final int getRequestCode() {
		return requestCode;
	}

	public static final int getPrecisionDigits() {
		return precisionDigits;
	}

	public static final String getUnitIdKey() {
		return unitIdKey;
	}

	public static final String getUnitNameKey() {
		return unitNameKey;

	}

	public static final String getShowAngleKey() {
		return showAngleKey;
	}

	public static final String getDisplayTypeKey() {
		return displayTypeKey;
	}

	public static final String getSoundKey() {
		return soundKey;
	}

	public static final String getLockKey() {
		return lockKey;
	}

	public static final String getViscosityKey() {
		return viscosityKey;
	}

	public static final String getEconomyKey() {
		return economyKey;
	}

	public static final String getWorkerCountryKey() {
		return workerCountryKey;
	}

	public static final String getWorkerCurrencyKey() {
		return workerCurrencyKey;
	}

	public static final String getUnitResIdKey() {
		return unitResIdKey;
	}

	public static final String getUpdateRequiredKey() {
		return updateRequiredKey;
	}

	public static final String getStartDestinationKey() {
		return startDestinationKey;
	}

	public static final String getIdKey() {
		return idKey;
	}

	public static final String getNameKey() {
		return nameKey;
	}

	public static final int getCurrentSelection() {
		return currentSelection;
	}

	/**
	 * Writes the shared currentSelection that getCurrentSelection and ConstantsAccessor read.
	 */
	public static final void setCurrentSelection(int selection) {
		currentSelection = selection;
	}

	/**
	 * String result codes; the getters are instance methods, so callers go through instance.
	 */
	public static final class ResultCodes {
		/**
		 * Built before the static block assigns the codes; the empty constructor reads nothing, so
		 * the order has no effect.
		 */
		public static final ResultCodes instance = new ResultCodes();
		public static final String code101;
		public static final String code111;
		public static final String code102;
		public static final String code222;

		static {
			code101 = "101";
			code111 = "111";
			code102 = "102";
			code222 = "222";
		}

		/** The time-zone picker's result keys, the two codes no other screen uses. */
		public static final String fromZoneRequestKey = code111;
		/**
		 * Initialised after the static block, so fromZoneRequestKey holds "111" and this one
		 * "222", copies of code111 and code222.
		 */
		public static final String toZoneRequestKey = code222;

		public final String getCode101() {
			return code101;
		}

		public final String getCode111() {
			return code111;
		}

		public final String getCode102() {
			return code102;
		}

		public final String getCode222() {
			return code222;
		}

		private ResultCodes() {}
	}

	public static final class ModeState {
		public static final ModeState instance = new ModeState();
		private static int currentMode;
		private static int defaultMode;

		static {
			defaultMode = 1;
		}

		/**
		 * Returns currentMode, which keeps the int default 0 because nothing in AppConstants
		 * assigns it; defaultMode is 1.
		 */
		public final int getCurrentMode() {
			return currentMode;
		}


		private ModeState() {}
	}

	public static final class ViewMode {
		public static final ViewMode instance = new ViewMode();
		public static final int firstMode;
		public static final int secondMode;
		public static final int thirdMode;

		static {
			firstMode = 1;
			secondMode = 2;
			thirdMode = 3;
		}

		public final int getFirstMode() {
			return firstMode;
		}

		public final int getSecondMode() {
			return secondMode;
		}

		public final int getThirdMode() {
			return thirdMode;
		}

		private ViewMode() {}
	}

	public static final class ToggleMode {
		public static final ToggleMode instance = new ToggleMode();
		private static int offMode;
		private static int onMode;
		private static int autoMode;

		static {
			// offMode is not assigned, so it keeps the default 0: off 0, on 1, auto 2.
			onMode = 1;
			autoMode = 2;
		}

		public final int getOffMode() {
			return offMode;
		}

		public final int getOnMode() {
			return onMode;
		}

		public final int getAutoMode() {
			return autoMode;
		}


		private ToggleMode() {}
	}

	public static final class StageIndex {
		public static final StageIndex instance = new StageIndex();
		/**
		 * firstStage is public and non-final, so other code may change what getFirstStage returns.
		 * The other three stages are private and have no getter.
		 */
		public static int firstStage;
		private static int secondStage;
		private static int thirdStage;
		private static int fourthStage;

		static {
			firstStage = 1;
			secondStage = 2;
			thirdStage = 3;
			fourthStage = 4;
		}

		public final int getFirstStage() {
			return firstStage;
		}


		private StageIndex() {}
	}

	public static final class StepIndex {
		public static final StepIndex instance = new StepIndex();
		/**
		 * firstStep is public and non-final like firstStage; secondStep, set to 2, is private and
		 * has no getter.
		 */
		public static int firstStep;
		private static int secondStep;

		static {
			firstStep = 1;
			secondStep = 2;
		}

		public final int getFirstStep() {
			return firstStep;
		}


		private StepIndex() {}
	}

	/**
	 * Instance-side mirror of the static API. Each method forwards to the static method of the
	 * same name in AppConstants, so both routes read and write the same fields.
	 */
	public static final class ConstantsAccessor {
		public final int getCurrentSelection() {
			return AppConstants.getCurrentSelection();
		}

		public final String getDateFormat() {
			return AppConstants.getDateFormat();
		}

		public final String getRemoveAdsKey() {
			return AppConstants.getRemoveAdsKey();
		}

		public final String getBundleKey() {
			return AppConstants.getBundleKey();
		}

		public final String getShowAngleKey() {
			return AppConstants.getShowAngleKey();
		}

		public final String getDisplayTypeKey() {
			return AppConstants.getDisplayTypeKey();
		}

		public final String getSoundKey() {
			return AppConstants.getSoundKey();
		}

		public final String getLockKey() {
			return AppConstants.getLockKey();
		}

		public final String getViscosityKey() {
			return AppConstants.getViscosityKey();
		}

		public final String getEconomyKey() {
			return AppConstants.getEconomyKey();
		}

		public final String getStartDestinationKey() {
			return AppConstants.getStartDestinationKey();
		}

		public final String getUnitIdKey() {
			return AppConstants.getUnitIdKey();
		}

		public final String getUnitResIdKey() {
			return AppConstants.getUnitResIdKey();
		}

		public final String getUpdateRequiredKey() {
			return AppConstants.getUpdateRequiredKey();
		}

		public final int getDefaultDivisor() {
			return AppConstants.getDefaultDivisor();
		}

		public final int getRequestCode() {
			return AppConstants.getRequestCode();
		}

		public final int getPrecisionDigits() {
			return AppConstants.getPrecisionDigits();
		}

		public final String getIdKey() {
			return AppConstants.getIdKey();
		}

		public final String getNameKey() {
			return AppConstants.getNameKey();
		}

		public final String getUnitNameKey() {
			return AppConstants.getUnitNameKey();
		}

		public final String getWorkerCountryKey() {
			return AppConstants.getWorkerCountryKey();
		}

		public final String getWorkerCurrencyKey() {
			return AppConstants.getWorkerCurrencyKey();
		}

		public final void setCurrentSelection(int selection) {
			AppConstants.setCurrentSelection(selection);
		}


		private ConstantsAccessor() {}
	}
}
