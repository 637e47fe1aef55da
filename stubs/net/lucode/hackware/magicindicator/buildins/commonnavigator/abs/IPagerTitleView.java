// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a small working replacement written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title of a CommonNavigator (a View), told when its page becomes or stops being the current one. */
public interface IPagerTitleView {
    /**
     * The library's titles also get onEnter/onLeave scroll fractions.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
