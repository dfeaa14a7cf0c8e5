/*
 * Shows the unit navigation graph from a caller-chosen start destination and passes it up to three
 * unit values. newIntent nests the start destination, unit id, unit name and a unit resource id in
 * one bundle, with defaults equal to the markers setupNavigation treats as missing.
 * setupNavigation, called from onCreate, forwards the present values as arguments and sets the
 * graph on the unit nav host's NavController. Setup exceptions are caught and logged.
 */
package e.sk.unitconverter.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BindingActivity
import app.binding.FragmentContainerBinding
import resources.DestinationIds
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger

class ContainerUnitActivity : BindingActivity<FragmentContainerBinding>() {
    override fun inflateBinding(): FragmentContainerBinding =  FragmentContainerBinding.inflate(layoutInflater)

    /**
     * Null until setupNavigation finds the host, and left null if that fails.
     */
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigation()
    }

    private fun setupNavigation() {
        try {
            // ast1. Extract data from intent
            val retrievedId = intent.getBundleExtra(AppConstants.bundleKey)?.let { bundle ->
                if (bundle.containsKey(AppConstants.unitIdKey)) bundle.getInt(AppConstants.unitIdKey) else -1
            } ?: -1

            val retrievedUnitName = intent.getBundleExtra(AppConstants.bundleKey)?.let { bundle ->
                if (bundle.containsKey(AppConstants.unitNameKey) && bundle.getString(AppConstants.unitNameKey) != null)
                    bundle.getString(AppConstants.unitNameKey) as String
                else ""
            } ?: ""

            // Read the same way as the id: an absent key gives -1.
            val retrievedResId = intent.getBundleExtra(AppConstants.bundleKey)?.let { bundle ->
                if (bundle.containsKey(AppConstants.unitResIdKey)) bundle.getInt(AppConstants.unitResIdKey) else -1
            } ?: -1


            // -1 here is not dropped; it reaches setStartDestination below.
            val fragmentDestinationId =  intent.getBundleExtra(AppConstants.bundleKey)?.let { bundle ->
                if (bundle.containsKey(AppConstants.startDestinationKey))
                    bundle.getInt(AppConstants.startDestinationKey)
                else -1
            } ?: -1


            // ast2. Create bundle for arguments
            val intentBundle: Bundle = Bundle().apply {
                // Each marker value is skipped: newIntent(ctx, dest, unitResId = 7) forwards only
                // the resource id 7, since the id and name keep their defaults -1 and "".
                if (retrievedId != -1) {
                    putInt(getString(StringResources.idLabel), retrievedId)
                }
                if (retrievedUnitName.isNotEmpty()) {
                    putString(getString(StringResources.nameLabel), retrievedUnitName)
                }
                if (retrievedResId != -1) {
                    // Argument keys are string resources that the receiving fragment has to read
                    // with the same strings.
                    putInt(getString(StringResources.unitResIdLabel), retrievedResId)
                }
            }

            // ast3. Get NavController from NavHostFragment
            val navHostFragment =
                supportFragmentManager.findFragmentById(ResourceIds.unitNavHost) as NavHostFragment
            // Reached only if the cast above succeeded; a missing or mistyped host throws into the
            // outer catch.
            navController = navHostFragment.navController

            // ast4. Inflate the navigation graph, set its start destination and set it with the arguments
            val currentDest =
                navController?.navInflater?.inflate(DestinationIds.unitDestination)
            currentDest?.let {
                try {
                    // Needed before setGraph, which navigates to the start destination
                    // immediately; the inner catch just logs and lets setGraph proceed.
                    it.setStartDestination(fragmentDestinationId)
                }
                catch (e:Exception){
                    AppLogger.logError("ContainerUnit", e)
                }
                navController?.setGraph(it, intentBundle)
            }


        } catch (e: Exception) {
            AppLogger.logError("ContainerUnit", e)

        }
    }

    companion object {
        /**
         * Only startDestinationFragment is required; the defaults match the missing-value markers,
         * so omitted values are not forwarded.
         */
        fun newIntent(
            context: Context, startDestinationFragment: Int, unitId: Int = -1, unitName: String = "", unitResId: Int = -1
        ): Intent =
            Intent(context, ContainerUnitActivity::class.java).apply {
                val intentBundle = Bundle().apply {
                    putInt(AppConstants.startDestinationKey, startDestinationFragment)
                    putInt(AppConstants.unitIdKey, unitId)
                    putString(AppConstants.unitNameKey, unitName)
                    // All four values are stored even when they are defaults; setupNavigation
                    // filters them.
                    putInt(AppConstants.unitResIdKey,unitResId)
                }
                putExtra(AppConstants.bundleKey, intentBundle)
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Back is handled here, yet super's result is still returned for home too.
                onBackPressed() // Call to handle the back action
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
