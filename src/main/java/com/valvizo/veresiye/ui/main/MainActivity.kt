/*
 * Sends the user back to business selection when no token or business is stored. Otherwise it
 * builds the bottom navigation and swaps one fragment into fragmentContainer for each selected
 * tab. The menu resource depends on the session role, and the header text follows the selected
 * item's title.
 */
package com.valvizo.veresiye.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.valvizo.veresiye.R
import com.valvizo.veresiye.databinding.ActivityMainBinding
import com.valvizo.veresiye.ui.BusinessSelectActivity
import com.valvizo.veresiye.ui.fragment.BusinessesFragment
import com.valvizo.veresiye.ui.fragment.CustomersFragment
import com.valvizo.veresiye.ui.fragment.DashboardFragment
import com.valvizo.veresiye.ui.fragment.ProductsFragment
import com.valvizo.veresiye.ui.fragment.SalesFragment
import com.valvizo.veresiye.ui.fragment.SettingsFragment
import com.valvizo.veresiye.util.SessionManager

/**
 * Hosts the tab fragments in fragmentContainer; the developer role gets the menu with the
 * businesses tab.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is checked before any view is inflated, and the return after finish stops the rest
        // of onCreate from running.
        if (SessionManager.getToken(this) == null || !SessionManager.hasBusinessSelected(this)) {
            startActivity(Intent(this, BusinessSelectActivity::class.java))
            finish()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bottomNavigation.inflateMenu(
            if (SessionManager.isDeveloper(this)) R.menu.bottom_nav_developer else R.menu.bottom_nav_menu
        )
        // Each selection builds a new fragment and replaces the current one. Ids not listed,
        // nav_dashboard among them, fall to DashboardFragment. Returning true marks the item as
        // selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val fragment: Fragment = when (item.itemId) {
                R.id.nav_sales -> SalesFragment()
                R.id.nav_customers -> CustomersFragment()
                R.id.nav_products -> ProductsFragment()
                R.id.nav_settings -> SettingsFragment()
                R.id.nav_businesses -> BusinessesFragment()
                else -> DashboardFragment()
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
            binding.tvHeaderTitle.text = item.title
            true
        }

        if (savedInstanceState == null) {
            // Setting the selected id fires the listener above, which loads the dashboard on first
            // start. After recreation, the fragment manager restores the existing fragment
            // instead.
            binding.bottomNavigation.selectedItemId = R.id.nav_dashboard
        }
    }
}
