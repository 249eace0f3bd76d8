// Stand-in for Answers' CustomEvent (analytics service, not served by a registry).
package com.crashlytics.android.answers;

public class CustomEvent {
    final String name;

    public CustomEvent(String name) {
        this.name = name;
    }
}
