/*
 * Supplies the three fixed pages of the main pager: FirstPageFragment at position 0,
 * VirtualMallFragment at 1 and MineFragment at 2.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorsatix.pay.jiaofeitong.fragment.FirstPageFragment;
import com.lorsatix.pay.jiaofeitong.fragment.MineFragment;
import com.lorsatix.pay.jiaofeitong.fragment.VirtualMallFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm){

        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        // Positions outside 0 to 2 return null, so getCount must stay in step with these cases.
        switch (position){
            case 0:
                fragment = new FirstPageFragment();
                break;
            case 1:
                fragment = new VirtualMallFragment();

                break;
            case 2:
                fragment = new MineFragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
