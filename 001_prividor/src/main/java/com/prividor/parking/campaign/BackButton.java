package com.prividor.parking.campaign;

/**
 * Back button of the campaign menu.
 */
class BackButton extends org.andengine.c.f.a_2
{
	/**
	 * Always consumes the touch, and navigates back only on finger up.
	 */
	final CampaignScene scene;

	BackButton(CampaignScene scene, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager)
	{
		super(x, y, textureRegion, vertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 event, float x, float y)
	{
		if (event.g() == true)
		{
			/**
			 * Go back to the previous scene.
			 */
			scene.sceneManager.popScene();
		}

		/**
		 * Consume all touches; the button only acts on finger up.
		 */
		return true;
	}
}
