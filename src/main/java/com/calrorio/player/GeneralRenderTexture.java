/*
 * Draws decoded video from an external OES texture, fed through a SurfaceTexture, into the
 * framebuffer mFboId[0]. The fragment shader remaps texture coordinates with a 3x3 view matrix
 * taken from the render object. loadShader creates the texture, SurfaceTexture and Surface and
 * hands the Surface to a listener. onDrawFrame then latches the newest frame and draws; it returns
 * -1 until loadShader has run.
 */
package com.calrorio.player;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES31;
import android.view.Surface;

import com.calrorio.player.projection.BaseProjection;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GeneralRenderTexture extends AbsRenderTexture {
    public BaseProjection mProjection;
    public SurfaceTexture mSurfaceTexture;
    public Surface mSurface;
    public ShaderSource mShader;
    public int mTextureIdMediaCodec;
    /**
     * With the uploaded array a, x = a[0]*u + a[1]*v + a[2] and y = a[3]*u + a[4]*v + a[5], since
     * GLSL indexes the column first and the upload is not transposed; the identity array gives x =
     * u, y = v.
     */
    public static String mFragmentSource =
                "#extension GL_OES_EGL_image_external : require\n"+
                "precision highp float;\n"+
                "varying vec2 vv2_Texcoord;\n"+
                "uniform mat3 view_matrix;\n"+
                "uniform samplerExternalOES sampler;\n"+
                "\n"+
                "void main() {\n" +
                "    float x = view_matrix[0][0] * vv2_Texcoord.x + view_matrix[0][1] * vv2_Texcoord.y + view_matrix[0][2];\n" +
                "    float y = view_matrix[1][0] * vv2_Texcoord.x + view_matrix[1][1] * vv2_Texcoord.y + view_matrix[1][2];\n" +
                "    gl_FragColor=texture2D(sampler, vec2(x, y));\n" +
                "}";

    public GeneralRenderTexture(FVAbsRender render) {
        super();
        mProjection = null;
        mShader = null;

        this.mRender = render;
        this.mProjection = new BaseProjection();
        FloatBuffer vertexBuffer = this.mProjection.getVertexBuffer();
        float[] vertexData = {
                -1.0f, -1.0f,
                1.0f, -1.0f,
                1.0f,  1.0f,
                1.0f,  -1.0f,
                1.0f,  1.0f,
                1.0f,  1.0f
        };

        vertexBuffer.put(vertexData);
        // Rewinds so GL reads the vertices from the start of the buffer.
        vertexBuffer.position(0);
        // The allowed zoom is twice the render's pinch maximum.
        this.mRender.setMaxZoomRatio(this.mRender.getPinchMaxScale() * 2f);
    }
    /**
     * 加载
     */
    @Override
    public void loadShader(){
        // Needs a current GL context, as the texture and SurfaceTexture are created here.
        mShader = new ShaderSource(ShaderSource.mVertexSource,mFragmentSource);
        int[] textures = new int[1];
        GLES31.glGenTextures(1,textures,0);
        mTextureIdMediaCodec = textures[0];
        GLES31.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureIdMediaCodec);
        GLES31.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GL10.GL_TEXTURE_WRAP_S,GL10.GL_CLAMP_TO_EDGE);
        GLES31.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GL10.GL_TEXTURE_WRAP_T,GL10.GL_CLAMP_TO_EDGE);
        GLES31.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
        GLES31.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
        // Frames sent to mSurface land in this texture, and the render object is told when each
        // one arrives.
        mSurfaceTexture = new SurfaceTexture(textures[0]);
        mSurface = new Surface(mSurfaceTexture);
        mSurfaceTexture.setOnFrameAvailableListener(this.mRender);
        // A listener is optional; without one the Surface is made but not handed out.
        if(mSurfaceCreateListener!=null){
            mSurfaceCreateListener.onSurfaceCreate(mSurface,null);
        }
    }

    /**
     * Does nothing; the flag has no effect on this renderer.
     */
    @Override
    public void setEnableSimpleDIBRWeight(boolean enable) {
    }

    /**
     * Draws into the offscreen framebuffer mFboId[0], then rebinds the default framebuffer 0.
     */
    @Override
    public long onDrawFrame(){
        if(mShader == null){
            return -1;
        }
        GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER,mFboId[0]);
        GLES31.glUseProgram(mShader.getProgram());
        renderScreen();
        GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER,0);
        return 0;
    }

    private void renderScreen(){
        GLES31.glViewport(0,0,mWidth,mHeight);
        GLES31.glVertexAttribPointer(mShader.getVertPosHandle(), 3, GLES31.GL_FLOAT, false,0, mProjection.getVertexBuffer());
        GLES31.glEnableVertexAttribArray(mShader.getVertPosHandle());
        GLES31.glVertexAttribPointer(mShader.getTexCoordHandle(), 2, GLES31.GL_FLOAT, false, 0, mProjection.getTextureBuffer());
        GLES31.glEnableVertexAttribArray(mShader.getTexCoordHandle());
        // Latches the newest frame into the OES texture before it is bound and sampled; this must
        // run on the context owning the texture.
        mSurfaceTexture.updateTexImage();
        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GLES31.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,mTextureIdMediaCodec);
        GLES31.glUniform1i(mShader.getSamplerHandle(),0);
        GLES31.glUniformMatrix4fv(mShader.getMVPMatrixHandle(), 1, false, mProjection.getMVPMatrix(), 0);
        // The view matrix location is looked up by name on every frame.
        GLES31.glUniformMatrix3fv(GLES31.glGetUniformLocation(mShader.getProgram(),"view_matrix"), 1, false, mRender.getViewMatrix(), 0);
        GLES31.glDrawArrays(GLES31.GL_TRIANGLE_STRIP,0,4);
    }
}
