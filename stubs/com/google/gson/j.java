// Stand-in: Gson's JsonElement under the short name that com/google/gson/b/a calls; it holds a
// real JsonElement.
package com.google.gson;

public final class j {
    public final JsonElement element;

    public j(JsonElement element) {
        this.element = element;
    }

    /** isJsonNull */
    public boolean j() {
        return element.isJsonNull();
    }
}
