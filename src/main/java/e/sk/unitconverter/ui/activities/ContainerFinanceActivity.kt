package e.sk.unitconverter.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BindingActivity
import app.binding.MainFragmentBinding
import resources.DestinationIds
import app.resources.ResourceIds
import app.resources.StringResources
import app.units.AppConstants
import app.units.AppLogger

class ContainerFinanceActivity
    : BindingActivity<MainFragmentBinding>() {
    override fun inflateBinding(): MainFragmentBinding = MainFragmentBinding.inflate(layoutInflater)
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigation()
    }

    // Reads the nested intent bundle, picks the start destination from it, forwards id and name as
    // arguments to that destination, and installs the finance graph.
    private fun setupNavigation() {
        // Any failure below, such as a missing or wrongly typed nav host, is only logged, and the
        // activity stays open with no graph set.
        try {
            // ast1. Extract data from intent
            val retrievedId = intent.getBundleExtra(AppConstants.bundleKey)?.let { bundle ->
                if (bundle.containsKey(AppConstants.unitIdKey)) bundle.getInt(AppConstants.unitIdKey) else -1
            } ?: -1

            val retrievedUnitName = intent.getBundleExtra(AppConstants.bundleKey)?.let { bundle ->
                if (bundle.containsKey(AppConstants.unitNameKey) && bundle.getString(AppConstants.unitNameKey) != null)
                    // The null check above means this cast cannot fail, and a missing or null name
                    // becomes "".
                    bundle.getString(AppConstants.unitNameKey) as String
                else ""
            } ?: ""

            // Null when no start destination was sent: the graph keeps its own start then
            val fragmentDestinationId = intent.getBundleExtra(AppConstants.bundleKey)?.let { bundle ->
                if (bundle.containsKey(AppConstants.startDestinationKey))
                    bundle.getInt(AppConstants.startDestinationKey)
                else null
            }

            // ast2. Create bundle for arguments
            val intentBundle: Bundle = Bundle().apply {
                // -1 means no id was sent, so the key is left out instead of being passed on as
                // -1.
                if (retrievedId != -1) {
                    // These argument keys come from string resources, not the AppConstants intent
                    // keys. They must match the argument names in the graph.
                    putInt(getString(StringResources.idLabel), retrievedId)
                }
                if (retrievedUnitName.isNotEmpty()) {
                    putString(getString(StringResources.nameLabel), retrievedUnitName)
                }
            }

            // ast3. Get NavController from NavHostFragment
            val navHostFragment =
                supportFragmentManager.findFragmentById(ResourceIds.financeNavHost) as NavHostFragment
            navController = navHostFragment.navController

            // ast4. Inflate the navigation graph and set it with the arguments
            val currentDest =
                navController?.navInflater?.inflate(DestinationIds.financeDestination)
            currentDest?.let {
                // This must come before setGraph, which navigates to the start destination at once.
                fragmentDestinationId?.let { id -> it.setStartDestination(id) }
                // Only the start destination receives these arguments.
                navController?.setGraph(it, intentBundle)
            }


        } catch (e: Exception) {
            AppLogger.logError("ContainerFinan", e)

        }
    }

    companion object {
        /**
         * The values travel nested under bundleKey, not as top-level extras, which is where
         * setupNavigation looks for them.
         */
        fun newIntent(
            context: Context, startDestinationFragment: Int, unitId: Int, unitName: String
        ): Intent =
            Intent(context, ContainerFinanceActivity::class.java).apply {
                val intentBundle = Bundle().apply {
                    putInt(AppConstants.startDestinationKey, startDestinationFragment)
                    putInt(AppConstants.unitIdKey, unitId)
                    putString(AppConstants.unitNameKey, unitName)
                }
                putExtra(AppConstants.bundleKey, intentBundle)
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow acts as back, and super still decides the return value.
                onBackPressed() // Call to handle the back action
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
