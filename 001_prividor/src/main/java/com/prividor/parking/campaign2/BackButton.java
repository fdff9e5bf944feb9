/*
 * A sprite that pops the current scene from the owning CampaignScene's scene manager when a touch
 * event's g() check holds.
 */
package com.prividor.parking.campaign2;

import org.andengine.opengl.d.e;

class BackButton extends org.andengine.c.f.a_2
{
	final CampaignScene campaignScene;

	BackButton(CampaignScene pCampaignScene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, e pVertexBufferObjectManager) 
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.campaignScene = pCampaignScene;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// Returns true for every event, but pops the scene only when g() holds.
		if (pSceneTouchEvent.g())
		{
			campaignScene.sceneManager.popScene();
		}
		
		return true;
	}

}
