/*
 * SAX handler that turns vehicle XML from the app's assets into VehicleDefinitions kept in one
 * shared map by id. load() parses a file through this same handler. startElement creates a
 * definition for each vehicle element and appends each following collisionline to it, and
 * getVehicle reads the map. Repeated loads add to the same map.
 */
package com.prividor.parking.sound;

import com.prividor.parking.game.map.collision.Segment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads all vehicle definitions from an XML file. Provides access to
 * these models by ID.
 * 
 */
public class VehicleParser extends DefaultHandler {
	private Map<String, VehicleDefinition> vehicles = new HashMap<String, VehicleDefinition>();
	private VehicleDefinition currentVehicle;
	
	private VehicleParser() {}
	
	private static VehicleParser instance;
	public static VehicleParser getInstance() {
		if (instance == null) {
			instance = new VehicleParser();
		}
		return instance;
	}
	
	public VehicleDefinition getVehicle(String id) {
		return vehicles.get(id);
	}
	
	/**
	 * Loads and parses given file.
	 * 
	 * @param fileName path of the XML file in assets.
	 */
	public void load(org.andengine.f.a.b activity, String fileName) {
		try (java.io.InputStream in = activity.getAssets().open(fileName)) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness makes the parser fill localName, which startElement compares
			// against.
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.setContentHandler(this);
			xr.parse(new InputSource(in));

		} catch (Exception e) {
			org.andengine.g.d.a_2.a(e);
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes a) {
		if ("vehicle".equals(localName)) {
			String id = a.getValue("id");
			VehicleType type = VehicleType.TRAILER;
			// Any type other than towcar, e.g. trailer, becomes TRAILER; a missing type attribute
			// throws.
			if (a.getValue("type").equals("towcar")) {
				type = VehicleType.TOWCAR;
			}
			float maxspeed = Float.parseFloat(a.getValue("maxSpeed"));
			float maxsteerangle = Float.parseFloat(a.getValue("maxSteerAngle"));
			float xfrontpoint = Float.parseFloat(a.getValue("frontPointX"));
			float xbackwheel = Float.parseFloat(a.getValue("backWheelX"));
			float towbarX = 0f;
			float frontAxleWidth = 0f;
			// towbarX and frontAxleWidth are optional and default to 0.
			if (a.getValue("towbarX") != null) {
				towbarX = Float.parseFloat(a.getValue("towbarX"));
			}
			if (a.getValue("frontAxleWidth") != null) {
				frontAxleWidth = Float.parseFloat(a.getValue("frontAxleWidth"));
			}
			float maxAngle = 0f;
			// maxAngle must be present for trailers; towcars keep 0.
			if (type == VehicleType.TRAILER) {
				maxAngle = Float.parseFloat(a.getValue("maxAngle"));
			}
			currentVehicle = new VehicleDefinition(id, maxspeed,
					maxsteerangle, xfrontpoint, xbackwheel, towbarX,
					frontAxleWidth, new ArrayList<Segment>(), type, maxAngle);
			// A repeated id replaces the earlier definition.
			vehicles.put(id, currentVehicle);
		} else if ("collisionline".equals(localName)) {
			float a1 = Float.parseFloat(a.getValue("a"));
			float a2 = Float.parseFloat(a.getValue("b"));
			float b1 = Float.parseFloat(a.getValue("c"));
			float b2 = Float.parseFloat(a.getValue("d"));
			Segment l = new Segment(a1,a2,b1,b2);
			// Goes to the most recent vehicle element; a collisionline before any vehicle finds
			// currentVehicle null.
			currentVehicle.getCollisionLines().add(l);
		}
	}
}
