package com.lorvirex.aiot.solista.widget;

/**
 * Steps a number from one value to another, as int or float, over the total time set by
 * setDuration, once start() is called.
 */
public interface IRaiseNumber {
	/**
	 * Set number of interval
	 * @param from start
	 * @param to end
	 */
    void setInteger(int from, int to);
    /**
     * Set number of interval
     * @param from start
     * @param to end
     */
    void setFloat(float from, float to);

    /**
     * Run
     */
    void start();

    /**
    * Set total time
     * @param duration total time
    * */
    void setDuration(long duration);
}
