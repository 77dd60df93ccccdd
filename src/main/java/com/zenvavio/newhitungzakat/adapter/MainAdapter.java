/*
 * Supplies a view pager with four pages in a fixed order: HartaFragment, NiagaFragment,
 * FitrahFragment and ReferensiFragment, each paired with a tab title read from string resources
 * through the stored context. Positions 0 to 3 have to line up between getItem and getPageTitle,
 * and getCount limits the pager to those four.
 */
package com.zenvavio.newhitungzakat.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenvavio.newhitungzakat.R;
import com.zenvavio.newhitungzakat.fragment.FitrahFragment;
import com.zenvavio.newhitungzakat.fragment.HartaFragment;
import com.zenvavio.newhitungzakat.fragment.NiagaFragment;
import com.zenvavio.newhitungzakat.fragment.ReferensiFragment;

public class MainAdapter extends FragmentPagerAdapter {

    /**
     * Kept only so getPageTitle can look up the tab title strings.
     */
    private final Context context;

    public MainAdapter(FragmentManager fm, Context context) {
        super(fm);

        this.context = context;
    }

    @Override
    public int getCount() {
        // Has to match the cases in getItem and the number of entries in the title array of
        // getPageTitle.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0: return new HartaFragment();
            case 1: return new NiagaFragment();
            case 2: return new FitrahFragment();
            case 3: return new ReferensiFragment();
            // Any position outside 0 to 3 falls back to a new ReferensiFragment.
            default:return new ReferensiFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The array is rebuilt on every call, and its index order mirrors the cases in getItem.
        String [] tabTitles= { context.getString(R.string.harta), context.getString(R.string.niaga),
                context.getString(R.string.fitrah), context.getString(R.string.referensi)};
        return tabTitles[position];
    }
}
