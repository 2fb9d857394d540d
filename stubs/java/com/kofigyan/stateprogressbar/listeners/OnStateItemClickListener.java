/*
 * Stand-in for the state progress bar library (com.kofigyan.stateprogressbar), which no registry serves:
 * only the type and member that the app's listener bridges name;
 * none of the library's behaviour.
 */
package com.kofigyan.stateprogressbar.listeners;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.kofigyan.stateprogressbar.components.StateItem;

public interface OnStateItemClickListener {
	void onStateItemClick(StateProgressBar stateProgressBar, StateItem stateItem, int stateNumber, boolean isCurrentState);
}
