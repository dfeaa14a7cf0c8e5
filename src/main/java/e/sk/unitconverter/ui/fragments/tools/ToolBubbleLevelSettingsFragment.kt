/*
 * Builds the bubble-level settings screen: the outer fragment sets the toolbar and hosts a nested
 * `PreferenceFragmentCompat` built from an XML resource. On each resume, the inner fragment
 * registers itself as change listener for the display-type, viscosity and economy keys and writes
 * summaries from the stored values. `onPreferenceChange` maps string values to `DisplayType` or
 * `Viscosity` summaries and enables viscosity only while economy is unchecked.
 */
package e.sk.unitconverter.ui.fragments.tools

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.base.ViewBindingFragment
import app.binding.FrameBinding
import app.dialog.initToolbarWithHomeUp
import app.resources.ColorRes
import app.resources.ResourceIds
import app.resources.StringResources
import app.resources.XmlResources
import app.units.AppConstants
import app.units.AppLogger
import e.sk.unitconverter.levelchecker.config.DisplayType
import e.sk.unitconverter.levelchecker.config.Viscosity
import java.util.Locale

class ToolBubbleLevelSettingsFragment : ViewBindingFragment<FrameBinding>() {
    override fun inflateBinding() = FrameBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbarWithHomeUp(
            requireActivity() as AppCompatActivity,
            binding.footerBinding.toolbar,
            binding.footerBinding.toolbarTitle,
            getString(StringResources.settingsTitle),
            ColorRes.primary
        )
        // On recreation the child fragment manager restores the existing child, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(ResourceIds.settingsContainer, PreferencesFragment())
                .commit()
        }
    }

    class PreferencesFragment : PreferenceFragmentCompat(),
        Preference.OnPreferenceChangeListener {
        private var prefs: SharedPreferences? = null

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(
                XmlResources.bubbleLevelPreferences
            )
        }

        override fun onResume() {
            super.onResume()
            prefs = PreferenceManager.getDefaultSharedPreferences(
                requireContext()
            )
            val displayTypeKey = AppConstants.displayTypeKey
            val viscosityKey = AppConstants.viscosityKey
            val economyKey = AppConstants.economyKey
            prefs?.let { prefs ->
                findPreference<Preference>(displayTypeKey)?.onPreferenceChangeListener = this
                findPreference<Preference>(viscosityKey)?.onPreferenceChangeListener = this
                findPreference<Preference>(economyKey)?.onPreferenceChangeListener = this
                // Show the stored values as summaries
                onPreferenceChange(
                    findPreference(displayTypeKey)!!,
                    prefs.getString(displayTypeKey, "ANGLE")
                )
                // Stored values are upper-cased with `Locale.ROOT` to match enum constant names;
                // MEDIUM is used when the key is absent.
                findPreference<Preference>(viscosityKey)?.setSummary(
                    Viscosity.valueOf(prefs.getString(viscosityKey, "MEDIUM")!!.uppercase(Locale.ROOT))
                        .summary
                )

                // Viscosity is editable only while economy is unchecked; the cast requires the
                // economy preference to be a `CheckBoxPreference`.
                findPreference<Preference>(viscosityKey)?.isEnabled =
                    !(findPreference<Preference>(economyKey) as CheckBoxPreference).isChecked
            }
        }

        /**
         * Always returns true, so every new value is accepted and stored.
         */
        override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
            when (preference.key) {
                AppConstants.displayTypeKey -> {
                    // The summary is a text resource taken from the matching `DisplayType`; each
                    // `%` is then doubled, so "5%" becomes "5%%".
                    preference.summary = requireContext().getText(
                        DisplayType.valueOf(
                            (newValue as String).uppercase(
                                Locale.ROOT
                            )
                        ).summary
                    ).toString().replace("%".toRegex(), "%%")
                }
                AppConstants.viscosityKey -> {
                    try {
                        preference.setSummary(
                            Viscosity.valueOf(
                                (newValue as String).uppercase(Locale.ROOT)
                            ).summary
                        )
                    } catch (e: Exception) {
                        // An unknown value is logged, the summary keeps its old text, and the
                        // change is still accepted.
                        AppLogger.logError("ToolBubble", e)
                    }
                }
                // `newValue` is the checkbox state about to be stored, so the toggle uses it
                // instead of reading `prefs`.
                AppConstants.economyKey -> findPreference<Preference>(
                    AppConstants.viscosityKey
                )?.isEnabled = !(newValue as Boolean)
            }
            return true
        }
    }
}
