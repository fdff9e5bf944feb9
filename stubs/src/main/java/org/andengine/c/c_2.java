// Stand-in for the engine's entity interface; every entity is also a touch area (no engine source used).
package org.andengine.c;

public interface c_2 extends org.andengine.c.d.d
{
}
