/*
 * Joins log arguments into one string separated by "**". Each level method is gated by a static
 * flag in LoginTaskNames.
 */
package app.lcm.util;

import app.zalvetia.login.LoginTaskNames;

public class LogUtil {
    public LogUtil() {
    }

    /**
     * 将参数使用**进行join
     */
    public static String joinArgs(Object...args) {
    	// Every argument, the last included, gets a trailing separator: joinArgs("a", 1) gives
    	// "a**1**". A null args array gives an empty string, and a null element appends "null".
    	StringBuilder builder = new StringBuilder();
    	try {
    	    if (args != null) {
	    		for (Object object : args) {
	    			builder.append(object);
	    			builder.append("**");
	    		}
    	    }
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return builder.toString();
    }
    
    // The log methods only join their arguments; nothing is written out.
    public static void logDebug(String intro, Object... args) {
    	// Gated by TASK_ENABLED, whereas the other levels check LOGGING_ENABLED.
    	if (LoginTaskNames.TASK_ENABLED) {
        	joinArgs(args);
		}
    }
    
    public static void logInfo(String intro, Object... args) {
    	if (LoginTaskNames.LOGGING_ENABLED) {
        	joinArgs(args);
		}
    }
    
    public static void logWarn(String intro, Object... args) {
    	if (LoginTaskNames.LOGGING_ENABLED) {
        	joinArgs(args);
		}
    }
    
    public static void logError(String intro, Object... args) {
    	if (LoginTaskNames.LOGGING_ENABLED) {
        	joinArgs(args);
		}
    }
    
    public static void logTrace(String intro, Object... args) {
    	if (LoginTaskNames.LOGGING_ENABLED) {
    		joinArgs(args);
    	}
    }
}
