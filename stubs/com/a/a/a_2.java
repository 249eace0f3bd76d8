// Stand-in: a library under shrunk names that no registry serves; a_2 is what f.a registers.
package com.a.a;

public abstract class a_2 {
}
