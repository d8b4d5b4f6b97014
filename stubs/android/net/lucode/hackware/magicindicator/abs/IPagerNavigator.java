/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): what a
 * MagicIndicator passes the pager's page events to (CommonNavigator implements it).
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
