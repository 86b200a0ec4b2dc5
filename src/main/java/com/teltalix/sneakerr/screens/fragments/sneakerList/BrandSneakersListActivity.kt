/*
 * Hosts the sneaker list. On first creation it adds a SneakerListFragment for the brand in the
 * "extra_brand" intent extra, or for an empty string if the extra is absent.
 */
package com.teltalix.sneakerr.screens.fragments.sneakerList

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.teltalix.sneakerr.R

class BrandSneakersListActivity : AppCompatActivity(R.layout.activity_explore) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    R.id.fragment_container_view,
                    SneakerListFragment.newInstance(intent.getStringExtra("extra_brand") ?: "")
                )
            }
        }
    }
}
