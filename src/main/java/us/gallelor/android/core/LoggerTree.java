/*
 * Timber tree sending each log line to Crashlytics; only error-priority lines keep their priority
 * and tag, others send just the message.
 */
package us.gallelor.android.core;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class LoggerTree extends Timber.Tree {

  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
    if (priority == Log.ERROR) {
      Crashlytics.log(priority, tag, message);
    } else {
      Crashlytics.log(message);
    }
  }
}
