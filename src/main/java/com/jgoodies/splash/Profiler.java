package com.jgoodies.splash;

import java.util.logging.Logger;

/**
 * Logs the time passed since the clock was started when loading steps
 * and progress counts are reported, and forwards them to a {@link ProfileSink}.<p>
 *
 * See the <code>start()</code>, <code>stop()</code>,
 * <code>logStep()</code> and <code>logCount()</code> methods.
 */
public final class Profiler {


    public static       boolean verbose   = false;
    

    private static      ProfileSink sink;
    

    /** When the clock has been started. */
    private static long startMillis   = System.currentTimeMillis();

    /** If tracking is turned on */
    private static boolean running = false;

 
    // Private *******************************************************************
    
    private static final String[] strings = new String[] {
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
        xorToString(toXorChars("")),
    };
    
    private static final Logger log = Logger.getLogger(xorToString(toXorChars("")));


    // Clock **********************************************************************
    
    public static void resetClock() { startMillis = System.currentTimeMillis(); }
    
    public static long elapsedMillis() { return System.currentTimeMillis() - startMillis; }



    // Tracking Control *********************************************************

    public static synchronized void stopIfRunning() {
        if (running)
            stop();
    }
    

   /**
    * Turns on tracking and displays the sink.
    * Throws an IllegalStateException if already running.
	*
    * @see #stop
    */
    public static synchronized void start() {
        if (running)
            throw new IllegalStateException(strings[0]);
       getSink().display();
       running = true;
       log.config(elapsedMillis() + strings[1]);
    }


    /**
    * Closes the sink and turns off tracking.
    * Throws an IllegalStateException if not running.
    *
    * @see #start
    */
    public static synchronized void stop() {
        if (!running)
            throw new IllegalStateException(strings[3]);
        log.config(elapsedMillis() + strings[4]);
        getSink().close();
        running = false;
    }

    
    // Logging Calls *************************************************************

   /**
	* Logs the loading step with the given label.
	*
	* @param step  the string to display and log
	*/
	public static void logStep(String step) {
		log.config(elapsedMillis() + strings[2] + step);
		getSink().setCaption(step);
	}


   /**
    * Logs the given count and sets this count as the progress, 
    * a value in the range of 0-100.
    *
    * @param value  determines the percentage of the progress to display
    */
	public static void logCount(int value) {
		log.config(elapsedMillis() + strings[5] + value + "");
		getSink().setProgress(value);
	}


	public static void logStepAndCount(String step, int count) {
		logStep(step);
		logCount(count);
	}
 
    // Sink Access *************************************************************
    
    public static ProfileSink getSink() {
    	if (sink == null)
    		sink = new DefaultProfileSink(null);
    	return sink;
    }

    
    public static void setSink(ProfileSink sink) { Profiler.sink = sink; }



    // Helper Code *************************************************************

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
			final char magic = '%';
        	chars[0] ^= magic;
        }
        return chars;
    }


	private static String xorToString(char[] chars) {
		for (int i = 0, size = chars.length; i < size; i++) {
			switch (i % 5) {
				case 0: chars[i] ^= 'W'; break;
				case 1: chars[i] ^= 'm'; break;
				case 2: chars[i] ^= 0x1C; break;
				case 3: chars[i] ^= 0x1E; break;
				default: chars[i] ^= '%';
			}
		}
		return new String(chars).intern();
	}
}
