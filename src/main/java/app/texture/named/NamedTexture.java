/*
 * Pairs a name with an ETC1 texture; the fields are public, so the getters return whatever the
 * fields currently hold.
 */
package app.texture.named;

import android.opengl.ETC1Util;

public class NamedTexture
{
  public String name;
  public ETC1Util.ETC1Texture texture;

  public String getName()
  {
    return this.name;
  }

  public ETC1Util.ETC1Texture getTexture()
  {
    return this.texture;
  }

  public NamedTexture(String name, ETC1Util.ETC1Texture texture)
  {
    this.name = name;
    this.texture = texture;
  }
}
