// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a small working replacement written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The indicator of a CommonNavigator (a View drawn over its titles), told where the titles are and how the pager moves. */
public interface IPagerIndicator {
    /**
     * The library's indicator instead gets PositionData, selections and scroll states.
     */
    void onTitlesLaidOut(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
