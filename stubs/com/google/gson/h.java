// Stand-in: Gson's JsonDeserializationContext under the short name that com/google/gson/b/a
// calls. Nothing there calls a member of it.
package com.google.gson;

public interface h {
}
