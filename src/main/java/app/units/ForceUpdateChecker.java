/*
 * Reads the update and currency settings from Firebase Remote Config, saves the currency API value
 * into a PreferenceStore, and compares the remote version string with the installed app's version
 * to decide which UpdateListener callback to fire. Callers get a Builder from Companion.newBuilder
 * and must set a listener before build. They then call checkForUpdate, or use buildAndCheck to
 * build and check in one step. The three key names are shared constants, also reachable through
 * the Companion getters, and each check ends in exactly one listener call.
 */
package app.units;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ForceUpdateChecker {
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   public static final String forceUpdateRequiredKey = "force_update_required";
   public static final String forceUpdateVersionKey = "force_update_version";
   public static final String freeCurrencyApiKey = "free_currency_api";
   private final Context context;
   private static final String tag = ForceUpdateChecker.class.getSimpleName();
   private final UpdateListener listener;

   /**
    * Takes both values without null checks; the Builder is the path that makes sure the listener
    * is set.
    */
   public ForceUpdateChecker(Context context, UpdateListener onUpdateNeededListener) {
      this.context = context;
      this.listener = onUpdateNeededListener;
   }

   public static final String accessForceUpdateVersionKey() {
      return forceUpdateVersionKey;
   }

   public static final String accessFreeCurrencyApiKey() {
      return freeCurrencyApiKey;
   }

   public static final String accessForceUpdateRequiredKey() {
      return forceUpdateRequiredKey;
   }

   /**
    * Returns the installed versionName with every ASCII letter and dash removed, so "1.4.2-beta"
    * becomes "1.4.2"; if the package lookup fails it returns an empty string, and a null
    * versionName fails the not-null check with an exception.
    */
   private final String getSanitizedVersionName(Context context) {
      String versionName;
      try {
         // Get on-device version
         versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

         // Clean version by removing alphabetic characters and dashes
         Intrinsics.checkNotNullExpressionValue(versionName, "versionName");
         versionName = (new Regex("[a-zA-Z]|-")).replace(versionName, "");
      } catch (PackageManager.NameNotFoundException e) {
         versionName = "";
      }

      return versionName;
   }

   public final void checkForUpdate(PreferenceStore sessionManager) {
      Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");


      FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
      Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");


      String latestAppVersion = remoteConfig.getString(forceUpdateVersionKey);
      Intrinsics.checkNotNullExpressionValue(latestAppVersion, "getString(...)");
      boolean isForceUpdateRequired = remoteConfig.getBoolean(forceUpdateRequiredKey);

      String freeCurrencyApi = remoteConfig.getString(freeCurrencyApiKey);
      Intrinsics.checkNotNullExpressionValue(freeCurrencyApi, "getString(...)");
      // The currency API value is stored before the version comparison, so it is saved whatever
      // the update outcome.
      sessionManager.setFreeCurrencyApi(freeCurrencyApi);

      Version latestVersion = new Version(latestAppVersion);
      Version currentVersion = new Version(this.getSanitizedVersionName(this.context));

      // The remote version is newer than the installed one
      if (latestVersion.compareVersions(currentVersion) == 1) {
         // The remote boolean only decides whether the update is forced; when the remote version
         // is not newer it is ignored.
         if (isForceUpdateRequired) {
            this.listener.onUpdateNeeded(true);
         } else {
            this.listener.onUpdateNeeded(false);
         }
      } else {
         // Any compareVersions result other than exactly 1, including equal versions, lands here.
         this.listener.onNoUpdateNeeded();
      }

   }

   public static final class Builder {
      private UpdateListener listener;
      private final Context context;

      public final ForceUpdateChecker.Builder setOnUpdateNeededListener(UpdateListener onUpdateNeededListener) {
         Intrinsics.checkNotNullParameter(onUpdateNeededListener, "onUpdateNeededListener");
         this.listener = onUpdateNeededListener;
         return this;
      }

      /**
       * Throws through the not-null check if setOnUpdateNeededListener was never called; the
       * context is always present because the Builder constructor requires it.
       */
      public final ForceUpdateChecker build() {
         Context builderContext = this.context;
         UpdateListener builderListener = this.listener;
         Intrinsics.checkNotNull(builderListener);
         ForceUpdateChecker checker = new ForceUpdateChecker(builderContext, builderListener);
         return checker;
      }

      /**
       * Runs the check at once; since checkForUpdate calls the listener synchronously, the
       * callback has already fired when the checker is returned.
       */
      public final ForceUpdateChecker buildAndCheck(PreferenceStore sessionManager) {
         Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
         ForceUpdateChecker checker = this.build();
         checker.checkForUpdate(sessionManager);
         return checker;
      }

      public Builder(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         this.context = context;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final String getForceUpdateVersionKey() {
         return ForceUpdateChecker.accessForceUpdateVersionKey();
      }

      public final String getFreeCurrencyApiKey() {
         return ForceUpdateChecker.accessFreeCurrencyApiKey();
      }

      public final String getForceUpdateRequiredKey() {
         return ForceUpdateChecker.accessForceUpdateRequiredKey();
      }

      public final Builder newBuilder(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         ForceUpdateChecker.Builder builder = new Builder(context);
         return builder;
      }
   }

   public interface UpdateListener {
      void onUpdateNeeded(boolean isForceUpdate);

      void onNoUpdateNeeded();
   }
}
