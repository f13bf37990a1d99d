/*
 * Renders a new viewpoint on the GPU from a decoded video frame that packs colour tiles and depth
 * tiles for several cameras, using a chain of OpenGL ES 3.1 compute shaders kept as source
 * strings. A caller sets the player, the extended video parameters and the decoder's external
 * texture, then calls initDIBRCore on the GL thread. That call allocates the textures and a shared
 * storage buffer and compiles each shader listed in mComputerShader into mComputerProgram. Each
 * frame, runGLESComputerShader rebuilds the float and int parameter arrays from the player's DIBR
 * parameters. It then either copies one view straight into the render texture, or warps two views
 * into the shared buffer, repairs and blends them, halves the resolution, fills holes and writes
 * mTextureIdRender. The shared buffer, the two parameter arrays and the program indices tie the
 * passes together, so the order of the dispatches matters.
 */
package com.calrorio.player;

import android.opengl.GLES11Ext;
import android.opengl.GLES31;

import com.calrorio.freeview.player.CameraCfg;
import com.calrorio.freeview.player.CameraParam;
import com.calrorio.freeview.player.DIBRParams;
import com.calrorio.freeview.player.ExtVideoParam;
import com.calrorio.freeview.player.FVMediaPlayer;
import com.calrorio.freeview.player.PictureMap;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Holds GL handles and per-frame parameter arrays; methods that call GLES31 must run on the thread
 * whose GL context is current.
 */
public class FVDIBRCore {
    /**
     * Stream layout (coding size, camera count, tile positions in pic_map, camera configs,
     * disparity range); initTextures, updateDIBRParams and runGLESComputerShader read it directly,
     * so it must be set first.
     */
    public ExtVideoParam mVideoParams;
    /**
     * Supplies the decoded video size and the per-frame DIBR parameters; initTextures returns
     * false while it is null or its video width is not yet positive.
     */
    public FVMediaPlayer mPlayer;
    /**
     * RGBA8 texture at coding size that the final pass writes through image unit 2; handed to the
     * caller by getRenderTextureId.
     */
    public int mTextureIdRender;
    /**
     * RGBA8 texture at the decoded video size, attached as the colour target of mFrameBufferId.
     */
    public int mTextureIdTmp;
    /**
     * External OES texture the decoder fills; bound to texture unit 0 before each projection
     * dispatch.
     */
    public int mTextureIdMediacodec;
    /**
     * Framebuffer with mTextureIdTmp as colour and mRenderBufferId as depth.
     */
    public int mFrameBufferId;
    /**
     * 16-bit depth renderbuffer sized to the decoded video, matching mTextureIdTmp.
     */
    public int mRenderBufferId;
    /**
     * Becomes true only when both initTextures and initGLESComputerShader succeed.
     */
    public boolean mInited;
    /**
     * Shader sources in pass order; entry i is compiled into mComputerProgram[i].
     */
    public String[] mComputerShader;
    /**
     * Per-frame float parameters uploaded to storage binding 0; their layout is given where the
     * array is allocated.
     */
    public float[] mFloatParams;
    /**
     * Wraps mFloatParams, so values written into the array are what glBufferData uploads, with no
     * copy step.
     */
    public FloatBuffer mFloatBuffer;
    /**
     * Per-frame int parameters uploaded to storage binding 1.
     */
    public int[] mIntParams;
    /**
     * Wraps mIntParams so array writes are what glBufferData uploads.
     */
    public IntBuffer mIntBuffer;
    /**
     * Program handles by pass index; an entry stays 0 if compilation stopped before it, and a
     * failed link resets its entry to 0.
     */
    public int[] mComputerProgram;
    /**
     * Storage buffers: [0] float params, [1] int params, [2] the shared work buffer used by every
     * pass.
     */
    public int[] mGLESBuffers;
    /**
     * Zeroes the shared work buffer over a 2w×2h grid: each invocation clears its cell in both
     * double-size view regions (offsets 0 and 4wh) and, when it also lies inside w×h, the matching
     * cell of the final region at offset 8wh. A zero word matters because a depth byte of 0 marks
     * an empty cell and atomicMax in the projection only replaces smaller values. For w=4, h=2 the
     * three region offsets are 0, 32 and 64.
     */
    public static String computerShaderClearTmpBuffer = "#version 310 es\n"
            + "precision highp int;\n"
            + "layout(std430) buffer;\n"
            + "layout(binding = 0) buffer SSBO {\n"
            + "    uint tmp_buffer[];\n"
            + "};\n"
            + "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n"
            + "uniform uint width;\n"
            + "uniform uint height;\n"
            + "\n"
            + "void main() {\n"
            + "    uint x = gl_GlobalInvocationID.x;\n"
            + "    uint y = gl_GlobalInvocationID.y;\n"
            + "    uint width_x2 = width << 1;\n"
            + "    uint height_x2 = height << 1;\n"
            + "    if (x < width_x2 && y < height_x2) {\n"
            + "        uint id0 = y * width_x2 + x;\n"
            + "        uint id1 = id0 + width_x2 * height_x2;\n"
            + "        tmp_buffer[id0] = 0u;\n"
            + "        tmp_buffer[id1] = 0u;\n"
            + "        if (x < width && y < height) {\n"
            + "            id0 = y * width + x + width_x2 * height_x2 * 2u;\n"
            + "            tmp_buffer[id0] = 0u;\n"
            + "        }\n"
            + "    }\n"
            + "}";

    /**
     * Zeroes only the final w×h region of the work buffer, which starts at width*height*8 uints,
     * just past the two double-size view regions; it runs one invocation per output pixel.
     */
    public static String computerShaderClearRenderBuffer = "#version 310 es\n"
            + "precision highp int;\n"
            + "layout(std430) buffer;\n"
            + "layout(binding = 0) buffer SSBO {\n"
            + "    uint tmp_buffer[];\n"
            + "};\n"
            + "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n"
            + "uniform uint width;\n"
            + "uniform uint height;\n"
            + "\n"
            + "void main() {\n"
            + "    uint x = gl_GlobalInvocationID.x;\n"
            + "    uint y = gl_GlobalInvocationID.y;\n"
            + "    if (x < width && y < height) {\n"
            + "        tmp_buffer[y * width + x + width * height * 8u] = 0u;\n"
            + "    }\n"
            + "}";

    /**
     * Forward-warps two source views into the double-size regions. Four invocations share each
     * source pixel (x = gid>>1) but get half-pixel offsets dx, dy from the centre. The depth byte
     * v is the largest in a 3x3 neighbourhood, clamped to 235, and gives depth =
     * 1/((v-16)*disp_range/219 + min_disp); v=235, disp_range 10, min_disp 2 gives 1/12. The point
     * is unprojected with the view's k0, k1, moved by its 3x4 matrix, reprojected with focal and
     * stored at twice resolution. With depth in the top byte, atomicMax keeps the highest v, which
     * for positive disp_range is the nearest point.
     */
    public static String computerShaderProjection = "#version 310 es\n"
            + "#extension GL_OES_EGL_image_external_essl3 : enable\n"
            + "precision highp int;\n"
            + "precision highp float;\n"
            + "uniform samplerExternalOES oesTexture;\n"
            + "layout(binding = 1, rgba8) uniform readonly mediump image2D inTexture;\n"
            + "layout(std430) buffer;\n"
            + "layout(binding = 0) readonly buffer Input0 {\n"
            + "    float data[];\n"
            + "} float_params;\n"
            + "layout(binding = 1) readonly buffer Input1 {\n"
            + "    int data[];\n"
            + "} int_params;\n"
            + "layout(binding = 2) buffer SSBO {\n"
            + "    uint out_buffer[];\n"
            + "};\n"
            + "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n"
            + "uniform float video_width;\n"
            + "uniform float video_height;\n"
            + "\n"
            + "void main() {\n"
            + "    int x = int(gl_GlobalInvocationID.x) >> 1;\n"
            + "    int y = int(gl_GlobalInvocationID.y) >> 1;\n"
            + "    int width  = int_params.data[0];\n"
            + "    int height = int_params.data[1];\n"
            + "    int depth_width  = int_params.data[2];\n"
            + "    int depth_height = int_params.data[3];\n"
            + "    int width_x2 = width << 1;\n"
            + "    int height_x2 = height << 1;\n"
            + "    float disp_range = float_params.data[1];\n"
            + "    float min_disp = float_params.data[2];\n"
            + "    if (x < width && y < height) {\n"
            + "        float dx = float(gl_GlobalInvocationID.x) / 2.0f - float(width ) / 2.0f;\n"
            + "        float dy = float(gl_GlobalInvocationID.y) / 2.0f - float(height) / 2.0f;\n"
            + "        float focal  = float_params.data[3];\n"
            + "        int depth_x, depth_y;\n"
            + "        depth_x = x * depth_width  / width;\n"
            + "        depth_y = y * depth_height / height;\n"
            + "        vec4 color;\n"
            + "        vec4 color_depth;\n"
            + "        for (int k = 0; k < 2; k++) {\n"
            + "            ivec2 src_pos, depth_pos;\n"
            + "            src_pos.x = x + int_params.data[6 + k*2];\n"
            + "            src_pos.y = y + int_params.data[7 + k*2];\n"
            + "            depth_pos.x = depth_x + int_params.data[10 + k*2];\n"
            + "            depth_pos.y = depth_y + int_params.data[11 + k*2];\n"
            + "            color = texture(oesTexture, vec2(float(src_pos.x)/video_width, float(src_pos.y)/video_height)).rgba;\n"
            + "            color_depth = texture(oesTexture, vec2(float(depth_pos.x)/video_width, float(depth_pos.y)/video_height)).rgba;\n"
            + "            float depth_value = (16.f + (0.183f * color_depth.r + 0.614f * color_depth.g + 0.062f * color_depth.b)*255.f);\n"
            + "            if (1 == 1) { \n"
            + "                float dv[9], dmax = depth_value;\n"
            + "                dv[0] = depth_value;\n"
            + "                color_depth = texture(oesTexture, vec2(float(depth_pos.x - 1)/video_width, float(depth_pos.y)/video_height)).rgba;\n"
            + "                dv[1] = (16.f + (0.183f * color_depth.r + 0.614f * color_depth.g + 0.062f * color_depth.b)*255.f);\n"
            + "                color_depth = texture(oesTexture, vec2(float(depth_pos.x + 1)/video_width, float(depth_pos.y)/video_height)).rgba;\n"
            + "                dv[2] = (16.f + (0.183f * color_depth.r + 0.614f * color_depth.g + 0.062f * color_depth.b)*255.f);\n"
            + "                color_depth = texture(oesTexture, vec2(float(depth_pos.x)/video_width, float(depth_pos.y - 1)/video_height)).rgba;\n"
            + "                dv[3] = (16.f + (0.183f * color_depth.r + 0.614f * color_depth.g + 0.062f * color_depth.b)*255.f);\n"
            + "                color_depth = texture(oesTexture, vec2(float(depth_pos.x)/video_width, float(depth_pos.y + 1)/video_height)).rgba;\n"
            + "                dv[4] = (16.f + (0.183f * color_depth.r + 0.614f * color_depth.g + 0.062f * color_depth.b)*255.f);\n"
            + "                color_depth = texture(oesTexture, vec2(float(depth_pos.x - 1)/video_width, float(depth_pos.y - 1)/video_height)).rgba;\n"
            + "                dv[5] = (16.f + (0.183f * color_depth.r + 0.614f * color_depth.g + 0.062f * color_depth.b)*255.f);\n"
            + "                color_depth = texture(oesTexture, vec2(float(depth_pos.x + 1)/video_width, float(depth_pos.y - 1)/video_height)).rgba;\n"
            + "                dv[6] = (16.f + (0.183f * color_depth.r + 0.614f * color_depth.g + 0.062f * color_depth.b)*255.f);\n"
            + "                color_depth = texture(oesTexture, vec2(float(depth_pos.x - 1)/video_width, float(depth_pos.y + 1)/video_height)).rgba;\n"
            + "                dv[7] = (16.f + (0.183f * color_depth.r + 0.614f * color_depth.g + 0.062f * color_depth.b)*255.f);\n"
            + "                color_depth = texture(oesTexture, vec2(float(depth_pos.x + 1)/video_width, float(depth_pos.y + 1)/video_height)).rgba;\n"
            + "                dv[8] = (16.f + (0.183f * color_depth.r + 0.614f * color_depth.g + 0.062f * color_depth.b)*255.f);\n"
            + "                for (int i = 0; i < 8; i++) {\n"
            + "                    if (dmax < dv[i + 1]) {\n"
            + "                        dmax = dv[i + 1];\n"
            + "                    }\n"
            + "                }\n"
            + "                depth_value = dmax;\n"
            + "            }\n"
            + "            if (depth_value > 235.f) { \n"
            + "                depth_value = 235.f;\n"
            + "            }\n"
            + "            float depth = 1.f / (float(depth_value - 16.f) * disp_range / 219.f + min_disp);\n"
            + "            color = color * 255.f;\n"
            + "            uint r = uint(color.r);\n"
            + "            uint g = uint(color.g);\n"
            + "            uint b = uint(color.b);\n"
            + "            if (r > 255u) r = 255u;\n"
            + "            if (g > 255u) g = 255u;\n"
            + "            if (b > 255u) b = 255u;\n"
            + "            uint SV = r + (g << 8) + (b << 16) + (uint(depth_value) << 24);\n"
            + "            \n"
            + "            int offset = k*14 + 4;\n"
            + "            float Sz = depth;\n"
            + "            float Sx = depth / float_params.data[offset + 0] * dx;\n"
            + "            float Sy = depth / float_params.data[offset + 1] * dy;\n"
            + "            offset += 2;\n"
            + "            float Dx = float_params.data[offset + 0] * Sx + float_params.data[offset + 1] * Sy + float_params.data[offset + 2] * Sz + float_params.data[offset + 9 + 0];\n"
            + "            float Dy = float_params.data[offset + 3] * Sx + float_params.data[offset + 4] * Sy + float_params.data[offset + 5] * Sz + float_params.data[offset + 9 + 1];\n"
            + "            float Dz = float_params.data[offset + 6] * Sx + float_params.data[offset + 7] * Sy + float_params.data[offset + 8] * Sz + float_params.data[offset + 9 + 2];\n"
            + "            \n"
            + "            float fx = focal * Dx / Dz + float(width  >> 1);\n"
            + "            float fy = focal * Dy / Dz + float(height >> 1);\n"
            + "            \n"
            + "            int xp = int(fx * 2.0f + 0.5f);\n"
            + "            int yp = int(fy * 2.0f + 0.5f);\n"
            + "            \n"
            + "            if (xp >= 0 && xp < width_x2 && yp >= 0 && yp < height_x2) {\n"
            + "                int didx = yp * width_x2 + xp + k * width_x2 * height_x2;\n"
            + "                atomicMax(out_buffer[didx], SV);\n"
            + "            }\n"
            + "        }\n"
            + "    }\n"
            + "}";

    /**
     * Copies one colour tile straight into outTexture, one invocation per output pixel. With
     * enable_correct set, the pixel is scaled to camera pixels by dividing by float_params[13] and
     * [14], mapped through the 3x3 matrix in float_params[4..12] with a divide by fz, and scaled
     * back before the tile origin int_params[6], [7] is added. With an identity matrix and scale
     * 0.5, pixel (10, 4) becomes (20, 8), maps to itself and returns to (10, 4).
     */
    public static String computerShaderSingleProjection = "#version 310 es\n"
            + "#extension GL_OES_EGL_image_external_essl3 : enable\n"
            + "precision highp int;\n"
            + "precision highp float;\n"
            + "uniform samplerExternalOES oesTexture;\n"
            + "layout(binding = 2, rgba8) uniform writeonly mediump image2D outTexture;\n"
            + "layout(std430) buffer;\n"
            + "layout(binding = 0) readonly buffer Input0 {\n"
            + "    float data[];\n"
            + "} float_params;\n"
            + "layout(binding = 1) readonly buffer Input1 {\n"
            + "    int data[];\n"
            + "} int_params;\n"
            + "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n"
            + "uniform float video_width;\n"
            + "uniform float video_height;\n"
            + "uniform int enable_correct;\n"
            + "\n"
            + "void main() {\n"
            + "    int x = int(gl_GlobalInvocationID.x);\n"
            + "    int y = int(gl_GlobalInvocationID.y);\n"
            + "    int width  = int_params.data[0];\n"
            + "    int height = int_params.data[1];\n"
            + "    if (x < width && y < height) {\n"
            + "        ivec2 src_pos;\n"
            + "        int ix = x;\n"
            + "        int iy = y;\n"
            + "        if (enable_correct != 0) {\n"
            + "            float tx = float(ix) / float_params.data[13];\n"
            + "            float ty = float(iy) / float_params.data[14];\n"
            + "            float fx = float_params.data[ 4] * tx + float_params.data[ 5] * ty + float_params.data[6];\n"
            + "            float fy = float_params.data[ 7] * tx + float_params.data[ 8] * ty + float_params.data[9];\n"
            + "            float fz = float_params.data[10] * tx + float_params.data[11] * ty + float_params.data[12];\n"
            + "            fx = fx / fz;\n"
            + "            fy = fy / fz;\n"
            + "            ix = int(fx * float_params.data[13]);\n"
            + "            iy = int(fy * float_params.data[14]);\n"
            + "        }\n"
            + "        src_pos.x = ix + int_params.data[6];\n"
            + "        src_pos.y = iy + int_params.data[7];\n"
            + "        vec4 color = texture(oesTexture, vec2(float(src_pos.x)/video_width, float(src_pos.y)/video_height)).rgba;\n"
            + "        imageStore(outTexture, ivec2(x, y), color);\n"
            + "    }\n"
            + "}";

    /**
     * Patches one-cell cracks in each double-size view region, skipping the outer ring so all four
     * neighbours exist. A cell is replaced when both vertical neighbours, or else both horizontal
     * ones, have a top-byte value above the whole centre word; this covers empty centres and
     * centres with a lower depth byte. Each of the four bytes becomes the rounded-up mean of the
     * pair, so depth bytes 200 and 201 give 201.
     */
    public static String computerShaderFixProjection = "#version 310 es\n"
            + "precision highp int;\n"
            + "layout(std430) buffer;\n"
            + "layout(binding = 0) buffer SSBO {\n"
            + "    uint tmp_buffer[];\n"
            + "};\n"
            + "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n"
            + "uniform uint width;\n"
            + "uniform uint height;\n"
            + "\n"
            + "void main() {\n"
            + "    uint x = gl_GlobalInvocationID.x;\n"
            + "    uint y = gl_GlobalInvocationID.y;\n"
            + "    uint width_x2 = width << 1;\n"
            + "    uint height_x2 = height << 1;\n"
            + "    if (x > 0u && y > 0u && x < width_x2 - 1u && y < height_x2 - 1u) {\n"
            + "       for (int k = 0; k < 2; k++) {\n"
            + "           uint idx = y * width_x2 + x + uint(k) * width_x2 * height_x2;\n"
            + "           uint vc = tmp_buffer[idx];\n"
            + "           uint vt = tmp_buffer[idx - width_x2];\n"
            + "           uint vb = tmp_buffer[idx + width_x2];\n"
            + "           uint vl = tmp_buffer[idx - 1u];\n"
            + "           uint vr = tmp_buffer[idx + 1u];\n"
            + "           if ((vt & 0xff000000u) > vc && (vb & 0xff000000u) > vc) {\n"
            + "               uvec4 vt4 = uvec4(vt & 0xffu, (vt >> 8)&0xffu, (vt >> 16)&0xffu, (vt >> 24)&0xffu);\n"
            + "               uvec4 vb4 = uvec4(vb & 0xffu, (vb >> 8)&0xffu, (vb >> 16)&0xffu, (vb >> 24)&0xffu);\n"
            + "               uvec4 vc4 = uvec4((vt4.r + vb4.r + 1u) / 2u, (vt4.g + vb4.g + 1u) / 2u, (vt4.b + vb4.b + 1u) / 2u, (vt4.a + vb4.a + 1u) / 2u);\n"
            + "               tmp_buffer[idx] = vc4.r + (vc4.g << 8) + (vc4.b << 16) + (vc4.a << 24);\n"
            + "           }\n"
            + "           else if ((vl & 0xff000000u) > vc && (vr & 0xff000000u) > vc) {\n"
            + "               uvec4 vl4 = uvec4(vl & 0xffu, (vl >> 8)&0xffu, (vl >> 16)&0xffu, (vl >> 24)&0xffu);\n"
            + "               uvec4 vr4 = uvec4(vr & 0xffu, (vr >> 8)&0xffu, (vr >> 16)&0xffu, (vr >> 24)&0xffu);\n"
            + "               uvec4 vc4 = uvec4((vl4.r + vr4.r + 1u) / 2u, (vl4.g + vr4.g + 1u) / 2u, (vl4.b + vr4.b + 1u) / 2u, (vl4.a + vr4.a + 1u) / 2u);\n"
            + "               tmp_buffer[idx] = vc4.r + (vc4.g << 8) + (vc4.b << 16) + (vc4.a << 24);\n"
            + "           }\n"
            + "        }\n"
            + "    }\n"
            + "}";

    /**
     * Combines the two views into region 0, leaving region 1 as it was. If either cell has depth
     * byte 0 (nothing landed there), the larger packed word is kept, which picks the filled one.
     * Otherwise r, g and b become weight*view0 + (1-weight)*view1, rounded, with the depth byte
     * set to 255. With weight 0.25, reds 200 and 100 give 0.25*200 + 0.75*100 + 0.5 = 125.5,
     * stored as 125.
     */
    public static String computerShaderMergeViews = "#version 310 es\n"
            + "precision highp int;\n"
            + "precision highp float;\n"
            + "layout(std430) buffer;\n"
            + "layout(binding = 0) buffer SSBO {\n"
            + "    uint tmp_buffer[];\n"
            + "};\n"
            + "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n"
            + "uniform uint width;\n"
            + "uniform uint height;\n"
            + "uniform float weight;\n"
            + "\n"
            + "void main() {\n"
            + "    uint x = gl_GlobalInvocationID.x;\n"
            + "    uint y = gl_GlobalInvocationID.y;\n"
            + "    uint width_x2 = width << 1;\n"
            + "    uint height_x2 = height << 1;\n"
            + "    float w0 = weight;\n"
            + "    float w1 = 1.f - weight;\n"
            + "    if (x < width_x2 && y < height_x2) {\n"
            + "        uint id0 = y * width_x2 + x;\n"
            + "        uint id1 = id0 + width_x2 * height_x2;\n"
            + "        uint p0 = tmp_buffer[id0];\n"
            + "        uint p1 = tmp_buffer[id1];\n"
            + "        if ((p0 & 0xff000000u) == 0u || (p1 & 0xff000000u) == 0u) {\n"
            + "            tmp_buffer[id0] = p0 > p1 ? p0 : p1;\n"
            + "        }\n"
            + "        else {\n"
            + "            uint r = uint(float(p0 & 0xffu) * w0 + float(p1 & 0xffu) * w1 + 0.5f);\n"
            + "            uint g = uint(float((p0 >> 8) & 0xffu) * w0 + float((p1 >> 8) & 0xffu) * w1 + 0.5f);\n"
            + "            uint b = uint(float((p0 >> 16) & 0xffu) * w0 + float((p1 >> 16) & 0xffu) * w1 + 0.5f);\n"
            + "            tmp_buffer[id0] = r + (g << 8) + (b << 16) + (255u << 24);\n"
            + "        }\n"
            + "    }\n"
            + "}";

    /**
     * Halves region 0 into the final w×h region at offset 8wh. Output (x, y) reads source index
     * y*4w + 2x, the cell (2x, 2y) of the 2w-wide grid, and averages its rgb with the left, right,
     * upper and lower cells, counting only those whose rgb is nonzero. The outer output ring is
     * skipped, and an output with no contributor keeps the zero from the clear pass, marking a
     * hole. For x=3, y=1, w=4: index 16+6 = 22, row 2, column 6 of an 8-wide grid.
     */
    public static String computerShaderDownSample = "#version 310 es\n"
            + "precision highp int;\n"
            + "layout(std430) buffer;\n"
            + "layout(binding = 0) buffer SSBO {\n"
            + "    uint tmp_buffer[];\n"
            + "};\n"
            + "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n"
            + "uniform uint width;\n"
            + "uniform uint height;\n"
            + "\n"
            + "void main() {\n"
            + "    uint x = gl_GlobalInvocationID.x;\n"
            + "    uint y = gl_GlobalInvocationID.y;\n"
            + "    if (x > 0u && y > 0u && x < width - 1u && y < height - 1u) {\n"
            + "        uint idx_dst = y * width + x + width * height * 4u * 2u;\n"
            + "        uint idx_src = y * width * 4u + x * 2u;\n"
            + "        uint p0 = tmp_buffer[idx_src] & 0xffffffu;\n"
            + "        uint p1 = tmp_buffer[idx_src + 1u] & 0xffffffu;\n"
            + "        uint p2 = tmp_buffer[idx_src - 1u] & 0xffffffu;\n"
            + "        uint cnt = 0u;\n"
            + "        uvec3 sum = uvec3(0u, 0u, 0u);\n"
            + "        uint off = width * 2u;\n"
            + "        uint p3 = tmp_buffer[idx_src + off] & 0xffffffu;\n"
            + "        uint p4 = tmp_buffer[idx_src - off] & 0xffffffu;\n"
            + "        if (p0 > 0u) {\n"
            + "            sum.r += p0 & 0xffu;\n"
            + "            sum.g += (p0 >> 8 ) & 0xffu;\n"
            + "            sum.b += (p0 >> 16) & 0xffu;\n"
            + "            cnt += 1u;\n"
            + "        }\n"
            + "        if (p1 > 0u) {\n"
            + "            sum.r += p1 & 0xffu;\n"
            + "            sum.g += (p1 >> 8 ) & 0xffu;\n"
            + "            sum.b += (p1 >> 16) & 0xffu;\n"
            + "            cnt += 1u;\n"
            + "        }\n"
            + "        if (p2 > 0u) {\n"
            + "            sum.r += p2 & 0xffu;\n"
            + "            sum.g += (p2 >> 8 ) & 0xffu;\n"
            + "            sum.b += (p2 >> 16) & 0xffu;\n"
            + "            cnt += 1u;\n"
            + "        }\n"
            + "        if (p3 > 0u) {\n"
            + "            sum.r += p3 & 0xffu;\n"
            + "            sum.g += (p3 >> 8 ) & 0xffu;\n"
            + "            sum.b += (p3 >> 16) & 0xffu;\n"
            + "            cnt += 1u;\n"
            + "        }\n"
            + "        if (p4 > 0u) {\n"
            + "            sum.r += p4 & 0xffu;\n"
            + "            sum.g += (p4 >> 8 ) & 0xffu;\n"
            + "            sum.b += (p4 >> 16) & 0xffu;\n"
            + "            cnt += 1u;\n"
            + "        }\n"
            + "        if (cnt > 0u) {\n"
            + "            sum.r /= cnt;\n"
            + "            sum.g /= cnt;\n"
            + "            sum.b /= cnt;\n"
            + "            tmp_buffer[idx_dst] = sum.r + (sum.g << 8) + (sum.b << 16) + (255u << 24);\n"
            + "        }\n"
            + "    }\n"
            + "}";

    /**
     * Fills holes in the final region and writes it to outTexture. An interior cell (two-cell
     * margin) whose rgb is zero takes the mean rgb of its nonzero 4-neighbours with alpha 255,
     * stopping at the first of up to loops tries that finds any. After barrier(), every in-range
     * cell is unpacked with unpackUnorm4x8, so the low byte becomes red and the top byte alpha,
     * and is stored at (x, y).
     */
    public static String computerShaderFillHole = "#version 310 es\n"
            + "precision highp int;\n"
            + "layout(binding = 2, rgba8) uniform writeonly mediump image2D outTexture;\n"
            + "layout(std430) buffer;\n"
            + "layout(binding = 0) buffer SSBO {\n"
            + "    uint tmp_buffer[];\n"
            + "};\n"
            + "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n"
            + "uniform uint width;\n"
            + "uniform uint height;\n"
            + "uniform int loops;\n"
            + "\n"
            + "void main() {\n"
            + "    uint x = gl_GlobalInvocationID.x;\n"
            + "    uint y = gl_GlobalInvocationID.y;\n"
            + "    uint idx = y * width + x + width * height * 4u * 2u;\n"
            + "    if (x > 1u && y > 1u && (x < width - 2u) && (y < height - 2u) && (tmp_buffer[idx] & 0xffffffu) == 0u) {\n"
            + "        for (int ite = 0; ite < loops; ite++) {\n"
            + "            uint p0 = tmp_buffer[idx + 1u];\n"
            + "            uint p1 = tmp_buffer[idx - 1u];\n"
            + "            uint p2 = tmp_buffer[idx + width];\n"
            + "            uint p3 = tmp_buffer[idx - width];\n"
            + "            uvec3 sum = uvec3(0u, 0u, 0u);\n"
            + "            uint cnt = 0u;\n"
            + "            if (p0 > 0u) {\n"
            + "                sum.r += p0 & 0xffu;\n"
            + "                sum.g += (p0 >> 8 ) & 0xffu;\n"
            + "                sum.b += (p0 >> 16) & 0xffu;\n"
            + "                cnt += 1u;\n"
            + "            }\n"
            + "            if (p1 > 0u) {\n"
            + "                sum.r += p1 & 0xffu;\n"
            + "                sum.g += (p1 >> 8 ) & 0xffu;\n"
            + "                sum.b += (p1 >> 16) & 0xffu;\n"
            + "                cnt += 1u;\n"
            + "            }\n"
            + "            if (p2 > 0u) {\n"
            + "                sum.r += p2 & 0xffu;\n"
            + "                sum.g += (p2 >> 8 ) & 0xffu;\n"
            + "                sum.b += (p2 >> 16) & 0xffu;\n"
            + "                cnt += 1u;\n"
            + "            }\n"
            + "            if (p3 > 0u) {\n"
            + "                sum.r += p3 & 0xffu;\n"
            + "                sum.g += (p3 >> 8 ) & 0xffu;\n"
            + "                sum.b += (p3 >> 16) & 0xffu;\n"
            + "                cnt += 1u;\n"
            + "            }\n"
            + "            if (cnt > 0u) {\n"
            + "                sum.r /= cnt;\n"
            + "                sum.g /= cnt;\n"
            + "                sum.b /= cnt;\n"
            + "                tmp_buffer[idx] = sum.r + (sum.g << 8) + (sum.b << 16) + (255u << 24);\n"
            + "                break;\n"
            + "            }\n"
            + "        }\n"
            + "    }\n"
            + "    \n"
            + "    barrier();\n"
            + "    if (x < width && y < height) {\n"
            + "        uint p = tmp_buffer[idx];\n"
            + "        ivec2 ipos_store = ivec2(int(x), int(y));\n"
            + "        vec4 color = unpackUnorm4x8(p);\n"
            + "        imageStore(outTexture, ipos_store, color);\n"
            + "    }\n"
            + "}";

    /**
     * Writes the transpose of a's upper-left 3x3 into b and leaves b's fourth row and column
     * alone; a and b must be different arrays, since writing in place would overwrite entries
     * before they are read.
     */
    private void M3x3_Trans(double[][] a, double[][] b) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                b[i][j] = a[j][i];
            }
        }
    }

    /**
     * Sets only column 3 of v to minus a's 3x3 times column 3 of b. With a = R^T and b = [R|t]
     * this gives -R^T·t, the translation of the inverse pose; v may be the same array as a because
     * only column 3 is written and only columns 0..2 of a are read.
     */
    private void M3x3_x_V3_Negative(double[][] a, double[][] b, double[][] v) {
        v[0][3] = -(a[0][0] * b[0][3] + a[0][1] * b[1][3] + a[0][2] * b[2][3]);
        v[1][3] = -(a[1][0] * b[0][3] + a[1][1] * b[1][3] + a[1][2] * b[2][3]);
        v[2][3] = -(a[2][0] * b[0][3] + a[2][1] * b[1][3] + a[2][2] * b[2][3]);
    }

    /**
     * Applies both the rotation and the translation in column 3, as for a point; an identity
     * rotation with translation (1, 2, 3) maps (0, 0, 0) to (1, 2, 3).
     */
    private double[] M4x3_x_Point(double[][] a, double[] b) {
        double[] res = new double[3];
        res[0] = a[0][0] * b[0] + a[0][1] * b[1] + a[0][2] * b[2] + a[0][3];
        res[1] = a[1][0] * b[0] + a[1][1] * b[1] + a[1][2] * b[2] + a[1][3];
        res[2] = a[2][0] * b[0] + a[2][1] * b[1] + a[2][2] * b[2] + a[2][3];
        return res;
    }

    /**
     * Applies only the 3x3 part, so directions such as axis vectors are rotated but not shifted.
     */
    private double[] M4x3_x_Vec(double[][] a, double[] b) {
        double[] res = new double[3];
        res[0] = a[0][0] * b[0] + a[0][1] * b[1] + a[0][2] * b[2];
        res[1] = a[1][0] * b[0] + a[1][1] * b[1] + a[1][2] * b[2];
        res[2] = a[2][0] * b[0] + a[2][1] * b[1] + a[2][2] * b[2];
        return res;
    }

    /**
     * Reads glGetError until it returns GL_NO_ERROR, so every queued error flag is cleared and a
     * later call sees only errors raised after this one.
     */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES31.glGetError()) != GLES31.GL_NO_ERROR) {
            String msg = op + ": glError " + error;
        }
    }

    /**
     * Right-handed cross product a × b; swapping the arguments flips the sign, and
     * updateDIBRParams relies on Z × Y = −X.
     */
    private double[] cross(double[] a, double[] b) {
        double[] res = new double[3];
        res[0] = a[1] * b[2] - a[2] * b[1];
        res[1] = a[2] * b[0] - a[0] * b[2];
        res[2] = a[0] * b[1] - a[1] * b[0];
        return res;
    }

    // Builds a 4x4 rigid transform from a rotation quaternion and a translation.
    private void gen_cam_matrix(double[][] mat, double QW, double QX, double QY, double QZ, double TX, double TY, double TZ) {
        // Rows 0 to 2 hold the quaternion's rotation matrix, exact only for a unit quaternion;
        // QW=1 with QX=QY=QZ=0 gives the identity.
        mat[0][0] = 1.0 - 2.0 * QY * QY - 2.0 * QZ * QZ;
        mat[0][1] = 2.0 * QX * QY - 2.0 * QZ * QW;
        mat[0][2] = 2.0 * QX * QZ + 2.0 * QY * QW;

        mat[1][0] = 2.0 * QX * QY + 2.0 * QZ * QW;
        mat[1][1] = 1.0 - 2.0 * QX * QX - 2.0 * QZ * QZ;
        mat[1][2] = 2.0 * QY * QZ - 2.0 * QX * QW;

        mat[2][0] = 2.0 * QX * QZ - 2.0 * QY * QW;
        mat[2][1] = 2.0 * QY * QZ + 2.0 * QX * QW;
        mat[2][2] = 1.0 - 2.0 * QX * QX - 2.0 * QY * QY;

        // Translation in column 3 means M4x3_x_Point maps a point p to R·p + t.
        mat[0][3] = TX;
        mat[1][3] = TY;
        mat[2][3] = TZ;

        // The bottom row completes a homogeneous matrix; the helpers here read only rows 0 to 2.
        mat[3][0] = 0.0;
        mat[3][1] = 0.0;
        mat[3][2] = 0.0;
        mat[3][3] = 1.0;
    }

    /**
     * Compiles and links each source in mComputerShader into the program at the same index, so the
     * index used in runGLESComputerShader selects the pass. It returns false at the first compile
     * or link failure, and programs after that index are never created.
     */
    private boolean initGLESComputerShader() {
        for (int i = 0; i < mComputerShader.length; i ++) {
            int shader = GLES31.glCreateShader(GLES31.GL_COMPUTE_SHADER);
            mComputerProgram[i] = GLES31.glCreateProgram();
            GLES31.glShaderSource(shader, mComputerShader[i]);
            GLES31.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES31.glGetShaderiv(shader, GLES31.GL_COMPILE_STATUS, compiled, 0);
            // A zero status means compilation failed; the shader is deleted and the remaining
            // sources are not attempted.
            if (compiled[0] == 0) {
                String msg = "Could not compile computer shader " + i;
                String info = GLES31.glGetShaderInfoLog(shader);
                GLES31.glDeleteShader(shader);
                return false;
            }
            GLES31.glAttachShader(mComputerProgram[i], shader);
            checkGlError("glAttachShader");
            GLES31.glLinkProgram(mComputerProgram[i]);
            int[] link_status = new int[1];
            GLES31.glGetProgramiv(mComputerProgram[i], GLES31.GL_LINK_STATUS, link_status, 0);
            // On link failure the program is deleted and its slot set to 0 so no stale handle
            // remains.
            if (link_status[0] != GLES31.GL_TRUE) {
                String log = GLES31.glGetProgramInfoLog(mComputerProgram[i]);
                GLES31.glDeleteProgram(mComputerProgram[i]);
                mComputerProgram[i] = 0;
                return false;
            }
        }
        return true;
    }

    /**
     * Allocates GPU storage sized from the decoder and the coding layout: the temporary texture,
     * the render texture, a framebuffer around the temporary texture, and the shared work buffer.
     * It returns false before creating anything if the player is missing or has not yet reported a
     * positive width, leaving mInited false.
     */
    private boolean initTextures() {
        if (mPlayer == null || mPlayer.getVideoWidth() <= 0) {
            return false;
        }
        // Decoded frame size (the whole mosaic of tiles) versus coding size, which the shaders use
        // as the size of one view and of the output.
        int src_width  = mPlayer.getVideoWidth();
        int src_height = mPlayer.getVideoHeight();
        int width  = mVideoParams.coding_width;
        int height = mVideoParams.coding_height;
        int[] textures = new int[2];
        GLES31.glGenTextures(textures.length, textures, 0);
        mTextureIdTmp = textures[0];
        mTextureIdRender = textures[1];
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, mTextureIdTmp);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);
        // glTexStorage2D gives immutable storage with one level; the null upload supplies no pixel
        // data.
        GLES31.glTexStorage2D(GLES31.GL_TEXTURE_2D, 1, GLES31.GL_RGBA8, src_width, src_height);
        GLES31.glTexSubImage2D(GLES31.GL_TEXTURE_2D, 0, 0, 0, src_width, src_height, GLES31.GL_RGBA, GLES31.GL_UNSIGNED_BYTE, null);
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, mTextureIdRender);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);
        // Immutable RGBA8 storage is what lets glBindImageTexture attach this texture as the rgba8
        // image the shaders write.
        GLES31.glTexStorage2D(GLES31.GL_TEXTURE_2D, 1, GLES31.GL_RGBA8, width, height);
        GLES31.glTexSubImage2D(GLES31.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES31.GL_RGBA, GLES31.GL_UNSIGNED_BYTE, null);

        int[] temps = new int[1];
        GLES31.glGenFramebuffers(1, temps, 0);
        mFrameBufferId = temps[0];
        temps[0] = 0;
        GLES31.glGenRenderbuffers(1, temps, 0);
        mRenderBufferId = temps[0];
        GLES31.glActiveTexture(GLES31.GL_TEXTURE1);
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, mTextureIdTmp);
        GLES31.glBindRenderbuffer(GLES31.GL_RENDERBUFFER, mRenderBufferId);
        // The depth renderbuffer matches the temporary texture's size so both attachments of
        // mFrameBufferId agree.
        GLES31.glRenderbufferStorage(GLES31.GL_RENDERBUFFER, GLES31.GL_DEPTH_COMPONENT16, src_width, src_height);
        GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, mFrameBufferId);
        GLES31.glFramebufferTexture2D(GLES31.GL_FRAMEBUFFER, GLES31.GL_COLOR_ATTACHMENT0, GLES31.GL_TEXTURE_2D, mTextureIdTmp, 0);
        GLES31.glFramebufferRenderbuffer(GLES31.GL_FRAMEBUFFER, GLES31.GL_DEPTH_ATTACHMENT, GLES31.GL_RENDERBUFFER, mRenderBufferId);
        // Rebinding 0 restores the default framebuffer so the caller's later drawing is not
        // redirected.
        GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, 0);

        // Generates all three buffer names, but only [2] gets storage here; [0] and [1] are filled
        // each frame in runGLESComputerShader.
        GLES31.glGenBuffers(3, mGLESBuffers, 0);
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[2]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 2, mGLESBuffers[2]);
        // two projected views at double resolution, plus the final image at coding resolution
        int size_tmp_buffer = width * height * 4 * 2 + width * height;
        // Converts uints to bytes. For 1920x1080 this is 2,073,600 × 9 = 18,662,400 uints, or
        // 74,649,600 bytes; the int arithmetic holds while width*height*36 fits in 2^31−1.
        size_tmp_buffer *= 4;
        // Contents start undefined; the clear pass zeroes them before each two-view frame uses
        // them.
        GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, size_tmp_buffer, null, GLES31.GL_DYNAMIC_COPY);
        return true;
    }

    /**
     * Fills the per-frame parameters for the target view from the player's DIBR parameters: which
     * two cameras to use, where their colour and depth tiles sit, the blend weight and target
     * focal, and for each source camera a 3x4 matrix into the target camera. setExtVideoParam must
     * already have filled int slots 0..3 and float slots 1 and 2, which this method leaves alone.
     */
    private void updateDIBRParams() {
        DIBRParams dibrParams = mPlayer.nativeGetDIBRParams();
        int width = mVideoParams.coding_width;
        int height = mVideoParams.coding_height;
        // When the parameters refer to a larger frame, intrinsics and size are scaled down by the
        // whole ratio; width 3840 against coding width 1920 gives ratio 2, so k0 1500 becomes 750.
        // The integer division assumes an exact multiple.
        if (width != dibrParams.width) { // update dibr params
            int change_ratio = dibrParams.width / width;
            assert(dibrParams.height / height == dibrParams.width / width);
            dibrParams.k0 = dibrParams.k0 / change_ratio;
            dibrParams.k1 = dibrParams.k1 / change_ratio;
            dibrParams.k2 = dibrParams.k2 / change_ratio;
            dibrParams.width = dibrParams.width / change_ratio;
            dibrParams.height = dibrParams.height / change_ratio;
        }
        // view0 and view1 index colour tiles; adding camera_num gives the matching depth tiles in
        // pic_map.
        int k0 = dibrParams.view0;
        int k1 = dibrParams.view1;
        int k2 = k0 + mVideoParams.camera_num;
        int k3 = k1 + mVideoParams.camera_num;
        mIntParams[4] = k0;
        mIntParams[5] = k1;
        mIntParams[6] = (int)mVideoParams.pic_map[k0].pos_x;
        mIntParams[7] = (int)mVideoParams.pic_map[k0].pos_y;
        mIntParams[8] = (int)mVideoParams.pic_map[k1].pos_x;
        mIntParams[9] = (int)mVideoParams.pic_map[k1].pos_y;
        mIntParams[10] = (int)mVideoParams.pic_map[k2].pos_x;
        mIntParams[11] = (int)mVideoParams.pic_map[k2].pos_y;
        mIntParams[12] = (int)mVideoParams.pic_map[k3].pos_x;
        mIntParams[13] = (int)mVideoParams.pic_map[k3].pos_y;
        // Slot 0 is the blend weight that picks the single-view path and sets the merge weights;
        // slot 3 is the target focal used when reprojecting.
        mFloatParams[0] = dibrParams.weight;
        mFloatParams[3] = (float) dibrParams.k0;
        double[][] M = new double[4][4];
        double[][] RT = new double[4][4];
        double[] T = new double[3];
        double[] Y = new double[3];
        double[] Z = new double[3];
        // M is the target pose [R|t]; after the next two calls RT holds its inverse [R^T |
        // −R^T·t]. RT's bottom row stays zero from allocation and is never read.
        gen_cam_matrix(M, dibrParams.QW, dibrParams.QX, dibrParams.QY, dibrParams.QZ, dibrParams.TX, dibrParams.TY, dibrParams.TZ);
        M3x3_Trans(M, RT);
        M3x3_x_V3_Negative(RT, M, RT);
        // T is the inverse translation column; Y and Z are columns 1 and 2 of R^T, i.e. rows 1 and
        // 2 of R.
        T[0] = RT[0][3];
        T[1] = RT[1][3];
        T[2] = RT[2][3];
        Y[0] = RT[0][1];
        Y[1] = RT[1][1];
        Y[2] = RT[2][1];
        Z[0] = RT[0][2];
        Z[1] = RT[1][2];
        Z[2] = RT[2][2];
        // Per source view k, writes 14 floats from index 4 + 14k: k0 and k1 for unprojection, nine
        // rotation entries, then three translation entries, so view 1 ends at index 31, the last
        // slot of the 32-float array.
        for (int k = 0; k < 2; k++) {
            int index = mIntParams[4 + k];
            CameraCfg camCfg = mVideoParams.cameras_cfg[index];
            int pos = k * 14;
            mFloatParams[pos + 4] = (float) camCfg.k0;
            mFloatParams[pos + 5] = (float) camCfg.k1;
            // M is reused for source camera k; T is mapped as a point, and Y and Z as directions,
            // through that camera's pose.
            gen_cam_matrix(M, camCfg.QW, camCfg.QX, camCfg.QY, camCfg.QZ, camCfg.TX, camCfg.TY, camCfg.TZ);
            double[] T0 = M4x3_x_Point(M, T);
            double[] ZX0 = M4x3_x_Vec(M, Z);
            double[] Y0 = M4x3_x_Vec(M, Y);
            // For a right-handed basis Z × Y = −X, so X0 is the negated x axis, which the first
            // row below negates back.
            double[] X0 = cross(ZX0, Y0);
            pos = pos + 6;
            // The 3x3 rows in order are −X0, Y0 and ZX0, matching the shader's Dx, Dy, Dz rows.
            mFloatParams[pos + 0] = (float)(-X0[0]);
            mFloatParams[pos + 1] = (float)(-X0[1]);
            mFloatParams[pos + 2] = (float)(-X0[2]);
            mFloatParams[pos + 3] = (float)Y0[0];
            mFloatParams[pos + 4] = (float)Y0[1];
            mFloatParams[pos + 5] = (float)Y0[2];
            mFloatParams[pos + 6] = (float)ZX0[0];
            mFloatParams[pos + 7] = (float)ZX0[1];
            mFloatParams[pos + 8] = (float)ZX0[2];
            pos = pos + 9;
            // Each translation entry is minus its row dotted with T0 (the first row is −X0, hence
            // the plus sign), so the shader's A·S + t equals A·(S − T0).
            mFloatParams[pos + 0] = (float)(T0[0] * X0[0] + T0[1] * X0[1] + T0[2] * X0[2]);
            mFloatParams[pos + 1] = (float)(-(T0[0] * Y0[0] + T0[1] * Y0[1] + T0[2] * Y0[2]));
            mFloatParams[pos + 2] = (float)(-(T0[0] * ZX0[0] + T0[1] * ZX0[1] + T0[2] * ZX0[2]));
        }
    }

    /**
     * Allocates the parameter and handle arrays without any GL call, so it does not need a current
     * context.
     */
    public FVDIBRCore() {
        mVideoParams = null;
        mPlayer = null;
        mInited = false;

        // Array order defines program indices: 0 clear, 1 two-view projection, 2 crack fix, 3
        // merge, 4 downsample, 5 hole fill, 6 single-view copy.
        mComputerShader = new String[] {
                computerShaderClearTmpBuffer,
                computerShaderProjection,
                computerShaderFixProjection,
                computerShaderMergeViews,
                computerShaderDownSample,
                computerShaderFillHole,
                computerShaderSingleProjection
        };
        // Float layout: [0] weight, [1] disparity range, [2] min disparity, [3] target focal,
        // [4..17] view 0, [18..31] view 1; the single-view path overwrites [4..14] with a
        // correction matrix and two scales.
        mFloatParams = new float[32];
        mFloatBuffer = FloatBuffer.wrap(mFloatParams);
        // Int layout: [0,1] coding size, [2,3] depth tile size, [4,5] source view indices, [6..9]
        // colour tile origins of both views, [10..13] their depth tile origins.
        mIntParams = new int[14];
        mIntBuffer = IntBuffer.wrap(mIntParams);
        mComputerProgram = new int[mComputerShader.length];
        mGLESBuffers = new int[3];
    }

    /**
     * Stores the layout and, only when the stream has depth, fills the slots that stay fixed per
     * stream; without depth those slots keep their zero defaults.
     */
    public void setExtVideoParam(ExtVideoParam param) {
        mVideoParams = param;
        if (mVideoParams.has_depth) {
            int k0 = mVideoParams.camera_num;
            // pic_map[camera_num] is the first depth tile; its size is used for every depth tile
            // when colour coordinates are scaled to depth coordinates.
            int width = (int) mVideoParams.pic_map[k0].width;
            int height = (int) mVideoParams.pic_map[k0].height;
            mIntParams[0] = mVideoParams.coding_width;
            mIntParams[1] = mVideoParams.coding_height;
            mIntParams[2] = width;
            mIntParams[3] = height;
            // Stored as range and minimum so the projection shader maps a depth byte v to
            // (v−16)·range/219 + min.
            mFloatParams[1] = mVideoParams.max_disp - mVideoParams.min_disp;
            mFloatParams[2] = mVideoParams.min_disp;
        }
    }

    /**
     * Must precede initDIBRCore, which reads the video size from this player.
     */
    public void setPlayer(FVMediaPlayer player) {
        mPlayer = player;
    }

    /**
     * The decoder's external OES texture; it is sampled as oesTexture on unit 0.
     */
    public void setAMCTextureId(int id) {
        mTextureIdMediacodec = id;
    }

    /**
     * Holds 0 until initTextures has generated the texture.
     */
    public int getRenderTextureId() {
        return mTextureIdRender;
    }

    /**
     * Needs a current GLES 3.1 context plus setPlayer and setExtVideoParam first; && skips shader
     * compilation when texture setup fails, and mInited then stays false.
     */
    public void initDIBRCore() {
        if (initTextures() && initGLESComputerShader()) {
            mInited = true;
        }
    }

    public boolean isInited() {
        return mInited;
    }

    /**
     * Runs one frame; returns false after the single-view copy and true after the full two-view
     * pipeline, and in both cases mTextureIdRender holds the result. It uses the programs built by
     * initDIBRCore, so isInited should be true.
     */
    public boolean runGLESComputerShader() {
        int width = mVideoParams.coding_width;
        int height = mVideoParams.coding_height;
        // Group counts round up to whole 8x8 groups: width 1918 gives (1918+7)>>3 = 240 groups, or
        // 1920 invocations, and the shaders' bounds checks discard the extras.
        int gx_width  = (width  + 7) >> 3;
        int gx_height = (height + 7) >> 3;
        // Counts for the double-size grids used by passes 0 to 3; width 1920 gives (3840+7)>>3 =
        // 480.
        int gx_width0  = (width  * 2 + 7) >> 3;
        int gx_height0 = (height * 2 + 7) >> 3;
        // Rebuilt every frame, which also restores float slots 4..14 after a single-view frame
        // overwrote them.
        updateDIBRParams();
        // a weight of one means only the first view is shown, so it is copied directly
        if (mFloatParams[0] > 0.99999) {
            // Correction runs only when per-camera matrices exist; otherwise slots 4..12 keep
            // view-0 data that the shader ignores.
            boolean enable_correct = (mVideoParams.cameras != null);
            if (enable_correct) {
                CameraParam camParam = mVideoParams.cameras[mIntParams[4]];
                for (int i = 0; i < 9; i++) {
                    mFloatParams[4 + i] = camParam.matrix[i];
                }
            }
            // Scale from camera pixels to coding pixels; coding width 1920 over camera width 3840
            // gives 0.5.
            mFloatParams[13] = (float)mVideoParams.coding_width  / mVideoParams.cam_width;
            mFloatParams[14] = (float)mVideoParams.coding_height / mVideoParams.cam_height;

            // glUniform* acts on the program in use, so glUseProgram must come before the uniform
            // calls.
            GLES31.glUseProgram(mComputerProgram[6]);
            checkGlError("glUseProgram program_computer[" + 6 + "]");
            // Uploads both parameter arrays to bindings 0 and 1, where the shader declares
            // float_params and int_params.
            GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[0]);
            GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGLESBuffers[0]);
            GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, mFloatParams.length * 4, mFloatBuffer, GLES31.GL_DYNAMIC_READ);
            GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[1]);
            GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 1, mGLESBuffers[1]);
            GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, mIntParams.length * 4, mIntBuffer, GLES31.GL_DYNAMIC_READ);
            int u_video_width = GLES31.glGetUniformLocation(mComputerProgram[6], "video_width");
            int u_video_height = GLES31.glGetUniformLocation(mComputerProgram[6], "video_height");
            GLES31.glUniform1f(u_video_width, (float) mPlayer.getVideoWidth());
            GLES31.glUniform1f(u_video_height, (float) mPlayer.getVideoHeight());
            // Unit 0 matches the value 0 given to oesTexture below.
            GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
            GLES31.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureIdMediacodec);
            int u_oes_texture = GLES31.glGetUniformLocation(mComputerProgram[6], "oesTexture");
            GLES31.glUniform1i(u_oes_texture, 0);
            int u_enable_correct = GLES31.glGetUniformLocation(mComputerProgram[6], "enable_correct");
            GLES31.glUniform1i(u_enable_correct, enable_correct ? 1 : 0);
            GLES31.glActiveTexture(GLES31.GL_TEXTURE2);
            // Image unit 2 matches outTexture's binding = 2, and RGBA8 matches its rgba8
            // qualifier.
            GLES31.glBindImageTexture(2, mTextureIdRender, 0, false, 0, GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA8);
            checkGlError("glBindImageTexture");
            // Coding-size counts: one invocation per output pixel.
            GLES31.glDispatchCompute(gx_width, gx_height, 1);
            GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
            checkGlError("glDispatchCompute" + 6);
            return false;
        }
        // Pass 0 clears the work buffer at binding 0 so stale words from the previous frame cannot
        // win atomicMax.
        GLES31.glUseProgram(mComputerProgram[0]);
        checkGlError("glUseProgram program_computer[" + 0 + "]");
        int u_width0 = GLES31.glGetUniformLocation(mComputerProgram[0], "width");
        int u_height0 = GLES31.glGetUniformLocation(mComputerProgram[0], "height");
        GLES31.glUniform1ui(u_width0, mVideoParams.coding_width);
        GLES31.glUniform1ui(u_height0, mVideoParams.coding_height);
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[2]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGLESBuffers[2]);
        // Double-size grid, since the clear covers the 2w×2h view regions and reaches the final
        // region through its inner bounds check.
        GLES31.glDispatchCompute(gx_width0, gx_height0, 1);
        // Each barrier orders a pass's storage writes before the next dispatch reads them; without
        // it a pass could read stale data.
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
        checkGlError("glDispatchCompute" + 0);

        // Pass 1 projects both views. Binding 0 now holds the float params, so every later pass
        // rebinds the work buffer to 0.
        GLES31.glUseProgram(mComputerProgram[1]);
        checkGlError("glUseProgram program_computer[" + 1 + "]");
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[0]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGLESBuffers[0]);
        GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, mFloatParams.length * 4, mFloatBuffer, GLES31.GL_DYNAMIC_READ);
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[1]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 1, mGLESBuffers[1]);
        GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, mIntParams.length * 4, mIntBuffer, GLES31.GL_DYNAMIC_READ);
        // Work buffer at binding 2, where the projection shader declares out_buffer.
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[2]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 2, mGLESBuffers[2]);
        int u_video_width = GLES31.glGetUniformLocation(mComputerProgram[1], "video_width");
        int u_video_height = GLES31.glGetUniformLocation(mComputerProgram[1], "video_height");
        // Video size turns tile pixel positions into normalised texture coordinates.
        GLES31.glUniform1f(u_video_width, (float) mPlayer.getVideoWidth());
        GLES31.glUniform1f(u_video_height, (float) mPlayer.getVideoHeight());
        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GLES31.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureIdMediacodec);
        int u_oes_texture = GLES31.glGetUniformLocation(mComputerProgram[1], "oesTexture");
        GLES31.glUniform1i(u_oes_texture, 0);
        // Double-size grid: four invocations per source pixel, one per half-pixel offset.
        GLES31.glDispatchCompute(gx_width0, gx_height0, 1);
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
        checkGlError("glDispatchCompute" + 1);

        // Pass 2 repairs cracks in both view regions in place.
        GLES31.glUseProgram(mComputerProgram[2]);
        checkGlError("glUseProgram program_computer[" + 2 + "]");
        u_width0 = GLES31.glGetUniformLocation(mComputerProgram[2], "width");
        u_height0 = GLES31.glGetUniformLocation(mComputerProgram[2], "height");
        GLES31.glUniform1ui(u_width0, mVideoParams.coding_width);
        GLES31.glUniform1ui(u_height0, mVideoParams.coding_height);
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[2]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGLESBuffers[2]);
        GLES31.glDispatchCompute(gx_width0, gx_height0, 1);
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
        checkGlError("glDispatchCompute" + 2);

        // Pass 3 merges view 1 into view 0's region using the frame's weight.
        GLES31.glUseProgram(mComputerProgram[3]);
        checkGlError("glUseProgram program_computer[" + 3 + "]");
        u_width0 = GLES31.glGetUniformLocation(mComputerProgram[3], "width");
        u_height0 = GLES31.glGetUniformLocation(mComputerProgram[3], "height");
        int u_blend_weight = GLES31.glGetUniformLocation(mComputerProgram[3], "weight");
        GLES31.glUniform1ui(u_width0, mVideoParams.coding_width);
        GLES31.glUniform1ui(u_height0, mVideoParams.coding_height);
        // The same weight as the single-view test; here it is at most 0.99999, so view 1 still
        // contributes where both cells are filled.
        GLES31.glUniform1f(u_blend_weight, mFloatParams[0]);
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[2]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGLESBuffers[2]);
        GLES31.glDispatchCompute(gx_width0, gx_height0, 1);
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
        checkGlError("glDispatchCompute" + 3);

        // Pass 4 averages down into the final region; it takes the coding-size counts because it
        // has one invocation per output pixel.
        GLES31.glUseProgram(mComputerProgram[4]);
        checkGlError("glUseProgram program_computer[" + 4 + "]");
        u_width0 = GLES31.glGetUniformLocation(mComputerProgram[4], "width");
        u_height0 = GLES31.glGetUniformLocation(mComputerProgram[4], "height");
        GLES31.glUniform1ui(u_width0, mVideoParams.coding_width);
        GLES31.glUniform1ui(u_height0, mVideoParams.coding_height);
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[2]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGLESBuffers[2]);
        GLES31.glDispatchCompute(gx_width, gx_height, 1);
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
        checkGlError("glDispatchCompute" + 4);

        // Pass 5 fills holes and writes the render texture.
        GLES31.glUseProgram(mComputerProgram[5]);
        checkGlError("glUseProgram program_computer[" + 5 + "]");
        u_width0 = GLES31.glGetUniformLocation(mComputerProgram[5], "width");
        u_height0 = GLES31.glGetUniformLocation(mComputerProgram[5], "height");
        // Each dispatch fills hole cells that already have a filled 4-neighbour, so repeated
        // dispatches let filling advance into wider holes; every dispatch also rewrites the whole
        // render texture, so the last one decides the output.
        for (int i = 0; i < 8; i++) {
            GLES31.glUniform1ui(u_width0, mVideoParams.coding_width);
            GLES31.glUniform1ui(u_height0, mVideoParams.coding_height);
            int u_loops = GLES31.glGetUniformLocation(mComputerProgram[5], "loops");
            // loops = 16 bounds how many times a hole cell re-reads its neighbours within one
            // dispatch.
            GLES31.glUniform1i(u_loops, 16);
            GLES31.glActiveTexture(GLES31.GL_TEXTURE2);
            GLES31.glBindImageTexture(2, mTextureIdRender, 0, false, 0, GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA8);
            checkGlError("glBindImageTexture");
            GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[2]);
            GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGLESBuffers[2]);
            GLES31.glDispatchCompute(gx_width, gx_height, 1);
            GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
            checkGlError("glDispatchCompute" + 5);
        }
        // True signals that the full two-view pipeline ran.
        return true;
    }
}
