/*
 * Opens the maths navigation graph at a destination picked by the caller. newIntent nests the
 * start destination, unit id and unit name in one bundle. onCreate runs setupNavigation, which
 * unpacks them, copies id and name into a fresh argument bundle, and sets graph and arguments on
 * the maths nav host's NavController. Setup errors are caught and logged.
 */
package e.sk.unitconverter.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BindingActivity
import app.binding.SecondFragmentBinding
import resources.DestinationIds
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger

class ContainerMathsActivity : BindingActivity<SecondFragmentBinding>() {
    override fun inflateBinding(): SecondFragmentBinding =  SecondFragmentBinding.inflate(layoutInflater)
    /**
     * Stays null if the nav host lookup fails, hence the null-safe calls on it.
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

            // -1 marks a missing start destination, yet it is still passed to setStartDestination
            // below.
            val fragmentDestinationId =  intent.getBundleExtra(AppConstants.bundleKey)?.let { bundle ->
                if (bundle.containsKey(AppConstants.startDestinationKey))
                bundle.getInt(AppConstants.startDestinationKey)
            else -1
            } ?: -1

            // ast2. Create bundle for arguments
            val intentBundle: Bundle = Bundle().apply {
                // -1 and the empty name mark missing values, so they are left out: newIntent(ctx,
                // dest, 3, "") forwards only the id 3.
                if (retrievedId != -1) {
                    // The keys come from string resources, so the receiving fragment must read the
                    // same strings.
                    putInt(getString(StringResources.idLabel), retrievedId)
                }
                if (retrievedUnitName.isNotEmpty()) {
                    putString(getString(StringResources.nameLabel), retrievedUnitName)
                }
            }

            // ast3. Get NavController from NavHostFragment
            val navHostFragment =
                supportFragmentManager.findFragmentById(ResourceIds.mathsNavHost) as NavHostFragment
            // The cast throws if the host is absent or of another type, and the outer catch then
            // skips the graph.
            navController = navHostFragment.navController

            // ast4. Inflate the navigation graph, set its start destination and set it with the arguments
            val currentDest =
                navController?.navInflater?.inflate(DestinationIds.mathsDestination)
            currentDest?.let {
                try {
                    // This must come before setGraph, which navigates to the start destination at
                    // once; the inner catch only logs, so setGraph runs either way.
                    it.setStartDestination(fragmentDestinationId)
                }
                catch (e:Exception){
                    AppLogger.logError("ContainerMath",e)
                }
                navController?.setGraph(it, intentBundle)
            }


        } catch (e: Exception) {
            AppLogger.logError("ContainerMath", e)

        }
    }

    companion object {
        fun newIntent(
            context: Context, startDestinationFragment: Int, unitId: Int, unitName: String
        ): Intent =
            Intent(context, ContainerMathsActivity::class.java).apply {
                val intentBundle = Bundle().apply {
                    putInt(AppConstants.startDestinationKey, startDestinationFragment)
                    putInt(AppConstants.unitIdKey, unitId)
                    putString(AppConstants.unitNameKey, unitName)
                }
                // setupNavigation reads these values back from this one nested extra.
                putExtra(AppConstants.bundleKey, intentBundle)
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed() // Call to handle the back action
            }
        }
        // Home also falls through to super, whose result is returned.
        return super.onOptionsItemSelected(item)
    }
}
