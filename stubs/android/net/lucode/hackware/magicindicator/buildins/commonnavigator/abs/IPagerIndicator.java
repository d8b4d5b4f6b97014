/*
 * Stand-in for MagicIndicator (not served): the indicator drawn under the tabs. The project's
 * adapter returns none (null); CommonNavigator shows one only if it is a View.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
