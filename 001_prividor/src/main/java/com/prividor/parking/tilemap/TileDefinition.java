/*
 * Holds one tile's parts and collision segments in the order TileMapParser adds them. The getters
 * return the live lists.
 */
package com.prividor.parking.tilemap;

import java.util.ArrayList;
import java.util.List;

import com.prividor.parking.game.map.collision.Segment;

public class TileDefinition
{
	/**
	 * Holds TilePart entries despite its name; getParts returns it.
	 */
	protected List<TilePart> sprites;
	protected List<Segment> collisionLines;
	protected String id;
	protected String name;
	public TileDefinition(String id, String name) {
		this.id=id;
		this.name=name;
		sprites=new ArrayList<TilePart>();
		collisionLines=new ArrayList<Segment>();
	}
	public List<TilePart> getParts() {
		return sprites;
	}
	public void addCollisionLine(Segment collisionLine) {
		collisionLines.add(collisionLine);
	}
	public void addSprite(TilePart sprite) {
		sprites.add(sprite);		
	}
	public List<Segment> getSegments() {
		return collisionLines;
	}
}
