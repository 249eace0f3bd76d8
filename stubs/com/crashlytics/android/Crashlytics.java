// Stand-in for the Crashlytics kit (crash reporting service, not served by a registry).
package com.crashlytics.android;

public class Crashlytics {
}
