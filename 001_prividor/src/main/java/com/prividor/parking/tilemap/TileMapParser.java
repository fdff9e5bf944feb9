/*
 * Reads a tile definition XML asset with SAX and returns TileDefinitions keyed by id. loadTiles
 * registers this handler and parses the asset. For each tile element, startElement creates a
 * TileDefinition and stores it in the shared currentTile field, and the sprite and collisionline
 * elements that follow attach to that most recent tile. Each sprite's path is looked up in
 * ResourceManager while parsing.
 */
package com.prividor.parking.tilemap;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import com.prividor.parking.game.map.collision.Segment;
import com.prividor.resource.ResourceManager;

public class TileMapParser extends DefaultHandler {
	private Map<String, TileDefinition> tiles;
	private TileDefinition currentTile;
	public Map<String, TileDefinition> loadTiles(org.andengine.f.a.b game, String fileName) throws IOException, ParserConfigurationException, SAXException {
		// A fresh map on every call, so results never mix between files.
		tiles=new HashMap<String, TileDefinition>();
		// use the factory to create a SAX parser
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// startElement matches on localName, which SAX fills in only when namespace processing is
		// on.
		spf.setNamespaceAware(true);
		SAXParser saxParser = spf.newSAXParser();
		XMLReader xmlReader = saxParser.getXMLReader();
		xmlReader.setContentHandler(this);
		// external entities are never loaded
		xmlReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Every external entity is replaced by empty input instead of being fetched.
				return new InputSource(new StringReader(""));
			}
		});
		// parse the supplied input source
		try (java.io.InputStream in = game.getAssets().open(fileName)) {
			xmlReader.parse(new InputSource(in));
		}
		return tiles;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// A repeated id replaces the earlier map entry. Sprite and collisionline elements must
		// come after a tile element, since they are added to currentTile.
		if("tile".equals(localName)) {
			currentTile=new TileDefinition(attributes.getValue("id"), attributes.getValue("name"));
			tiles.put(attributes.getValue("id"), currentTile);
		} else if("sprite".equals(localName)) {
			// rotate is optional and defaults to 0. x, y and layer go through Integer.valueOf, so
			// a missing or non-integer value throws NumberFormatException.
			float rotation=0;
			if(attributes.getValue("rotate") != null)
			{
				rotation=Float.parseFloat(attributes.getValue("rotate"));
			}
			TilePart sprite=new TilePart(Integer.valueOf(attributes.getValue("x")), Integer.valueOf(attributes.getValue("y")), attributes.getValue("path"), Integer.valueOf(attributes.getValue("layer")), ResourceManager.getInstance().getTextureRegion(attributes.getValue("path")), rotation);
			currentTile.addSprite(sprite);
		} else if("collisionline".equals(localName)) {
			// Four required attributes, a to d, become one Segment in that order.
			float a=Float.parseFloat(attributes.getValue("a"));
			float b=Float.parseFloat(attributes.getValue("b"));
			float c=Float.parseFloat(attributes.getValue("c"));
			float d=Float.parseFloat(attributes.getValue("d"));
			currentTile.addCollisionLine(new Segment(a, b, c, d));
		}
	}
}
