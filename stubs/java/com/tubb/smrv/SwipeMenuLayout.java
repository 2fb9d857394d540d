/*
 * Stand-in for the swipe-menu recycler view library (com.tubb.smrv), which no registry serves:
 * only the type that the app's listener bridges name;
 * none of the library's behaviour.
 */
package com.tubb.smrv;

public class SwipeMenuLayout {
}
