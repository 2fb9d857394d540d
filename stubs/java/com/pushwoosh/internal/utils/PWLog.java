/*
 * Stand-in for the push library (com.pushwoosh), which no registry serves:
 * only the types and members that the app's listener bridges name;
 * none of the library's behaviour.
 */
package com.pushwoosh.internal.utils;

public final class PWLog {
	private PWLog() {
	}

	public enum Level {
		ERROR, WARN, INFO, DEBUG
	}

	public interface LogsUpdateListener {
		void logUpdated(Level level, String message);
	}
}
