// Stand-in for the engine's vertex buffer object manager: holds nothing (no engine source used).
package org.andengine.opengl.d;

public class e
{
}
