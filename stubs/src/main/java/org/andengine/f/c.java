// Stand-in for the engine's scene-created callback (no engine source used).
package org.andengine.f;

public interface c
{
	void a(org.andengine.c.d.e scene);
}
