// Stand-in for the engine's scene-populated callback (no engine source used).
package org.andengine.f;

public interface d
{
	void a();
}
