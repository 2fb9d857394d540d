/*
 * Stand-in for the push library (com.pushwoosh), which no registry serves:
 * only the type that the app's listener bridges name;
 * none of the library's behaviour.
 */
package com.pushwoosh.internal.event;

public interface Event {
}
