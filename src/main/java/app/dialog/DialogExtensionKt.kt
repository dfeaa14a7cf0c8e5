/*
 * Builds and immediately shows Material alert dialogs as extension functions on Activity and
 * Context, each using the same dialog theme. Every function follows the same order: configure a
 * MaterialAlertDialogBuilder, create and show the dialog, then adjust views that exist only after
 * showing. Those adjustments tighten button letter spacing and, for plain message dialogs, the
 * message line spacing. Button callbacks run from the builder's click listeners, so the dialog
 * closes on its own after any button press. showConsentDialog also owns a banner ad view whose
 * lifetime is tied to the dialog's buttons and cancellation.
 */
@file:JvmName("DialogExtensionKt")

package app.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.binding.AdBinding
import app.binding.LinearImageBinding
import com.bumptech.glide.Glide
import app.core.ConsentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import resources.ImageResources
import app.resources.Layout
import app.resources.ResourceIds
import app.resources.StringResources
import app.resources.ThemeRes
import app.units.AppLogger
import app.units.FormatUtils
import app.units.PreferenceStore
import com.google.android.gms.ads.AdRequest

/**
 * Shows a titled dialog whose body is a custom layout holding result text, with one positive
 * button. The layout must contain a view with id textResult that is an AppCompatTextView, or the
 * cast below throws.
 */
fun AppCompatActivity.showTextDialog(
    strTitle: String,
    result: String,
    strPositive: String,
    onPositiveClick: () -> Unit
) {
    val builder = MaterialAlertDialogBuilder(this, ThemeRes.dialogTheme)
    // The content view is passed only so the inflated root gets layout parameters; attachToRoot is
    // false because the dialog, not the activity, hosts the view.
    val dialogView = LayoutInflater.from(this).inflate(
        Layout.dialogResult, findViewById(android.R.id.content), false
    )
    builder.setView(dialogView)

    (dialogView.findViewById<View>(ResourceIds.textResult) as AppCompatTextView)
        .apply {
            text = result
        }

    builder.setTitle(strTitle)
    // The listener ignores its dialog and button arguments; closing is left to the default button
    // behaviour.
    builder.setPositiveButton(strPositive) { dialog, _ -> onPositiveClick() }

    val dialog = builder.create()
    dialog.show()

    // The button is read after show() because an alert dialog creates its buttons when it is
    // shown.
    val buttonPositive: TextView = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
    buttonPositive.letterSpacing = -0.01f
}

/**
 * Shows a non-cancelable dialog with a formatted accuracy message and a theme-dependent image. Any
 * exception while building or showing it is logged, and the dialog is then simply not shown.
 */
fun Activity.showAccuracyDialog(accuracyText: String, onPositiveClick: () -> Unit) {
    try {
        // Show alert dialog custom UI
        val builder = MaterialAlertDialogBuilder(this, ThemeRes.dialogTheme)
        val factory = this.layoutInflater
        val binding = LinearImageBinding.inflate(factory)

        builder.setTitle(this.getString(StringResources.accuracyTitle))
        // The accuracyMessage string is used as a format pattern; if it holds "%s", an
        // accuracyText of "12 m" is substituted there.
        builder.setMessage(
            java.lang.String.format(
                this.getString(StringResources.accuracyMessage),
                accuracyText
            ),)
        builder.setView(binding.root)

        // Picks the dark image when isDarkMode returns true and the light one otherwise; Glide
        // then loads it into the bound image view.
        val _res: Int = if(isDarkMode(this)) ImageResources.accuracyImageDark else ImageResources.accuracyImageLight
        Glide.with(this).asDrawable().load(_res).into(binding.imageView)

        // Back presses and outside taps cannot close this dialog, so the positive button is the
        // only way out.
        builder.setCancelable(false)

        // cancel() runs before the callback, so the dialog is already closing when onPositiveClick
        // starts.
        builder.setPositiveButton(getString(StringResources.accuracyPositive),) { dialog,  which ->
            dialog.cancel()
            onPositiveClick()
        }

        val consistentAccuracyDialog = builder.create()
        consistentAccuracyDialog.show()

        val buttonPositive: TextView = consistentAccuracyDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        buttonPositive.letterSpacing = -0.01f

    } catch (e: Exception) {
        AppLogger.logException("DialogExtension", e)
    }
}

/**
 * Shows a message dialog with positive and negative buttons. The negative label is a CharSequence,
 * so styled text can be passed.
 */
fun Context.showTwoButtonDialog(
    strTitle: String,
    strMsg: String,
    strPositive: String,
    strNegative: CharSequence,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    val builder = MaterialAlertDialogBuilder(this, ThemeRes.dialogTheme)
    builder.setTitle(strTitle)
    builder.setMessage(strMsg)
    builder.setPositiveButton(strPositive) { _, _ -> onPositiveClick() }
    builder.setNegativeButton(strNegative) { _, _ -> onNegativeClick() }
    val dialog = builder.create()

    dialog.show()

    val message = dialog.findViewById<View>(android.R.id.message) as TextView
    message.setLineSpacing(-5f, 1f)

    val buttonPositive: TextView = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
    val buttonNegative: TextView = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)

    buttonPositive.letterSpacing = -0.01f
    buttonNegative.letterSpacing = -0.01f
}

/**
 * Same as the two-button dialog plus a neutral button. Negative and neutral callbacks default to
 * no-ops, yet those buttons still close the dialog.
 */
fun Context.showThreeButtonDialog(
    strTitle: String,
    strMsg: String,
    strPositive: String,
    strNegative: String,
    strNeutral: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit = {},
    onNeutralClick: () -> Unit = {},
) {
    val builder = MaterialAlertDialogBuilder(this, ThemeRes.dialogTheme)
    builder.setTitle(strTitle)
    builder.setMessage(strMsg)
    builder.setPositiveButton(strPositive) { _, _ -> onPositiveClick() }
    builder.setNegativeButton(strNegative) { _, _ -> onNegativeClick() }
    builder.setNeutralButton(strNeutral) { _, _ -> onNeutralClick() }
    val dialog = builder.create()
    dialog.show()

    val message = dialog.findViewById<View>(android.R.id.message) as TextView
    message.setLineSpacing(-5f, 1f)

    val buttonPositive: TextView = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
    val buttonNegative: TextView = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
    val buttonNeutral: TextView = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
    buttonPositive.letterSpacing = -0.01f
    buttonNegative.letterSpacing = -0.01f
    buttonNeutral.letterSpacing = -0.01f
}

/**
 * Single-button message dialog. The cancelable flag is applied to the created dialog; with false,
 * the user can leave only through the button.
 */
fun Context.showOneButtonDialog(
    strTitle: String,
    strMsg: String,
    strPositive: String,
    onPositiveClick: () -> Unit,
    cancelable: Boolean = true
) {
    val builder = MaterialAlertDialogBuilder(this, ThemeRes.dialogTheme)
    builder.setTitle(strTitle)
    builder.setMessage(strMsg)
    builder.setPositiveButton(strPositive) { _, _ -> onPositiveClick() }
    val dialog = builder.create()
    dialog.setCancelable(cancelable)
    dialog.show()

    val message = dialog.findViewById<View>(android.R.id.message) as TextView
    message.setLineSpacing(-5f, 1f)

    val buttonPositive: TextView = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
    buttonPositive.letterSpacing = -0.01f
}

/**
 * Shows a three-button dialog whose custom view is a banner ad layout, with the title and message
 * set on the builder around it.
 */
fun AppCompatActivity.showConsentDialog(
    sessionManager: PreferenceStore,
    strTitle: String,
    strMsg: CharSequence,
    strPositive: String,
    strNegative: String,
    strNeutral: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onNeutralClick: () -> Unit,
    googleMobileAdsConsentManager: ConsentManager
) {
    val builder = MaterialAlertDialogBuilder(this, ThemeRes.dialogTheme)
    val dialogBiding = AdBinding.inflate(layoutInflater)
    builder.setView(dialogBiding.root)

    // Load the banner ad only when ads may be shown, otherwise hide it
    if(FormatUtils.canShowAds(sessionManager, googleMobileAdsConsentManager)) {
        // A fresh default AdRequest is built each time this dialog is shown.
        dialogBiding.adView.loadAd(AdRequest.Builder().build())
    } else {
        hide(dialogBiding.adView)
    }


    builder.setTitle(strTitle)
    builder.setMessage(strMsg)
    // Every button handler calls destroy() on the ad view before its callback, even when the ad was
    // hidden rather than loaded; cancelling the dialog also calls destroy().
    builder.setPositiveButton(strPositive) { _, _ ->
        dialogBiding.adView.destroy()
        onPositiveClick()
    }
    builder.setNegativeButton(strNegative) { _, _ ->
        dialogBiding.adView.destroy()
        onNegativeClick()
    }
    builder.setNeutralButton(strNeutral) { _, _ ->
        dialogBiding.adView.destroy()
        onNeutralClick()
    }
    builder.setOnCancelListener {
        dialogBiding.adView.destroy()
    }
    val dialog = builder.create()
    dialog.show()

    // As in the other dialogs, spacing is adjusted only after show(), once the buttons exist.
    val buttonPositive: TextView = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
    val buttonNegative: TextView = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
    val buttonNeutral: TextView = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
    buttonPositive.letterSpacing = -0.01f
    buttonNegative.letterSpacing = -0.01f
    buttonNeutral.letterSpacing = -0.01f
}
