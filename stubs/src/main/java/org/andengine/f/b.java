// Stand-in for the engine's resources-created callback (no engine source used).
package org.andengine.f;

public interface b
{
	void a();
}
