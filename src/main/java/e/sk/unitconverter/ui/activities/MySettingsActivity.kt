/*
 * Hosts the app's settings screen: the activity sets up a toolbar with an up arrow and, on first
 * creation only, adds a preference fragment into its container. Each time the fragment resumes, it
 * looks up preferences by key, writes their current value into the summary and attaches listeners,
 * which are the private extension functions below. Change listeners refresh summaries and, for
 * theme and language, apply and persist the choice. Click listeners launch outside intents for
 * support mail, the publisher's store page and the app's own store listing. Every listener returns
 * true, so the preference library stores each new value.
 */
package e.sk.unitconverter.ui.activities

import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SeekBarPreference
import app.base.BindingActivity
import app.binding.LinearFramePanelBinding
import app.core.ThemePreferences
import app.dialog.initToolbarWithHomeUp
import app.resources.ColorRes
import app.resources.PreferencesXml
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.PreferenceStore
import org.koin.android.ext.android.inject

class MySettingsActivity : BindingActivity<LinearFramePanelBinding>() {
    override fun inflateBinding(): LinearFramePanelBinding = LinearFramePanelBinding.inflate(layoutInflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        initToolbarWithHomeUp(this, binding.includedPanel.toolbar, binding.includedPanel.toolbarTitle, getString(StringResources.settingsTitle), ColorRes.toolbarColor)

        // After a configuration change, such as the one a theme switch causes, the fragment
        // manager restores the fragment itself, so adding it only when there is no saved state
        // keeps a second copy out of the container.
        if(savedInstanceState==null)
            supportFragmentManager.beginTransaction()
                .add(ResourceIds.settingsContainer,  SettingsFragment())
                .commit()

    }


    /**
     * Summaries and listeners are set in onResume rather than onCreatePreferences, so they are
     * rebuilt each time the screen returns to the foreground, for example after the mail or store
     * app is closed.
     */
    class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {
        /**
         * Resolved by Koin on first access, which happens in onLanguageChanged when it stores the
         * chosen language value.
         */
        val repository: PreferenceStore by inject()
        private var prefs: SharedPreferences? = null
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(PreferencesXml.settings)

        }


        override fun onResume() {
            super.onResume()
            prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            prefs?.let {
            // Show the app version in the preference summary
                try {
                    // Reads this app's own package info and shows its versionName as the summary;
                    // if an exception is thrown, the empty catch leaves the summary as defined in
                    // the preference XML.
                    context?.let { ctx ->
                        val versionName = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
                        findPreference<Preference>(getString(StringResources.prefKeyVersion))?.summary =
                            versionName.toString()
                    }
                } catch (e: Exception) {
                }

            }


            // Theme preference
            findPreference<ListPreference>(getString(StringResources.prefKeyTheme))?.apply {
                // entry is the display label that matches the stored value, so the summary shows
                // the label rather than the raw value.
                summary = entry
                setOnPreferenceChangeListener { p, o -> onThemeChanged(this@SettingsFragment, p, o) }
            }


            // Language preference
            findPreference<ListPreference>(getString(StringResources.prefKeyLanguage))?.apply {
                summary = entry
                setOnPreferenceChangeListener { p, o -> onLanguageChanged(this@SettingsFragment, p, o) }
            }

            // List whose summary follows the selected entry
            findPreference<ListPreference>(getString(StringResources.prefKeyListSetting))?.apply {
                summary = entry
                setOnPreferenceChangeListener { p, o -> onListSummaryChanged(p, o) }
            }

            // Two-state list: summary depends on whether the value is 0
            findPreference<ListPreference>(getString(StringResources.prefKeySwitch))?.apply {
                // The stored string value is parsed as a number: "0" selects the off text and any
                // other number selects the on text.
                val switchState = value
                if (switchState.toInt() == 0) {
                    summary = getString(StringResources.switchSummaryOff)
                } else {
                    summary = getString(StringResources.switchSummaryOn)
                }
                setOnPreferenceChangeListener { p, o -> onSwitchSummaryChanged(this@SettingsFragment, p, o) }
            }

            // Seek bar with its value in the summary
            findPreference<SeekBarPreference>(getString(StringResources.prefKeySeekBar))?.apply {
                // Uses the same format as updateSeekBarSummary, so the first summary matches the
                // one written after each drag.
                summary = String.format(getString(StringResources.seekBarSummaryFormat), value)
                setOnPreferenceChangeListener { p, o -> updateSeekBarSummary(this, this@SettingsFragment, p, o) }
            }

            // Support
            findPreference<Preference>(getString(StringResources.prefKeySupport))?.apply {
                setOnPreferenceClickListener { p -> onSupportClicked(this@SettingsFragment, p) }
            }

            // Publisher
            findPreference<Preference>(getString(StringResources.prefKeyPublisher))?.apply {
                setOnPreferenceClickListener { p -> onPublisherClicked(this@SettingsFragment, p) }
            }

            // Rate us
            findPreference<Preference>(getString(StringResources.prefKeyRate))?.apply {
                setOnPreferenceClickListener { p -> onRateClicked(this@SettingsFragment, p) }
            }
        }

        override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
            return true
        }


    }


    /**
     * The toolbar's up arrow behaves like back: it closes this screen and returns to the screen
     * that opened it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if(item.itemId==android.R.id.home)
        {
            onBackPressed()
            true
        }else{
            super.onOptionsItemSelected(item)
        }
    }


}

/**
 * At its only call site, seekBarPreference and preference are the same object. SeekBarPreference
 * passes its new value as an Int, so toString().toInt() turns 7 into 7 for the format.
 */
private fun updateSeekBarSummary(seekBarPreference: SeekBarPreference, fragment: MySettingsActivity.SettingsFragment, preference: Preference, value: Any?): Boolean {
    if (preference is SeekBarPreference) {
        seekBarPreference.summary = String.format(fragment.getString(StringResources.seekBarSummaryFormat), value.toString().toInt())
    }
    return true
}


/**
 * At every call site the receiver and the fragment argument are the same instance; returning true
 * marks the click as handled.
 */
private fun MySettingsActivity.SettingsFragment.onSupportClicked(fragment: MySettingsActivity.SettingsFragment, preference: Preference): Boolean {
    fragment.sendSupportEmail()
    return true
}

private fun MySettingsActivity.SettingsFragment.onPublisherClicked(fragment: MySettingsActivity.SettingsFragment, preference: Preference): Boolean {
    fragment.openPublisherPage()
    return true
}

private fun MySettingsActivity.SettingsFragment.onRateClicked(fragment: MySettingsActivity.SettingsFragment, preference: Preference): Boolean {
    fragment.openAppStoreListing()
    return true
}

/**
 * findIndexOfValue maps the new value to its position in entryValues; the second value gives 1,
 * for example. That index picks the label and also becomes the mode for applyThemeMode, so the
 * entries must be ordered light, dark, follow system.
 */
private fun MySettingsActivity.SettingsFragment.onThemeChanged(fragment: MySettingsActivity.SettingsFragment, preference: Preference, value: Any?): Boolean {
    if (preference is ListPreference) {
        // Convert the string value to an integer index.
        val mode = preference.findIndexOfValue(value.toString())
        preference.setSummary(preference.entries[mode])
        fragment.applyThemeMode(mode)
    }
    return true

}


/**
 * Sets the process-wide default night mode, asks the current activity's delegate to apply it at
 * once, and records the index 0, 1 or 2 through ThemePreferences. Any other index changes nothing.
 * applyDayNight can recreate the activity, and the savedInstanceState check in onCreate keeps the
 * fragment from being added twice afterwards.
 */
private fun MySettingsActivity.SettingsFragment.applyThemeMode(mode: Int) {
    when (mode) {
        0 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            requireActivity().let {
                val appCompatDelegate = (it as AppCompatActivity).delegate
                appCompatDelegate.applyDayNight()
                // Persist the chosen theme
                val themePrefs = ThemePreferences(requireContext())
                themePrefs.setTheme(0)
            }
        }
        1 -> {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            requireActivity().let {
                val appCompatDelegate = (it as AppCompatActivity).delegate
                appCompatDelegate.applyDayNight()
                // Persist the chosen theme
                val themePrefs = ThemePreferences(requireContext())
                themePrefs.setTheme(1)
            }
        }
        2 ->{
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        requireActivity().let {
            val appCompatDelegate = (it as AppCompatActivity).delegate
            appCompatDelegate.applyDayNight()
            // Persist the chosen theme
            val themePrefs = ThemePreferences(requireContext())
            themePrefs.setTheme(2)
        }
        }

    }
}

/**
 * Stores the raw entry value, not its index, in the repository, then rebuilds the screens so they
 * are created again.
 */
private fun MySettingsActivity.SettingsFragment.onLanguageChanged(fragment: MySettingsActivity.SettingsFragment, preference: Preference, value: Any?): Boolean {
    if (preference is ListPreference) {

        // Convert the string value to an integer index.
        val mode = preference.findIndexOfValue(value.toString())

        // Set the summary to reflect the new value.
        preference.setSummary(preference.entries[mode])
        fragment.repository.language = value.toString()
        fragment.restartDashboard()
    }
    return true
}

/**
 * Only the label is refreshed here; the library saves the value because true is returned.
 */
private fun MySettingsActivity.SettingsFragment.onListSummaryChanged(preference: Preference, value: Any?): Boolean {
    if (preference is ListPreference) {
        // Convert the string value to an integer index.
        val mode = preference.findIndexOfValue(value.toString())
        preference.setSummary(preference.entries[mode])
    }
    return true
}

/**
 * The summary in onResume parses the stored value, but this listener tests the index of the new
 * value instead: index 0 shows the off text and any other index shows the on text.
 */
private fun MySettingsActivity.SettingsFragment.onSwitchSummaryChanged(fragment: MySettingsActivity.SettingsFragment, preference: Preference, value: Any?): Boolean {
    if (preference is ListPreference) {
        val mode = preference.findIndexOfValue(value.toString())
        if (mode == 0) {
            preference.summary = fragment.getString(StringResources.switchSummaryOff)
        } else {
            preference.summary = fragment.getString(StringResources.switchSummaryOn)
        }
    }
    return true
}


/**
 * Tries the store app's market scheme first. If no app handles it, the ActivityNotFoundException
 * branch opens the same listing on the web. Both addresses are keyed by this app's package name.
 */
private fun MySettingsActivity.SettingsFragment.openAppStoreListing() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=${requireContext().packageName}")
            )
        )

    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=${requireContext().packageName}")
            )
        )
    }
}

/**
 * Uses the same fallback as openAppStoreListing: the market-scheme publisher search first, then
 * the web search if no app handles the first intent.
 */
private fun MySettingsActivity.SettingsFragment.openPublisherPage() {
    var uri = Uri.parse("market://search?q=pub:ExamplePublisher")
    var intent = Intent(Intent.ACTION_VIEW, uri)

    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        uri = Uri.parse("http://play.google.com/store/search?q=pub:ExamplePublisher")
        intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }
}
/**
 * Posting to the main looper delays the restart until this change listener has returned and the
 * library has saved the value. TaskStackBuilder starts a fresh task with the dashboard at the
 * bottom and this settings activity's intent on top, so back from the new settings screen leads to
 * the dashboard.
 */
private fun MySettingsActivity.SettingsFragment.restartDashboard() {
    Handler().post{
        activity?.let { act ->
            TaskStackBuilder.create(act)
                .addNextIntent(Intent(act, DashboardActivity::class.java))
                .addNextIntent(act.intent)
                .startActivities()
        }

    }
}

/**
 * ACTION_SENDTO with a bare mailto URI limits the handlers to mail apps, and the recipient and
 * subject travel as extras. The intent starts only when some app resolves it, so on a device
 * without a mail app the click does nothing.
 */
private fun MySettingsActivity.SettingsFragment.sendSupportEmail() {
    Intent(Intent.ACTION_SENDTO).run {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_SUBJECT, "All Converter: Support")
        putExtra(Intent.EXTRA_EMAIL, arrayOf("info@publisher.example"))
        if (resolveActivity(requireContext().packageManager) != null) {
            startActivity(this)
        }
    }
}
