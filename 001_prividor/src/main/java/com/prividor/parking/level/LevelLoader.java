/*
 * Builds a Level by streaming a level XML asset through SAX, with this object acting as the
 * content handler. One shared loader is kept per BaseScene, and building it loads the vehicle
 * definitions, the tile definitions and an interstitial controller. startElement creates objects
 * as the tags arrive and relies on fields set by earlier tags. So level must come before
 * objective, objective before towvehicle, target and arrow, and a towvehicle before its trailer.
 * After parsing, load returns the Level held in the field.
 */
package com.prividor.parking.level;

import com.prividor.parking.ads.AdCallback;
import com.prividor.parking.ads.InterstitialController;
import com.prividor.parking.ads.NoOpAdCallback;
import com.prividor.parking.game.map.MapModel;
import com.prividor.parking.game.map.MapXmlLoader;
import com.prividor.parking.scene.BaseScene;
import com.prividor.parking.sound.TowcarVehicle;
import com.prividor.parking.sound.TrailerVehicle;
import com.prividor.parking.sound.Vehicle;
import com.prividor.parking.sound.VehicleDefinition;
import com.prividor.parking.sound.VehicleParser;
import com.prividor.parking.tilemap.TileDefinition;
import com.prividor.parking.tilemap.TileMapParser;

import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class LevelLoader extends DefaultHandler {
   private static LevelLoader instance;
   private BaseScene activity;
   private MapXmlLoader tileMapLoader;
   private Level level;
   /**
    * The objective being filled. Each objective tag replaces it, and the towvehicle, target and
    * arrow tags that follow are attached to it.
    */
   private Objective objective;
   /**
    * A new layer is created for each level tag, and every ParkingTarget of that level receives
    * this layer.
    */
   private org.andengine.c.a_2 targetLayer;
   private AdCallback interstitialController;
   private String campaign;
   private int levelIndex;
   private int lastLevel;
   /**
    * The last tow vehicle read. A trailer tag passes its trailer to this vehicle's attachTrailer.
    */
   private TowcarVehicle towVehicle;

   private LevelLoader(BaseScene activity) {
      this.activity = activity;
      VehicleParser.getInstance().load(activity.getGame(), "vehicles/vehicleDefinition.xml");
      TileMapParser tileMapParser = new TileMapParser();

      // A failure here is only logged and leaves tileMapLoader null. The next level tag then
      // throws inside startElement, and load returns null.
      try {
         Map<String, TileDefinition> tiles = tileMapParser.loadTiles(activity.getGame(), "tiledefinition.xml");
         this.tileMapLoader = new MapXmlLoader(activity, tiles);
      } catch (Exception e) {
         org.andengine.g.d.a_2.a(e);
      }

      this.interstitialController = new InterstitialController(activity.getGame());
   }

   public static LevelLoader getInstance(BaseScene activity) {
      // The loader is tied to one scene. A request from a different BaseScene rebuilds it and
      // reloads every definition.
      if(instance == null || instance.activity != activity) {
         instance = new LevelLoader(activity);
      }

      return instance;
   }

   /**
    * The index, last level and campaign are stored before parsing because startElement reads them.
    * Returns null when opening or parsing the asset throws, including exceptions thrown from
    * startElement.
    */
   public Level load(String path, int levelIndex, int lastLevel, String campaign) {
      this.levelIndex = levelIndex;
      this.lastLevel = lastLevel;
      this.campaign = campaign;

      try (java.io.InputStream in = this.activity.getGame().getAssets().open(path)) {
         XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
         // Namespace processing must be on for SAX to fill localName, which every tag check in
         // startElement compares.
         reader.setFeature("http://xml.org/sax/features/namespaces", true);
         reader.setContentHandler(this);
         reader.parse(new InputSource(in));
      } catch (Exception e) {
         org.andengine.g.d.a_2.a(e);
         return null;
      }

      return this.level;
   }

   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes) {

      if("level".equals(localName)) {
         String mapName = attributes.getValue("map");
         MapModel map = this.tileMapLoader.loadMap(mapName);
         // lives defaults to 3 when the attribute is absent. A non-numeric value throws
         // NumberFormatException, so load returns null.
         int lives = 3;
         if(attributes.getValue("lives") != null) {
            lives = Integer.parseInt(attributes.getValue("lives"));
         }

         // the first basic levels show no ads
         AdCallback adCallback = this.interstitialController;
         // Levels 0, 1 and 2 of the basic campaign get a NoOpAdCallback. Level 3 onward, and every
         // other campaign, use the shared interstitial controller.
         if("basic".equals(this.campaign) && this.levelIndex < 3) {
            adCallback = new NoOpAdCallback();
         }

         this.level = new Level(map, this.activity, this.campaign, this.levelIndex, this.lastLevel, lives, adCallback);
         this.targetLayer = new org.andengine.c.a_2();
         this.targetLayer.a(13);
         map.getScene().b(this.targetLayer);
      } else if("objective".equals(localName)) {
         this.objective = new Objective();
         if(attributes.getValue("extra") != null) {
            this.objective.tutorialTag = attributes.getValue("extra");
         }

         // Only the exact string "true" disables steering. An absent attribute or any other value
         // leaves it false.
         this.objective.steeringDisabled = "true".equals(attributes.getValue("steeringDisabled"));
         if(attributes.getValue("text") != null) {
            org.andengine.f.a.b game = this.activity.getGame();
            // text names an Android string resource. getIdentifier returns 0 when no such resource
            // exists, and the objective then keeps its null text.
            int identifier = game.getResources().getIdentifier(attributes.getValue("text"), "string", game.getPackageName());
            if(identifier > 0) {
               this.objective.text = game.getString(identifier);
            }
         }

         // The objective goes to addObjective before its vehicles, target and arrows are read. The
         // later tags still change it through the objective field.
         this.level.addObjective(this.objective);
      } else if("towvehicle".equals(localName)) {
         String vehicleId = attributes.getValue("id");
         VehicleDefinition definition = VehicleParser.getInstance().getVehicle(vehicleId);
         float x = Float.parseFloat(attributes.getValue("x"));
         float y = Float.parseFloat(attributes.getValue("y"));
         // rotation is optional, but x and y are required: parseFloat of a missing value throws,
         // and load returns null.
         float rotation = 0.0F;
         if(attributes.getValue("rotation") != null) {
            rotation = Float.parseFloat(attributes.getValue("rotation"));
         }

         org.andengine.c.f.a_2 sprite = new org.andengine.c.f.a_2(x, y, definition.getTexture(), this.activity.getGame().l());
         sprite.f(rotation);
         this.towVehicle = new TowcarVehicle(sprite, this.activity.getGame(), this.level.getMap(), definition, this.level);
         this.objective.addVehicle(this.towVehicle);
         // The vehicle is registered under its id so that a later target tag can find it by
         // vehicleId.
         this.level.variables.put(vehicleId, this.towVehicle);
         this.towVehicle.getSprite().a(17);
         this.level.getMap().getScene().b(this.towVehicle.getSprite());
         this.level.getMap().getScene().I();
      } else if("trailer".equals(localName)) {
         String vehicleId = attributes.getValue("id");
         VehicleDefinition definition = VehicleParser.getInstance().getVehicle(vehicleId);
         // No position is read for a trailer. It starts at 0,0 and is then passed to the current
         // tow vehicle.
         float x = 0.0F;
         float y = 0.0F;
         org.andengine.c.f.a_2 sprite = new org.andengine.c.f.a_2(x, y, definition.getTexture(), this.activity.getGame().l());
         TrailerVehicle trailer = new TrailerVehicle(sprite, this.activity.getGame(), this.level.getMap(), definition, this.level);
         this.level.variables.put(vehicleId, trailer);
         trailer.getSprite().a(18);
         this.level.getMap().getScene().b(trailer.getSprite());
         this.level.getMap().getScene().I();
         // If no towvehicle tag came first, towVehicle can still be null here. The resulting
         // NullPointerException makes load return null.
         this.towVehicle.attachTrailer(trailer);
      } else if("target".equals(localName)) {
         float x = Float.parseFloat(attributes.getValue("x"));
         float y = Float.parseFloat(attributes.getValue("y"));
         float length = Float.parseFloat(attributes.getValue("length"));
         float height = Float.parseFloat(attributes.getValue("height"));
         boolean visible = true;
         if(attributes.getValue("visible") != null) {
            visible = attributes.getValue("visible").equals("true");
         }

         // vehicleId is looked up among the vehicles registered so far. An unknown id passes null
         // to ParkingTarget.
         this.objective.setTarget(new ParkingTarget(this.level.variables.get(attributes.getValue("vehicleId")), x, y, length, height, this.targetLayer, this.activity, this.level.getScene(), visible));
      } else if("arrow".equals(localName)) {
         float x = Float.parseFloat(attributes.getValue("x"));
         float y = Float.parseFloat(attributes.getValue("y"));
         String arrowId = attributes.getValue("id");
         float rotation = Float.parseFloat(attributes.getValue("rotation"));
         this.objective.addArrow(new ToggleableSprite(x, y, rotation, arrowId, this.level.getMap(), this.activity));
      }

   }
}
