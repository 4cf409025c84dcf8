/*
 * Serves a fixed list of fragment instances to a ViewPager2, one page per element.
 */
package com.bradaro.worker.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentStateAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle, var fragmentList: List<Fragment>) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Returns the list's own instance rather than a new fragment, so position must lie in 0 until
     * fragmentList.size.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
