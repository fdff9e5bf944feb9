/*
 * Credits-screen sprite whose touch handler returns true for every event, consuming it, and pops
 * the scene through the credits scene's SceneManager when event.g() is true.
 */
package com.prividor.parking.scene;

class BackButton extends org.andengine.c.f.a_2
{
	final CreditsScene credits;

	BackButton(CreditsScene credits, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pSpriteVertexBufferObject)
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		this.credits = credits;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 event, float touchAreaLocalX, float touchAreaLocalY)
	{
		if (event.g())
		{
            credits.sceneManager.popScene();
		}

		return true;
	}
}
