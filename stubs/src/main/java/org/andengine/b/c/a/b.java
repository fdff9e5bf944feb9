// Stand-in for the engine's resolution policy: holds nothing (no engine source used).
package org.andengine.b.c.a;

public class b
{
}
