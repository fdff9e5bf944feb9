package com.prividor.resource;

import com.prividor.resource.loader.ResourceLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Loads resource sets from the assets and keeps what they hold by id. A set name "ui/ui" is the
 * asset "ui/resources_ui.xml", "map" is "resources_map.xml". The images of a set share one atlas.
 */
public class ResourceManager
{
	private static ResourceManager instance;
	private List<ResourceLoader> loaders = new ArrayList<ResourceLoader>();
	private Map<String, ResourceSet> sets = new HashMap<String, ResourceSet>();
	private Map<String, Object> resources = new HashMap<String, Object>();

	/**
	 * One set file: its atlas, its resources' attributes in file order, and how many loaders have
	 * run over it. The packing cursor is used by the texture loader.
	 */
	public static class ResourceSet
	{
		public org.andengine.opengl.c.a_2 atlas;
		public int atlasWidth, atlasHeight, nextX, nextY, rowHeight;
		public List<Map<String, String>> entries = new ArrayList<Map<String, String>>();
		int loaded = 0;
	}

	public static synchronized ResourceManager getInstance()
	{
		if (instance == null)
		{
			instance = new ResourceManager();
		}
		return instance;
	}

	/**
	 * Forgets the loaders and everything loaded, for a new activity.
	 */
	public synchronized void reset()
	{
		loaders.clear();
		sets.clear();
		resources.clear();
	}

	/**
	 * Loaders run in the order they are added.
	 */
	public synchronized void addLoader(ResourceLoader loader)
	{
		loaders.add(loader);
	}

	public void load(String set, org.andengine.f.a.b activity)
	{
		load(set, Integer.MAX_VALUE, activity);
	}

	/**
	 * Runs the first n loaders over the set; loaders that already ran over it are not run again.
	 */
	public synchronized void load(String set, int n, org.andengine.f.a.b activity)
	{
		ResourceSet resourceSet = sets.get(set);
		try
		{
			if (resourceSet == null)
			{
				resourceSet = parse(getSetPath(set), activity);
				sets.put(set, resourceSet);
			}
			for (; resourceSet.loaded < Math.min(n, loaders.size()); resourceSet.loaded++)
			{
				ResourceLoader loader = loaders.get(resourceSet.loaded);
				for (Map<String, String> resource : resourceSet.entries)
				{
					if (loader.accepts(resource.get("path")))
					{
						resources.put(resource.get("id"), loader.load(resourceSet, resource, activity));
					}
				}
			}
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Cannot load resource set " + set, e);
		}
	}

	/**
	 * "ui/ui" gives "ui/resources_ui.xml" and "map" gives "resources_map.xml".
	 */
	public static String getSetPath(String set)
	{
		int slash = set.lastIndexOf('/');
		return set.substring(0, slash + 1) + "resources_" + set.substring(slash + 1) + ".xml";
	}

	private ResourceSet parse(String path, org.andengine.f.a.b activity) throws Exception
	{
		final ResourceSet resourceSet = new ResourceSet();
		InputStream in = activity.getAssets().open(path);
		try
		{
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler()
			{
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes)
				{
					if ("resources".equals(qName) && attributes.getValue("textureAtlasWidth") != null)
					{
						resourceSet.atlasWidth = Integer.parseInt(attributes.getValue("textureAtlasWidth"));
						resourceSet.atlasHeight = Integer.parseInt(attributes.getValue("textureAtlasHeight"));
						resourceSet.atlas = new org.andengine.opengl.c.a_2(resourceSet.atlasWidth, resourceSet.atlasHeight);
					}
					else if ("resource".equals(qName))
					{
						Map<String, String> resource = new HashMap<String, String>();
						for (int i = 0; i < attributes.getLength(); i++)
						{
							resource.put(attributes.getQName(i), attributes.getValue(i));
						}
						resourceSet.entries.add(resource);
					}
				}
			});
		}
		finally
		{
			in.close();
		}
		return resourceSet;
	}

	public synchronized org.andengine.opengl.c.c.d getTextureRegion(String id)
	{
		return (org.andengine.opengl.c.c.d) resources.get(id);
	}

	/**
	 * The atlas that all images of the set are drawn from.
	 */
	public synchronized org.andengine.opengl.c.a_2 getTiledTexture(String set)
	{
		return sets.get(set).atlas;
	}

	public synchronized org.andengine.opengl.a.a_2 getFont(String id)
	{
		return (org.andengine.opengl.a.a_2) resources.get(id);
	}

	public synchronized org.andengine.a.c.a_2 getSound(String id)
	{
		return (org.andengine.a.c.a_2) resources.get(id);
	}

	public synchronized org.andengine.a.b.a_2 getMusic(String id)
	{
		return (org.andengine.a.b.a_2) resources.get(id);
	}
}
