/*
 * Runs the asset folder validator's main against folders the tests write under a temporary
 * directory, and against the game module's real assets, then compares the printed messages. Each
 * case writes plain files and resources_<name>.xml sets through file, set and res. run then points
 * the working directory at that folder, feeds an empty standard input, and captures standard
 * output up to the closing prompt.
 */
package com.prividor.assetsdirvalidator;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

public class ValidatorTest
{
	/**
	 * These are ANSI colour codes: bold red on black marks errors, bold yellow marks warnings,
	 * bold green marks the all-clear, and END resets the colour.
	 */
	private static final String E = "\033[1;31;40m", W = "\033[1;33;40m", N = "\033[1;32;40m", END = "\033[0m";
	/**
	 * Atlas size attributes for the resources element; a set holding images needs them, and a set
	 * without images gets a warning for having them.
	 */
	private static final String ATLAS = " textureAtlasWidth=\"512\" textureAtlasHeight=\"512\"";

	/**
	 * A fresh folder is made for each test and deleted afterwards; the Timeout fails any test that
	 * runs past 30 seconds.
	 */
	@Rule public final TemporaryFolder tmp = new TemporaryFolder();
	@Rule public final Timeout timeout = Timeout.seconds(30);

	@Test
	public void gameAssetsAreClear() throws Exception
	{
		// Resolved from the validator module's working directory, this path reaches the game
		// module's asset folder.
		File dir = new File("../001_prividor/src/main/assets");
		assertTrue("no folder " + dir, dir.isDirectory());
		assertEquals(List.of(N + "Assets dir is clear!" + END), run(dir));
	}

	@Test
	public void missingUnusedAndIgnoredFiles() throws Exception
	{
		file("img/used.png", "");
		file("unused.txt", "");
		file("skip/notes.txt", "");
		// The ignore file skips the skip/ folder and itself, and its blank line is allowed. So
		// neither notes.txt nor .validatorignore is reported, and resources_a.xml is not reported
		// as unused either.
		file(".validatorignore", "skip/\n\n.validatorignore\n");
		set("a", ATLAS, res("id=\"used\" path=\"img/used.png\"") + res("id=\"gone\" path=\"img/gone.png\""));
		List<String> out = run(tmp.getRoot());
		assertTrue(out.toString(), out.contains(E + "The resourceset resources_a.xml references 'img/gone.png', but the file is not present on disk!" + END));
		assertTrue(out.toString(), out.contains(W + "File 'unused.txt' is not used in any resourceset" + END));
		// There must be exactly two messages: the error for the missing gone.png and the warning
		// for unused.txt.
		assertEquals(out.toString(), 2, out.size());
	}

	@Test
	public void duplicateId() throws Exception
	{
		file("a.txt", "");
		file("b.txt", "");
		set("a", "", res("id=\"x\" path=\"a.txt\""));
		set("b", "", res("id=\"x\" path=\"b.txt\""));
		List<String> out = run(tmp.getRoot());
		assertEquals(1, out.size());
		// Either file order is accepted, because the test does not fix the order in which the two
		// sets are read.
		assertTrue(out.toString(), out.contains(E + "Duplicate ID 'x' in resources_a.xml and resources_b.xml" + END)
				|| out.contains(E + "Duplicate ID 'x' in resources_b.xml and resources_a.xml" + END));
	}

	@Test
	public void requiredAttributes() throws Exception
	{
		for (String f : new String[] { "a.txt", "f.otf", "t.ttf", "t.png" })
			file(f, "");
		set("r", ATLAS, res("path=\"a.txt\"") + res("id=\"nopath\" path=\"\"")
				+ res("id=\"font\" path=\"f.otf\" size=\"\" fontTexAtlasSizeX=\"256\"")
				+ res("id=\"ttf\" path=\"t.ttf\"") + res("id=\"tiles\" path=\"t.png\" tileRows=\"2\""));
		String p = "Required tag %s missing or empty in resourceset resources_r.xml for the resource with the id %s";
		// The list is compared in order. A resource with no id is reported as id null, and an
		// empty path counts as missing. The font needs both size and the Y atlas size, tileRows
		// needs tileColumns, and the ttf resource with only id and path must pass.
		List<String> want = Arrays.asList(E + String.format(p, "id", "null") + END, E + String.format(p, "path", "nopath") + END,
				E + String.format(p, "size", "font") + END, E + String.format(p, "fontTexAtlasSizeY", "font") + END,
				E + String.format(p, "tileColumns", "tiles") + END);
		assertEquals(want, run(tmp.getRoot()));
	}

	@Test
	public void unknownTag() throws Exception
	{
		file("a.txt", "");
		set("u", "", res("id=\"a\" path=\"a.txt\"") + "<image id=\"b\"/>");
		assertEquals(List.of(E + "Unknown tag image found in resourceset resources_u.xml" + END), run(tmp.getRoot()));
	}

	@Test
	public void textureRegion() throws Exception
	{
		file("a.png", "");
		file("b.txt", "");
		set("img", "", res("id=\"a\" path=\"a.png\""));
		set("atlas", ATLAS, res("id=\"b\" path=\"b.txt\""));
		List<String> out = run(tmp.getRoot());
		// An image in a set without atlas attributes is an error, while atlas attributes in a set
		// without images are a warning.
		assertTrue(out.toString(), out.contains(E + "The resourceset resources_img.xml uses images, but there is no textureRegion, or the textureRegion is not correctly specified!" + END));
		assertTrue(out.toString(), out.contains(W + "The resourceset resources_atlas.xml specifies a textureRegion which is never used." + END));
		assertEquals(2, out.size());
	}

	@Test
	public void setThatDoesNotParse() throws Exception
	{
		// The element is cut off partway, so the XML parser throws.
		file("resources_bad.xml", "<resources><resource id=\"a\"");
		List<String> out = run(tmp.getRoot());
		assertEquals(out.toString(), 1, out.size());
		// Only the prefix is checked, because the parser's own message follows it.
		assertTrue(out.get(0), out.get(0).startsWith(E + "Failed to open resourceset resources_bad.xml. Exception: org.xml.sax.SAXParseException"));
	}

	private static String res(String attrs)
	{
		// Every resource carries license and url, so those two never show up as missing.
		return "<resource license=\"l\" url=\"u\" " + attrs + "/>";
	}

	private void set(String name, String attrs, String body) throws IOException
	{
		file("resources_" + name + ".xml", "<resources" + attrs + ">" + body + "</resources>");
	}

	private void file(String path, String text) throws IOException
	{
		File f = new File(tmp.getRoot(), path);
		// Creates any folders in the path, for nested files such as img/used.png.
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), text);
	}

	/** Runs the checker in dir as a user would; returns the printed messages before the final prompt. */
	private static List<String> run(File dir) throws IOException
	{
		String oldDir = System.getProperty("user.dir");
		PrintStream oldOut = System.out;
		InputStream oldIn = System.in;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try
		{
			// The validator works in the folder given by user.dir; all three settings are put back
			// in finally, even if main throws.
			System.setProperty("user.dir", dir.getCanonicalPath());
			// With an empty input, a read at the closing prompt meets end of stream at once.
			System.setIn(new ByteArrayInputStream(new byte[0]));
			System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
			Validator.main(new String[0]);
		} finally
		{
			System.setOut(oldOut);
			System.setIn(oldIn);
			System.setProperty("user.dir", oldDir);
		}
		// \R splits on any kind of line break, and split drops trailing empty strings, so the last
		// element is the prompt, which is checked and then cut off.
		List<String> lines = Arrays.asList(buf.toString(StandardCharsets.UTF_8).split("\\R"));
		assertEquals(lines.toString(), "Press return to finish...", lines.get(lines.size() - 1));
		return lines.subList(0, lines.size() - 1);
	}
}
