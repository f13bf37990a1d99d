package com.calrorio.player;

import android.content.res.Resources;
import android.opengl.EGL14;
import android.opengl.GLES31;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Static GL helpers; every method calling GLES31 needs a current GL context on the calling thread.
 */
public class ShaderUtil {
    /**
     * Creates a program from given vertex and fragment shaders.
     *
     * @param vertexSource    Vertex source code.
     * @param fragmentSource  Fragment source code.
     * @return The new program.
     */
    public static int createProgram(final String vertexSource,
            final String fragmentSource) {
        // Returns 0 if either shader fails to compile or the program fails to link; a program that
        // fails to link is deleted before returning.
        int vertexShader = loadShader(GLES31.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int pixelShader = loadShader(GLES31.GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            return 0;
        }

        int program = GLES31.glCreateProgram();
        if (program != 0) {
            GLES31.glAttachShader(program, vertexShader);
            checkGlError("glAttachShader");

            GLES31.glAttachShader(program, pixelShader);
            checkGlError("glAttachShader");
            GLES31.glLinkProgram(program);
            int[] linkStatus = new int[1];
            GLES31.glGetProgramiv(program, GLES31.GL_LINK_STATUS, linkStatus, 0);
            // Link failure shows only through this query, not through glGetError.
            if (linkStatus[0] != GLES31.GL_TRUE) {
                String programLog = GLES31.glGetProgramInfoLog(program);
                GLES31.glDeleteProgram(program);
                program = 0;
            }
        }
        return program;
    }

    /**
     * Creates a buffer with texture coordinates.
     * The coordinates are suited for GL_TRIANGLE_STRIP.
     *
     * @return The buffer with texture coordinates.
     */
    public static FloatBuffer createTexCoordBuffer() {
        final int NUM_COORDINATES = 4;
        final int NUM_COORDINATE_VALUES = NUM_COORDINATES * 2;
        // Direct buffer so GL can read it outside the Java heap; 8 floats * 32 bits / 8 = 32
        // bytes. Native order is required because GL reads the bytes as native floats.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(NUM_COORDINATE_VALUES * Float.SIZE / 8);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer texCoordBuffer = byteBuffer.asFloatBuffer();
        // put advances the position to the end, which is why it is reset before returning. In
        // strip order, each run of three consecutive vertices forms one triangle.
        texCoordBuffer.put(new float[] {
                // 纹理平面的左下角
                0.0f, 1.0f,

                // 纹理平面的左上角
                0.0f, 0.0f,

                // 纹理平面的右下角
                1.0f, 1.0f,

                // 纹理平面的右上角
                1.0f, 0.0f,
        });

        // Reset the buffer position to the beginning of the buffer.
        ((Buffer) texCoordBuffer).position(0);

        return texCoordBuffer;
    }

    /**
     * Creates a buffer with vertex coordinates of a full-screen quad.
     * The coordinates are suited for GL_TRIANGLE_STRIP.
     *
     * @return The buffer with coordinates.
     */
    public static FloatBuffer createVertexBuffer() {
        final int NUM_COORDINATES = 4;
        final int NUM_COORDINATE_VALUES = NUM_COORDINATES * 3;
        // 12 floats * 4 bytes = 48 bytes, three values (x, y, z) per vertex, spanning clip space
        // from -1 to 1.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(NUM_COORDINATE_VALUES * Float.SIZE / 8);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer vertexBuffer = byteBuffer.asFloatBuffer();
        vertexBuffer.put(new float[] {
                // 1号三角形正方形的左上角坐标
                -1.0f, 1.0f, 0.0f,

                // 1号三角形正方形的左下角坐标
                -1.0f, -1.0f, 0.0f,

                // 1号三角形正方形的右上角坐标
                1.0f, 1.0f, 0.0f,

                // 1号三角形正方形的右下角坐标
                1.0f, -1.0f, 0.0f
        });

        // Reset the buffer position to the beginning of the buffer.
        ((Buffer) vertexBuffer).position(0);

        return vertexBuffer;
    }

    /**
     * Check for OpenGL errors and throws a RuntimeException if one is found.
     *
     * @param label  Prefix for error message.
     */
    public static void checkGlError(final String label) {
        // glGetError returns and clears one error flag per call, so only the first pending error
        // is reported.
        final int error = GLES31.glGetError();
        if (error != GLES31.GL_NO_ERROR) {
            final String message = label + ": glError " + error;

            throw new RuntimeException(message);
        }
    }

    /**
     * Check for EGL errors and throws a RuntimeException if one is found.
     *
     * @param label  Prefix for error message.
     */
    public static void checkEglError(final String label) {
        // EGL errors are tracked per thread, so this only sees failures from EGL calls made on the
        // calling thread.
        final int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            final String message = label + ": eglGetError: 0x"
                    + Integer.toHexString(error);

            throw new RuntimeException("eglGetError encountered (see log)");
        }
    }

    /**
     * Loads an asset from the app bundle that contains an OpenGL shader.
     *
     * @param fileName    Asset file name.
     * @param r           Resources used to open the asset.
     * @return String containing the shader source code (or null, in case of
     *         error).
     */
    public static String loadFromAssetsFile(final String fileName, final Resources r) {
        // Stays null on any failure, including a missing asset; callers must check before
        // compiling.
        String result = null;

        try {
            InputStream is = r.getAssets().open(fileName);

            int ch = 0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((ch = is.read()) != -1) {
                baos.write(ch);
            }

            byte[] buff = baos.toByteArray();
            baos.close();
            is.close();

            result = new String(buff, "UTF-8");
            // The regex "\r\n" turns Windows line endings into "\n" before the source reaches the
            // compiler.
            result = result.replaceAll("\\r\\n", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns 0 if the shader object could not be created or did not compile; a shader that fails
     * to compile is deleted first.
     */
    public static int loadShader(final int shaderType, final String source) {
        int shader = GLES31.glCreateShader(shaderType);
        if (shader != 0) {
            GLES31.glShaderSource(shader, source);
            GLES31.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES31.glGetShaderiv(shader, GLES31.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                final String message = "Could not compile shader " + shaderType + ":";
                final String infoStr = GLES31.glGetShaderInfoLog(shader);
                GLES31.glDeleteShader(shader);
                shader = 0;
            }
        }

        return shader;
    }
}
