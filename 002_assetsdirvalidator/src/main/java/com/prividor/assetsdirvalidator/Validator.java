/*
 * Scans the working directory, sorting files into resource sets (names like "resources_*.xml") and
 * assets (all other files not matched by the ignore list), each asset starting with a use count of
 * zero. Each resource set is then parsed with SAX; the inner handler checks required attributes,
 * records IDs across all sets to catch duplicates, and increments the count of every asset a
 * resource references. Assets still at zero afterwards are reported as unused. Errors and warnings
 * share one counter, so the all-clear notice appears only when nothing was reported.
 */
package com.prividor.assetsdirvalidator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class Validator
{
	/**
	 * Relative path (forward slashes) to the number of resource elements, across all sets, that
	 * reference it.
	 */
	private HashMap<String, Integer> assets;
	/**
	 * ID to the name of the first resource set that declared it; shared by every handler so
	 * duplicates are caught across files.
	 */
	private HashMap<String, String> usedIDs;
	private ArrayList<File> resourceSets;
	/**
	 * Set by main before validateDir runs; both the ignore-file location and the prefix stripped
	 * in handleFile depend on it.
	 */
	private static String pathToAssets;
	/**
	 * Counts errors and warnings together; only printError and printWarning increment it.
	 */
	private int errorWarningCount = 0;
	private ArrayList<String> ignoreFiles;

	public static void main(String[] args)
	{
		// On Windows this turns "C:\x" into "C:/x" without changing its length, so the prefix cut
		// in handleFile still lines up with the backslashed absolute paths.
		pathToAssets = System.getProperty("user.dir").replace("\\", "/").replace("//", "/");
		File assets = new File(pathToAssets);
		Validator v = new Validator();
		v.validateDir(assets);
	}

	public Validator()
	{
		this.assets = new HashMap<String, Integer>();
		this.usedIDs = new HashMap<String, String>();
		this.ignoreFiles = new ArrayList<String>();
		this.resourceSets = new ArrayList<File>();
	}

	@SuppressWarnings("resource")
	public void validateDir(File assetsDir)
	{
		try
		{
			// The ignore file holds one entry per line; blank lines are skipped. If the file is absent,
			// nothing is ignored.
			Scanner s = new Scanner(new File(Validator.pathToAssets + "/.validatorignore"));
			while (s.hasNext())
			{
				String line = s.nextLine();
				// A blank line would be contained in every path and ignore them all.
				if (!line.trim().isEmpty())
					this.ignoreFiles.add(line);
			}
			s.close();
		} catch (FileNotFoundException e)
		{

		}

		// Must run after the ignore list is loaded, because ignored files are filtered out as they
		// are collected.
		this.handleFile(assetsDir);
		// Sets are validated only after the whole tree is walked, so every asset is already in the
		// map when references are counted.
		for (File resourceSet : this.resourceSets)
		{
			this.validateResourceSet(resourceSet);
		}

		// Check for unused assets
		for (Map.Entry<String, Integer> asset : this.assets.entrySet())
		{
			// A count of zero means no resource element in any set named this path.
			if (asset.getValue() == 0)
			{
				this.printWarning("File '" + asset.getKey() + "' is not used in any resourceset");
			}
		}

		if (this.errorWarningCount == 0)
		{
			this.printNotice("Assets dir is clear!");
		}

		System.out.println("Press return to finish...");
		try
		{
			// Blocks until the user presses return, keeping a console window open.
			System.in.read();
		} catch (IOException e)
		{
		}
	}

	private void handleFile(File file)
	{
		if (file.isDirectory())
		{
			File[] files = file.listFiles();
			if (files != null)
			{
				for (File subFile : files)
				{
					this.handleFile(subFile);
				}
			}
		} else
		{
			String fileName = file.getName();
			// "resources_a.xml" has 15 characters and qualifies; "resources_.xml" has exactly 14
			// and is treated as an asset. Resource sets are never checked against the ignore list.
			if (fileName.length() > 14 && fileName.substring(0, 10).equals("resources_")
					&& fileName.substring(fileName.length() - 4, fileName.length()).equals(".xml"))
			{
				// resource set file
				this.resourceSets.add(file);
			} else
			{
				// Strips the base path plus one separator: base "/x/assets" and file
				// "/x/assets/img/a.png" give "img/a.png", the form resource paths must use.
				String relativePath = file.getAbsolutePath().substring(
						Validator.pathToAssets.length() + 1);
				relativePath = relativePath.replace("\\", "/").replace("//", "/");
				boolean isNotIgnored = true;
				for (int i = 0; i < this.ignoreFiles.size(); i++)
				{
					// Substring match, so an entry "tmp" also ignores "img/tmp_a.png".
					if (relativePath.contains(this.ignoreFiles.get(i)))
					{
						isNotIgnored = false;
					}
				}

				if (isNotIgnored)
				{
					this.assets.put(relativePath, 0);
				}
			}
		}
	}

	private void validateResourceSet(File resourceSet)
	{
		try (FileInputStream in = new FileInputStream(resourceSet))
		{
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Do not resolve external entities or DTDs
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXParser saxParser = spf.newSAXParser();

			XMLReader xmlReader = saxParser.getXMLReader();

			// A fresh handler per file, so the texture flags are judged per resource set while
			// usedIDs stays shared.
			ResourcesSaxHandler handler = new ResourcesSaxHandler(resourceSet.getName());

			xmlReader.setContentHandler(handler);
			InputSource source = new InputSource(in);
			xmlReader.parse(source);
		} catch (Exception ex)
		{
			this.printError("Failed to open resourceset " + resourceSet.getName() + ". Exception: "
					+ ex.toString());

			ex.printStackTrace();
		}
	}

	private class ResourcesSaxHandler extends DefaultHandler
	{
		private boolean hasTextureRegion = false;
		private boolean usedTextureRegion = false;
		private String resourceSetName;

		public ResourcesSaxHandler(String resourceSetName)
		{
			this.resourceSetName = resourceSetName;
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes)
				throws SAXException
		{
			if (qName.equals("resources"))
			{
				// With any other attribute count the set is treated as having no texture region. A
				// missing or non-numeric value makes Integer.valueOf throw, which aborts the parse
				// and is reported by validateResourceSet.
				if (attributes.getLength() == 2)
				{
					// There might be a texture atlas region
					int width = Integer.valueOf(attributes.getValue("textureAtlasWidth"));
					int height = Integer.valueOf(attributes.getValue("textureAtlasHeight"));

					if (width > 0 && height > 0)
					{
						this.hasTextureRegion = true;
					}
				}
			} else if (qName.equals("resource"))
			{
				this.warnIfAttributeMissing(attributes, "license");
				this.warnIfAttributeMissing(attributes, "url");

				// Check for ID existence
				if (enforceAttributeExists(attributes, "id"))
				{
					String id = attributes.getValue("id");
					if (usedIDs.containsKey(id))
					{
						// The first declaring set stays recorded, so a third copy is also reported
						// against that set.
						Validator.this.printError("Duplicate ID '" + id + "' in "
								+ this.resourceSetName + " and " + usedIDs.get(id));
					} else
					{
						usedIDs.put(id, this.resourceSetName);
					}
				}

				if (this.enforceAttributeExists(attributes, "path"))
				{
					String path = attributes.getValue("path");

					// The match is exact: case, slashes and the relative form must equal the key
					// built in handleFile.
					if (Validator.this.assets.containsKey(path))
					{
						Validator.this.assets.put(path, Validator.this.assets.get(path) + 1);
					} else
					{
						Validator.this.printError("The resourceset " + this.resourceSetName
								+ " references '" + path + "', but the file is not present on disk!");
					}

					String extension = attributes.getValue("path");
					// Takes the last three characters, so "a.jpeg" yields "peg". A path shorter
					// than three characters throws here and ends the parse.
					extension = extension.substring(extension.length() - 3);
					if (extension.equals("jpg") || extension.equals("png")
							|| extension.equals("peg") || extension.equals("gif")
							|| extension.equals("bmp"))
					{
						this.usedTextureRegion = true;

						// Image
						if (attributeExists(attributes, "tileColumns"))
						{
							this.enforceAttributeExists(attributes, "tileRows");
						}

						if (attributeExists(attributes, "tileRows"))
						{
							this.enforceAttributeExists(attributes, "tileColumns");
						}
					}

					if (extension.equals("otf"))
					{
						this.enforceAttributeExists(attributes, "size");
						this.enforceAttributeExists(attributes, "fontTexAtlasSizeX");
						this.enforceAttributeExists(attributes, "fontTexAtlasSizeY");
					}

					if (extension.equals("svg"))
					{
						this.enforceAttributeExists(attributes, "defaultRenderSizeX");
						this.enforceAttributeExists(attributes, "defaultRenderSizeY");
					}
				}
			} else if (!qName.equals(""))
			{
				Validator.this.printError("Unknown tag " + qName + " found in resourceset "
						+ this.resourceSetName);
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException
		{
			if (qName.equals("resources"))
			{
				// Checked at the closing tag, after every resource has had a chance to set
				// usedTextureRegion.
				if (this.usedTextureRegion && !this.hasTextureRegion)
				{
					Validator.this.printError("The resourceset "
							+ this.resourceSetName
							+ " uses images, but there is no textureRegion, or the textureRegion is not correctly specified!");
				}

				if (this.hasTextureRegion && !this.usedTextureRegion)
				{
					Validator.this
							.printWarning("The resourceset " + this.resourceSetName
									+ " specifies a textureRegion which is never used.");
				}
			}
		}

		/**
		 * Returns false after reporting an error, so callers can skip checks that need the value.
		 */
		private boolean enforceAttributeExists(Attributes attributes, String attribute)
		{
			if (!this.attributeExists(attributes, attribute))
			{
				Validator.this.printError("Required tag " + attribute
						+ " missing or empty in resourceset " + this.resourceSetName
						+ " for the resource with the id " + attributes.getValue("id"));

				return false;
			}

			return true;
		}

		private boolean warnIfAttributeMissing(Attributes attributes, String attribute)
		{
			if (!this.attributeExists(attributes, attribute))
			{
				Validator.this.printWarning("Tag " + attribute + " missing or empty in resourceset "
						+ this.resourceSetName + " for the resource with the id "
						+ attributes.getValue("id"));

				return false;
			}

			return true;
		}

		private boolean attributeExists(Attributes attributes, String attribute)
		{
			String value = attributes.getValue(attribute);
			// "0" counts as missing, so a required numeric attribute such as size="0" fails the
			// check.
			if (value == null || value.equals("") || value.equals("0"))
			{
				// Tag is empty/not existent
				return false;
			}

			return true;
		}
	}

	private void printError(String message)
	{
		// ANSI escape codes print bold red on black and then reset; terminals without ANSI support
		// show the codes as text.
		System.out.println("\033[1;31;40m" + message + "\033[0m");
		this.errorWarningCount++;
	}

	private void printWarning(String message)
	{
		// Same as printError but yellow; warnings also block the all-clear notice.
		System.out.println("\033[1;33;40m" + message + "\033[0m");
		this.errorWarningCount++;
	}

	private void printNotice(String message)
	{
		// Green, and it does not touch the counter.
		System.out.println("\033[1;32;40m" + message + "\033[0m");
	}
}
