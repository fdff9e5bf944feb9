/*
 * Share sprite on the main menu. On a touch event whose g() check holds, it builds an ACTION_SEND
 * intent with a subject and text, tries to attach a bundled image through the media store, and
 * opens a chooser.
 */
package com.prividor.parking.mainmenu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.prividor.parking.R;

class ShareButton extends org.andengine.c.f.a_2
{
	final MainMenuScene menu;
	
	ShareButton(MainMenuScene pMenu, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		menu = pMenu;
	}

	@Override
	public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		if (pSceneTouchEvent.g())
		{
			// Makes sure the camera folder exists before the image is inserted.
			menu.ensureCameraDirectory();

			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_SUBJECT, "Parking Fun");
			intent.setType("text/plain");
			
			String shareText = "Check out Parking Fun!" + "\n" + "https://play.google.com/store/apps/details?id=com.example.parking";
			intent.putExtra(Intent.EXTRA_TEXT, shareText);
			// setType and EXTRA_STREAM come after every call that can throw, so on any failure the
			// exception is dropped and the chooser still opens with the text-only intent.
			try
			{
				Bitmap image = BitmapFactory.decodeResource(menu.activity.getResources(), R.drawable.feature1);
				String url = MediaStore.Images.Media.insertImage(menu.activity.getContentResolver(), 
						image, "test", "test2");
				Uri uri = Uri.parse(url);
				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_STREAM, uri);
			}
			catch (Exception ex) {}
			menu.activity.startActivity(Intent.createChooser(intent, menu.activity.getText(R.string.main_menu_shareUsing)));
		}
		return true;
	}	
}
