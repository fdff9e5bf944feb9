/*
 * Builds a MapModel from an XML asset in one SAX pass. A map element creates the MapLayer, each
 * level element creates the sprite batch for one layer index, and each tile element draws its
 * TileDefinition parts into those batches and adds the first part's segments to the map's
 * QuadTree. Element order matters, since level and tile handling use the map and layerSprites set
 * up by earlier elements. After parsing, loadMap hands every layer sprite to the map scene and
 * passes 0, 0 and the map's width and height to the camera.
 */
package com.prividor.parking.game.map;

import android.graphics.Matrix;

import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.game.map.collision.Segment;
import com.prividor.parking.tilemap.TileDefinition;
import com.prividor.parking.tilemap.TilePart;
import com.prividor.resource.ResourceManager;

import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class MapXmlLoader extends DefaultHandler
{
	protected MapModel map;

	protected org.andengine.c.f.a.a_2[] layerSprites;
	protected Map<String, TileDefinition> tileDefs;
	protected BaseScene scene;
	
	public MapXmlLoader(BaseScene scene, Map<String, TileDefinition> tileDefs)
	{
		this.scene = scene;
		this.tileDefs = tileDefs;
		// Slots cover layer indexes 0 to 19; a level index or part layer outside that range throws
		// ArrayIndexOutOfBoundsException.
		this.layerSprites = new org.andengine.c.f.a.a_2[20];
	}
	
	public MapModel loadMap(String filename)
	{
		try (java.io.InputStream in = scene.getGame().getAssets().open(filename))
		{
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();
			try
			{
				// External general and parameter entities are turned off so a map file cannot pull
				// in content from outside the asset; parsers that reject these features fall
				// through to the catch.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXException ignored)
			{
				// parser does not support switching these features
			}
			// This object is its own content handler, so startElement fills map and layerSprites
			// while parse runs.
			xr.setContentHandler(this);
			xr.parse(new InputSource(in));
			
			map.getScene().I();
		}
		catch (Exception e)
		{
			org.andengine.g.d.a_2.a(e);
		}
		
		// Layer sprites are added to the map scene only after every tile has been drawn into them.
		for (org.andengine.c.f.a.a_2 sprite : layerSprites)
		{
			sprite.c(true);
			sprite.f();
			map.getScene().b(sprite);
		}
		
		map.getScene().I();
		
		final org.andengine.b.a.c camera = (org.andengine.b.a.c)scene.getGame().k().e();
		camera.a(0, 0, map.getWidth(), map.getHeight());
		camera.a(true);
		
		return map;
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes attrs)
	{
		if ("map".equals(localName))
		{
			// A missing mapPixelsX or mapPixelsY makes parseInt throw NumberFormatException, which
			// ends the parse.
			int width = Integer.parseInt(attrs.getValue("mapPixelsX"));
			int height = Integer.parseInt(attrs.getValue("mapPixelsY"));
			
			map  = new MapLayer(width, height, scene);
		}
		else if ("level".equals(localName))
		{
			int index = Integer.parseInt(attrs.getValue("index"));
			int count = Integer.parseInt(attrs.getValue("count"));
			
			// All layers share the "map" tiled texture; a later level element with the same index
			// replaces the earlier sprite.
			layerSprites[index] = new org.andengine.c.f.a.a_2(ResourceManager.getInstance().getTiledTexture("map"), count, scene.getGame().l());
			layerSprites[index].c(true);
			layerSprites[index].a(index);
		}
		else if ("tile".equals(localName))
		{
			TileDefinition def = tileDefs.get(attrs.getValue("id"));
			
			int x = Integer.parseInt(attrs.getValue("x"));
			int y = Integer.parseInt(attrs.getValue("y"));
			
			float rot;
			if (attrs.getValue("rot") != null)
			{
				// rot is read in radians and turned into degrees, e.g. 1.5708 gives about 90.
				rot = (Float.parseFloat(attrs.getValue("rot")) * 180) / (float)Math.PI; 
			}
			else
			{
				rot = 0;
			}
			
			float firstPartWidth = def.getParts().get(0).getRegion().b();
			float firstPartHeight = def.getParts().get(0).getRegion().c();
			
			// the tile's parts
			for (TilePart part : def.getParts())
			{
				org.andengine.opengl.c.c.d region = part.getRegion();
				// The terms using region.b() cancel, so every part is moved left by half of
				// firstPartWidth: x 100, part x 0, firstPartWidth 64 and region.b() 32 give 100 +
				// (32 − 64)/2 − 16 = 68.
				float newX =
					part.getX()
					+
					x
					+
					(part.getRegion().b() - firstPartWidth) / 2
					-
					region.b() / 2;
				
				// The y axis is flipped against the map height, e.g. height 480, y 100, part y 0,
				// firstPartHeight 64 and region.c() 64 give 480 − 100 − 32 = 348.
				float newY = 
					map.getHeight()
					-
					(part.getY()
					+
					y
					+
					(part.getRegion().c() - firstPartHeight) / 2)
					-
					region.c() / 2;
				
				// The drawn angle is 360 minus the part rotation minus the tile rotation in
				// degrees, e.g. part 0 and rot 90 give 270.
				layerSprites[part.getLayer()].a(region, newX, newY, region.b(), region.c(), 360 - part.getRotation() - rot, 1, 1, 1, 1);
				
				// the first part of the tile holds the collision segments
				if (part == def.getParts().get(0))
				{
					for (Segment seg : def.getSegments())
					{
						// Rotated segments are taken relative to the region centre with y flipped,
						// turned by −rot with an android Matrix, then shifted back by the half
						// sizes and offset by newX and newY.
						if (rot != 0)
						{
							Matrix m = new Matrix();
							m.postRotate(-rot);
							
							float halfWidth = region.b() / 2;
							float halfHeight = region.c() / 2;
							float[] coords = new float[] {
									seg.startX - halfWidth, halfHeight - seg.startY,
									seg.endX - halfWidth, halfHeight - seg.endY
							};
							
							m.mapPoints(coords);
							
							map.getQuadTree().insert(new Segment(
									newX + coords[0] + halfWidth,
									newY + coords[1] + halfHeight,
									newX + coords[2] + halfWidth,
									newY + coords[3] + halfHeight
							));
						}
						else
						{
							// Unrotated segments only flip y within the region height, e.g.
							// region.c() 64, startY 10 and newY 348 give 402.
							map.getQuadTree().insert(new Segment(
									newX + seg.startX,
									region.c() - seg.startY + newY,
									newX + seg.endX,
									region.c() - seg.endY + newY
							));
						}
					}
				}
			}
		}
	}

}
