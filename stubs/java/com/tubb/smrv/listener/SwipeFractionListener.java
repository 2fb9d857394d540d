/*
 * Stand-in for the swipe-menu recycler view library (com.tubb.smrv), which no registry serves:
 * only the type and members that the app's listener bridges name;
 * none of the library's behaviour.
 */
package com.tubb.smrv.listener;

import com.tubb.smrv.SwipeMenuLayout;

public interface SwipeFractionListener {
	void beginMenuSwipeFraction(SwipeMenuLayout swipeMenuLayout, float fraction);

	void endMenuSwipeFraction(SwipeMenuLayout swipeMenuLayout, float fraction);
}
