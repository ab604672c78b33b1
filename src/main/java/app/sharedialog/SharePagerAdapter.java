/*
 * Pager adapter over a fixed two-page list. Position 0 is the quote creation page and position 1
 * is its result page. Both fragments are created once in the constructor and handed back on every
 * request.
 */
package app.sharedialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.collections.CollectionsKt;

import java.util.List;

import quotes.create.CreateQuoteFragment;

import createresult.CreateQuoteResultFragment;

public final class SharePagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments;

    public SharePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // listOf yields a read-only list whose size stays 2.
        fragments = CollectionsKt.listOf(new Fragment[]{
                new CreateQuoteFragment(),
                new CreateQuoteResultFragment()
        });
    }

    @Override
    public final Fragment getItem(int position) {
        // A position outside 0 to 1 throws IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
