/*
 * Sets up the tools navigation graph in this activity, starting at a destination given by the
 * caller. newIntent wraps the start destination, unit id and unit name in a single nested bundle.
 * setupNavigation, run from onCreate, unwraps it, moves id and name into an argument bundle keyed
 * by string resources, and installs graph plus arguments on the tools nav host's NavController.
 * Exceptions during setup are caught and logged.
 */
package e.sk.unitconverter.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BindingActivity
import app.binding.FragmentHostBinding
import resources.DestinationIds
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger

class ContainerToolsActivity : BindingActivity<FragmentHostBinding>() {
    override fun inflateBinding(): FragmentHostBinding = FragmentHostBinding.inflate(layoutInflater)

    /**
     * Assigned only in setupNavigation and left null when the host lookup throws.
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

            // A missing start key yields -1, which is not filtered out the way the id and name
            // are.
            val fragmentDestinationId =  intent.getBundleExtra(AppConstants.bundleKey)?.let { bundle ->
                if (bundle.containsKey(AppConstants.startDestinationKey))
                    bundle.getInt(AppConstants.startDestinationKey)
                else -1
            } ?: -1

            // ast2. Create bundle for arguments
            val intentBundle: Bundle = Bundle().apply {
                // Only values other than their markers are copied: newIntent(ctx, dest, 8, "abc")
                // forwards id 8 and that name, while a unit id of -1 would be skipped.
                if (retrievedId != -1) {
                    putInt(getString(StringResources.idLabel), retrievedId)
                }
                if (retrievedUnitName.isNotEmpty()) {
                    putString(getString(StringResources.nameLabel), retrievedUnitName)
                }
            }

            // ast3. Get NavController from NavHostFragment
            val navHostFragment =
                supportFragmentManager.findFragmentById(ResourceIds.toolsNavHost) as NavHostFragment
            // A null or wrongly typed host makes the cast throw; the outer catch logs it and no
            // graph is set.
            navController = navHostFragment.navController

            // ast4. Inflate the navigation graph, set its start destination and set it with the arguments
            val currentDest =
                navController?.navInflater?.inflate(DestinationIds.toolsDestination)
            currentDest?.let {
                try {
                    // The start has to be changed before setGraph navigates to it; a failure here
                    // is only logged and setGraph is still called.
                    it.setStartDestination(fragmentDestinationId)
                }
                catch (e:Exception){
                    AppLogger.logError("ContainerTool",e)
                }
                // The argument bundle is delivered to the start destination.
                navController?.setGraph(it, intentBundle)
            }


        } catch (e: Exception) {
            AppLogger.logError("ContainerTool", e)

        }
    }

    companion object {
        fun newIntent(
            context: Context, startDestinationFragment: Int, unitId: Int, unitName: String
        ): Intent =
            Intent(context, ContainerToolsActivity::class.java).apply {
                val intentBundle = Bundle().apply {
                    putInt(AppConstants.startDestinationKey, startDestinationFragment)
                    putInt(AppConstants.unitIdKey, unitId)
                    putString(AppConstants.unitNameKey, unitName)
                }
                // This single extra key is the one setupNavigation looks up.
                putExtra(AppConstants.bundleKey, intentBundle)
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The when has no other branch; every item, home included, goes on to super.
                onBackPressed() // Call to handle the back action
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
