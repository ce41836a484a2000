/*
 * Serves fragments to a pager from a list filled by addFragment, so a page's position equals its
 * insertion index and getCount grows with each add. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT makes
 * only the visible page reach the resumed state.
 */
package com.quarelia.wificonnectnew.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Pages over the added fragments, in the order they were added. */
public class KBHTCHSFT_Vp_Adapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public KBHTCHSFT_Vp_Adapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
