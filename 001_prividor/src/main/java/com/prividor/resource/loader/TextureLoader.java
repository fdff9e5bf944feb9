/*
 * Reads only each image's size, then gives it the next free place in its set's atlas and returns a
 * region there named by the resource id. The packing cursor (nextX, nextY, rowHeight) lives in the
 * ResourceSet, so images loaded one after another share it.
 */
package com.prividor.resource.loader;

import android.graphics.BitmapFactory;

import com.prividor.resource.ResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Images: each is placed in its set's atlas, row by row from the left, at the size read from the
 * file.
 */
public class TextureLoader implements ResourceLoader
{
	@Override
	public boolean accepts(String path)
	{
		String p = path.toLowerCase();
		return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif") || p.endsWith(".bmp");
	}

	@Override
	public Object load(ResourceManager.ResourceSet set, Map<String, String> resource, org.andengine.f.a.b activity) throws IOException
	{
		String path = resource.get("path");
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Only the bounds are decoded, so no bitmap is built; outWidth is -1 when the stream does
		// not decode as an image.
		bounds.inJustDecodeBounds = true;
		InputStream in = activity.getAssets().open(path);
		try
		{
			BitmapFactory.decodeStream(in, null, bounds);
		}
		finally
		{
			in.close();
		}
		if (set.atlas == null || bounds.outWidth <= 0)
		{
			throw new IOException("No atlas or no image for " + path);
		}
		// An image that overruns the row starts a new row below the tallest image so far: with a
		// 512 wide atlas, nextX at 400 and a 200 wide image, x goes back to 0 and y moves down by
		// rowHeight.
		if (set.nextX + bounds.outWidth > set.atlasWidth)
		{
			set.nextX = 0;
			set.nextY += set.rowHeight;
			set.rowHeight = 0;
		}
		// Checked after the wrap, so an image that fits in no remaining row fails the whole set's
		// load.
		if (set.nextY + bounds.outHeight > set.atlasHeight)
		{
			throw new IOException("The atlas is full at " + path);
		}
		org.andengine.opengl.c.c.d region = new org.andengine.opengl.c.c.d(set.atlas, set.nextX, set.nextY,
				bounds.outWidth, bounds.outHeight, resource.get("id"));
		set.nextX += bounds.outWidth;
		// The row's height is its tallest image, which the next wrap steps down by.
		set.rowHeight = Math.max(set.rowHeight, bounds.outHeight);
		return region;
	}
}
