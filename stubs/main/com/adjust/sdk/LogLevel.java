/** Stand-in for the Adjust SDK log levels (only stored and logged here). */
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, SUPRESS
}
