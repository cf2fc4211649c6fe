/*
 * Builds a fixed three-page intro pager in which every page is a new IntroFragment with an empty
 * title. FragmentStatePagerAdapter calls getCount to size the pager and getItem to create each
 * page when it is needed.
 */
package android.itcs.webclock.adapters;

import android.itcs.webclock.fragments.IntroFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class IntroViewPagerAdapter extends FragmentStatePagerAdapter {
    public IntroViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Every slide uses the same fragment.

        switch (position) {

            case 0:

                return new IntroFragment();

            case 1:

                return new IntroFragment();

            case 2:

                return new IntroFragment();

            default:
                return new IntroFragment();

        }

    }

    @Override
    public int getCount() {
        // This is the fixed page count. getItem returns an IntroFragment for any index, so
        // changing this number needs no matching case.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
