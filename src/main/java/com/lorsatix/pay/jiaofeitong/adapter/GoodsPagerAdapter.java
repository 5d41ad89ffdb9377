/*
 * Supplies a pager with three fixed pages: the goods info, details and evaluation fragments at
 * positions 0, 1 and 2.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorsatix.pay.jiaofeitong.fragment.GoodsDetailsFragment;
import com.lorsatix.pay.jiaofeitong.fragment.GoodsEvaluationFragment;
import com.lorsatix.pay.jiaofeitong.fragment.GoodsInfoFragment;

import java.util.ArrayList;

public class GoodsPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public GoodsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
     * fragment for the position, so each call builds a new instance. Positions outside 0 to 2
     * return null.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new GoodsInfoFragment();
                break;
            case 1:
                fragment = new GoodsDetailsFragment();
                break;
            case 2:
                fragment = new GoodsEvaluationFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem.
        return 3;
    }

}
