// Stand-in for the engine's Text: keeps its string; its size follows the text and the font size (no engine source used).
package org.andengine.c.g;

public class b_2 extends org.andengine.c.a_2
{
	private final CharSequence text;
	private org.andengine.g.a.a.a_2 align;

	public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, org.andengine.opengl.d.e vbo)
	{
		super(x, y);
		this.text = text;
		float size = font != null ? font.getSize() : 22f;
		int lines = 1, longest = 0, current = 0;
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) == '\n')
			{
				lines++;
				current = 0;
			}
			else
				longest = Math.max(longest, ++current);
		}
		c(0.55f * size * longest, size * lines);
	}

	/** Horizontal alignment. */
	public void a(org.andengine.g.a.a.a_2 align)
	{
		this.align = align;
	}

	@Override
	public String toString()
	{
		return text.toString();
	}

	@Override
	protected String describeKind()
	{
		return "Text";
	}

	@Override
	protected String describeDetail()
	{
		return text.toString();
	}
}
