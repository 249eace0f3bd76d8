// Stand-in: a library under shrunk names that no registry serves; f.a registers an a_2.
package com.a.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class f {
    static final List<a_2> registered = new ArrayList<>();

    public static void a(a_2 registration) {
        registered.add(registration);
        Log.i("com.a.a", "registered " + registration.getClass().getName());
    }
}
