/*
 * Stand-in for the swipe-menu recycler view library (com.tubb.smrv), which no registry serves:
 * only the type and members that the app's listener bridges name;
 * none of the library's behaviour.
 */
package com.tubb.smrv.listener;

import com.tubb.smrv.SwipeMenuLayout;

public interface SwipeSwitchListener {
	void beginMenuClosed(SwipeMenuLayout swipeMenuLayout);

	void beginMenuOpened(SwipeMenuLayout swipeMenuLayout);

	void endMenuClosed(SwipeMenuLayout swipeMenuLayout);

	void endMenuOpened(SwipeMenuLayout swipeMenuLayout);
}
