/*
 * Builds the textured sphere mesh for an equirectangular frame and checks which of its borders is
 * on screen. initProjection runs once. It either builds a full 75 by 150 sphere with a 90-degree
 * longitude offset, or, for a partial lonRange by latRange frame, builds a matching spherical
 * patch, rescales mNear and samples points just past the patch border. generateSphere fills the
 * vertex, texture and index arrays and hands direct buffer copies to the base-class setters.
 * isOutRange projects the border samples with a caller's MVP matrix and classifies the result as
 * 0, 1, 2 or 3.
 */
package com.calrorio.player.projection;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class ERPProjection extends VRAbsProjection
{
  /**
   * Two floats per vertex, in the same order as mSphereVexCoords: the column fraction j/gridSizeY,
   * then the row fraction i/gridSizeX.
   */
  public float[] mSphereTexCoords;
  public short[] mSphereTriangles;
  /**
   * Three floats per vertex. Rows of constant latitude are stored one after another, each holding
   * gridSizeY+1 vertices.
   */
  public float[] mSphereVexCoords;
  
  /**
   * Makes initProjection build the mesh only on its first call; later calls keep the first
   * geometry.
   */
  public boolean mProjectionInited;
  /**
   * Border samples for isOutRange in four groups: mHEdgePoints above the patch, mHEdgePoints below
   * it, then mVEdgePoints at each side edge. It stays null for a full sphere.
   */
  public float[] mSphereVexCoordsInValid;
  
  public int mGridSizeY;
  
  /**
   * Angular extent of the mesh in degrees; 360 by 180 means the whole sphere.
   */
  public float mLonRange;
  public float mLatRange;
  
  public float mOffsetLon;
  public float mOffsetLat;
  
  /**
   * Sample counts along each side edge and along each horizontal edge of the patch.
   */
  public int mVEdgePoints;
  public int mHEdgePoints;
  public ERPProjection()
  {
    mProjectionInited = false;
    mSphereVexCoordsInValid = null;
    mGridSizeY = 75;
    mLonRange = 360.0f;
    mLatRange = 180.0f;
    mOffsetLon = 0.0f;
    mOffsetLat = 0.0f;
    mVEdgePoints = 16;
    mHEdgePoints = 128;
  }
  @Override
  public boolean updateProjection(int currentModel)
  {
    // Always reports no change; the mesh is only built by initProjection.
    return false;
  }
  
  @Override
  public int isOutRange(float[] mvpMatrix)
  {
    int ret = 0;
    // Without border samples (before init or after a full-sphere init) the result is 1.
    if (mSphereVexCoordsInValid == null)
    {
      return 1;
    }
    boolean inRange = false;
    boolean outLeftRange = false, outRightRange = false;
    float point2DX, point2DY, point2DZ;
    int index = 0;
    
    for (int i = 0; i < (mVEdgePoints + mHEdgePoints)*2; i++)
    {
      // The matrix is read column-major, as in OpenGL, so elements 3, 7, 11 and 15 give the
      // clip-space w.
      point2DX = mvpMatrix[0] * mSphereVexCoordsInValid[index] +
              mvpMatrix[4] * mSphereVexCoordsInValid[index+1] +
              mvpMatrix[8] * mSphereVexCoordsInValid[index+2] +
              mvpMatrix[12];
      point2DY = mvpMatrix[1] * mSphereVexCoordsInValid[index] +
              mvpMatrix[5] * mSphereVexCoordsInValid[index+1] +
              mvpMatrix[9] * mSphereVexCoordsInValid[index+2] +
              mvpMatrix[13];
      point2DZ = mvpMatrix[3] * mSphereVexCoordsInValid[index] +
              mvpMatrix[7] * mSphereVexCoordsInValid[index+1] +
              mvpMatrix[11] * mSphereVexCoordsInValid[index+2] +
              mvpMatrix[15];
      // Perspective divide to normalized device coordinates. A zero w gives infinite or NaN
      // values, and these fail every range test below.
      point2DX /= point2DZ;
      point2DY /= point2DZ;
      index += 3;
      
      // A point from the first horizontal group lands inside the [-1, 1] square.
      if (i < mHEdgePoints)
      {
        if (point2DX <= 1.0f && point2DX >= -1.0f &&
                point2DY <= 1.0f && point2DY >= -1.0f)
        {
          outRightRange = true;
          // Setting i to 2*mHEdgePoints-1 lets the loop's i++ land on the first side-edge sample.
          // index moves with it, so the second horizontal group is skipped.
          i = mHEdgePoints*2-1;
          index = mHEdgePoints*2*3;
        }
      }
      else if ( (i >= mHEdgePoints) && (i < mHEdgePoints*2) )
      {
        // The second group is reached only if no first-group point was visible, so outLeftRange
        // and outRightRange are never both set.
        if (point2DX <= 1.0f && point2DX >= -1.0f &&
                point2DY <= 1.0f && point2DY >= -1.0f)
        {
          outLeftRange = true;
          i = mHEdgePoints*2-1;
          index = mHEdgePoints*2*3;
        }
      }
      else if (i >= mHEdgePoints*2)
      {
        // Any visible side-edge sample ends the scan at once.
        if (point2DX <= 1.0f && point2DX >= -1.0f &&
                point2DY <= 1.0f && point2DY >= -1.0f)
        {
          inRange = true;
          break;
        }
      }
    }
    
    // Result: 0 when no sample is visible. 3 when only first-group points are visible. 2 when a
    // second-group or side-edge point is visible.
    if (!outLeftRange && !outRightRange && !inRange)
    {
      ret = 0;
    }
    else if (!(outLeftRange && !outRightRange) && !inRange)
    {
      if ((!outLeftRange && outRightRange) || inRange)
      {
        ret = 3;
      }
      else
      {
        ret = 1;
      }
    }
    else
    {
      ret = 2;
    }
    return ret;
  }
  
  private void generateSphere(float radius, int gridSizeX, int gridSizeY)
  {
    // Rows (i) step by 1/gridSizeX in latitude and columns (j) step by 1/gridSizeY in longitude.
    float uGrid = 1.0f / gridSizeX;
    float vGrid = 1.0f / gridSizeY;
    // Indices are shorts, so (gridSizeX+1)*(gridSizeY+1) must stay below 32768. The full sphere
    // uses 76*151 = 11476.
    int numIndices = (gridSizeX + 1) * (gridSizeY + 1);
    int numVertex = (gridSizeY + 1) * (gridSizeX + 1) * 3;
    
    mSphereVexCoords = new float[numVertex];
    mSphereTexCoords = new float[numIndices * 2];
    mSphereTriangles = new short[numIndices * 6];
    int texIndex = 0;
    int vextexIndex = 0;
    float coordsLonRangeCoff = mLonRange / 360.0f;
    float coordsLatRangeCoff = mLatRange / 180.0f;
    
    for (short i = 0; i < (gridSizeX + 1); i++)
    {
      for (short j = 0; j < (gridSizeY + 1); j++)
      {
        // Worked example for the full sphere (gridSizeY 150, ranges 360 and 180): at j = 75 the
        // longitude is -pi, and at i = 0 the latitude is -pi/2. Both ranges are scaled by their
        // coefficients.
        double longitudeInRad = -((float)Math.PI * 2 * (float)j * vGrid) * coordsLonRangeCoff;
        double latitudeInRad = ((float)Math.PI * (float)i * uGrid - (float)Math.PI/2) * coordsLatRangeCoff;
        
        float x = -(float) (Math.cos(longitudeInRad) * Math.cos(latitudeInRad));
        // Because of the negation, row i = 0 lies at y = +radius and the last row at y = -radius.
        float y = -(float) (Math.sin(latitudeInRad));
        float z = (float) (Math.sin(longitudeInRad) * Math.cos(latitudeInRad));
        
        mSphereTexCoords[texIndex++] = j * vGrid;
        mSphereTexCoords[texIndex++] = i * uGrid;
        
        mSphereVexCoords[vextexIndex++] = x * radius;
        mSphereVexCoords[vextexIndex++] = y * radius;
        mSphereVexCoords[vextexIndex++] = z * radius;
      }
    }
    int triangleIndex = 0;
    for (short i = 0; i < gridSizeX; i++)
    {
      for (short j = 0; j < gridSizeY; j++)
      {
        // Each grid cell becomes two triangles that share the diagonal from (i, j+1) to (i+1, j).
        mSphereTriangles[triangleIndex++] = (short) ((i * (gridSizeY + 1)) + j);
        mSphereTriangles[triangleIndex++] = (short) (((i + 1) * (gridSizeY + 1)) + j);
        mSphereTriangles[triangleIndex++] = (short) ((i * (gridSizeY + 1)) + (j + 1));
        
        mSphereTriangles[triangleIndex++] = (short) ((i * (gridSizeY + 1)) + (j + 1));
        mSphereTriangles[triangleIndex++] = (short) (((i + 1) * (gridSizeY + 1)) + j);
        mSphereTriangles[triangleIndex++] = (short) (((i + 1) * (gridSizeY + 1)) + (j + 1));
      }
    }
    
    // Each array is copied into a direct buffer in native byte order (4 bytes per float, 2 per
    // short) and rewound so readers start at the first element.
    ByteBuffer bb = ByteBuffer.allocateDirect(mSphereVexCoords.length * 4);
    bb.order(ByteOrder.nativeOrder());
    FloatBuffer vexBuffer = bb.asFloatBuffer();
    vexBuffer.put(mSphereVexCoords);
    vexBuffer.position(0);
    
    ByteBuffer bb2 = ByteBuffer.allocateDirect(mSphereTexCoords.length * 4);
    bb2.order(ByteOrder.nativeOrder());
    FloatBuffer textureBuffer = bb2.asFloatBuffer();
    textureBuffer.put(mSphereTexCoords);
    textureBuffer.position(0);
    
    ByteBuffer dlb = ByteBuffer.allocateDirect(mSphereTriangles.length * 2);
    dlb.order(ByteOrder.nativeOrder());
    ShortBuffer indexBuffer = dlb.asShortBuffer();
    indexBuffer.put(mSphereTriangles);
    indexBuffer.position(0);
    
    setVertexBuffer(vexBuffer);
    setTextureBuffer(textureBuffer);
    setIndexBuffer(indexBuffer, mSphereTriangles.length);
  }
  // sample points along the borders of the covered region, used by isOutRange
  private void generateEdgePoints(float radius)
  {
    int vertexIndex = 0;
    
    // 3 floats per sample, with the group order given on the field.
    mSphereVexCoordsInValid = new float[(mHEdgePoints + mVEdgePoints)*2*3];
    for (int j = 0; j < mHEdgePoints; j++)
    {
      // The extra 0.001 degree places the samples just beyond the patch's horizontal edges. The
      // horizontal groups negate longitude, while the side groups below use their angles
      // unnegated.
      double latitudeInRad = (mLatRange/2 + 0.001f) * (float)Math.PI /180;
      double longitudeInRad = (mLonRange * (float)j/mHEdgePoints) * (float)Math.PI /180;
      
      float x = -(float) (Math.cos(-longitudeInRad) * Math.cos(latitudeInRad));
      float y = -(float) (Math.sin(latitudeInRad));
      float z = (float) (Math.sin(-longitudeInRad) * Math.cos(latitudeInRad));
      mSphereVexCoordsInValid[vertexIndex++] = x * radius;
      mSphereVexCoordsInValid[vertexIndex++] = y * radius;
      mSphereVexCoordsInValid[vertexIndex++] = z * radius;
    }
    
    for (int j = 0; j < mHEdgePoints; j++)
    {
      double latitudeInRad = (-mLatRange/2 - 0.001f) * (float)Math.PI /180;
      double longitudeInRad = (mLonRange * j/mHEdgePoints) * (float)Math.PI /180;
      
      float x = -(float) (Math.cos(-longitudeInRad) * Math.cos(latitudeInRad));
      float y = -(float) (Math.sin(latitudeInRad));
      float z = (float) (Math.sin(-longitudeInRad) * Math.cos(latitudeInRad));
      mSphereVexCoordsInValid[vertexIndex++] = x * radius;
      mSphereVexCoordsInValid[vertexIndex++] = y * radius;
      mSphereVexCoordsInValid[vertexIndex++] = z * radius;
    }
    
    // The side samples run from -latRange/2 upward in steps of latRange/mVEdgePoints, at
    // longitudes -0.001 and lonRange+0.001 degrees.
    for (int j = 0; j < mVEdgePoints; j++)
    {
      double latitudeInRad = (-mLatRange/2 + mLatRange * j/mVEdgePoints) * (float)Math.PI /180;
      double longitudeInRad = (-0.001f) * (float)Math.PI /180;
      
      float x = -(float) (Math.cos(longitudeInRad) * Math.cos(latitudeInRad));
      float y = -(float) (Math.sin(latitudeInRad));
      float z = (float) (Math.sin(longitudeInRad) * Math.cos(latitudeInRad));
      mSphereVexCoordsInValid[vertexIndex++] = x * radius;
      mSphereVexCoordsInValid[vertexIndex++] = y * radius;
      mSphereVexCoordsInValid[vertexIndex++] = z * radius;
    }
    
    for (int j = 0; j < mVEdgePoints; j++)
    {
      double latitudeInRad = (-mLatRange/2 + mLatRange * j/mVEdgePoints) * (float)Math.PI /180;
      double longitudeInRad = (mLonRange + 0.001f) * (float)Math.PI /180;
      
      float x = -(float) (Math.cos(longitudeInRad) * Math.cos(latitudeInRad));
      float y = -(float) (Math.sin(latitudeInRad));
      float z = (float) (Math.sin(longitudeInRad) * Math.cos(latitudeInRad));
      mSphereVexCoordsInValid[vertexIndex++] = x * radius;
      mSphereVexCoordsInValid[vertexIndex++] = y * radius;
      mSphereVexCoordsInValid[vertexIndex++] = z * radius;
    }
    
  }
  @Override
  public boolean initProjection(int width, int height, int frameHeaderSize, float lonRange, float latRange, int deviceType)
  {
    // The base class runs first, so mNear holds its value before the rescale below.
    super.initProjection(width, height, frameHeaderSize, lonRange, latRange, deviceType);
    
    if (!mProjectionInited)
    {
      // Any nonzero range selects the partial-patch path.
      if (lonRange != 0f || latRange != 0f)
      {
        //fit the aspect ratio of sphere to Display region
        int gridSizeY = (int) (75 * lonRange / latRange);
        // Example: lonRange 180 and latRange 90 give gridSizeY 150, so columns stay about as wide
        // in degrees as rows are tall.
        mLonRange = lonRange;
        mLatRange = latRange;
        mOffsetLon = 0.0f;
        mOffsetLat = 0.0f;
        // Example: 180 by 90 covers a quarter of the sphere's angular area, so mNear is multiplied
        // by sqrt(4) = 2.
        mNear = (float) (mNear * Math.sqrt(360.0f * 180.0f / (lonRange * latRange)));
        generateSphere(18.0f, 75, gridSizeY);
        generateEdgePoints(18.0f);
      }
      else
      {
        // A full sphere gets no border samples, so isOutRange will return 1.
        mOffsetLon = 90.0f;
        generateSphere(18.0f, 75, 150);
      }
      mProjectionInited = true;
    }
    return true;
  }
  
  @Override
  public float getOffsetLon()
  {
    return mOffsetLon;
  }
  
  @Override
  public float getOffsetLat()
  {
    return mOffsetLat;
  }
}
