/* Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served): fills the menu of a row. */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
