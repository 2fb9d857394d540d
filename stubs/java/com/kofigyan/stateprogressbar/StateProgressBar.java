/*
 * Stand-in for the state progress bar library (com.kofigyan.stateprogressbar), which no registry serves:
 * only the type that the app's listener bridges name;
 * none of the library's behaviour.
 */
package com.kofigyan.stateprogressbar;

public class StateProgressBar {
}
