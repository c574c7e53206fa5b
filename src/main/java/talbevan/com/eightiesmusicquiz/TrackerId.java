/*
 * Keys for the trackers cached by the application; there is one id only.
 */
package talbevan.com.eightiesmusicquiz;

public enum  TrackerId { APP_TRACKER }
