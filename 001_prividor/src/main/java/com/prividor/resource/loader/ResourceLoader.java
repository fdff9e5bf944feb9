package com.prividor.resource.loader;

import com.prividor.resource.ResourceManager;

import java.util.Map;

/**
 * Loads the resources of a set that it takes by file type.
 */
public interface ResourceLoader
{
	boolean accepts(String path);

	/**
	 * @param resource the attributes of one resource element, id and path among them
	 */
	Object load(ResourceManager.ResourceSet set, Map<String, String> resource, org.andengine.f.a.b activity) throws Exception;
}
