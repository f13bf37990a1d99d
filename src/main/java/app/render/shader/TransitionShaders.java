package app.render.shader;

import java.util.HashMap;
import java.util.Map;

/*
 * GLSL fragment shader sources used for transition effects: blur crossfade,
 * colour fade, slide wipe and scroll motion blur.
 */
public class TransitionShaders {

    /**
     * Up to progress 0.4, only inputImageTexture2 is shown, with a blur spread that grows through
     * smoothstep from 0 to full and keeps that texture's own alpha. After 0.4 that spread stays at
     * 1, because smoothstep clamps. Meanwhile inputImageTexture's spread falls from 1 to 0 by
     * 0.99, and the mix moves from texture 2 to texture 1 with alpha forced to 1. Taps sit at
     * ±singleStepOffset * i * spread; weight[0] is the centre tap, and weight[i] is used for each
     * pair.
     */
    public final static String BLUR_CROSSFADE_FRAGMENT = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "varying highp vec2 singleStepOffset;\n" +
            "const int GAUSSIAN_WEIGHT_NUMBERS = 21;\n" +
            "uniform float weight[GAUSSIAN_WEIGHT_NUMBERS]; \n" +
            "float getAnimationTime()\n" +
            "{\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
            "        return animationTime;\n" +
            "    \n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "vec4 getBlur(float time, sampler2D texture, vec2 coordinate){\n" +
            "    vec3 sum = vec3(0.0);\n" +
            "    vec4 fragColor=texture2D(texture,coordinate);\n" +
            "    sum += texture2D(texture, coordinate.xy).rgb * weight[0];\n" +
            "\n" +
            "    for (int i = 1; i <= GAUSSIAN_WEIGHT_NUMBERS; i++) {\n" +
            "        vec2 blurCoordinate1 = textureCoordinate.xy + singleStepOffset*float(i)* time; \n" +
            "        vec2 blurCoordinate2 = textureCoordinate.xy - singleStepOffset*float(i)* time; \n" +
            "        sum += texture2D(texture, blurCoordinate1).rgb * weight[i];\n" +
            "        sum += texture2D(texture, blurCoordinate2).rgb * weight[i];\n" +
            "    }\n" +
            "    return vec4(sum,fragColor.a);\n" +
            "}" +
            "void main()\n" +
            "{\n" +
            "   float animationTime = getAnimationTime();\n" +
            "   if (animationTime > 0.0 && animationTime < 0.99) {\n" +
            "       vec4 c1 = vec4(0.0);\n" +
            "       vec4 c2 = vec4(0.0);\n" +
            "       if(animationTime>0.0 && animationTime<=0.4){\n" +
            "           c2 = getBlur(smoothstep(0.0 , 0.4, animationTime), inputImageTexture2, textureCoordinate);\n" +
            "           gl_FragColor = c2;\n" +
            "       }else{\n" +
            "           c2 = getBlur(smoothstep(0.0 , 0.4, animationTime), inputImageTexture2, textureCoordinate);\n" +
            "           c1 = getBlur(1.0-smoothstep(0.4 , 0.99, animationTime), inputImageTexture, textureCoordinate);\n" +
            "           gl_FragColor = vec4(mix(c2.rgb, c1.rgb, smoothstep(0.4 , 0.99, animationTime)),1.0);\n" +
            "       }" +
            "    }\n" +
            "    else {\n" +
            "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    }\n" +
            "}";


    /**
     * The first half shows inputImageTexture2 plus white rising linearly, so at t = 0.25 it adds
     * 0.5. The second half shows inputImageTexture plus white falling from 1 to 0. The sum, alpha
     * included, is not clamped in the shader.
     */
    public final static String COLOR_FADE_FRAGMENT = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "\n" +
            "vec4 getTransitionColor(vec2 uv, float time) {\n" +
            "  float phase = time < 0.5 ? time * 2.0 : (time - 0.5) * 2.0;\n" +
            "  vec4 c = time < 0.5 ? texture2D(inputImageTexture2, textureCoordinate) : texture2D(inputImageTexture, textureCoordinate);\n" +
            "  vec4 mixCol = vec4(1.0 , 1.0 , 1.0 , 1.0);\n" +
            "  return c + (time < 0.5 ? mix(vec4(0.0), mixCol, phase) : mix(mixCol, vec4(0.0), phase));\n" +
            "}\n" +
            "\n" +
            "float getAnimationTime()\n" +
            "{\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
            "        return animationTime;\n" +
            "\n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "  float time = getAnimationTime();\n" +
            "  if (time > 0.0 && time < 0.99) {\n" +
            "\tgl_FragColor = getTransitionColor(textureCoordinate, time);\n" +
            "  } else {\n" +
            "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "  }\n" +
            "}";

    /**
     * Progress t is eased as (t - 1)^3 + 1 into e, and divide = 1 - e. Left of divide,
     * inputImageTexture2 is read at x + e, so its right edge meets the divide. Right of divide,
     * inputImageTexture is read at x - 0.8 * divide, so it trails the divide. For example, t = 0.5
     * gives e = 0.875 and divide = 0.125, and the right side reads x - 0.1.
     */
    public final static String SLIDE_WIPE_FRAGMENT = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "\n" +
            "float getAnimationTime()\n" +
            "{\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
            "        return animationTime;\n" +
            "\n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    float animationTime = getAnimationTime();\n" +
            "    if (animationTime > 0.0 && animationTime < 0.99) {\n" +
            "\tfloat x = animationTime - 1.0;\n" +
            "\tanimationTime = x * x * x + 1.0;\n" +
            "        float divide = 1.0 - animationTime;\n" +
            "\tif (textureCoordinate.x < divide) {\n" +
            "\t\tgl_FragColor = texture2D(inputImageTexture2, textureCoordinate.xy + vec2(animationTime, 0.0));\n" +
            "\t} else {\n" +
            "\t\tfloat dis = 0.2 * (1.0 - animationTime);\n" +
            "\t\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate.xy - vec2(divide - dis, 0.0));\n" +
            "  \t}\n" +
            "    }\n" +
            "    else {\n" +
            "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    }\n" +
            "}";

    public final static String SCROLL_MOTION_BLUR_FRAGMENT = "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec2 inputImageTextureSize;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec2 inputImageTexture2Size;\n" +
            "\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "\n" +
            "uniform vec4 commonParamVec4;\n" +
            "\n" +
            "int motionDirection = 1; //1=上,2=下,3=左,4=右,5=上左,6=上右,7=下左,8=下右\n" +
            "\n" +
            "const float SpeedPowValue = 4.0;\n" +
            "const float MotionBlurMaxStrength = 0.07;\n" +
            "const float TextureChangeTime = 0.4;\n" +
            "const float ImageRepeatCount1 = 2.5;\n" +
            "const float ImageRepeatCount2 = 1.0;\n" +
            "\n" +
            "float getAnimationTime()\n" +
            "{\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
            "        return animationTime;\n" +
            "    \n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "float adjustTextureCoordinateIfOutOfRange(float coordinateValue)\n" +
            "{\n" +
            "    float adjustValue = mod(abs(coordinateValue), 2.0);\n" +
            "    if (adjustValue > 1.0)\n" +
            "        adjustValue =  2.0 - adjustValue;\n" +
            "    return adjustValue;\n" +
            "}\n" +
            "\n" +
            "void setMotionDirection(float directionParam)\n" +
            "{\n" +
            "    motionDirection = int(directionParam);\n" +
            "    if (motionDirection < 1 || motionDirection > 8)\n" +
            "        motionDirection = 3;\n" +
            "}\n" +
            "\n" +
            "float motionXWeight()\n" +
            "{\n" +
            "    if (motionDirection == 3 || motionDirection == 5 || motionDirection == 7)\n" +
            "        return 1.0;\n" +
            "    else if (motionDirection == 4 || motionDirection == 6 || motionDirection == 8)\n" +
            "        return -1.0;\n" +
            "    else\n" +
            "        return 0.0;\n" +
            "}\n" +
            "\n" +
            "float motionYWeight()\n" +
            "{\n" +
            "    if (motionDirection == 1 || motionDirection == 5 || motionDirection == 6)\n" +
            "        return 1.0;\n" +
            "    else if (motionDirection == 2 || motionDirection == 7 || motionDirection == 8)\n" +
            "        return -1.0;\n" +
            "    else\n" +
            "        return 0.0;\n" +
            "}\n" +
            "\n" +
            "//滚动\n" +
            "\n" +
            "vec2 getScroll(vec2 inputTextureCoordinate, float animationTime)\n" +
            "{\n" +
            "    vec2 outputTextureCoordinate = inputTextureCoordinate;\n" +
            "    if (animationTime < TextureChangeTime) {\n" +
            "        float moveValue = pow(animationTime, SpeedPowValue) * pow(1.0/TextureChangeTime, SpeedPowValue) * ImageRepeatCount1;\n" +
            "        outputTextureCoordinate.x += moveValue * motionXWeight();\n" +
            "        outputTextureCoordinate.y += moveValue * motionYWeight();\n" +
            "    }\n" +
            "    else {\n" +
            "        float moveValue = (-1.0) * pow((1.0 - animationTime), SpeedPowValue) * pow(1.0/(1.0-TextureChangeTime), SpeedPowValue) * ImageRepeatCount2;\n" +
            "        outputTextureCoordinate.x += moveValue * motionXWeight();\n" +
            "        outputTextureCoordinate.y += moveValue * motionYWeight();\n" +
            "    }\n" +
            "    return outputTextureCoordinate;\n" +
            "}\n" +
            "\n" +
            "//运动模糊\n" +
            "\n" +
            "float rand (vec2 inputTextureCoordinate)\n" +
            "{\n" +
            "    return fract(sin(dot(inputTextureCoordinate.xy ,vec2(12.9898,78.233))) * 43758.5453);\n" +
            "}\n" +
            "\n" +
            "vec4 getColor(sampler2D imageTexture, vec2 inputTextureCoordinate)\n" +
            "{\n" +
            "    vec2 textureCoordinateUse = inputTextureCoordinate;\n" +
            "    textureCoordinateUse.x = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.x);\n" +
            "    textureCoordinateUse.y = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.y);\n" +
            "    return texture2D(imageTexture, textureCoordinateUse);\n" +
            "}\n" +
            "\n" +
            "vec4 motionBlur(sampler2D imageTexture, vec2 inputTextureCoordinate, vec2 speed)\n" +
            "{\n" +
            "    vec2 texCoord = inputTextureCoordinate.xy / vec2(1.0).xy;\n" +
            "    vec3 color = vec3(0.0);\n" +
            "    float total = 0.0;\n" +
            "    float offset = rand(inputTextureCoordinate);\n" +
            "    for (float t = 0.0; t <= 20.0; t++) {\n" +
            "        float percent = (t + offset) / 20.0;\n" +
            "        float weight = 4.0 * (percent - percent * percent);\n" +
            "        color += getColor(imageTexture, texCoord + speed * percent).rgb * weight;\n" +
            "        total += weight;\n" +
            "    }\n" +
            "    return vec4(color / total, 1.0);\n" +
            "}\n" +
            "\n" +
            "//main\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    setMotionDirection(commonParamVec4.x);\n" +
            "    float animationTime = getAnimationTime();\n" +
            "    if (animationTime > 0.0 && animationTime < 0.99) {\n" +
            "        vec2 textureCoordinateUse = getScroll(textureCoordinate, animationTime);\n" +
            "        \n" +
            "        float timeInterval = 0.0001;\n" +
            "        if (animationTime < TextureChangeTime && animationTime + timeInterval > TextureChangeTime)\n" +
            "            timeInterval = TextureChangeTime - animationTime;\n" +
            "        vec2 textureCoordinateNext = getScroll(textureCoordinate, animationTime + timeInterval);\n" +
            "        vec2 speed = (textureCoordinateNext - textureCoordinateUse) / timeInterval * MotionBlurMaxStrength;\n" +
            "        \n" +
            "        if (animationTime < TextureChangeTime)\n" +
            "            gl_FragColor = motionBlur(inputImageTexture2, textureCoordinateUse, speed);\n" +
            "        else\n" +
            "            gl_FragColor = motionBlur(inputImageTexture, textureCoordinateUse, speed);\n" +
            "    }\n" +
            "    else {\n" +
            "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    }\n" +
            "}\n" +
            "\n";


    /**
     * Each band's test is d = (1 - y) - (slope * x + dis), and its sign picks the region. As dis
     * moves with time, the edge sweeps across the frame. In getCutCol at t = 0, dis = -6, so d >=
     * 0 everywhere and inputImageTexture2 fills the frame. By t = 0.25, dis = 1, so d = -y - 6x <=
     * 0 and that band is gone.
     */
    public static final String cutTransitionShader = "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "uniform vec4 commonParamVec4;\n" +
            "int motionDirection = 1; //1=左,2=右\n" +
            "const float scale = 0.04;\n" +
            "\n" +
            "//F-滤镜参数\n" +
            "\n" +
            "const mat4 F_FilterColorMapIn =  mat4(0.0, 100.0, 200.0, 250.0,\n" +
            "                                      0.0, 39.0, 92.0, 184.0,\n" +
            "                                      0.0, 114.0, 198.0, 254.0,\n" +
            "                                      0.0, 90.0, 205.0, 254.0);\n" +
            "\n" +
            "const mat4 F_FilterColorMapOut =  mat4(0.0, 100.0, 200.0, 250.0,\n" +
            "                                       0.0, 40.0, 119.0, 210.0,\n" +
            "                                       6.0, 118.0, 213.0, 254.0,\n" +
            "                                       0.0, 120.0, 227.0, 254.0);\n" +
            "\n" +
            "//iOS\n" +
            "//const mat4 F_FilterColorMapIn =  mat4(0.0, 33.0, 111.0, 208.0,\n" +
            "//                                      0.0, 39.0, 99.0, 182.0,\n" +
            "//                                      0.0, 123.0, 208.0, 254.0,\n" +
            "//                                      0.0, 115.0, 205.0, 254.0);\n" +
            "//\n" +
            "//const mat4 F_FilterColorMapOut =  mat4(22.0, 33.0, 161.0, 226.0,\n" +
            "//                                       0.0, 40.0, 113.0, 229.0,\n" +
            "//                                       4.0, 112.0, 214.0, 254.0,\n" +
            "//                                       0.0, 135.0, 227.0, 254.0);\n" +
            "\n" +
            "//草木绿-滤镜参数\n" +
            "\n" +
            "const mat4 GrassGreen_FilterColorMapIn =  mat4(0.0, 100.0, 200.0, 250.0,\n" +
            "                                               0.0, 50.0, 200.0, 254.0,\n" +
            "                                               0.0, 28.0, 103.0, 189.0,\n" +
            "                                               0.0, 8.0, 54.0, 149.0);\n" +
            "\n" +
            "const mat4 GrassGreen_FilterColorMapOut =  mat4(0.0, 100.0, 200.0, 250.0,\n" +
            "                                                0.0, 50.0, 200.0, 254.0,\n" +
            "                                                14.0, 31.0, 128.0, 198.0,\n" +
            "                                                0.0, 17.0, 54.0, 164.0);\n" +
            "\n" +
            "//iOS\n" +
            "//const mat4 GrassGreen_FilterColorMapIn =  mat4(0.0, 10.0, 37.0, 122.0,\n" +
            "//                                               0.0, 50.0, 200.0, 254.0,\n" +
            "//                                               0.0, 28.0, 103.0, 189.0,\n" +
            "//                                               0.0, 8.0, 54.0, 149.0);\n" +
            "//\n" +
            "//const mat4 GrassGreen_FilterColorMapOut =  mat4(19.0, 19.0, 40.0, 141.0,\n" +
            "//                                                0.0, 50.0, 200.0, 254.0,\n" +
            "//                                                14.0, 31.0, 128.0, 198.0,\n" +
            "//                                                0.0, 17.0, 54.0, 164.0);\n" +
            "\n" +
            "float calculateColor(float colorIn1, float colorOut1, float colorIn2, float colorOut2, float sourceColorIn255)\n" +
            "{\n" +
            "    return colorOut1 + (sourceColorIn255 - colorIn1) * (colorOut2 - colorOut1) / (colorIn2 - colorIn1);\n" +
            "}\n" +
            "\n" +
            "float replaceColor(vec4 colorMapIn, vec4 colorMapOut, float sourceColorIn255)\n" +
            "{\n" +
            "    if (sourceColorIn255 < colorMapIn[1]) {\n" +
            "        return calculateColor(colorMapIn[0], colorMapOut[0], colorMapIn[1], colorMapOut[1], sourceColorIn255);\n" +
            "    } else if (sourceColorIn255 < colorMapIn[2]) {\n" +
            "        return calculateColor(colorMapIn[1], colorMapOut[1], colorMapIn[2], colorMapOut[2], sourceColorIn255);\n" +
            "    } else if (sourceColorIn255 < colorMapIn[3]) {\n" +
            "        return calculateColor(colorMapIn[2], colorMapOut[2], colorMapIn[3], colorMapOut[3], sourceColorIn255);\n" +
            "    } else {\n" +
            "        return calculateColor(colorMapIn[3], colorMapOut[3], 255.0, 255.0, sourceColorIn255);\n" +
            "    }\n" +
            "}\n" +
            "\n" +
            "//滤镜F\n" +
            "vec4 colorFilter1(vec4 sourceColor)\n" +
            "{\n" +
            "    vec4 resultColor = sourceColor * 255.0;\n" +
            "    \n" +
            "    //R通道\n" +
            "    resultColor[0] = replaceColor(F_FilterColorMapIn[1], F_FilterColorMapOut[1], resultColor[0]);\n" +
            "    //resultColor[0] = replaceColor(F_FilterColorMapIn[0], F_FilterColorMapOut[0], resultColor[0]);\n" +
            "    \n" +
            "    //G通道\n" +
            "    resultColor[1] = replaceColor(F_FilterColorMapIn[2], F_FilterColorMapOut[2], resultColor[1]);\n" +
            "    //resultColor[1] = replaceColor(F_FilterColorMapIn[0], F_FilterColorMapOut[0], resultColor[1]);\n" +
            "    \n" +
            "    //B通道\n" +
            "    resultColor[2] = replaceColor(F_FilterColorMapIn[3], F_FilterColorMapOut[3], resultColor[2]);\n" +
            "    //resultColor[2] = replaceColor(F_FilterColorMapIn[0], F_FilterColorMapOut[0], resultColor[2]);\n" +
            "    \n" +
            "    return resultColor / 255.0;\n" +
            "}\n" +
            "\n" +
            "//滤镜草木绿\n" +
            "vec4 colorFilter2(vec4 sourceColor)\n" +
            "{\n" +
            "    vec4 resultColor = sourceColor * 255.0;\n" +
            "    \n" +
            "    //R通道\n" +
            "    //resultColor[0] = replaceColor(GrassGreen_FilterColorMapIn[0], GrassGreen_FilterColorMapOut[0], resultColor[0]);\n" +
            "    \n" +
            "    //G通道\n" +
            "    resultColor[1] = replaceColor(GrassGreen_FilterColorMapIn[2], GrassGreen_FilterColorMapOut[2], resultColor[1]);\n" +
            "    //resultColor[1] = replaceColor(GrassGreen_FilterColorMapIn[0], GrassGreen_FilterColorMapOut[0], resultColor[1]);\n" +
            "    \n" +
            "    //B通道\n" +
            "    resultColor[2] = replaceColor(GrassGreen_FilterColorMapIn[3], GrassGreen_FilterColorMapOut[3], resultColor[2]);\n" +
            "    //resultColor[2] = replaceColor(GrassGreen_FilterColorMapIn[0], GrassGreen_FilterColorMapOut[0], resultColor[2]);\n" +
            "    \n" +
            "    return resultColor / 255.0;\n" +
            "}\n" +
            "\n" +
            "float getAnimationTime()\n" +
            "{\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
            "        return animationTime;\n" +
            "    \n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "vec2 zoom(vec2 uv, float amount, vec2 move) {\n" +
            "    return 0.5 + ((uv - 0.5) * (1.0-amount)) + move;\n" +
            "}\n" +
            "\n" +
            "vec4 getCutColRev(float time)\n" +
            "{\n" +
            "    vec4 col;\n" +
            "    //line1 y=-6x+b\n" +
            "    float dis = 28.0 * time;\n" +
            "    float d = (1.0 - textureCoordinate.y) - (-6.0 * textureCoordinate.x + dis);\n" +
            "    if (d > 0.0) {\n" +
            "        vec4 textureColor = texture2D(inputImageTexture2, textureCoordinate);\n" +
            "        vec4 s = mix(vec4(0.0), textureColor, 0.9);\n" +
            "        col = mix(s, textureColor, smoothstep(0.0, 0.5, abs(d)));\n" +
            "    } else {\n" +
            "        //line2 y=6x+b\n" +
            "        if(time>0.7){\n" +
            "            dis=-7.0;\n" +
            "        }else{\n" +
            "            float a = time-0.7;\n" +
            "            dis=28.0*a*a-6.0;\n" +
            "        }\n" +
            "        float m = -scale*time;\n" +
            "        d = (1.0 - textureCoordinate.y) - (6.0 * textureCoordinate.x + dis);\n" +
            "        if (d < 0.0){\n" +
            "            vec4 textureColor = texture2D(inputImageTexture, zoom(textureCoordinate, scale, vec2(m, 0.0)));\n" +
            "            vec4 col2 = colorFilter1(textureColor);\n" +
            "            vec4 s = mix(vec4(0.0), col2, 0.9);\n" +
            "            col = mix(s, col2, smoothstep(0.0, 0.5, abs(d)));\n" +
            "        } else {\n" +
            "            //line3 y=-6x+b\n" +
            "            float a = time - 1.0;\n" +
            "            dis=-14.28*a*a+7.0;\n" +
            "            d = (1.0 - textureCoordinate.y) - (-6.0 * textureCoordinate.x + dis);\n" +
            "            vec4 col2;\n" +
            "            if(d>0.0){\n" +
            "                vec4 textureColor = texture2D(inputImageTexture, zoom(textureCoordinate, scale, vec2(m, scale/2.0)));\n" +
            "                col2 = colorFilter2(textureColor);\n" +
            "                vec4 s = mix(vec4(0.0), col2, 0.9);\n" +
            "                col = mix(s, col2, smoothstep(0.0, 0.5, abs(d)));\n" +
            "            }else{\n" +
            "                float d = -0.05*time+0.05;\n" +
            "                vec2 t;\n" +
            "                t.y= textureCoordinate.y;\n" +
            "                if(textureCoordinate.x > 1.0 - d){\n" +
            "                    t.x=-textureCoordinate.x+2.0-d;\n" +
            "                }else{\n" +
            "                    t.x=textureCoordinate.x+d;\n" +
            "                }\n" +
            "                vec4 textureColor2 = texture2D(inputImageTexture, t);\n" +
            "                col = textureColor2;\n" +
            "            }\n" +
            "        }\n" +
            "    }\n" +
            "    return col;\n" +
            "}\n" +
            "\n" +
            "vec4 getCutCol(float time)\n" +
            "{\n" +
            "    vec4 col;\n" +
            "    //line1 y=6x+b (0.0~0.25)\n" +
            "    float dis = 28.0 * time - 6.0;\n" +
            "    float d = (1.0 - textureCoordinate.y) - (6.0 * textureCoordinate.x + dis);\n" +
            "    if (d > 0.0) {\n" +
            "        vec4 textureColor = texture2D(inputImageTexture2, textureCoordinate);\n" +
            "        vec4 s = mix(vec4(0.0), textureColor, 0.9);\n" +
            "        col = mix(s, textureColor, smoothstep(0.0, 0.5, abs(d)));\n" +
            "    } else {\n" +
            "        //line2 y=-6x+b (0.2~0.7)\n" +
            "        if(time>0.7){\n" +
            "            dis = -1.0;\n" +
            "        } else {\n" +
            "            float a = time - 0.7;\n" +
            "            dis = 28.0*a*a;\n" +
            "        }\n" +
            "        \n" +
            "        d = (1.0 - textureCoordinate.y) - (-6.0 * textureCoordinate.x + dis);\n" +
            "        float m = scale*time;\n" +
            "        if (d < 0.0){\n" +
            "            vec4 textureColor = texture2D(inputImageTexture, zoom(textureCoordinate, scale, vec2(m, 0.0)));\n" +
            "            vec4 col2 = colorFilter1(textureColor);\n" +
            "            vec4 s = mix(vec4(0.0), col2, 0.9);\n" +
            "            col = mix(s, col2, smoothstep(0.0, 0.5, abs(d)));\n" +
            "        } else {\n" +
            "            //line3 y=6x+b (0.3~1)\n" +
            "            float a = time-1.0;\n" +
            "            dis = -14.28*a*a+1.0;\n" +
            "            d = (1.0 - textureCoordinate.y) - (6.0 * textureCoordinate.x + dis);\n" +
            "            vec4 col2;\n" +
            "            if(d>0.0){\n" +
            "                vec4 textureColor = texture2D(inputImageTexture, zoom(textureCoordinate, scale, vec2(m, -scale/2.0)));\n" +
            "                col2 = colorFilter2(textureColor);\n" +
            "                vec4 s = mix(vec4(0.0), col2, 0.9);\n" +
            "                col = mix(s, col2, smoothstep(0.0, 0.5, abs(d)));\n" +
            "            }else{\n" +
            "                float d = -0.05*time+0.05;\n" +
            "                vec2 t;\n" +
            "                t.y= textureCoordinate.y;\n" +
            "                if(textureCoordinate.x < d){\n" +
            "                    t.x=-textureCoordinate.x+d;\n" +
            "                }else{\n" +
            "                    t.x=textureCoordinate.x-d;\n" +
            "                }\n" +
            "                vec4 textureColor2 = texture2D(inputImageTexture, t);\n" +
            "                col = textureColor2;\n" +
            "            }\n" +
            "        }\n" +
            "    }\n" +
            "    return col;\n" +
            "}\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    float time = getAnimationTime();\n" +
            "    if (time > 0.0 && time < 0.99) {\n" +
            "        motionDirection = int(commonParamVec4.x);\n" +
            "        if (motionDirection == 1){\n" +
            "            gl_FragColor = getCutCol(time);\n" +
            "        }else{\n" +
            "            gl_FragColor = getCutColRev(time);\n" +
            "        }\n" +
            "    }else{\n" +
            "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    }\n" +
            "}\n";



    /**
     * getAnimationTime returns 0 whenever timeRange.x or timeRange.y is not positive, and outside
     * the open window (start, start + duration), so a transition that starts at time 0 never
     * moves.
     */
    public static final String SHADER_SOURCE = "precision highp float;  // 必须使用 highp，否则 iOS 中精度判断有错\n" +
"\n" +
"uniform sampler2D inputImageTexture; \n" +
"uniform sampler2D inputImageTexture2;\n" +
"varying vec2 textureCoordinate;\n" +
"uniform vec4 commonParamVec4;\n" +
"uniform vec3 iResolution;\n" +
"\n" +
"uniform float time;\n" +
"uniform vec2 timeRange;     // start, duration\n" +
"\n" +
"const float RotateMaxAngle = 270.0;\n" +
"const float SpeedPowValue = 2.0;\n" +
"const float MotionBlurMaxStrength = .5;\n" +
"const float MaxStretchRatio = 4.;\n" +
"const float StretchSpeedPowValue = 3.0;\n" +
"\n" +
"\n" +
"float A(float aA1, float aA2) {\n" +
"    return 1.0 - 3.0 * aA2 + 3.0 * aA1;\n" +
"}\n" +
"\n" +
"float B(float aA1, float aA2) {\n" +
"    return 3.0 * aA2 - 6.0 * aA1;\n" +
"}\n" +
"\n" +
"float C(float aA1) {\n" +
"    return 3.0 * aA1;\n" +
"}\n" +
"\n" +
"float GetSlope(float aT, float aA1, float aA2) {\n" +
"    return 3.0 * A(aA1, aA2)*aT*aT + 2.0 * B(aA1, aA2) * aT + C(aA1);\n" +
"}\n" +
"\n" +
"float CalcBezier(float aT, float aA1, float aA2) {\n" +
"    return ((A(aA1, aA2)*aT + B(aA1, aA2))*aT + C(aA1))*aT;\n" +
"}\n" +
"\n" +
"float GetTForX(float aX, float mX1, float mX2) {\n" +
"    float aGuessT = aX;\n" +
"    for (int i = 0; i < 4; ++i) {\n" +
"        float currentSlope = GetSlope(aGuessT, mX1, mX2);\n" +
"        if (currentSlope == 0.0) return aGuessT;\n" +
"        float currentX = CalcBezier(aGuessT, mX1, mX2) - aX;\n" +
"        aGuessT -= currentX / currentSlope;\n" +
"    }\n" +
"    return aGuessT;\n" +
"}\n" +
"\n" +
"/*\n" +
" * @param aX: 传入时间变量\n" +
" * @param mX1/mY1/mX2/mY2: 贝塞尔曲线四个值\n" +
" * 说明: 这个函数以上的其他函数都是本函数使用的辅助函数\n" +
" */\n" +
"float KeySpline(float aX, float mX1, float mY1, float mX2, float mY2) {\n" +
"    if (mX1 == mY1 && mX2 == mY2) return aX; // linear\n" +
"    return CalcBezier(GetTForX(aX, mX1, mX2), mY1, mY2);\n" +
"}\n" +
"\n" +
"/*\n" +
" * 说明: 通过 timeRange 和 time 计算得出 0~1 的时间变量\n" +
" */\n" +
"float getAnimationTime() {\n" +
"    float animationTime = 0.0;\n" +
"    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
"        return animationTime;\n" +
"\n" +
"    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
"        animationTime = (time - timeRange.x) / timeRange.y;\n" +
"    }\n" +
"    return animationTime;\n" +
"}\n" +
"\n" +
"/*\n" +
" * @param _scale: 缩放程度\n" +
" * 说明: 缩放函数\n" +
" */\n" +
"mat2 scaleUv(vec2 _scale){\n" +
"    return mat2(_scale.x, 0., 0., _scale.y);\n" +
"}\n" +
"\n" +
"/*\n" +
" * @param _uv: 当前坐标\n" +
" * @param rotation: 旋转弧度\n" +
" * @param mid: 旋转中心点\n" +
" * @param direction: 1顺时针，-1逆时针\n" +
" * 说明：旋转函数\n" +
" */\n" +
"vec2 rotateUv(vec2 _uv, float rotation, vec2 mid, float _direction) {\n" +
"    mid.y *= iResolution.y/iResolution.x;\n" +
"    rotation *= -_direction;\n" +
"    return vec2(\n" +
"        cos(rotation) * (_uv.x - mid.x) + sin(rotation) * (_uv.y - mid.y) + mid.x,\n" +
"        cos(rotation) * (_uv.y - mid.y) - sin(rotation) * (_uv.x - mid.x) + mid.y\n" +
"    );\n" +
"}\n" +
"\n" +
"/*\n" +
" * @param _uv: 当前坐标\n" +
" * @param texture: 贴图\n" +
" * @param _t: 传入当前时间（模糊逐渐消失，若传0则一直模糊）\n" +
" * 说明：线性模糊\n" +
" */\n" +
"vec4 Blur(vec2 _uv, sampler2D texture, float t) {\n" +
"    float disp = 0.;\n" +
"    float intensity = .1;\n" +
"    const int passes = 6;\n" +
"    vec4 c1 = vec4(0.0);\n" +
"    \n" +
"    if (t == 0.) {\n" +
"        disp = intensity*(0.5-distance(0.5, .1));\n" +
"    } else {\n" +
"        disp = intensity*(0.5-distance(0.5, (.1-t*.1)));\n" +
"    }\n" +
"\n" +
"    for (int xi=0; xi<passes; xi++) {\n" +
"        float x = float(xi) / float(passes) - 0.5;\n" +
"        for (int yi=0; yi<passes; yi++) {\n" +
"            float y = float(yi) / float(passes) - 0.5;\n" +
"            vec2 v = vec2(x,y);\n" +
"            float d = disp;\n" +
"            c1 += texture2D(texture, _uv + d*v);\n" +
"        }\n" +
"    }\n" +
"    c1 /= float(passes*passes);\n" +
"\n" +
"    return c1;\n" +
"}\n" +
"\n" +
"float rand(vec2 _st) {\n" +
"    return fract(sin(dot(_st.xy ,vec2(12.9898,78.233))) * 43758.5453);\n" +
"}\n" +
"\n" +
"vec4 getColor(sampler2D texture, vec2 _st) {\n" +
"    vec2 stUse = _st;\n" +
"    stUse.x = fract(_st.x);\n" +
"    stUse.y = fract(_st.y);\n" +
"    return texture2D(texture, stUse);\n" +
"}\n" +
"\n" +
"vec4 motionBlur(sampler2D texture, vec2 _st, vec2 speed) {\n" +
"    vec2 texCoord = _st.xy / vec2(1.0).xy;\n" +
"    vec3 color = vec3(0.0);\n" +
"    float total = 0.0;\n" +
"    float offset = rand(_st);\n" +
"    for (float t = 0.0; t <= 15.0; t++) {\n" +
"        float percent = (t + offset) / 15.0;\n" +
"        float weight = 4.0 * (percent - percent * percent);\n" +
"        color += getColor(texture, texCoord + speed * percent).rgb * weight;\n" +
"        total += weight;\n" +
"    }\n" +
"    return vec4(color / total, 1.0);\n" +
"}\n" +
"\n" +
"vec2 stretchUv(vec2 _st, float t, int direction) {\n" +
"    vec2 stUse = _st;\n" +
"    float stretchRatio;\n" +
"\n" +
"    float currentMaxStretchRatio = 1.0;\n" +
"    if (t < 0.5)\n" +
"        currentMaxStretchRatio = .4*pow(t, StretchSpeedPowValue) * pow(2.0, StretchSpeedPowValue) * (MaxStretchRatio - 1.0) + 1.0;\n" +
"    else\n" +
"        currentMaxStretchRatio = .4*pow((1.0 - t), StretchSpeedPowValue) * pow(2.0, StretchSpeedPowValue) * (MaxStretchRatio - 1.0) + 1.0;\n" +
"\n" +
"    // 居左\n" +
"    if (direction == 1) {\n" +
"        stretchRatio = (currentMaxStretchRatio - 1.0) * (1.-_st.x) + 1.0;\n" +
"        stUse.y = (_st.y - 0.5) / stretchRatio + 0.5;\n" +
"    }\n" +
"    // 居右\n" +
"    else if (direction == 2) {\n" +
"        stretchRatio = (currentMaxStretchRatio - 1.0) * _st.x+ 1.0;\n" +
"        stUse.y = (_st.y - 0.5) / stretchRatio + 0.5;\n" +
"    }\n" +
"    // 居上\n" +
"    else if (direction == 3) {\n" +
"        stretchRatio = (currentMaxStretchRatio - 1.0) * _st.y + 1.0;\n" +
"        stUse.x = (_st.x - 0.5) / stretchRatio + 0.5;\n" +
"    }\n" +
"    // 居下\n" +
"    else if (direction == 4) {\n" +
"        stretchRatio = (currentMaxStretchRatio - 1.0) * (1.-_st.y) + 1.0;\n" +
"        stUse.x = (_st.x - 0.5) / stretchRatio + 0.5;\n" +
"    }\n" +
"    // 垂直\n" +
"    else if (direction == 5) {\n" +
"        stretchRatio = (currentMaxStretchRatio - 1.0) + 1.0;\n" +
"        stUse.y = (_st.y - 0.5) / stretchRatio + 0.5;\n" +
"    }\n" +
"    // 水平\n" +
"    else if (direction == 6) {\n" +
"        stretchRatio = (currentMaxStretchRatio - 1.0) + 1.0;\n" +
"        stUse.x = (_st.x - 0.5) / stretchRatio + 0.5;\n" +
"    }\n" +
"\n" +
"    return stUse; \n" +
"}\n" +
"\n" +
"float normpdf(float x) {\n" +
"    return exp(-25.*pow(x-.5, 2.))*.5;\n" +
"}\n" +
"\n" +
"void main() {\n" +
"    vec2 st = textureCoordinate;                    // 保留原始坐标\n" +
"    vec2 myst = textureCoordinate;                  // 用于坐标计算\n" +
"    float ratio = iResolution.x / iResolution.y;    // 屏幕比例\n" +
"    float direction = commonParamVec4.x;            // 方向：1顺时针、0逆时针\n" +
"    vec2 rotateCenter = direction == -1. ? vec2(1., 1.) : vec2(0., 1.);\n" +
"    int stretch = direction == -1. ? 1 : 2;\n" +
"\n" +
"    float animationTime = getAnimationTime();\n" +
"    float animationTime2 = smoothstep(.2, 1., animationTime);\n" +
"    float easingTime = KeySpline(animationTime2, .45,.01,.12,1.2);    // rotate\n" +
"    float easingTime2 = KeySpline(animationTime2, 0.,.45,.9,.56);     // vertical stretch\n" +
"    float easingTime3 = KeySpline(animationTime2, 0.,.68,.94,.56);    // side & top stretch\n" +
"    float easingTime4 = KeySpline(animationTime2, .44,.44,.46,.99);   // blur\n" +
"    \n" +
"    float blur = normpdf(easingTime4);\n" +
"\n" +
"    float currentRotation = 0.;\n" +
"    float rotation = RotateMaxAngle/180.*3.14159;\n" +
"\n" +
"    float size = 1.;\n" +
"    float amount = 0.;\n" +
"    float darkness = 0.;\n" +
"\n" +
"    float h = size / iResolution.x;\n" +
"    float v = size / iResolution.y;\n" +
"\n" +
"    if (animationTime < .4) {\n" +
"        myst -= .5;\n" +
"        myst *= scaleUv(vec2(1.-animationTime*.15));\n" +
"        myst += .5;\n" +
"    }\n" +
"\n" +
"    if (animationTime < .2) {\n" +
"        gl_FragColor = texture2D(inputImageTexture2, myst);\n" +
"    }\n" +
"    else {\n" +
"        myst = stretchUv(myst, easingTime3, stretch);   // 两侧拉伸\n" +
"        myst = stretchUv(myst, easingTime3, 3);         // 顶部拉伸\n" +
"        myst = stretchUv(myst, easingTime2, 5);         // 垂直拉伸\n" +
"\n" +
"        if (easingTime >= .95) {\n" +
"            easingTime -= 0.001;\n" +
"        }\n" +
"\n" +
"        if (easingTime <= .3) {\n" +
"            currentRotation = rotation * easingTime * direction;\n" +
"        } else {\n" +
"            currentRotation = (-rotation + rotation * easingTime) * direction;\n" +
"        }\n" +
"\n" +
"        // 当前帧进行旋转\n" +
"        vec2 mystCurrent = myst;\n" +
"        mystCurrent.y *= 1./ratio;\n" +
"        mystCurrent = rotateUv(mystCurrent, currentRotation, rotateCenter, -1.);\n" +
"        mystCurrent.y *= ratio;\n" +
"\n" +
"\n" +
"        // 以 fps=60 作为间隔，计算出实际帧速率\n" +
"        float timeInterval = 0.001;\n" +
"        if (animationTime < 0.5 && animationTime + timeInterval > 0.5)\n" +
"            timeInterval = 0.5 - animationTime;\n" +
"\n" +
"\n" +
"        if (easingTime <= .3) {\n" +
"            currentRotation = rotation * (easingTime+timeInterval) * direction;\n" +
"        } else {\n" +
"            currentRotation = (-rotation + rotation * (easingTime+timeInterval)) * direction;\n" +
"        }\n" +
"\n" +
"\n" +
"        // 下一帧帧进行旋转\n" +
"        vec2 mystNext = myst;\n" +
"        mystNext.y *= 1./ratio;\n" +
"        mystNext = rotateUv(mystNext, currentRotation, rotateCenter, -1.);\n" +
"        mystNext.y *= ratio;\n" +
"\n" +
"\n" +
"        // 得到单位坐标方向\n" +
"        vec2 speed  = (mystNext - mystCurrent) / timeInterval * blur * MotionBlurMaxStrength;\n" +
"\n" +
"\n" +
"        if (easingTime <= .5)  {\n" +
"            gl_FragColor = motionBlur(inputImageTexture2, mystCurrent, speed);\n" +
"        }\n" +
"        else {\n" +
"            vec4 blurColor = motionBlur(inputImageTexture, mystCurrent, speed);\n" +
"            // gl_FragColor = blurColor; \n" +
"            if (animationTime >= .4) {\n" +
"                vec4 sum = vec4(0.0);\n" +
"                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x - 2.0 * h, mystCurrent.y))- darkness)) * 0.12245;\n" +
"                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x - 1.0 * h, mystCurrent.y))- darkness)) * 0.1531;\n" +
"                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y))- darkness)) * 0.1633;\n" +
"                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x + 1.0 * h, mystCurrent.y))- darkness)) * 0.1531;\n" +
"                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x + 2.0 * h, mystCurrent.y))- darkness)) * 0.12245;\n" +
"                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y - 2.0 * v))- darkness)) * 0.12245;\n" +
"                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y - 1.0 * v))- darkness)) * 0.1531;\n" +
"                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y))- darkness)) * 0.1633;\n" +
"                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y + 1.0 * v))- darkness)) * 0.1531;\n" +
"                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y + 2.0 * v))- darkness)) * 0.12245;\n" +
"                \n" +
"                if (animationTime <= .7) {\n" +
"                    amount = smoothstep(.4, .7, animationTime);\n" +
"                } else {\n" +
"                    amount = smoothstep(.95, .7, animationTime);\n" +
"                }\n" +
"\n" +
"                vec4 filterColor = blurColor + max(sum, 0.) * amount * 1.5;\n" +
"                gl_FragColor = filterColor;\n" +
"            }\n" +
"        }\n" +
"    }\n" +
"}";

    /**
     * Every source line must keep its trailing \n, because several lines end in a GLSL // comment,
     * and without the break that comment would swallow the code joined after it.
     */
    public final static String leakTransitionShader = "precision highp float;  // 必须使用 highp，否则 iOS 中精度判断有错\n" +
            "\n" +
            "uniform sampler2D inputImageTexture; \n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform vec4 commonParamVec4;\n" +
            "uniform vec3 iResolution;\n" +
            "\n" +
            "uniform float time;\n" +
            "uniform vec2 timeRange;     // start, duration\n" +
            "\n" +
            "\n" +
            "float A(float aA1, float aA2) {\n" +
            "    return 1.0 - 3.0 * aA2 + 3.0 * aA1;\n" +
            "}\n" +
            "\n" +
            "float B(float aA1, float aA2) {\n" +
            "    return 3.0 * aA2 - 6.0 * aA1;\n" +
            "}\n" +
            "\n" +
            "float C(float aA1) {\n" +
            "    return 3.0 * aA1;\n" +
            "}\n" +
            "\n" +
            "float GetSlope(float aT, float aA1, float aA2) {\n" +
            "    return 3.0 * A(aA1, aA2)*aT*aT + 2.0 * B(aA1, aA2) * aT + C(aA1);\n" +
            "}\n" +
            "\n" +
            "float CalcBezier(float aT, float aA1, float aA2) {\n" +
            "    return ((A(aA1, aA2)*aT + B(aA1, aA2))*aT + C(aA1))*aT;\n" +
            "}\n" +
            "\n" +
            "float GetTForX(float aX, float mX1, float mX2) {\n" +
            "    float aGuessT = aX;\n" +
            "    for (int i = 0; i < 4; ++i) {\n" +
            "        float currentSlope = GetSlope(aGuessT, mX1, mX2);\n" +
            "        if (currentSlope == 0.0) return aGuessT;\n" +
            "        float currentX = CalcBezier(aGuessT, mX1, mX2) - aX;\n" +
            "        aGuessT -= currentX / currentSlope;\n" +
            "    }\n" +
            "    return aGuessT;\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param aX: 传入时间变量\n" +
            " * @param mX1/mY1/mX2/mY2: 贝塞尔曲线四个值\n" +
            " * 说明: 这个函数以上的其他函数都是本函数使用的辅助函数\n" +
            " */\n" +
            "float KeySpline(float aX, float mX1, float mY1, float mX2, float mY2) {\n" +
            "    if (mX1 == mY1 && mX2 == mY2) return aX; // linear\n" +
            "    return CalcBezier(GetTForX(aX, mX1, mX2), mY1, mY2);\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * 说明: 通过 timeRange 和 time 计算得出 0~1 的时间变量\n" +
            " */\n" +
            "float getAnimationTime() {\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0) {\n" +
            "        return animationTime;\n" +
            "    }\n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param _scale: 缩放程度\n" +
            " * 说明: 缩放函数\n" +
            " */\n" +
            "mat2 scaleUv(vec2 _scale){\n" +
            "    return mat2(_scale.x, 0., 0., _scale.y);\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param _uv: 当前坐标\n" +
            " * @param rotation: 旋转弧度\n" +
            " * @param mid: 旋转中心点\n" +
            " * @param direction: 1顺时针，-1逆时针\n" +
            " * 说明：旋转函数\n" +
            " */\n" +
            "vec2 rotateUv(vec2 _uv, float rotation, vec2 mid, float direction) {\n" +
            "    mid.y *= iResolution.y/iResolution.x;\n" +
            "    rotation *= -direction;\n" +
            "    return vec2(\n" +
            "        cos(rotation) * (_uv.x - mid.x) + sin(rotation) * (_uv.y - mid.y) + mid.x,\n" +
            "        cos(rotation) * (_uv.y - mid.y) - sin(rotation) * (_uv.x - mid.x) + mid.y\n" +
            "    );\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param _uv: 当前坐标\n" +
            " * @param texture: 贴图\n" +
            " * @param _t: 传入当前时间（模糊逐渐消失，若传0则一直模糊）\n" +
            " * 说明：线性模糊\n" +
            " */\n" +
            "vec4 blur(vec2 _uv, sampler2D texture, float _t) {\n" +
            "    float disp = 0.;\n" +
            "    float intensity = .1;\n" +
            "    const int passes = 6;\n" +
            "    vec4 c1 = vec4(0.0);\n" +
            "    \n" +
            "    if (_t == 0.) {\n" +
            "        disp = intensity*(0.5-distance(0.5, .1));\n" +
            "    } else {\n" +
            "        disp = intensity*(0.5-distance(0.5, (.1-_t*.1)));\n" +
            "    }\n" +
            "\n" +
            "    for (int xi=0; xi<passes; xi++) {\n" +
            "        float x = float(xi) / float(passes) - 0.5;\n" +
            "        for (int yi=0; yi<passes; yi++) {\n" +
            "            float y = float(yi) / float(passes) - 0.5;\n" +
            "            vec2 v = vec2(x,y);\n" +
            "            float d = disp;\n" +
            "            c1 += texture2D(texture, _uv + d*v);\n" +
            "        }\n" +
            "    }\n" +
            "    c1 /= float(passes*passes);\n" +
            "    return c1;\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param _uv: 当前坐标\n" +
            " * @param position: 光斑位置 x,y\n" +
            " * @param speed: 运动方向 x,y\n" +
            " * @param size: 光斑大小 w,h\n" +
            " * @param resolution: 分辨率\n" +
            " * @param color: rgb 颜色值\n" +
            " * @param t: 传入当前时间\n" +
            " * 说明：绘制光斑\n" +
            " */\n" +
            "vec3 drawLeaks(vec2 _uv, vec2 position, vec2 speed, vec2 size, vec3 resolution, vec3 color, float t, vec2 range) {\n" +
            "    vec2 leakst = _uv;\n" +
            "    vec2 newsize = normalize(size);\n" +
            "    newsize /= abs(newsize.x) + abs(newsize.y);\n" +
            "\n" +
            "    leakst -= .5;                           // 坐标系居中\n" +
            "    leakst.x *= resolution.x/resolution.y;  // 等比例缩放\n" +
            "\n" +
            "    leakst.x -= position.x;                 // 位置调整x\n" +
            "    leakst.y -= position.y;                 // 位置调整y\n" +
            "\n" +
            "    leakst.x -= speed.x * t * 10.;          // 运动速率x\n" +
            "    leakst.y -= speed.y * t * 10.;          // 运动速率y\n" +
            "\n" +
            "    if (newsize.x < newsize.y)              // 大小比例调整\n" +
            "        leakst.y *= newsize.x / newsize.y;  \n" +
            "    if (newsize.x > newsize.y)\n" +
            "        leakst.x *= newsize.y / newsize.x;\n" +
            "\n" +
            "    float angle = atan(leakst.y, leakst.x); // 笛卡尔转极坐标\n" +
            "    float radius = length(leakst);\n" +
            "\n" +
            "    vec3 finalColor = vec3(smoothstep(range.x, range.y, radius))*color*(1.-t);   // 预设size&上色\n" +
            "    return finalColor;\n" +
            "}\n" +
            "\n" +
            "float blendScreen(float base, float blend) {\n" +
            "\treturn 1.0-((1.0-base)*(1.0-blend));\n" +
            "}\n" +
            "\n" +
            "vec3 blendScreen(vec3 base, vec3 blend) {\n" +
            "\treturn vec3(blendScreen(base.r,blend.r),blendScreen(base.g,blend.g),blendScreen(base.b,blend.b));\n" +
            "}\n" +
            "\n" +
            "vec3 blendMultiply(vec3 base, vec3 blend) {\n" +
            "\treturn base*blend;\n" +
            "}\n" +
            "\n" +
            "vec3 blendMultiply(vec3 base, vec3 blend, float opacity) {\n" +
            "\treturn (blendMultiply(base, blend) * opacity + base * (1.0 - opacity));\n" +
            "}\n" +
            "\n" +
            "void main() {\n" +
            "    vec2 st = textureCoordinate;                    // 保留原始坐标\n" +
            "    vec2 myst = textureCoordinate;                  // 用于坐标计算\n" +
            "    float ratio = iResolution.x / iResolution.y;    // 屏幕比例\n" +
            "\n" +
            "    float animationTime = getAnimationTime();\n" +
            "\n" +
            "    float easingTime = 0.;\n" +
            "    if (animationTime >= 0.7) {\n" +
            "        float t = smoothstep(.7, 1., animationTime);\n" +
            "        easingTime = KeySpline(t, .47,.01,.22,.99);\n" +
            "    }\n" +
            "\n" +
            "    float r;\n" +
            "    float mediumRotation = 30./180.*3.14159;\n" +
            "\n" +
            "    vec3 leakColor = drawLeaks(myst, vec2(-.8, -.8), vec2(.05, 0.1), \n" +
            "                        vec2(.5, .5), iResolution, \n" +
            "                        vec3(175./255., 104./255., 34./255.)*2.5, animationTime, vec2(.5, .2));\n" +
            "    \n" +
            "    vec3 leakColor2 = drawLeaks(myst, vec2(-.4, .9), vec2(.05, -.05), \n" +
            "                        vec2(.5, .4), iResolution, \n" +
            "                        vec3(166./255., 66./255., 65./255.)*2.2, animationTime, vec2(.3, .1));\n" +
            "\n" +
            "\n" +
            "    if (animationTime < .7) {\n" +
            "        myst -= .5;\n" +
            "        myst *= scaleUv(vec2(1.-animationTime*.1));\n" +
            "        myst += .5;\n" +
            "        vec3 texelColor = texture2D(inputImageTexture2, myst).rgb;\n" +
            "\n" +
            "        gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
            "    }\n" +
            "    else {\n" +
            "\n" +
            "        if (easingTime <= 0.5) {\n" +
            "            myst -= .5;\n" +
            "            myst *= scaleUv(vec2(1.-.7*.1));\n" +
            "            myst += .5;\n" +
            "            r = mediumRotation * easingTime; \n" +
            "        } else {\n" +
            "            r = -(mediumRotation*.5) + mediumRotation*(easingTime-.5);\n" +
            "        }\n" +
            "\n" +
            "        myst.y *= 1./ratio;\n" +
            "\n" +
            "        // 左1（垂直）\n" +
            "        if (textureCoordinate.x < .3 && textureCoordinate.y < .2) {\n" +
            "            myst = rotateUv(myst, r, vec2(.6, .2), -1.);\n" +
            "        }\n" +
            "        // 上2（中间）\n" +
            "        else if (textureCoordinate.x > .4 && textureCoordinate.x < .6 && textureCoordinate.y < .3 && textureCoordinate.y < .1) {\n" +
            "            myst = rotateUv(myst, r, vec2(1., .8), -1.);\n" +
            "        }\n" +
            "        // 左2（垂直）\n" +
            "        else if (textureCoordinate.x < .4 && textureCoordinate.y > .2 && textureCoordinate.y < .3) {\n" +
            "            myst = rotateUv(myst, r, vec2(.4, .3), -1.);\n" +
            "        }\n" +
            "        // 左4（垂直）\n" +
            "        else if (textureCoordinate.x < .3 && textureCoordinate.y > .4 && textureCoordinate.y < .8) {\n" +
            "            myst = rotateUv(myst, r, vec2(.5, .3), -1.);\n" +
            "        }\n" +
            "        // 左3（垂直）\n" +
            "        else if (textureCoordinate.x < .6 && textureCoordinate.y > .3 && textureCoordinate.y < .5) {\n" +
            "            myst = rotateUv(myst, r, vec2(1., .3), -1.);\n" +
            "        }\n" +
            "        // 左5（垂直）\n" +
            "        else if (textureCoordinate.x < .3 && textureCoordinate.y > .8) {\n" +
            "            myst = rotateUv(myst, r, vec2(-.5, .2), -1.);\n" +
            "        }\n" +
            "        // 上（中间）\n" +
            "        else if (textureCoordinate.x > .3 && textureCoordinate.x < .7 && textureCoordinate.y < .2) {\n" +
            "            myst = rotateUv(myst, r, vec2(.8, .5), -1.);\n" +
            "        }\n" +
            "        // 右1（垂直）\n" +
            "        else if (textureCoordinate.x > .7  && textureCoordinate.y < .2) {\n" +
            "            myst = rotateUv(myst, r, vec2(.5, .2), -1.);\n" +
            "        }\n" +
            "        // 右2（垂直）\n" +
            "        else if (textureCoordinate.x > .6 && textureCoordinate.y > .2 && textureCoordinate.y < .3) {\n" +
            "            myst = rotateUv(myst, r, vec2(1.5, .5), -1.);\n" +
            "        }\n" +
            "        // 右3（垂直）\n" +
            "        else if (textureCoordinate.x > .7 && textureCoordinate.y > .3 && textureCoordinate.y < .4) {\n" +
            "            myst = rotateUv(myst, r, vec2(.2, .7), -1.);\n" +
            "        }\n" +
            "        // 右4（垂直）\n" +
            "        else if (textureCoordinate.x > .7 && textureCoordinate.y > .4 && textureCoordinate.y < .8) {\n" +
            "            myst = rotateUv(myst, r, vec2(.8, .1), -1.);\n" +
            "        }\n" +
            "        // 右5（垂直）\n" +
            "        else if (textureCoordinate.x > .7 && textureCoordinate.y > .8) {\n" +
            "            myst = rotateUv(myst, r, vec2(.5, .7), -1.);\n" +
            "        }\n" +
            "        // 其余\n" +
            "        else {\n" +
            "            myst = rotateUv(myst, r, vec2(.2, .2), -1.);\n" +
            "        }\n" +
            "        myst.y *= ratio;\n" +
            "\n" +
            "        if (easingTime <= .5) {\n" +
            "            vec3 texelColor = blur(myst, inputImageTexture2, .5-easingTime).rgb;\n" +
            "            gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
            "        }\n" +
            "        else {\n" +
            "            vec3 texelColor = blur(myst, inputImageTexture, animationTime).rgb;\n" +
            "            gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
            "        }\n" +
            "    }\n" +
            "}";


    /**
     * 光斑、模糊与切片转场的片段着色器
     */
    public final static String LIGHT_LEAK_SLIDE_SHADER =
            "precision highp float;  // 必须使用 highp，否则 iOS 中精度判断有错\n" +
            "\n" +
            "uniform sampler2D inputImageTexture; \n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform vec4 commonParamVec4;\n" +
            "uniform vec3 iResolution;\n" +
            "\n" +
            "uniform float time;\n" +
            "uniform vec2 timeRange;     // start, duration\n" +
            "\n" +
            "\n" +
            "float A(float aA1, float aA2) {\n" +
            "    return 1.0 - 3.0 * aA2 + 3.0 * aA1;\n" +
            "}\n" +
            "\n" +
            "float B(float aA1, float aA2) {\n" +
            "    return 3.0 * aA2 - 6.0 * aA1;\n" +
            "}\n" +
            "\n" +
            "float C(float aA1) {\n" +
            "    return 3.0 * aA1;\n" +
            "}\n" +
            "\n" +
            "float GetSlope(float aT, float aA1, float aA2) {\n" +
            "    return 3.0 * A(aA1, aA2)*aT*aT + 2.0 * B(aA1, aA2) * aT + C(aA1);\n" +
            "}\n" +
            "\n" +
            "float CalcBezier(float aT, float aA1, float aA2) {\n" +
            "    return ((A(aA1, aA2)*aT + B(aA1, aA2))*aT + C(aA1))*aT;\n" +
            "}\n" +
            "\n" +
            "float GetTForX(float aX, float mX1, float mX2) {\n" +
            "    float aGuessT = aX;\n" +
            "    for (int i = 0; i < 4; ++i) {\n" +
            "        float currentSlope = GetSlope(aGuessT, mX1, mX2);\n" +
            "        if (currentSlope == 0.0) return aGuessT;\n" +
            "        float currentX = CalcBezier(aGuessT, mX1, mX2) - aX;\n" +
            "        aGuessT -= currentX / currentSlope;\n" +
            "    }\n" +
            "    return aGuessT;\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param aX: 传入时间变量\n" +
            " * @param mX1/mY1/mX2/mY2: 贝塞尔曲线四个值\n" +
            " * 说明: 这个函数以上的其他函数都是本函数使用的辅助函数\n" +
            " */\n" +
            "float KeySpline(float aX, float mX1, float mY1, float mX2, float mY2) {\n" +
            "    if (mX1 == mY1 && mX2 == mY2) return aX; // linear\n" +
            "    return CalcBezier(GetTForX(aX, mX1, mX2), mY1, mY2);\n" +
            "}\n" +
            "\n" +
            "\n" +
            "/*\n" +
            " * 说明: 通过 timeRange 和 time 计算得出 0~1 的时间变量\n" +
            " */\n" +
            "float getAnimationTime() {\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0) {\n" +
            "        return animationTime;\n" +
            "    }\n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param _scale: 缩放程度\n" +
            " * 说明: 缩放函数\n" +
            " */\n" +
            "mat2 scaleUv(vec2 _scale){\n" +
            "    return mat2(_scale.x, 0., 0., _scale.y);\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param _uv: 当前坐标\n" +
            " * @param texture: 贴图\n" +
            " * @param _t: 传入当前时间（模糊逐渐消失，若传0则一直模糊）\n" +
            " * 说明：线性模糊\n" +
            " */\n" +
            "vec4 blur(vec2 _uv, sampler2D texture, float _t) {\n" +
            "    float disp = 0.;\n" +
            "    float intensity = .1;\n" +
            "    const int passes = 6;\n" +
            "    vec4 c1 = vec4(0.0);\n" +
            "    \n" +
            "    if (_t == 0.) {\n" +
            "        disp = intensity*(0.5-distance(0.5, .1));\n" +
            "    } else {\n" +
            "        disp = intensity*(0.5-distance(0.5, (.1-_t*.1)));\n" +
            "    }\n" +
            "\n" +
            "    for (int xi=0; xi<passes; xi++) {\n" +
            "        float x = float(xi) / float(passes) - 0.5;\n" +
            "        for (int yi=0; yi<passes; yi++) {\n" +
            "            float y = float(yi) / float(passes) - 0.5;\n" +
            "            vec2 v = vec2(x,y);\n" +
            "            float d = disp;\n" +
            "            c1 += texture2D(texture, _uv + d*v);\n" +
            "        }\n" +
            "    }\n" +
            "    c1 /= float(passes*passes);\n" +
            "    return c1;\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param _uv: 当前坐标\n" +
            " * @param position: 光斑位置 x,y\n" +
            " * @param speed: 运动方向 x,y\n" +
            " * @param size: 光斑大小 w,h\n" +
            " * @param resolution: 分辨率\n" +
            " * @param color: rgb 颜色值\n" +
            " * @param t: 传入当前时间\n" +
            " * 说明：绘制光斑\n" +
            " */\n" +
            "vec3 drawLeaks(vec2 _uv, vec2 position, vec2 speed, vec2 size, vec3 resolution, vec3 color, float t, vec2 range) {\n" +
            "    vec2 leakst = _uv;\n" +
            "    vec2 newsize = normalize(size);\n" +
            "    newsize /= abs(newsize.x) + abs(newsize.y);\n" +
            "\n" +
            "    leakst -= .5;                           // 坐标系居中\n" +
            "    leakst.x *= resolution.x/resolution.y;  // 等比例缩放\n" +
            "\n" +
            "    leakst.x -= position.x;                 // 位置调整x\n" +
            "    leakst.y -= position.y;                 // 位置调整y\n" +
            "\n" +
            "    leakst.x -= speed.x * t * 10.;          // 运动速率x\n" +
            "    leakst.y -= speed.y * t * 10.;          // 运动速率y\n" +
            "\n" +
            "    if (newsize.x < newsize.y)              // 大小比例调整\n" +
            "        leakst.y *= newsize.x / newsize.y;  \n" +
            "    if (newsize.x > newsize.y)\n" +
            "        leakst.x *= newsize.y / newsize.x;\n" +
            "\n" +
            "    float angle = atan(leakst.y, leakst.x); // 笛卡尔转极坐标\n" +
            "    float radius = length(leakst);\n" +
            "\n" +
            "    vec3 finalColor = vec3(smoothstep(range.x, range.y, radius))*color*(1.-t);   // 预设size&上色\n" +
            "    return finalColor;\n" +
            "}\n" +
            "\n" +
            "void main() {\n" +
            "    vec2 st = textureCoordinate;                    // 保留原始坐标\n" +
            "    vec2 myst = textureCoordinate;                  // 用于坐标计算\n" +
            "    float ratio = iResolution.x / iResolution.y;    // 屏幕比例\n" +
            "\n" +
            "    float animationTime = getAnimationTime();\n" +
            "\n" +
            "    float easingTime = 0.;\n" +
            "    if (animationTime >= .5) {\n" +
            "        float t = smoothstep(.5, 1., animationTime);\n" +
            "        easingTime = KeySpline(t, .47,.01,.22,.99);\n" +
            "    }\n" +
            "\n" +
            "    float direction = -commonParamVec4.x;\n" +
            "\n" +
            "    vec3 leakColor = drawLeaks(myst, vec2(-.7*direction, .4*direction), vec2(.05*direction, -.02*direction), \n" +
            "                        vec2(.3, .3), iResolution, \n" +
            "                        vec3(185./255., 120./255., 83./255.)*2., animationTime, vec2(.5, .1));\n" +
            "\n" +
            "    vec3 leakColor2 = drawLeaks(myst, vec2(-.1*direction, -.8*direction), vec2(.05*direction, .05*direction), \n" +
            "                        vec2(.5, .3), iResolution, \n" +
            "                        vec3(139./255., 74./255., 74./255.)*1.5, animationTime, vec2(.3, .1));\n" +
            "\n" +
            "\n" +
            "    float smoothness = 0.001;   // 边界抗锯齿\n" +
            "    float stepWidth = .1;       // 每个斜块的宽度（有两个条件判断组成）\n" +
            "    float moveLoop = 1.;        // 偏移量\n" +
            "\n" +
            "    float a = smoothstep(stepWidth*9., stepWidth*9.+smoothness, st.y);\n" +
            "    float b = smoothstep(stepWidth*8.5, stepWidth*8.5+smoothness, st.y);\n" +
            "    float c = smoothstep(stepWidth*8., stepWidth*8.+smoothness, st.y);\n" +
            "    float d = smoothstep(stepWidth*5.5, stepWidth*5.5+smoothness, st.y);\n" +
            "    float e = smoothstep(stepWidth*4.5, stepWidth*4.5+smoothness, st.y);\n" +
            "    float f = smoothstep(stepWidth*4.2, stepWidth*4.2+smoothness, st.y);\n" +
            "    float g = smoothstep(stepWidth*3., stepWidth*3.+smoothness, st.y);\n" +
            "    float h = smoothstep(stepWidth*2.5, stepWidth*2.5+smoothness, st.y);\n" +
            "    float i = smoothstep(stepWidth*1.5, stepWidth*1.5+smoothness, st.y);\n" +
            "    float j = smoothstep(stepWidth*1., stepWidth*1.+smoothness, st.y);\n" +
            "    float k = smoothstep(stepWidth*0., stepWidth*0.+smoothness, st.y);\n" +
            "\n" +
            "    // 放大\n" +
            "    if (animationTime < .5) {\n" +
            "        myst -= .5;\n" +
            "        myst *= scaleUv(vec2(1.-animationTime*.1));\n" +
            "        myst += .5;\n" +
            "\n" +
            "        vec3 texelColor = texture2D(inputImageTexture2, myst).rgb;\n" +
            "        gl_FragColor = vec4(texelColor + leakColor + leakColor2, 1.);\n" +
            "    }\n" +
            "    // 横切 & 竖切\n" +
            "    else {\n" +
            "\n" +
            "        float flag = 0.;       // 是否回退\n" +
            "        if (easingTime > .7) {\n" +
            "            flag = 1.;\n" +
            "        }\n" +
            "\n" +
            "        if (myst.y < a) {\n" +
            "            myst.y += flag > 0. ? (1.2-easingTime*1.2)*direction : (-easingTime*1.2*moveLoop)*direction;\n" +
            "        }\n" +
            "        else if (myst.y > a && myst.y <= b) {\n" +
            "            myst.y += flag > 0. ? (.6-easingTime*.6)*direction : (-easingTime*.6*moveLoop)*direction;\n" +
            "        }\n" +
            "        else if (myst.y > b && myst.y <= c) {\n" +
            "            myst.y += flag > 0. ? (.6-easingTime*.6)*direction : (-easingTime*.6*moveLoop)*direction;\n" +
            "        }\n" +
            "        else if (myst.y > c && myst.y <= d) {\n" +
            "            myst.y += flag > 0. ? (.7-easingTime*.7)*direction : (-easingTime*.7*moveLoop)*direction;\n" +
            "        }\n" +
            "        else if (myst.y > d && myst.y <= e) {\n" +
            "            myst.y += flag > 0. ? (.8-easingTime*.8)*direction : (-easingTime*.8*moveLoop)*direction;\n" +
            "        }\n" +
            "        else if (myst.y > e && myst.y <= f) {\n" +
            "            myst.y += flag > 0. ? (.6-easingTime*.6)*direction : (-easingTime*.6*moveLoop)*direction;\n" +
            "        }\n" +
            "        else if (myst.y > f && myst.y <= g) {\n" +
            "            myst.y += flag > 0. ? (.6-easingTime*.6)*direction : (-easingTime*.6*moveLoop)*direction;\n" +
            "        }\n" +
            "        else if (myst.y > g && myst.y <= h) {\n" +
            "            myst.y += flag > 0. ? (.8-easingTime*.8)*direction : (-easingTime*.8*moveLoop)*direction;\n" +
            "        }\n" +
            "        else if (myst.y > h && myst.y <= i) {\n" +
            "            myst.y += flag > 0. ? (1.2-easingTime*1.2)*direction : (-easingTime*1.2*moveLoop)*direction;\n" +
            "        }\n" +
            "        else if (myst.y > i && myst.y <= j) {\n" +
            "            myst.y += flag > 0. ? (1.2-easingTime*1.2)*direction : (-easingTime*1.2*moveLoop)*direction;\n" +
            "        }\n" +
            "        else if (myst.y > j && myst.y <= k) {\n" +
            "            myst.y += flag > 0. ? (.7-easingTime*.7)*direction : (-easingTime*.7*moveLoop)*direction;\n" +
            "        }\n" +
            "\n" +
            "        myst = fract(myst);\n" +
            "\n" +
            "        if (easingTime <= .7) {\n" +
            "            myst -= .5;\n" +
            "            myst *= scaleUv(vec2(1.-.5*.1));\n" +
            "            myst += .5;\n" +
            "\n" +
            "            vec3 texelColor = blur(myst, inputImageTexture2, .5-easingTime).rgb;\n" +
            "            gl_FragColor = vec4(texelColor + leakColor + leakColor2, 1.);\n" +
            "        } else {\n" +
            "            vec3 texelColor = blur(myst, inputImageTexture, easingTime).rgb;\n" +
            "            gl_FragColor = vec4(texelColor + leakColor + leakColor2, 1.);\n" +
            "        }\n" +
            "    }\n" +
            "}";


    /**
     * -1 lies outside the positive values below, so it never equals any of them.
     */
    /**
     * CODE_UNSET marks a config with no shader; createShader's default branch and
     * ShaderConfig.reset set it. A freshly constructed ShaderConfig holds 0 instead, since Java
     * zero-fills int fields and no constructor assigns type.
     */
    public static final int CODE_UNSET = -1;
    /**
     * Named codes exist only for 1, 3, 4, 6 and 9. createShader also accepts the bare literals 5,
     * 7, 8 and 10 to 15, and it has no case for 2, so createShader(2) returns an unset config.
     */
    public static final int CODE_ONE = 1;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN = 7;


    /**
     * Progress runs from inputImageTexture2 to inputImageTexture. The first texture appears only
     * once the eased time passes 0.5, and it ends unshifted and sharp at progress 1.
     */
    public static final String LIGHT_LEAK_TRANSITION_FRAGMENT = "" +
            "precision highp float;  // 必须使用 highp，否则 iOS 中精度判断有错\n" +
            "\n" +
            "uniform sampler2D inputImageTexture; \n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform vec4 commonParamVec4;\n" +
            "uniform vec3 iResolution;\n" +
            "\n" +
            "uniform float time;\n" +
            "uniform vec2 timeRange;     // start, duration\n" +
            "\n" +
            "\n" +
            "float A(float aA1, float aA2) {\n" +
            "    return 1.0 - 3.0 * aA2 + 3.0 * aA1;\n" +
            "}\n" +
            "\n" +
            "float B(float aA1, float aA2) {\n" +
            "    return 3.0 * aA2 - 6.0 * aA1;\n" +
            "}\n" +
            "\n" +
            "float C(float aA1) {\n" +
            "    return 3.0 * aA1;\n" +
            "}\n" +
            "\n" +
            "float GetSlope(float aT, float aA1, float aA2) {\n" +
            "    return 3.0 * A(aA1, aA2)*aT*aT + 2.0 * B(aA1, aA2) * aT + C(aA1);\n" +
            "}\n" +
            "\n" +
            "float CalcBezier(float aT, float aA1, float aA2) {\n" +
            "    return ((A(aA1, aA2)*aT + B(aA1, aA2))*aT + C(aA1))*aT;\n" +
            "}\n" +
            "\n" +
            "float GetTForX(float aX, float mX1, float mX2) {\n" +
            "    float aGuessT = aX;\n" +
            "    for (int i = 0; i < 4; ++i) {\n" +
            "        float currentSlope = GetSlope(aGuessT, mX1, mX2);\n" +
            "        if (currentSlope == 0.0) return aGuessT;\n" +
            "        float currentX = CalcBezier(aGuessT, mX1, mX2) - aX;\n" +
            "        aGuessT -= currentX / currentSlope;\n" +
            "    }\n" +
            "    return aGuessT;\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param aX: 传入时间变量\n" +
            " * @param mX1/mY1/mX2/mY2: 贝塞尔曲线四个值\n" +
            " * 说明: 这个函数以上的其他函数都是本函数使用的辅助函数\n" +
            " */\n" +
            "float KeySpline(float aX, float mX1, float mY1, float mX2, float mY2) {\n" +
            "    if (mX1 == mY1 && mX2 == mY2) return aX; // linear\n" +
            "    return CalcBezier(GetTForX(aX, mX1, mX2), mY1, mY2);\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * 说明: 通过 timeRange 和 time 计算得出 0~1 的时间变量\n" +
            " */\n" +
            "float getAnimationTime() {\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0) {\n" +
            "        return animationTime;\n" +
            "    }\n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param _scale: 缩放程度\n" +
            " * 说明: 缩放函数\n" +
            " */\n" +
            "mat2 scaleUv(vec2 _scale){\n" +
            "    return mat2(_scale.x, 0., 0., _scale.y);\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param _uv: 当前坐标\n" +
            " * @param texture: 贴图\n" +
            " * @param _t: 传入当前时间（模糊逐渐消失，若传0则一直模糊）\n" +
            " * 说明：线性模糊\n" +
            " */\n" +
            "vec4 blur(vec2 _uv, sampler2D texture, float _t) {\n" +
            "    float disp = 0.;\n" +
            "    float intensity = .1;\n" +
            "    const int passes = 6;\n" +
            "    vec4 c1 = vec4(0.0);\n" +
            "    \n" +
            "    if (_t == 0.) {\n" +
            "        disp = intensity*(0.5-distance(0.5, .1));\n" +
            "    } else {\n" +
            "        disp = intensity*(0.5-distance(0.5, (.1-_t*.1)));\n" +
            "    }\n" +
            "\n" +
            "    for (int xi=0; xi<passes; xi++) {\n" +
            "        float x = float(xi) / float(passes) - 0.5;\n" +
            "        for (int yi=0; yi<passes; yi++) {\n" +
            "            float y = float(yi) / float(passes) - 0.5;\n" +
            "            vec2 v = vec2(x,y);\n" +
            "            float d = disp;\n" +
            "            c1 += texture2D(texture, _uv + d*v);\n" +
            "        }\n" +
            "    }\n" +
            "    c1 /= float(passes*passes);\n" +
            "    return c1;\n" +
            "}\n" +
            "\n" +
            "/*\n" +
            " * @param _uv: 当前坐标\n" +
            " * @param position: 光斑位置 x,y\n" +
            " * @param speed: 运动方向 x,y\n" +
            " * @param size: 光斑大小 w,h\n" +
            " * @param resolution: 分辨率\n" +
            " * @param color: rgb 颜色值\n" +
            " * @param t: 传入当前时间\n" +
            " * 说明：绘制光斑\n" +
            " */\n" +
            "vec3 drawLeaks(vec2 _uv, vec2 position, vec2 speed, vec2 size, vec3 resolution, vec3 color, float t, vec2 range) {\n" +
            "    vec2 leakst = _uv;\n" +
            "    vec2 newsize = normalize(size);\n" +
            "    newsize /= abs(newsize.x) + abs(newsize.y);\n" +
            "\n" +
            "    leakst -= .5;                           // 坐标系居中\n" +
            "    leakst.x *= resolution.x/resolution.y;  // 等比例缩放\n" +
            "\n" +
            "    leakst.x -= position.x;                 // 位置调整x\n" +
            "    leakst.y -= position.y;                 // 位置调整y\n" +
            "\n" +
            "    leakst.x -= speed.x * t * 10.;          // 运动速率x\n" +
            "    leakst.y -= speed.y * t * 10.;          // 运动速率y\n" +
            "\n" +
            "    if (newsize.x < newsize.y)              // 大小比例调整\n" +
            "        leakst.y *= newsize.x / newsize.y;  \n" +
            "    if (newsize.x > newsize.y)\n" +
            "        leakst.x *= newsize.y / newsize.x;\n" +
            "\n" +
            "    float angle = atan(leakst.y, leakst.x); // 笛卡尔转极坐标\n" +
            "    float radius = length(leakst);\n" +
            "\n" +
            "    vec3 finalColor = vec3(smoothstep(range.x, range.y, radius))*color*(1.-t);   // 预设size&上色\n" +
            "    return finalColor;\n" +
            "}\n" +
            "\n" +
            "float blendScreen(float base, float blend) {\n" +
            "\treturn 1.0-((1.0-base)*(1.0-blend));\n" +
            "}\n" +
            "\n" +
            "vec3 blendScreen(vec3 base, vec3 blend) {\n" +
            "\treturn vec3(blendScreen(base.r,blend.r),blendScreen(base.g,blend.g),blendScreen(base.b,blend.b));\n" +
            "}\n" +
            "\n" +
            "void main() {\n" +
            "    vec2 st = textureCoordinate;                    // 保留原始坐标\n" +
            "    vec2 myst = textureCoordinate;                  // 用于坐标计算\n" +
            "    float ratio = iResolution.x / iResolution.y;    // 屏幕比例\n" +
            "\n" +
            "    float animationTime = getAnimationTime();\n" +
            "\n" +
            "    float easingTime = 0.;\n" +
            "    if (animationTime >= .5) {\n" +
            "        float t = smoothstep(.5, 1., animationTime);\n" +
            "        easingTime = KeySpline(t, .47,.01,.22,.99);\n" +
            "    }\n" +
            "\n" +
            "    float direction = -commonParamVec4.x;\n" +
            "    \n" +
            "    vec3 leakColor = drawLeaks(myst, vec2(-.7*direction, -.4*direction), vec2(.05*direction, .08*direction), \n" +
            "                        vec2(.6, .5), iResolution, \n" +
            "                        vec3(166./255., 66./255., 65./255.)*2., animationTime, vec2(.3, .2));\n" +
            "    \n" +
            "    vec3 leakColor2 = drawLeaks(myst, vec2(0.*direction, .9*direction), vec2(-.02*direction, -0.04*direction), \n" +
            "                        vec2(.4, .3), iResolution, \n" +
            "                        vec3(109./255., 142./255., 93./255.)*1.5, animationTime, vec2(.4, .2));\n" +
            "\n" +
            "    float smoothness = 0.001;   // 边界抗锯齿\n" +
            "    float stepWidth = 0.3;      // 每个斜块的宽度（有两个条件判断组成）\n" +
            "    float moveLoop = 3.;        // 偏移量\n" +
            "    float isReverse = 0.;       // 是否回退\n" +
            "    float x = commonParamVec4.x < 0. ? st.x : (1.-st.x);\n" +
            "\n" +
            "    float a = smoothstep(x+stepWidth/2.*6., x+stepWidth/2.*6.+smoothness, st.y);\n" +
            "    float b = smoothstep(x+stepWidth/2.*5., x+stepWidth/2.*5.+smoothness, st.y);\n" +
            "    float c = smoothstep(x+stepWidth/2.*4., x+stepWidth/2.*4.+smoothness, st.y);\n" +
            "    float d = smoothstep(x+stepWidth/2.*3., x+stepWidth/2.*3.+smoothness, st.y);\n" +
            "    float e = smoothstep(x+stepWidth/2.*2., x+stepWidth/2.*2.+smoothness, st.y);\n" +
            "    float f = smoothstep(x+stepWidth/2.*1., x+stepWidth/2.*1.+smoothness, st.y);\n" +
            "    float g = smoothstep(x+stepWidth/2.*0., x+stepWidth/2.*0.+smoothness, st.y);\n" +
            "    float h = smoothstep(x+stepWidth/2.*-1., x+stepWidth/2.*-1.+smoothness, st.y);\n" +
            "    float i = smoothstep(x+stepWidth/2.*-2., x+stepWidth/2.*-2.+smoothness, st.y);\n" +
            "    float j = smoothstep(x+stepWidth/2.*-3., x+stepWidth/2.*-3.+smoothness, st.y);\n" +
            "    float k = smoothstep(x+stepWidth/2.*-4., x+stepWidth/2.*-4.+smoothness, st.y);\n" +
            "    float l = smoothstep(x+stepWidth/2.*-5., x+stepWidth/2.*-5.+smoothness, st.y);\n" +
            "    float m = smoothstep(x+stepWidth/2.*-6., x+stepWidth/2.*-6.+smoothness, st.y);\n" +
            "    float n = smoothstep(x+stepWidth/2.*-7., x+stepWidth/2.*-7.+smoothness, st.y);\n" +
            "    \n" +
            "    if (animationTime < .5) {\n" +
            "        myst -= .5;\n" +
            "        myst *= scaleUv(vec2(1.-animationTime*.1));\n" +
            "        myst += .5;\n" +
            "        vec3 texelColor = texture2D(inputImageTexture2, myst).rgb;\n" +
            "        gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
            "    }\n" +
            "    else {\n" +
            "        if (easingTime > 0.5) {\n" +
            "            isReverse = 1.;\n" +
            "        }\n" +
            "        if (myst.x*myst.y <= a) {\n" +
            "            myst.x += isReverse > 0. ? .1-easingTime*.1 : -easingTime*.1*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.1-easingTime*.1)*direction : -easingTime*.1*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > a && myst.x*myst.y <= b) {\n" +
            "            myst.x += isReverse > 0. ? .2-easingTime*.2 : -easingTime*.2*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.2-easingTime*.2)*direction : -easingTime*.2*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > b && myst.x*myst.y <= c) {\n" +
            "            myst.x += isReverse > 0. ? .3-easingTime*.3 : -easingTime*.3*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.3-easingTime*.3)*direction : -easingTime*.3*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > c && myst.x*myst.y <= d) {\n" +
            "            myst.x += isReverse > 0. ? .4-easingTime*.4 : -easingTime*.4*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.4-easingTime*.4)*direction : -easingTime*.4*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > d && myst.x*myst.y <= e) {\n" +
            "            myst.x += isReverse > 0. ? .5-easingTime*.5 : -easingTime*.5*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.5-easingTime*.5)*direction : -easingTime*.5*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > e && myst.x*myst.y <= f) {\n" +
            "            myst.x += isReverse > 0. ? .6-easingTime*.6 : -easingTime*.6*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.6-easingTime*.6)*direction : -easingTime*.6*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > f && myst.x*myst.y <= g) {\n" +
            "            myst.x += isReverse > 0. ? .8-easingTime*.8 : -easingTime*.8*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.8-easingTime*.8)*direction : -easingTime*.8*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > g && myst.x*myst.y <= h) {\n" +
            "            myst.x += isReverse > 0. ? 1.-easingTime : -easingTime*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (1.-easingTime)*direction : -easingTime*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > h && myst.x*myst.y <= i) {\n" +
            "            myst.x += isReverse > 0. ? .8-easingTime*.8 : -easingTime*.8*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.8-easingTime*.8)*direction : -easingTime*.8*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > i && myst.x*myst.y <= j) {\n" +
            "            myst.x += isReverse > 0. ? .6-easingTime*.6 : -easingTime*.6*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.6-easingTime*.6)*direction : -easingTime*.6*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > j && myst.x*myst.y <= k) {\n" +
            "            myst.x += isReverse > 0. ? .5-easingTime*.5 : -easingTime*.5*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.5-easingTime*.5)*direction : -easingTime*.5*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > k && myst.x*myst.y <= l) {\n" +
            "            myst.x += isReverse > 0. ? .4-easingTime*.4 : -easingTime*.4*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.4-easingTime*.4)*direction : -easingTime*.4*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > l && myst.x*myst.y <= m) {\n" +
            "            myst.x += isReverse > 0. ? .3-easingTime*.3 : -easingTime*.3*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.3-easingTime*.3)*direction : -easingTime*.3*moveLoop*direction;\n" +
            "        }\n" +
            "        else if (myst.x*myst.y > m && myst.x*myst.y <= n) {\n" +
            "            myst.x += isReverse > 0. ? .2-easingTime*.2 : -easingTime*.2*moveLoop;\n" +
            "            myst.y += isReverse > 0. ? (.2-easingTime*.2)*direction : -easingTime*.2*moveLoop*direction;\n" +
            "        }\n" +
            "        \n" +
            "        myst = fract(myst);\n" +
            "\n" +
            "        if (easingTime <= .5) {\n" +
            "            myst -= .5;\n" +
            "            myst *= scaleUv(vec2(1.-.5*.1));\n" +
            "            myst += .5;\n" +
            "\n" +
            "            vec3 texelColor = blur(myst, inputImageTexture2, .5-easingTime).rgb;\n" +
            "            gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
            "        }\n" +
            "        else {\n" +
            "            vec3 texelColor = blur(myst, inputImageTexture, easingTime).rgb;\n" +
            "            gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
            "        }\n" +
            "    }\n" +
            "}";

    public static final int CODE_EIGHT = 8;
    public static final int CODE_NINE = 9;
    public static final int CODE_TEN = 10;
    public static final int CODE_ELEVEN = 11;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_THIRTEEN = 13;
    public static final int CODE_FOURTEEN = 14;
    public static final int CODE_FIFTEEN = 15;

    /**
     * Shared vertex shader. Every fragment shader here reads the textureCoordinate varying, so its
     * name must match on both sides for the programs to link. Coordinates pass through
     * uTextureMatrix, so that uniform must be set, with the identity for untransformed input; an
     * unset uniform is all zeros and collapses every coordinate to the origin.
     */
    public static final String VERTEX_SHADER = "" +
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTextureMatrix;\n" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +

            "varying highp vec2 textureCoordinate;\n" +

            "void main()\n" +
            "{\n" +
            "gl_Position = uMVPMatrix * position;\n" +
            "textureCoordinate = (uTextureMatrix * inputTextureCoordinate).xy;\n" +
            "}";

    /**
     * Both branches set size to (0.5, 0.5), so every pixel is half of inputImageTexture plus half
     * of inputImageTexture2 at every time. The texture sizes and timeRange do not change the
     * result.
     */
    public static final String SPLIT_WEIGHT_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec2 inputImageTextureSize;\n" +
            "uniform vec2 inputImageTexture2Size;\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "highp vec2 size = inputImageTextureSize - inputImageTexture2Size;\n" +
            "if (time > timeRange.x && time < timeRange.y + timeRange.x)\n" +
            "{\n" +
            "size.x = 0.5;\n" +
            "size.y = 0.5;\n" +
            "}\n" +
            "else\n" +
            "{\n" +
            "size.x = 0.5;\n" +
            "size.y = 0.5;\n" +
            "};\n" +
            "gl_FragColor = texture2D(inputImageTexture, textureCoordinate) * size.x + texture2D(inputImageTexture2, textureCoordinate) * size.y;\n" +
            "}";

    /**
     * Linear crossfade. getAnimationTime, repeated in each fragment shader here, maps time to 0..1
     * across the open window (start, start + duration). With timeRange (2.0, 1.0), time 2.25 gives
     * 0.25. It returns 0 outside the window and whenever start or duration is 0 or negative, so a
     * transition starting at time 0 never animates. mix(texture2, texture1, t) moves from
     * inputImageTexture2 near t = 0 toward inputImageTexture near t = 1. At t = 0
     * inputImageTexture is shown alone. Alpha is forced to 1 while blending.
     */
    public static final String CROSSFADE_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec2 inputImageTextureSize;\n" +
            "uniform vec2 inputImageTexture2Size;\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "float getAnimationTime()\n" +
            "{\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
            "        return animationTime;\n" +
            "    \n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "   float animationTime = getAnimationTime();\n" +
            "   if (animationTime > 0.0) {\n" +
            "       vec4 textureColor1 = texture2D(inputImageTexture, textureCoordinate);\n" +
            "       vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate);\n" +
            "       gl_FragColor = vec4(mix(textureColor2.rgb, textureColor1.rgb, animationTime), 1.0);\n" +
            "    }\n" +
            "    else {\n" +
            "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    }\n" +
            "}";

    /**
     * Blur-and-fade transition. getBlur averages a 6 x 6 grid of 36 samples at offsets from -0.5
     * to 0.333 in steps of 1/6, scaled by 0.02 * strength, so full strength reaches at most 0.01
     * texture units. passes is a const because GLSL ES 1.00 loops are only guaranteed to compile
     * with constant bounds. Up to animationTime 0.4 only inputImageTexture2 is shown, blurring in
     * as smoothstep(0, 0.4, t). After 0.4 it stays fully blurred while inputImageTexture fades in
     * over it, with its own blur easing off; both follow smoothstep(0.4, 0.99, t). At 0.99 and
     * beyond, and whenever animationTime is 0, the sharp inputImageTexture is shown.
     */
    public static final String BLUR_CROSSFADE_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec2 inputImageTextureSize;\n" +
            "uniform vec2 inputImageTexture2Size;\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "varying vec2 textureCoordinate;\n" +
            "const int passes = 6;\n" +
            "float intensity = 0.02;\n" +
            "float getAnimationTime()\n" +
            "{\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
            "        return animationTime;\n" +
            "    \n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "vec4 getBlur(float time, sampler2D texture, vec2 coordinate){\n" +
            "   vec4 c1 = vec4(0.0);\n" +
            "   float disp = intensity*time;\n" +
            "   for (int xi=0; xi<passes; xi++)\n" +
            "    {\n" +
            "        float x = float(xi) / float(passes) - 0.5;\n" +
            "        for (int yi=0; yi<passes; yi++)\n" +
            "        {\n" +
            "            float y = float(yi) / float(passes) - 0.5;\n" +
            "            vec2 v = vec2(x,y);\n" +
            "            float d = disp;\n" +
            "            c1 += texture2D( texture, coordinate + d*v);\n" +
            "        }\n" +
            "    }\n" +
            "   c1 /= float(passes*passes);\n" +
            "   return c1;\n" +
            "}" +
            "void main()\n" +
            "{\n" +
            "   float animationTime = getAnimationTime();\n" +
            "   if (animationTime > 0.0 && animationTime < 0.99) {\n" +
            "       vec4 c1 = vec4(0.0);\n" +
            "       vec4 c2 = vec4(0.0);\n" +
            "       if(animationTime>0.0 && animationTime<=0.4){\n" +
            "           c2 = getBlur(smoothstep(0.0 , 0.4, animationTime), inputImageTexture2, textureCoordinate);\n" +
            "           gl_FragColor = c2;\n" +
            "       }else{\n" +
            "           c2 = getBlur(smoothstep(0.0 , 0.4, animationTime), inputImageTexture2, textureCoordinate);\n" +
            "           c1 = getBlur(1.0-smoothstep(0.4 , 0.99, animationTime), inputImageTexture, textureCoordinate);\n" +
            "           gl_FragColor = vec4(mix(c2.rgb, c1.rgb, smoothstep(0.4 , 0.99, animationTime)),1.0);\n" +
            "       }" +
            "    }\n" +
            "    else {\n" +
            "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    }\n" +
            "}";

    public static final String MOTION_BLUR_FRAGMENT_SHADER = "" +
            "//输入参数\n" +
            "// @param: duration：1.2s\n" +
            "\n" +
            "precision highp float;\n" +
            "\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec2 inputImageTextureSize;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec2 inputImageTexture2Size;\n" +
            "\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "\n" +
            "uniform vec4 commonParamVec4;\n" +
            "\n" +
            "int motionDirection = 1; //1=上左,2=上右,3=下左,4=下右\n" +
            "\n" +
            "const float ImageRepeatCount = 2.0;\n" +
            "const float RotateMaxAngle = 45.0;\n" +
            "const float SpeedPowValue = 5.0;\n" +
            "const float MotionBlurMaxStrength = 0.05;\n" +
            "const float MaxStretchRatio = 3.5;\n" +
            "const float StretchSpeedPowValue = 3.0;\n" +
            "\n" +
            "float getAnimationTime()\n" +
            "{\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
            "        return animationTime;\n" +
            "    \n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "float adjustTextureCoordinateIfOutOfRange(float coordinateValue)\n" +
            "{\n" +
            "    float adjustValue = mod(abs(coordinateValue), 2.0);\n" +
            "    if (adjustValue > 1.0)\n" +
            "        adjustValue =  2.0 - adjustValue;\n" +
            "    return adjustValue;\n" +
            "}\n" +
            "\n" +
            "void setMotionDirection(float directionParam)\n" +
            "{\n" +
            "    motionDirection = int(directionParam);\n" +
            "    if (motionDirection != 1 && motionDirection != 2 && motionDirection != 3 && motionDirection != 4)\n" +
            "        motionDirection = 1;\n" +
            "}\n" +
            "\n" +
            "float isMotionUp()\n" +
            "{\n" +
            "    if (motionDirection == 1 || motionDirection == 2)\n" +
            "        return 1.0;\n" +
            "    else\n" +
            "        return -1.0;\n" +
            "}\n" +
            "\n" +
            "float isMotionLeft()\n" +
            "{\n" +
            "    if (motionDirection == 1 || motionDirection == 3)\n" +
            "        return 1.0;\n" +
            "    else\n" +
            "        return -1.0;\n" +
            "}\n" +
            "\n" +
            "//滚动\n" +
            "\n" +
            "vec2 getScroll(vec2 inputTextureCoordinate, float animationTime)\n" +
            "{\n" +
            "    vec2 outputTextureCoordinate = inputTextureCoordinate;\n" +
            "    if (animationTime < 0.5)\n" +
            "        outputTextureCoordinate.y += pow(animationTime, SpeedPowValue) * pow(2.0, SpeedPowValue) * ImageRepeatCount * isMotionUp();\n" +
            "    else\n" +
            "        outputTextureCoordinate.x += pow((1.0 - animationTime), SpeedPowValue) * pow(2.0, SpeedPowValue) * ImageRepeatCount * (-1.0) * isMotionLeft();\n" +
            "    return outputTextureCoordinate;\n" +
            "}\n" +
            "\n" +
            "//旋转\n" +
            "\n" +
            "float getRotateAngleFromTime(float animationTime)\n" +
            "{\n" +
            "    if (animationTime < 0.5)\n" +
            "        return pow(animationTime, SpeedPowValue) * pow(2.0, SpeedPowValue) * RotateMaxAngle * isMotionUp() * isMotionLeft();\n" +
            "    else\n" +
            "        return pow((1.0 - animationTime), SpeedPowValue) * pow(2.0, SpeedPowValue) * RotateMaxAngle * (-1.0) * isMotionUp() * isMotionLeft();\n" +
            "}\n" +
            "\n" +
            "vec2 getRotate(vec2 inputTextureCoordinate, float angle, vec2 rotateCenter)\n" +
            "{\n" +
            "    vec2 textureCoordinateUse;\n" +
            "    float degree = radians(angle);\n" +
            "    float c = cos(degree);\n" +
            "    float s = sin(degree);\n" +
            "    textureCoordinateUse.x = (inputTextureCoordinate.x - rotateCenter.x) * c - (inputTextureCoordinate.y - rotateCenter.y) * s + rotateCenter.x;\n" +
            "    textureCoordinateUse.y = (inputTextureCoordinate.x - rotateCenter.x) * s + (inputTextureCoordinate.y - rotateCenter.y) * c + rotateCenter.y;\n" +
            "    return textureCoordinateUse;\n" +
            "}\n" +
            "\n" +
            "//运动模糊\n" +
            "\n" +
            "float rand (vec2 inputTextureCoordinate)\n" +
            "{\n" +
            "    return fract(sin(dot(inputTextureCoordinate.xy ,vec2(12.9898,78.233))) * 43758.5453);\n" +
            "}\n" +
            "\n" +
            "vec4 getColor(sampler2D imageTexture, vec2 inputTextureCoordinate)\n" +
            "{\n" +
            "    vec2 textureCoordinateUse = inputTextureCoordinate;\n" +
            "    textureCoordinateUse.x = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.x);\n" +
            "    textureCoordinateUse.y = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.y);\n" +
            "    return texture2D(imageTexture, textureCoordinateUse);\n" +
            "}\n" +
            "\n" +
            "vec4 motionBlur(sampler2D imageTexture, vec2 inputTextureCoordinate, vec2 speed)\n" +
            "{\n" +
            "    vec2 texCoord = inputTextureCoordinate.xy / vec2(1.0).xy;\n" +
            "    vec3 color = vec3(0.0);\n" +
            "    float total = 0.0;\n" +
            "    float offset = rand(inputTextureCoordinate);\n" +
            "    for (float t = 0.0; t <= 20.0; t++) {\n" +
            "        float percent = (t + offset) / 20.0;\n" +
            "        float weight = 4.0 * (percent - percent * percent);\n" +
            "        color += getColor(imageTexture, texCoord + speed * percent).rgb * weight;\n" +
            "        total += weight;\n" +
            "    }\n" +
            "    return vec4(color / total, 1.0);\n" +
            "}\n" +
            "\n" +
            "vec2 getMotionTransition(vec2 inputTextureCoordinate, float animationTime)\n" +
            "{\n" +
            "    vec2 textureCoordinateUse = getScroll(inputTextureCoordinate, animationTime);\n" +
            "    float angle = getRotateAngleFromTime(animationTime);\n" +
            "    vec2 rotateCenter = getScroll(vec2(0.5, 0.5), animationTime);\n" +
            "    textureCoordinateUse = getRotate(textureCoordinateUse, angle, rotateCenter);\n" +
            "    return textureCoordinateUse;\n" +
            "}\n" +
            "\n" +
            "//拉伸\n" +
            "\n" +
            "vec2 getStretchTransition(vec2 inputTextureCoordinate, float animationTime)\n" +
            "{\n" +
            "    vec2 textureCoordinateUse = inputTextureCoordinate;\n" +
            "    float currentMaxStretchRatio = 1.0;\n" +
            "    if (animationTime < 0.5)\n" +
            "        currentMaxStretchRatio = pow(animationTime, StretchSpeedPowValue) * pow(2.0, StretchSpeedPowValue) * (MaxStretchRatio - 1.0) + 1.0;\n" +
            "    else\n" +
            "        currentMaxStretchRatio = pow((1.0 - animationTime), StretchSpeedPowValue) * pow(2.0, StretchSpeedPowValue) * (MaxStretchRatio - 1.0) + 1.0;\n" +
            "    float stretchRatio = (currentMaxStretchRatio - 1.0) * (1.0 - inputTextureCoordinate.y) + 1.0;\n" +
            "    textureCoordinateUse.x = (inputTextureCoordinate.x - 0.5) / stretchRatio + 0.5;\n" +
            "    return textureCoordinateUse;\n" +
            "}\n" +
            "\n" +
            "//main\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    setMotionDirection(commonParamVec4.x);\n" +
            "    float animationTime = getAnimationTime();\n" +
            "    if (animationTime > 0.0 && animationTime < 0.99) {\n" +
            "        vec2 textureCoordinateUse = getStretchTransition(textureCoordinate, animationTime);\n" +
            "        textureCoordinateUse = getMotionTransition(textureCoordinateUse, animationTime);\n" +
            "        \n" +
            "        float timeInterval = 0.0001;\n" +
            "        if (animationTime < 0.5 && animationTime + timeInterval > 0.5)\n" +
            "            timeInterval = 0.5 - animationTime;\n" +
            "        vec2 textureCoordinateNext = getStretchTransition(textureCoordinate, animationTime + timeInterval);\n" +
            "        textureCoordinateNext = getMotionTransition(textureCoordinateNext, animationTime + timeInterval);\n" +
            "        vec2 speed = (textureCoordinateNext - textureCoordinateUse) / timeInterval * MotionBlurMaxStrength;\n" +
            "        \n" +
            "        if (animationTime < 0.5)\n" +
            "            gl_FragColor = motionBlur(inputImageTexture2, textureCoordinateUse, speed);\n" +
            "        else\n" +
            "            gl_FragColor = motionBlur(inputImageTexture, textureCoordinateUse, speed);\n" +
            "    }\n" +
            "    else {\n" +
            "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    }\n" +
            "}\n" +
            "\n";

    /**
     * Fade through a solid colour, which is black because color is vec3(0.0). The two halves are
     * mixed by t itself. inputImageTexture2 is blended against black, and inputImageTexture
     * emerges from black only after t passes colorPhase (0.4), reaching full strength at 1.0.
     * Outside (0, 0.99) inputImageTexture is shown unchanged.
     */
    public static final String COLOR_PHASE_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "\n" +
            "vec3 color = vec3(0.0);\n" +
            "float colorPhase = 0.4 ; \n" +
            "\n" +
            "float getAnimationTime()\n" +
            "{\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
            "        return animationTime;\n" +
            "\n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "vec4 getTransitionColor(vec2 uv, float time) {\n" +
            "  vec4 fromCol = texture2D(inputImageTexture2, uv);\n" +
            "  vec4 toCol = texture2D(inputImageTexture, uv);\n" +
            "  return mix(\n" +
            "    mix(vec4(color, 1.0), fromCol, smoothstep(1.0-colorPhase, 0.0, time)),\n" +
            "    mix(vec4(color, 1.0), toCol, smoothstep(colorPhase, 1.0, time)),\n" +
            "    time);\n" +
            "}\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "  float time = getAnimationTime();\n" +
            "  if (time > 0.0 && time < 0.99) {\n" +
            "\tgl_FragColor = getTransitionColor(textureCoordinate, time);\n" +
            "  } else {\n" +
            "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "  }\n" +
            "}";

    /**
     * Zoom transition. zoom() pulls coordinates toward the centre by (1 - amount). Amount 0.5 maps
     * uv 0 to 0.25, a 2x magnification, and amount 1 samples only (0.5, 0.5). inputImageTexture2
     * zooms with smoothstep(0, nQuick = 0.8, t), while inputImageTexture fades in over it from t =
     * 0.4 to 1.0. At 0.99 and beyond, and when t is 0, inputImageTexture is shown directly.
     */
    public static final String ZOOM_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform vec2 timeRange; //start, duration\n" +
            "uniform float time;\n" +
            "\n" +
            "float nQuick = 0.8;\n" +
            "\n" +
            "float getAnimationTime()\n" +
            "{\n" +
            "    float animationTime = 0.0;\n" +
            "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
            "        return animationTime;\n" +
            "\n" +
            "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
            "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
            "    }\n" +
            "    return animationTime;\n" +
            "}\n" +
            "\n" +
            "vec2 zoom(vec2 uv, float amount) {\n" +
            "  return 0.5 + ((uv - 0.5) * (1.0-amount));\t\n" +
            "}\n" +
            "\n" +
            "vec4 getTransitionColor(vec2 uv, float time) {\n" +
            "  vec4 fromCol = texture2D(inputImageTexture2, zoom(uv, smoothstep(0.0, nQuick, time)));\n" +
            "  vec4 toCol = texture2D(inputImageTexture, uv);\n" +
            "  return mix(fromCol,toCol,smoothstep(0.4, 1.0, time));\n" +
            "}\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "  float time = getAnimationTime();\n" +
            "  if (time > 0.0 && time < 0.99) {\n" +
            "\tgl_FragColor = getTransitionColor(textureCoordinate, time);\n" +
            "  } else {\n" +
            "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "  }\n" +
            "}";

  /**
   * Wipe from inputImageTexture2 to inputImageTexture. Progress is (time - start)/duration for
   * timeRange (start, duration), but only while time is strictly inside the range; for example,
   * (2.0, 1.0) with time 2.25 gives 0.25. A start or duration of zero or less gives 0. At progress
   * 0, or from 0.99 on, only inputImageTexture is drawn. direction (1,1) ends up as (0.5,0.5), so
   * d is 0.5. The edge sits at 1.5*t along 0.5u+0.5v, a value that runs from 0 at uv (0,0) to 1 at
   * (1,1). Pixels more than smoothness (0.5) behind the edge show inputImageTexture, and pixels
   * ahead of it show inputImageTexture2, with a blend between. At t 0.5 the edge is at 0.75, so
   * the new image fully covers values below 0.25. The (1+smoothness) factor carries the blend past
   * the far corner, so at t 1 every pixel is fully inputImageTexture.
   */
  public static final String directionalWipeFragmentShader = "precision highp float;\n"
      + "varying vec2 textureCoordinate;\n"
      + "varying vec2 textureCoordinate2;\n"
      + "uniform sampler2D inputImageTexture;\n"
      + "uniform sampler2D inputImageTexture2;\n"
      + "uniform vec2 timeRange; //start, duration\n"
      + "uniform float time;\n"
      + "\n"
      + "vec2 direction = vec2(1.0, 1.0);\n"
      + "float smoothness = 0.5;\n "
      + "\n"
      + "const vec2 center = vec2(0.5, 0.5);\n "
      + "\n"
      + "\n"
      + "float getAnimationTime()\n"
      + "{\n"
      + "    float animationTime = 0.0;\n"
      + "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n"
      + "        return animationTime;\n"
      + "\n"
      + "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n"
      + "        animationTime = (time - timeRange.x) / timeRange.y;\n"
      + "    }\n"
      + "    return animationTime;\n"
      + "}\n"
      + "\n"
      + "vec4 getTransitionColor(vec2 uv, float time) {\n"
      + "  vec4 fromCol = texture2D(inputImageTexture2, uv);\n"
      + "  vec4 toCol = texture2D(inputImageTexture, uv);\n"
      + "  vec2 v = normalize(direction);\n"
      + "  v /= abs(v.x)+abs(v.y);\n"
      + "  float d = v.x * center.x + v.y * center.y;\n"
      + "  float m = (1.0-step(time, 0.0)) * (1.0 - smoothstep(-smoothness, 0.0, v.x * uv.x + v.y * uv.y - (d-0.5+time*(1.+smoothness))));\n"
      + "  return mix(fromCol, toCol, m);\n"
      + "}\n"
      + "\n"
      + "void main()\n"
      + "{\n"
      + "  float time = getAnimationTime();\n"
      + "  if (time > 0.0 && time < 0.99) {\n"
      + "\tgl_FragColor = getTransitionColor(textureCoordinate, time);\n"
      + "  } else {\n"
      + "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
      + "  }\n"
      + "}";

  public static final String minimaxBlurFragmentShader = "\n"
      + "//输入参数\n"
      + "// @param: duration：1.0s\n"
      + "\n"
      + "precision highp float;\n"
      + "\n"
      + "varying vec2 textureCoordinate;\n"
      + "\n"
      + "uniform sampler2D inputImageTexture;\n"
      + "uniform vec2 inputImageTextureSize;\n"
      + "\n"
      + "uniform sampler2D inputImageTexture2;\n"
      + "uniform vec2 inputImageTexture2Size;\n"
      + "\n"
      + "uniform vec3 iResolution;\n"
      + "\n"
      + "uniform vec2 timeRange; //start, duration\n"
      + "uniform float time;\n"
      + "\n"
      + "float TextureChangeTime = 0.4;\n"
      + "float ImageRepeatCount1 = 0.4;\n"
      + "float ImageRepeatCount2 = 2.0;\n"
      + "float SpeedPowValue = 5.0;\n"
      + "float MinimaxBlurMaxStrength1 = 0.2;\n"
      + "float MinimaxBlurMaxStrength2 = 0.08;\n"
      + "float RGBShiftMaxStrength = 0.005;\n"
      + "float RGBShiftSpeedPowValue = 2.0;\n"
      + "float SampleNumber = 20.0;\n"
      + "\n"
      + "mat4 blurStripYBegin1 =  mat4(0.0, 0.0, 0.0, 0.0,\n"
      + "                              0.3, 0.2, 0.4, 0.35,\n"
      + "                              0.6, 0.5, 0.6, 0.40,\n"
      + "                              0.8, 0.7, 0.8, 0.7);\n"
      + "\n"
      + "mat4 blurStripYBegin2 =  mat4(0.0, 0.1, 0.0, 0.0,\n"
      + "                              0.5, 0.15, 0.3, 0.10,\n"
      + "                              0.6, 0.45, 0.5, 0.50,\n"
      + "                              0.8, 0.7, 0.8, 0.85);\n"
      + "\n"
      + "mat4 blurStripYBegin3 =  mat4(0.2, 0.1, 0.0, 0.0,\n"
      + "                              0.4, 0.4, 0.4, 0.35,\n"
      + "                              0.45, 0.55, 0.6, 0.55,\n"
      + "                              0.7, 0.7, 0.8, 0.8);\n"
      + "\n"
      + "mat4 blurStripYLength1 = mat4(0.05, 0.2, 0.2, 0.3,\n"
      + "                              0.2, 0.3, 0.2, 0.3,\n"
      + "                              0.3, 0.2, 0.3, 0.4,\n"
      + "                              0.1, 0.25, 0.2, 0.3);\n"
      + "\n"
      + "mat4 blurStripYLength2 = mat4(0.3, 0.2, 0.2, 0.3,\n"
      + "                              0.2, 0.3, 0.2, 0.3,\n"
      + "                              0.05, 0.2, 0.3, 0.4,\n"
      + "                              0.2, 0.3, 0.2, 0.3);\n"
      + "\n"
      + "mat4 blurStripYLength3 = mat4(0.1, 0.2, 0.2, 0.3,\n"
      + "                              0.3, 0.2, 0.2, 0.3,\n"
      + "                              0.05, 0.2, 0.3, 0.4,\n"
      + "                              0.3, 0.2, 0.2, 0.3);\n"
      + "\n"
      + "mat4 blurStripXBegin =   mat4(0.0, 0.0, 0.0, 0.0,\n"
      + "                              0.0, 0.0, 0.0, 0.0,\n"
      + "                              0.0, 0.0, 0.0, 0.0,\n"
      + "                              0.0, 0.0, 0.0, 0.0);\n"
      + "\n"
      + "mat4 blurStripXLength = mat4(1.0, 1.0, 1.0, 1.0,\n"
      + "                             1.0, 1.0, 1.0, 1.0,\n"
      + "                             1.0, 1.0, 1.0, 1.0,\n"
      + "                             1.0, 1.0, 1.0, 1.0);\n"
      + "\n"
      + "mat4 blurStripValue1 =   mat4(1.0, -1.0, 1.0, 1.0,\n"
      + "                             -1.0, -1.0, -1.0, -1.0,\n"
      + "                              1.0, 1.0, -1.0, 1.0,\n"
      + "                             -1.0, -1.0, 1.0, 1.0);\n"
      + "\n"
      + "mat4 blurStripValue2 =   mat4(1.0, 1.0, -1.0, 1.0,\n"
      + "                             -1.0, -1.0, 1.0, -1.0,\n"
      + "                             -1.0, 1.0, -1.0, 1.0,\n"
      + "                              1.0, 1.0, 1.0, 1.0);\n"
      + "\n"
      + "mat4 blurStripValue3 =   mat4(-1.0, -1.0, -1.0, 1.0,\n"
      + "                              1.0, -1.0, 1.0, -1.0,\n"
      + "                              -1.0, 1.0, -1.0, 1.0,\n"
      + "                              1.0, -1.0, 1.0, -1.0);\n"
      + "\n"
      + "float getAnimationTime()\n"
      + "{\n"
      + "    float animationTime = 0.0;\n"
      + "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n"
      + "        return animationTime;\n"
      + "    \n"
      + "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n"
      + "        animationTime = (time - timeRange.x) / timeRange.y;\n"
      + "    }\n"
      + "    return animationTime;\n"
      + "}\n"
      + "\n"
      + "float adjustTextureCoordinateIfOutOfRange(float coordinateValue)\n"
      + "{\n"
      + "    float adjustValue = mod(abs(coordinateValue), 2.0);\n"
      + "    if (adjustValue > 1.0)\n"
      + "        adjustValue =  2.0 - adjustValue;\n"
      + "    return adjustValue;\n"
      + "}\n"
      + "\n"
      + "vec2 getImageTextureSize(float animationTime)\n"
      + "{\n"
      + "    //return iResolution.xy;\n"
      + "    if (animationTime < TextureChangeTime)\n"
      + "        return inputImageTexture2Size;\n"
      + "    else\n"
      + "        return inputImageTextureSize;\n"
      + "}\n"
      + "\n"
      + "float getMinimaxBlurMaxStrength(float animationTime)\n"
      + "{\n"
      + "    if (animationTime < TextureChangeTime)\n"
      + "        return MinimaxBlurMaxStrength1;\n"
      + "    else\n"
      + "        return MinimaxBlurMaxStrength2;\n"
      + "}\n"
      + "\n"
      + "//滚动\n"
      + "\n"
      + "vec2 getScroll(vec2 inputTextureCoordinate, float animationTime)\n"
      + "{\n"
      + "    vec2 outputTextureCoordinate = inputTextureCoordinate;\n"
      + "    if (animationTime < TextureChangeTime)\n"
      + "        outputTextureCoordinate.x += pow(animationTime, SpeedPowValue) * pow(1.0/TextureChangeTime, SpeedPowValue) * ImageRepeatCount1;\n"
      + "    else\n"
      + "        outputTextureCoordinate.x += pow((1.0 - animationTime), SpeedPowValue) * pow(1.0/(1.0-TextureChangeTime), SpeedPowValue) * ImageRepeatCount2 * (-1.0);\n"
      + "    return outputTextureCoordinate;\n"
      + "}\n"
      + "\n"
      + "//Color\n"
      + "\n"
      + "vec4 getColor(sampler2D imageTexture, vec2 inputTextureCoordinate)\n"
      + "{\n"
      + "    vec2 textureCoordinateUse = inputTextureCoordinate;\n"
      + "    textureCoordinateUse.x = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.x);\n"
      + "    textureCoordinateUse.y = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.y);\n"
      + "    return texture2D(imageTexture, textureCoordinateUse);\n"
      + "}\n"
      + "\n"
      + "vec4 getColorWithRGBShift(sampler2D imageTexture, vec2 inputTextureCoordinate, float animationTime)\n"
      + "{\n"
      + "    float shiftTime = animationTime;\n"
      + "    if (animationTime > TextureChangeTime)\n"
      + "        shiftTime = 1.0 - animationTime;\n"
      + "    vec2 shiftCoord = inputTextureCoordinate;\n"
      + "    shiftCoord.x += pow(shiftTime, RGBShiftSpeedPowValue) * pow(2.0, RGBShiftSpeedPowValue) * RGBShiftMaxStrength;\n"
      + "    vec4 colorR = getColor(imageTexture, shiftCoord);\n"
      + "    vec4 colorGB = getColor(imageTexture, inputTextureCoordinate);\n"
      + "    return vec4(colorR.r, colorGB.g, colorGB.b, 1.0);\n"
      + "}\n"
      + "\n"
      + "//Minimax模糊\n"
      + "\n"
      + "float rand(vec2 inputTextureCoordinate)\n"
      + "{\n"
      + "    return fract(sin(dot(inputTextureCoordinate.xy ,vec2(12.9898,78.233))) * 43758.5453);\n"
      + "}\n"
      + "\n"
      + "float brightOfColor(vec4 color)\n"
      + "{\n"
      + "    return color.r + color.g + color.b;\n"
      + "}\n"
      + "\n"
      + "vec4 maxBrightColor(vec4 color1, vec4 color2)\n"
      + "{\n"
      + "    if (brightOfColor(color1) > brightOfColor(color2))\n"
      + "        return color1;\n"
      + "    else\n"
      + "        return color2;\n"
      + "}\n"
      + "\n"
      + "vec4 minBrightColor(vec4 color1, vec4 color2)\n"
      + "{\n"
      + "    if (brightOfColor(color1) > brightOfColor(color2))\n"
      + "        return color2;\n"
      + "    else\n"
      + "        return color1;\n"
      + "}\n"
      + "\n"
      + "vec4 maxValueBlur(sampler2D imageTexture, vec2 inputTextureCoordinate, vec2 speed, float animationTime)\n"
      + "{\n"
      + "    float imageSideLength = getImageTextureSize(animationTime).x;\n"
      + "    vec2 blurStrength = getMinimaxBlurMaxStrength(animationTime) * speed;\n"
      + "    float sampleRatio = float(ceil((imageSideLength * abs(blurStrength.x)) / SampleNumber));\n"
      + "    sampleRatio = max(sampleRatio, 1.0);\n"
      + "    vec4 maxColor = vec4(0.0);\n"
      + "    float offset = rand(inputTextureCoordinate);\n"
      + "    for (float t = 0.0; t <= SampleNumber; t++) {\n"
      + "        float percent = (t + offset) / SampleNumber;\n"
      + "        vec2 sampleCoord = inputTextureCoordinate + blurStrength * percent;\n"
      + "        sampleCoord.x = floor(sampleCoord.x * imageSideLength / sampleRatio) * sampleRatio / imageSideLength;\n"
      + "        sampleCoord.y = inputTextureCoordinate.y;\n"
      + "        maxColor = maxBrightColor(maxColor, getColorWithRGBShift(imageTexture, sampleCoord, animationTime));\n"
      + "    }\n"
      + "    return maxColor;\n"
      + "}\n"
      + "\n"
      + "vec4 minValueBlur(sampler2D imageTexture, vec2 inputTextureCoordinate, vec2 speed, float animationTime)\n"
      + "{\n"
      + "    float imageSideLength = getImageTextureSize(animationTime).x;\n"
      + "    vec2 blurStrength = getMinimaxBlurMaxStrength(animationTime) * speed;\n"
      + "    float sampleRatio = float(ceil((imageSideLength * abs(blurStrength.x)) / SampleNumber));\n"
      + "    sampleRatio = max(sampleRatio, 1.0);\n"
      + "    vec4 minColor = vec4(1.0);\n"
      + "    float offset = rand(inputTextureCoordinate);\n"
      + "    for (float t = 0.0; t <= SampleNumber; t++) {\n"
      + "    float percent = (t + offset) / SampleNumber;\n"
      + "        vec2 sampleCoord = inputTextureCoordinate + blurStrength * percent;\n"
      + "        sampleCoord.x = floor(sampleCoord.x * imageSideLength / sampleRatio) * sampleRatio / imageSideLength;\n"
      + "        sampleCoord.y = inputTextureCoordinate.y;\n"
      + "        minColor = minBrightColor(minColor, getColorWithRGBShift(imageTexture, sampleCoord, animationTime));\n"
      + "    }\n"
      + "    return minColor;\n"
      + "}\n"
      + "\n"
      + "float getMaskValue(vec2 textureCoordinate,  float animationTime)\n"
      + "{\n"
      + "    float maskTime = animationTime;\n"
      + "    if (maskTime > TextureChangeTime)\n"
      + "        maskTime = 1.0 - maskTime;\n"
      + "\n"
      + "    int timeIndex = int(floor(maskTime * 2.0 * 4.0));\n"
      + "    if (timeIndex > 3)\n"
      + "        timeIndex = 3;\n"
      + "\n"
      + "    int matIndex = int(floor(fract(textureCoordinate.y / 0.5) * 2.0 * 3.0));\n"
      + "    mat4 blurStripYBegin = blurStripYBegin1;\n"
      + "    mat4 blurStripValue = blurStripValue1;\n"
      + "    mat4 blurStripYLength = blurStripYLength1;\n"
      + "    if (matIndex == 1) {\n"
      + "        blurStripYBegin = blurStripYBegin2;\n"
      + "        blurStripYLength = blurStripYLength2;\n"
      + "        blurStripValue = blurStripValue2;\n"
      + "    } else if (matIndex == 2) {\n"
      + "        blurStripYBegin = blurStripYBegin3;\n"
      + "        blurStripYLength = blurStripYLength3;\n"
      + "        blurStripValue = blurStripValue3;\n"
      + "    }\n"
      + "\n"
      + "    float yOffset = fract(textureCoordinate.y * 2.0 * 3.0);\n"
      + "\n"
      + "    int rowIndex = -1;\n"
      + "    for (int i = 0; i < 4; i++) {\n"
      + "    float yBeign = blurStripYBegin[i][timeIndex];\n"
      + "    if (yOffset < yBeign)\n"
      + "        break;\n"
      + "    else\n"
      + "        rowIndex = i;\n"
      + "    }\n"
      + "\n"
      + "    if (rowIndex < 0)\n"
      + "        return 0.0;\n"
      + "\n"
      + "    float stripEnd = blurStripYBegin[rowIndex][timeIndex] + blurStripYLength[rowIndex][timeIndex];\n"
      + "    if (yOffset < blurStripYBegin[rowIndex][timeIndex] + blurStripYLength[rowIndex][timeIndex] && textureCoordinate.x > blurStripXBegin[rowIndex][timeIndex] && textureCoordinate.x < blurStripXBegin[rowIndex][timeIndex] + blurStripXLength[rowIndex][timeIndex])\n"
      + "        return blurStripValue[rowIndex][timeIndex];\n"
      + "    else\n"
      + "        return 0.0;\n"
      + "}\n"
      + "\n"
      + "vec4 minimaxBlur(sampler2D imageTexture, vec2 inputTextureCoordinate, vec2 originTextureCoordinate, vec2 speed, float animationTime)\n"
      + "{\n"
      + "    int maskValue = int(getMaskValue(originTextureCoordinate, animationTime));\n"
      + "    if (maskValue > 0) {\n"
      + "        return maxValueBlur(imageTexture, inputTextureCoordinate, speed, animationTime);\n"
      + "    } else if (maskValue < 0) {\n"
      + "        return minValueBlur(imageTexture, inputTextureCoordinate, speed * 0.25, animationTime);\n"
      + "    } else {\n"
      + "        return maxValueBlur(imageTexture, inputTextureCoordinate, speed * 0.25, animationTime);\n"
      + "    }\n"
      + "}\n"
      + "\n"
      + "//main\n"
      + "\n"
      + "void main()\n"
      + "{\n"
      + "    float animationTime = getAnimationTime();\n"
      + "    if (animationTime > 0.0 && animationTime < 0.99) {\n"
      + "        vec2 textureCoordinateUse = textureCoordinate ;\n"
      + "        textureCoordinateUse = getScroll(textureCoordinateUse, animationTime);\n"
      + "        \n"
      + "        float timeInterval = 0.0001;\n"
      + "        if (animationTime < TextureChangeTime && animationTime + timeInterval > TextureChangeTime)\n"
      + "            timeInterval = TextureChangeTime - animationTime;\n"
      + "        \n"
      + "        vec2 textureCoordinateNext = getScroll(textureCoordinate, animationTime - timeInterval);\n"
      + "        vec2 speed = (textureCoordinateNext - textureCoordinateUse) / timeInterval;\n"
      + "        \n"
      + "        if (animationTime < TextureChangeTime)\n"
      + "            gl_FragColor = minimaxBlur(inputImageTexture2, textureCoordinateUse, textureCoordinate, speed, animationTime);\n"
      + "        else\n"
      + "            gl_FragColor = minimaxBlur(inputImageTexture, textureCoordinateUse, textureCoordinate, speed, animationTime);\n"
      + "    }\n"
      + "    else {\n"
      + "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
      + "    }\n"
      + "}\n";

  /**
   * Position passes through unchanged, so vertices are expected in clip space. Only the x of
   * texelOffset is kept: (1/720, 1/1280) becomes (1/720, 0). The paired fragment shader must
   * declare the textureCoordinate and singleStepOffset varyings.
   */
  public static final String horizontalBlurVertexShader = "uniform mat4 uMVPMatrix;\n"
      + "uniform mat4 uTextureMatrix;\n"
      + "attribute vec4 position;\n"
      + "attribute vec4 inputTextureCoordinate;\n"
      + "varying highp vec2 textureCoordinate;\n"
      + "varying vec2 singleStepOffset;\n"
      + "uniform vec2 texelOffset;\n"
      + "\n"
      + "void main()\n"
      + "{\n"
      + "    gl_Position = position;\n"
      + "    textureCoordinate = inputTextureCoordinate.xy;\n"
      + "    vec2 xStep = vec2(1.0, 0.0);\n"
      + "    singleStepOffset = texelOffset * xStep;\n"
      + "}";

  /**
   * Like the horizontal pass, but only the y of texelOffset is kept: (1/720, 1/1280) becomes (0,
   * 1/1280).
   */
  public static final String verticalBlurVertexShader = "uniform mat4 uMVPMatrix;\n"
      + "uniform mat4 uTextureMatrix;\n"
      + "attribute vec4 position;\n"
      + "attribute vec4 inputTextureCoordinate;\n"
      + "varying highp vec2 textureCoordinate;\n"
      + "varying vec2 singleStepOffset;\n"
      + "uniform vec2 texelOffset;\n"
      + "\n"
      + "void main()\n"
      + "{\n"
      + "    gl_Position = position;\n"
      + "    textureCoordinate = inputTextureCoordinate.xy;\n"
      + "    vec2 yStep = vec2(0.0, 1.0);\n"
      + "    singleStepOffset = texelOffset * yStep;\n"
      + "}";


    //一些特殊shader参数选择
    public static class ModeConfig {
        /**
         * Levels 0 to 4 and modes 0 and 1 are the named choices. The fields are plain public ints,
         * and nothing here checks that a stored value is one of them.
         */
        public static final int LEVEL_ZERO = 0;
        public static final int LEVEL_ONE = 1;
        public static final int LEVEL_TWO = 2;
        public static final int LEVEL_THREE = 3;
        public static final int LEVEL_FOUR = 4;
        public static final int MODE_ZERO = 0;
        public static final int MODE_ONE = 1;

        public int level;
        public int startPos;
        public int mode;

        public static final String KEY_MODE = "mode";
        public static final String KEY_LEVEL = "level";
        public static final String KEY_START_POS = "start_pos";

        /**
         * All three fields start at 0. startPos is seeded from a level constant, which is also 0,
         * so a new instance equals a reset one.
         */
        public ModeConfig() {
            level = LEVEL_ZERO;
            startPos = LEVEL_ZERO;
            mode = MODE_ZERO;
        }

        /**
         * Parameter order is mode, level, startPos, which differs from the field order level,
         * startPos, mode. ShaderParam forwards its arguments in the same order. All three are int,
         * so a swapped call compiles without complaint.
         */
        public ModeConfig (int mode, int level, int startPos) {
            this.level = level;
            this.mode = mode;
            this.startPos = startPos;
        }

        /**
         * Gives the same zeros as the no-argument constructor.
         */
        public void reset() {
            startPos = 0;
            level = 0;
            mode = 0;
        }
    }

    public static class ShaderParam {
        public float[] values; //参数列表
        public ModeConfig config;

        public static final String KEY_VALUE = "value";
        public static final String KEY_RULE = "rule"; //Shader Param rule

        /**
         * Both fields stay null until assigned, so readers must check them before use.
         */
        public ShaderParam() {
            values = null;
            config = null;
        }

        /**
         * The array is stored by reference, not copied, so later writes through the caller's array
         * show up here. A new ModeConfig is always created.
         */
        public ShaderParam(float[] values, int mode, int level, int startPos) {
            this.values = values;
            this.config = new ModeConfig(mode, level, startPos);
        }
    }

    //Shader Config
    public static class ShaderConfig {
        /**
         * type holds the code passed to createShader, or CODE_UNSET for an unknown code. name and
         * label are never set by createShader and stay null.
         */
        public int type;
        public String name;
        public String label;

        /**
         * Keyed by KEY_VSH and KEY_FSH. The map is created with the object and reset only clears
         * it, so the field itself is never null.
         */
        public Map<String, String> shaderSources = new HashMap<>();
        /**
         * Each case sets this to the length in its shader header in milliseconds, so 1.2s becomes
         * 1200. An unset config keeps 0.
         */
        public long duration;

        public static final String KEY_ID = "id";
        public static final String KEY_VSH = "vsh";
        public static final String KEY_FSH = "fsh";
        public static final String KEY_DURATION = "duration";
        /**
         * Four float keys. commonFloats has four entries in cases 1 and 10 and two in cases 11 to
         * 15.
         */
        public static final String KEY_COMMON_FLOAT1 = "commonfloat1";
        public static final String KEY_COMMON_FLOAT2 = "commonfloat2";
        public static final String KEY_COMMON_FLOAT3 = "commonfloat3";
        public static final String KEY_COMMON_FLOAT4 = "commonfloat4";

        /**
         * Stays null for cases 3 to 9 and for unknown codes, so readers must handle null. Each
         * call builds a fresh array.
         */
        public float[] commonFloats = null;
        /**
         * Set to true only by cases 13, 14 and 15.
         */
        public boolean requiresCommonParam = false;

        /**
         * Both entries are always written, so containsKey(KEY_VSH) is true afterwards even when
         * vertexShader is null, as in every case of createShader. HashMap stores the null, and get
         * returns null. A second call overwrites both entries.
         */
        public void setShaders(String vertexShader, String fragmentShader) {
            shaderSources.put(KEY_VSH, vertexShader);
            shaderSources.put(KEY_FSH, fragmentShader);
        }

        /**
         * Returns the config to the state of createShader's default branch: type CODE_UNSET, no
         * sources, duration 0 and commonFloats null. name and label are cleared as well.
         */
        public void reset() {
            type = CODE_UNSET;
            name = null;
            label = null;
            shaderSources.clear();
            duration = 0;
            commonFloats = null;
        }
    }

    //创建shader配置
    public static ShaderConfig createShader(int type) {
        // A new config per call, so changing the returned object does not affect later calls.
        ShaderConfig config = new ShaderConfig();

        // Every fragment shader below shares one timing rule: getAnimationTime returns (time -
        // timeRange.x) / timeRange.y, so start 2.0, duration 1.2 and time 2.6 give 0.5. It returns
        // 0 when the start or the duration is zero or negative, or when time lies outside the open
        // interval from start to start plus duration. GL uniforms that are never set read as zero,
        // so a missing timeRange also gives 0. Cases 1 to 11 animate only while the result is
        // above 0 and below 0.99, and otherwise draw inputImageTexture unchanged. So a start of
        // exactly 0 disables those transitions, and the last 1% of the window already shows the
        // plain image. Before the texture switch the shaders sample inputImageTexture2, and after
        // it inputImageTexture. Each shader carries its own copy of getAnimationTime, so a change
        // to the timing rule has to be made in every case.
        switch (type) {
            // Scroll, rotate and stretch with motion blur, switching from inputImageTexture2 to
            // inputImageTexture at t = 0.5. Each effect follows the same curve. Before 0.5 the
            // amount is (2t)^p times its maximum; after 0.5 it is (2(1 - t))^p times the maximum
            // with the sign reversed. So it peaks at the switch and is 0 at both ends; with p = 5
            // and t = 0.25 it is 1/32 of the maximum. The blur direction is a finite difference:
            // the whole coordinate chain is evaluated at t and at t + 0.0001 and scaled by
            // MotionBlurMaxStrength 0.05. When t + 0.0001 would pass 0.5, the step is cut short so
            // it ends exactly at 0.5. motionBlur takes 21 samples along that vector at fractions
            // (k + r) / 20, where r is a per-pixel pseudo-random offset in 0..1. Each sample is
            // weighted by 4p(1 - p), which is 1 at p = 0.5 and 0 at p = 0 and p = 1, and the sum
            // is divided by the weight total.
            case CODE_ONE:
                // The scroll offset peaks at ImageRepeatCount 2. Before the switch it runs along
                // y, signed by isMotionUp; after it, along x, signed by minus isMotionLeft.
                // getColor folds coordinates by mirror repeat (1.3 becomes 0.7, -0.2 becomes 0.2,
                // 2.5 becomes 0.5). Its period is 2, so an offset of exactly ±2 reads the same
                // texel as no offset. The rotation peaks at ±45 degrees about the scrolled image
                // centre, with its sign set by isMotionUp times isMotionLeft and reversed after
                // the switch. The horizontal stretch peaks at MaxStretchRatio 3.5 at t = 0.5, from
                // (0.5 · 2)^3 · 2.5 + 1; at t = 0.25 the peak is 1.3125. The stretch is weighted
                // by 1 - y, so the row at y = 0 gets the full ratio and the row at y = 1 gets
                // none. motionDirection is read from commonParamVec4.x, and any value other than 1
                // to 4 falls back to 1.
                config.setShaders(null,
                        "//输入参数\n" +
                                "// @param: duration：1.2s\n" +
                                "\n" +
                                "precision highp float;\n" +
                                "\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform vec2 inputImageTextureSize;\n" +
                                "\n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "uniform vec2 inputImageTexture2Size;\n" +
                                "\n" +
                                "uniform vec2 timeRange; //start, duration\n" +
                                "uniform float time;\n" +
                                "\n" +
                                "uniform vec4 commonParamVec4;\n" +
                                "\n" +
                                "int motionDirection = 1; //1=上左,2=上右,3=下左,4=下右\n" +
                                "\n" +
                                "const float ImageRepeatCount = 2.0;\n" +
                                "const float RotateMaxAngle = 45.0;\n" +
                                "const float SpeedPowValue = 5.0;\n" +
                                "const float MotionBlurMaxStrength = 0.05;\n" +
                                "const float MaxStretchRatio = 3.5;\n" +
                                "const float StretchSpeedPowValue = 3.0;\n" +
                                "\n" +
                                "float getAnimationTime()\n" +
                                "{\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "    \n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "float adjustTextureCoordinateIfOutOfRange(float coordinateValue)\n" +
                                "{\n" +
                                "    float adjustValue = mod(abs(coordinateValue), 2.0);\n" +
                                "    if (adjustValue > 1.0)\n" +
                                "        adjustValue =  2.0 - adjustValue;\n" +
                                "    return adjustValue;\n" +
                                "}\n" +
                                "\n" +
                                "void setMotionDirection(float directionParam)\n" +
                                "{\n" +
                                "    motionDirection = int(directionParam);\n" +
                                "    if (motionDirection != 1 && motionDirection != 2 && motionDirection != 3 && motionDirection != 4)\n" +
                                "        motionDirection = 1;\n" +
                                "}\n" +
                                "\n" +
                                "float isMotionUp()\n" +
                                "{\n" +
                                "    if (motionDirection == 1 || motionDirection == 2)\n" +
                                "        return 1.0;\n" +
                                "    else\n" +
                                "        return -1.0;\n" +
                                "}\n" +
                                "\n" +
                                "float isMotionLeft()\n" +
                                "{\n" +
                                "    if (motionDirection == 1 || motionDirection == 3)\n" +
                                "        return 1.0;\n" +
                                "    else\n" +
                                "        return -1.0;\n" +
                                "}\n" +
                                "\n" +
                                "//滚动\n" +
                                "\n" +
                                "vec2 getScroll(vec2 inputTextureCoordinate, float animationTime)\n" +
                                "{\n" +
                                "    vec2 outputTextureCoordinate = inputTextureCoordinate;\n" +
                                "    if (animationTime < 0.5)\n" +
                                "        outputTextureCoordinate.y += pow(animationTime, SpeedPowValue) * pow(2.0, SpeedPowValue) * ImageRepeatCount * isMotionUp();\n" +
                                "    else\n" +
                                "        outputTextureCoordinate.x += pow((1.0 - animationTime), SpeedPowValue) * pow(2.0, SpeedPowValue) * ImageRepeatCount * (-1.0) * isMotionLeft();\n" +
                                "    return outputTextureCoordinate;\n" +
                                "}\n" +
                                "\n" +
                                "//旋转\n" +
                                "\n" +
                                "float getRotateAngleFromTime(float animationTime)\n" +
                                "{\n" +
                                "    if (animationTime < 0.5)\n" +
                                "        return pow(animationTime, SpeedPowValue) * pow(2.0, SpeedPowValue) * RotateMaxAngle * isMotionUp() * isMotionLeft();\n" +
                                "    else\n" +
                                "        return pow((1.0 - animationTime), SpeedPowValue) * pow(2.0, SpeedPowValue) * RotateMaxAngle * (-1.0) * isMotionUp() * isMotionLeft();\n" +
                                "}\n" +
                                "\n" +
                                "vec2 getRotate(vec2 inputTextureCoordinate, float angle, vec2 rotateCenter)\n" +
                                "{\n" +
                                "    vec2 textureCoordinateUse;\n" +
                                "    float degree = radians(angle);\n" +
                                "    float c = cos(degree);\n" +
                                "    float s = sin(degree);\n" +
                                "    textureCoordinateUse.x = (inputTextureCoordinate.x - rotateCenter.x) * c - (inputTextureCoordinate.y - rotateCenter.y) * s + rotateCenter.x;\n" +
                                "    textureCoordinateUse.y = (inputTextureCoordinate.x - rotateCenter.x) * s + (inputTextureCoordinate.y - rotateCenter.y) * c + rotateCenter.y;\n" +
                                "    return textureCoordinateUse;\n" +
                                "}\n" +
                                "\n" +
                                "//运动模糊\n" +
                                "\n" +
                                "float rand (vec2 inputTextureCoordinate)\n" +
                                "{\n" +
                                "    return fract(sin(dot(inputTextureCoordinate.xy ,vec2(12.9898,78.233))) * 43758.5453);\n" +
                                "}\n" +
                                "\n" +
                                "vec4 getColor(sampler2D imageTexture, vec2 inputTextureCoordinate)\n" +
                                "{\n" +
                                "    vec2 textureCoordinateUse = inputTextureCoordinate;\n" +
                                "    textureCoordinateUse.x = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.x);\n" +
                                "    textureCoordinateUse.y = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.y);\n" +
                                "    return texture2D(imageTexture, textureCoordinateUse);\n" +
                                "}\n" +
                                "\n" +
                                "vec4 motionBlur(sampler2D imageTexture, vec2 inputTextureCoordinate, vec2 speed)\n" +
                                "{\n" +
                                "    vec2 texCoord = inputTextureCoordinate.xy / vec2(1.0).xy;\n" +
                                "    vec3 color = vec3(0.0);\n" +
                                "    float total = 0.0;\n" +
                                "    float offset = rand(inputTextureCoordinate);\n" +
                                "    for (float t = 0.0; t <= 20.0; t++) {\n" +
                                "        float percent = (t + offset) / 20.0;\n" +
                                "        float weight = 4.0 * (percent - percent * percent);\n" +
                                "        color += getColor(imageTexture, texCoord + speed * percent).rgb * weight;\n" +
                                "        total += weight;\n" +
                                "    }\n" +
                                "    return vec4(color / total, 1.0);\n" +
                                "}\n" +
                                "\n" +
                                "vec2 getMotionTransition(vec2 inputTextureCoordinate, float animationTime)\n" +
                                "{\n" +
                                "    vec2 textureCoordinateUse = getScroll(inputTextureCoordinate, animationTime);\n" +
                                "    float angle = getRotateAngleFromTime(animationTime);\n" +
                                "    vec2 rotateCenter = getScroll(vec2(0.5, 0.5), animationTime);\n" +
                                "    textureCoordinateUse = getRotate(textureCoordinateUse, angle, rotateCenter);\n" +
                                "    return textureCoordinateUse;\n" +
                                "}\n" +
                                "\n" +
                                "//拉伸\n" +
                                "\n" +
                                "vec2 getStretchTransition(vec2 inputTextureCoordinate, float animationTime)\n" +
                                "{\n" +
                                "    vec2 textureCoordinateUse = inputTextureCoordinate;\n" +
                                "    float currentMaxStretchRatio = 1.0;\n" +
                                "    if (animationTime < 0.5)\n" +
                                "        currentMaxStretchRatio = pow(animationTime, StretchSpeedPowValue) * pow(2.0, StretchSpeedPowValue) * (MaxStretchRatio - 1.0) + 1.0;\n" +
                                "    else\n" +
                                "        currentMaxStretchRatio = pow((1.0 - animationTime), StretchSpeedPowValue) * pow(2.0, StretchSpeedPowValue) * (MaxStretchRatio - 1.0) + 1.0;\n" +
                                "    float stretchRatio = (currentMaxStretchRatio - 1.0) * (1.0 - inputTextureCoordinate.y) + 1.0;\n" +
                                "    textureCoordinateUse.x = (inputTextureCoordinate.x - 0.5) / stretchRatio + 0.5;\n" +
                                "    return textureCoordinateUse;\n" +
                                "}\n" +
                                "\n" +
                                "//main\n" +
                                "\n" +
                                "void main()\n" +
                                "{\n" +
                                "    setMotionDirection(commonParamVec4.x);\n" +
                                "    float animationTime = getAnimationTime();\n" +
                                "    if (animationTime > 0.0 && animationTime < 0.99) {\n" +
                                "        vec2 textureCoordinateUse = getStretchTransition(textureCoordinate, animationTime);\n" +
                                "        textureCoordinateUse = getMotionTransition(textureCoordinateUse, animationTime);\n" +
                                "        \n" +
                                "        float timeInterval = 0.0001;\n" +
                                "        if (animationTime < 0.5 && animationTime + timeInterval > 0.5)\n" +
                                "            timeInterval = 0.5 - animationTime;\n" +
                                "        vec2 textureCoordinateNext = getStretchTransition(textureCoordinate, animationTime + timeInterval);\n" +
                                "        textureCoordinateNext = getMotionTransition(textureCoordinateNext, animationTime + timeInterval);\n" +
                                "        vec2 speed = (textureCoordinateNext - textureCoordinateUse) / timeInterval * MotionBlurMaxStrength;\n" +
                                "        \n" +
                                "        if (animationTime < 0.5)\n" +
                                "            gl_FragColor = motionBlur(inputImageTexture2, textureCoordinateUse, speed);\n" +
                                "        else\n" +
                                "            gl_FragColor = motionBlur(inputImageTexture, textureCoordinateUse, speed);\n" +
                                "    }\n" +
                                "    else {\n" +
                                "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "    }\n" +
                                "}\n" +
                                "\n");
                // 1200 matches the 1.2s noted in the shader header.
                config.duration = 1200;
                config.type = type;
                // The four values are exactly the directions that the shader's setMotionDirection
                // accepts.
                config.commonFloats = new float[]{1.0f, 2.0f, 3.0f, 4.0f};
                break;
            // Horizontal scroll with a brightness-based min/max blur, switching textures at
            // TextureChangeTime 0.4. Before 0.4 the x offset is (t / 0.4)^5 · 0.4: t = 0.2 gives
            // 0.0125, and the switch gives +0.4. After the switch it is -((1 - t) / 0.6)^5 · 2,
            // which is -2 at the switch and 0 at the end. Under the mirror repeat in getColor,
            // whose period is 2, the -2 lands on the same texels as no offset. The RGB shift moves
            // only the red sample right by (2s)^2 · 0.005. Here s is t up to 0.4 and 1 - t after
            // it, so s = 0.25 shifts red by 0.00125, and s = 0.6 just after the switch shifts it
            // by 0.0072.
            case CODE_THREE:
                config.setShaders(null,
                        "\n" +
                                "//输入参数\n" +
                                "// @param: duration：1.0s\n" +
                                "\n" +
                                "precision highp float;\n" +
                                "\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform vec2 inputImageTextureSize;\n" +
                                "\n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "uniform vec2 inputImageTexture2Size;\n" +
                                "\n" +
                                "uniform vec3 iResolution;\n" +
                                "\n" +
                                "uniform vec2 timeRange; //start, duration\n" +
                                "uniform float time;\n" +
                                "\n" +
                                "float TextureChangeTime = 0.4;\n" +
                                "float ImageRepeatCount1 = 0.4;\n" +
                                "float ImageRepeatCount2 = 2.0;\n" +
                                "float SpeedPowValue = 5.0;\n" +
                                "float MinimaxBlurMaxStrength1 = 0.2;\n" +
                                "float MinimaxBlurMaxStrength2 = 0.08;\n" +
                                "float RGBShiftMaxStrength = 0.005;\n" +
                                "float RGBShiftSpeedPowValue = 2.0;\n" +
                                "float SampleNumber = 20.0;\n" +
                                "\n" +
                                "mat4 blurStripYBegin1 =  mat4(0.0, 0.0, 0.0, 0.0,\n" +
                                "                              0.3, 0.2, 0.4, 0.35,\n" +
                                "                              0.6, 0.5, 0.6, 0.40,\n" +
                                "                              0.8, 0.7, 0.8, 0.7);\n" +
                                "\n" +
                                "mat4 blurStripYBegin2 =  mat4(0.0, 0.1, 0.0, 0.0,\n" +
                                "                              0.5, 0.15, 0.3, 0.10,\n" +
                                "                              0.6, 0.45, 0.5, 0.50,\n" +
                                "                              0.8, 0.7, 0.8, 0.85);\n" +
                                "\n" +
                                "mat4 blurStripYBegin3 =  mat4(0.2, 0.1, 0.0, 0.0,\n" +
                                "                              0.4, 0.4, 0.4, 0.35,\n" +
                                "                              0.45, 0.55, 0.6, 0.55,\n" +
                                "                              0.7, 0.7, 0.8, 0.8);\n" +
                                "\n" +
                                "mat4 blurStripYLength1 = mat4(0.05, 0.2, 0.2, 0.3,\n" +
                                "                              0.2, 0.3, 0.2, 0.3,\n" +
                                "                              0.3, 0.2, 0.3, 0.4,\n" +
                                "                              0.1, 0.25, 0.2, 0.3);\n" +
                                "\n" +
                                "mat4 blurStripYLength2 = mat4(0.3, 0.2, 0.2, 0.3,\n" +
                                "                              0.2, 0.3, 0.2, 0.3,\n" +
                                "                              0.05, 0.2, 0.3, 0.4,\n" +
                                "                              0.2, 0.3, 0.2, 0.3);\n" +
                                "\n" +
                                "mat4 blurStripYLength3 = mat4(0.1, 0.2, 0.2, 0.3,\n" +
                                "                              0.3, 0.2, 0.2, 0.3,\n" +
                                "                              0.05, 0.2, 0.3, 0.4,\n" +
                                "                              0.3, 0.2, 0.2, 0.3);\n" +
                                "\n" +
                                "mat4 blurStripXBegin =   mat4(0.0, 0.0, 0.0, 0.0,\n" +
                                "                              0.0, 0.0, 0.0, 0.0,\n" +
                                "                              0.0, 0.0, 0.0, 0.0,\n" +
                                "                              0.0, 0.0, 0.0, 0.0);\n" +
                                "\n" +
                                "mat4 blurStripXLength = mat4(1.0, 1.0, 1.0, 1.0,\n" +
                                "                             1.0, 1.0, 1.0, 1.0,\n" +
                                "                             1.0, 1.0, 1.0, 1.0,\n" +
                                "                             1.0, 1.0, 1.0, 1.0);\n" +
                                "\n" +
                                "mat4 blurStripValue1 =   mat4(1.0, -1.0, 1.0, 1.0,\n" +
                                "                             -1.0, -1.0, -1.0, -1.0,\n" +
                                "                              1.0, 1.0, -1.0, 1.0,\n" +
                                "                             -1.0, -1.0, 1.0, 1.0);\n" +
                                "\n" +
                                "mat4 blurStripValue2 =   mat4(1.0, 1.0, -1.0, 1.0,\n" +
                                "                             -1.0, -1.0, 1.0, -1.0,\n" +
                                "                             -1.0, 1.0, -1.0, 1.0,\n" +
                                "                              1.0, 1.0, 1.0, 1.0);\n" +
                                "\n" +
                                "mat4 blurStripValue3 =   mat4(-1.0, -1.0, -1.0, 1.0,\n" +
                                "                              1.0, -1.0, 1.0, -1.0,\n" +
                                "                              -1.0, 1.0, -1.0, 1.0,\n" +
                                "                              1.0, -1.0, 1.0, -1.0);\n" +
                                "\n" +
                                "float getAnimationTime()\n" +
                                "{\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "    \n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "float adjustTextureCoordinateIfOutOfRange(float coordinateValue)\n" +
                                "{\n" +
                                "    float adjustValue = mod(abs(coordinateValue), 2.0);\n" +
                                "    if (adjustValue > 1.0)\n" +
                                "        adjustValue =  2.0 - adjustValue;\n" +
                                "    return adjustValue;\n" +
                                "}\n" +
                                "\n" +
                                "vec2 getImageTextureSize(float animationTime)\n" +
                                "{\n" +
                                "    //return iResolution.xy;\n" +
                                "    if (animationTime < TextureChangeTime)\n" +
                                "        return inputImageTexture2Size;\n" +
                                "    else\n" +
                                "        return inputImageTextureSize;\n" +
                                "}\n" +
                                "\n" +
                                "float getMinimaxBlurMaxStrength(float animationTime)\n" +
                                "{\n" +
                                "    if (animationTime < TextureChangeTime)\n" +
                                "        return MinimaxBlurMaxStrength1;\n" +
                                "    else\n" +
                                "        return MinimaxBlurMaxStrength2;\n" +
                                "}\n" +
                                "\n" +
                                "//滚动\n" +
                                "\n" +
                                "vec2 getScroll(vec2 inputTextureCoordinate, float animationTime)\n" +
                                "{\n" +
                                "    vec2 outputTextureCoordinate = inputTextureCoordinate;\n" +
                                "    if (animationTime < TextureChangeTime)\n" +
                                "        outputTextureCoordinate.x += pow(animationTime, SpeedPowValue) * pow(1.0/TextureChangeTime, SpeedPowValue) * ImageRepeatCount1;\n" +
                                "    else\n" +
                                "        outputTextureCoordinate.x += pow((1.0 - animationTime), SpeedPowValue) * pow(1.0/(1.0-TextureChangeTime), SpeedPowValue) * ImageRepeatCount2 * (-1.0);\n" +
                                "    return outputTextureCoordinate;\n" +
                                "}\n" +
                                "\n" +
                                "//Color\n" +
                                "\n" +
                                "vec4 getColor(sampler2D imageTexture, vec2 inputTextureCoordinate)\n" +
                                "{\n" +
                                "    vec2 textureCoordinateUse = inputTextureCoordinate;\n" +
                                "    textureCoordinateUse.x = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.x);\n" +
                                "    textureCoordinateUse.y = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.y);\n" +
                                "    return texture2D(imageTexture, textureCoordinateUse);\n" +
                                "}\n" +
                                "\n" +
                                "vec4 getColorWithRGBShift(sampler2D imageTexture, vec2 inputTextureCoordinate, float animationTime)\n" +
                                "{\n" +
                                "    float shiftTime = animationTime;\n" +
                                "    if (animationTime > TextureChangeTime)\n" +
                                "        shiftTime = 1.0 - animationTime;\n" +
                                "    vec2 shiftCoord = inputTextureCoordinate;\n" +
                                "    shiftCoord.x += pow(shiftTime, RGBShiftSpeedPowValue) * pow(2.0, RGBShiftSpeedPowValue) * RGBShiftMaxStrength;\n" +
                                "    vec4 colorR = getColor(imageTexture, shiftCoord);\n" +
                                "    vec4 colorGB = getColor(imageTexture, inputTextureCoordinate);\n" +
                                "    return vec4(colorR.r, colorGB.g, colorGB.b, 1.0);\n" +
                                "}\n" +
                                "\n" +
                                "//Minimax模糊\n" +
                                "\n" +
                                "float rand(vec2 inputTextureCoordinate)\n" +
                                "{\n" +
                                "    return fract(sin(dot(inputTextureCoordinate.xy ,vec2(12.9898,78.233))) * 43758.5453);\n" +
                                "}\n" +
                                "\n" +
                                "float brightOfColor(vec4 color)\n" +
                                "{\n" +
                                "    return color.r + color.g + color.b;\n" +
                                "}\n" +
                                "\n" +
                                "vec4 maxBrightColor(vec4 color1, vec4 color2)\n" +
                                "{\n" +
                                "    if (brightOfColor(color1) > brightOfColor(color2))\n" +
                                "        return color1;\n" +
                                "    else\n" +
                                "        return color2;\n" +
                                "}\n" +
                                "\n" +
                                "vec4 minBrightColor(vec4 color1, vec4 color2)\n" +
                                "{\n" +
                                "    if (brightOfColor(color1) > brightOfColor(color2))\n" +
                                "        return color2;\n" +
                                "    else\n" +
                                "        return color1;\n" +
                                "}\n" +
                                "\n" +
                                "vec4 maxValueBlur(sampler2D imageTexture, vec2 inputTextureCoordinate, vec2 speed, float animationTime)\n" +
                                "{\n" +
                                "    float imageSideLength = getImageTextureSize(animationTime).x;\n" +
                                "    vec2 blurStrength = getMinimaxBlurMaxStrength(animationTime) * speed;\n" +
                                "    float sampleRatio = float(ceil((imageSideLength * abs(blurStrength.x)) / SampleNumber));\n" +
                                "    sampleRatio = max(sampleRatio, 1.0);\n" +
                                "    vec4 maxColor = vec4(0.0);\n" +
                                "    float offset = rand(inputTextureCoordinate);\n" +
                                "    for (float t = 0.0; t <= SampleNumber; t++) {\n" +
                                "        float percent = (t + offset) / SampleNumber;\n" +
                                "        vec2 sampleCoord = inputTextureCoordinate + blurStrength * percent;\n" +
                                "        sampleCoord.x = floor(sampleCoord.x * imageSideLength / sampleRatio) * sampleRatio / imageSideLength;\n" +
                                "        sampleCoord.y = inputTextureCoordinate.y;\n" +
                                "        maxColor = maxBrightColor(maxColor, getColorWithRGBShift(imageTexture, sampleCoord, animationTime));\n" +
                                "    }\n" +
                                "    return maxColor;\n" +
                                "}\n" +
                                "\n" +
                                "vec4 minValueBlur(sampler2D imageTexture, vec2 inputTextureCoordinate, vec2 speed, float animationTime)\n" +
                                "{\n" +
                                "    float imageSideLength = getImageTextureSize(animationTime).x;\n" +
                                "    vec2 blurStrength = getMinimaxBlurMaxStrength(animationTime) * speed;\n" +
                                "    float sampleRatio = float(ceil((imageSideLength * abs(blurStrength.x)) / SampleNumber));\n" +
                                "    sampleRatio = max(sampleRatio, 1.0);\n" +
                                "    vec4 minColor = vec4(1.0);\n" +
                                "    float offset = rand(inputTextureCoordinate);\n" +
                                "    for (float t = 0.0; t <= SampleNumber; t++) {\n" +
                                "    float percent = (t + offset) / SampleNumber;\n" +
                                "        vec2 sampleCoord = inputTextureCoordinate + blurStrength * percent;\n" +
                                "        sampleCoord.x = floor(sampleCoord.x * imageSideLength / sampleRatio) * sampleRatio / imageSideLength;\n" +
                                "        sampleCoord.y = inputTextureCoordinate.y;\n" +
                                "        minColor = minBrightColor(minColor, getColorWithRGBShift(imageTexture, sampleCoord, animationTime));\n" +
                                "    }\n" +
                                "    return minColor;\n" +
                                "}\n" +
                                "\n" +
                                "float getMaskValue(vec2 textureCoordinate,  float animationTime)\n" +
                                "{\n" +
                                "    float maskTime = animationTime;\n" +
                                "    if (maskTime > TextureChangeTime)\n" +
                                "        maskTime = 1.0 - maskTime;\n" +
                                "\n" +
                                "    int timeIndex = int(floor(maskTime * 2.0 * 4.0));\n" +
                                "    if (timeIndex > 3)\n" +
                                "        timeIndex = 3;\n" +
                                "\n" +
                                "    int matIndex = int(floor(fract(textureCoordinate.y / 0.5) * 2.0 * 3.0));\n" +
                                "    mat4 blurStripYBegin = blurStripYBegin1;\n" +
                                "    mat4 blurStripValue = blurStripValue1;\n" +
                                "    mat4 blurStripYLength = blurStripYLength1;\n" +
                                "    if (matIndex == 1) {\n" +
                                "        blurStripYBegin = blurStripYBegin2;\n" +
                                "        blurStripYLength = blurStripYLength2;\n" +
                                "        blurStripValue = blurStripValue2;\n" +
                                "    } else if (matIndex == 2) {\n" +
                                "        blurStripYBegin = blurStripYBegin3;\n" +
                                "        blurStripYLength = blurStripYLength3;\n" +
                                "        blurStripValue = blurStripValue3;\n" +
                                "    }\n" +
                                "\n" +
                                "    float yOffset = fract(textureCoordinate.y * 2.0 * 3.0);\n" +
                                "\n" +
                                "    int rowIndex = -1;\n" +
                                "    for (int i = 0; i < 4; i++) {\n" +
                                "    float yBeign = blurStripYBegin[i][timeIndex];\n" +
                                "    if (yOffset < yBeign)\n" +
                                "        break;\n" +
                                "    else\n" +
                                "        rowIndex = i;\n" +
                                "    }\n" +
                                "\n" +
                                "    if (rowIndex < 0)\n" +
                                "        return 0.0;\n" +
                                "\n" +
                                "    float stripEnd = blurStripYBegin[rowIndex][timeIndex] + blurStripYLength[rowIndex][timeIndex];\n" +
                                "    if (yOffset < blurStripYBegin[rowIndex][timeIndex] + blurStripYLength[rowIndex][timeIndex] && textureCoordinate.x > blurStripXBegin[rowIndex][timeIndex] && textureCoordinate.x < blurStripXBegin[rowIndex][timeIndex] + blurStripXLength[rowIndex][timeIndex])\n" +
                                "        return blurStripValue[rowIndex][timeIndex];\n" +
                                "    else\n" +
                                "        return 0.0;\n" +
                                "}\n" +
                                "\n" +
                                "vec4 minimaxBlur(sampler2D imageTexture, vec2 inputTextureCoordinate, vec2 originTextureCoordinate, vec2 speed, float animationTime)\n" +
                                "{\n" +
                                "    int maskValue = int(getMaskValue(originTextureCoordinate, animationTime));\n" +
                                "    if (maskValue > 0) {\n" +
                                "        return maxValueBlur(imageTexture, inputTextureCoordinate, speed, animationTime);\n" +
                                "    } else if (maskValue < 0) {\n" +
                                "        return minValueBlur(imageTexture, inputTextureCoordinate, speed * 0.25, animationTime);\n" +
                                "    } else {\n" +
                                "        return maxValueBlur(imageTexture, inputTextureCoordinate, speed * 0.25, animationTime);\n" +
                                "    }\n" +
                                "}\n" +
                                "\n" +
                                "//main\n" +
                                "\n" +
                                "void main()\n" +
                                "{\n" +
                                "    float animationTime = getAnimationTime();\n" +
                                "    if (animationTime > 0.0 && animationTime < 0.99) {\n" +
                                "        vec2 textureCoordinateUse = textureCoordinate ;\n" +
                                "        textureCoordinateUse = getScroll(textureCoordinateUse, animationTime);\n" +
                                "        \n" +
                                "        float timeInterval = 0.0001;\n" +
                                "        if (animationTime < TextureChangeTime && animationTime + timeInterval > TextureChangeTime)\n" +
                                "            timeInterval = TextureChangeTime - animationTime;\n" +
                                "        \n" +
                                "        vec2 textureCoordinateNext = getScroll(textureCoordinate, animationTime - timeInterval);\n" +
                                "        vec2 speed = (textureCoordinateNext - textureCoordinateUse) / timeInterval;\n" +
                                "        \n" +
                                "        if (animationTime < TextureChangeTime)\n" +
                                "            gl_FragColor = minimaxBlur(inputImageTexture2, textureCoordinateUse, textureCoordinate, speed, animationTime);\n" +
                                "        else\n" +
                                "            gl_FragColor = minimaxBlur(inputImageTexture, textureCoordinateUse, textureCoordinate, speed, animationTime);\n" +
                                "    }\n" +
                                "    else {\n" +
                                "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "    }\n" +
                                "}\n");

                // 1000 matches the 1.0s noted in the shader header.
                config.duration = 1000;
                config.type = type;
                break;

            // Blur out, cross-fade, blur in. Up to t = 0.4 only inputImageTexture2 is drawn,
            // blurred with spread 0.02 · smoothstep(0, 0.4, t), which reaches 0.02 at 0.4. After
            // 0.4 that blur stays at 0.02, while inputImageTexture is blurred with 0.02 · (1 -
            // smoothstep(0.4, 0.99, t)). The two are mixed by smoothstep(0.4, 0.99, t); at t =
            // 0.695 both weights are 0.5 and the second spread is 0.01.
            case CODE_FOUR:
                // getBlur averages a 6 by 6 grid of taps at offsets (k / 6 - 0.5) times the
                // spread, for k = 0 to 5. That runs from -0.5 to +0.333 of the spread and costs 36
                // texture reads per blurred image, 72 per pixel after t = 0.4. passes is a const
                // int because GLSL ES 1.00 loop bounds must be constant expressions. In the first
                // phase the texture's own alpha is passed through; in the second, alpha is set to
                // 1. Tap coordinates are not folded, so edge pixels depend on the texture wrap
                // mode.
                config.setShaders(null,
                        "precision highp float;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "uniform vec2 inputImageTextureSize;\n" +
                                "uniform vec2 inputImageTexture2Size;\n" +
                                "uniform vec2 timeRange; //start, duration\n" +
                                "uniform float time;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "const int passes = 6;\n" +
                                "float intensity = 0.02;\n" +
                                "float getAnimationTime()\n" +
                                "{\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "    \n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "vec4 getBlur(float time, sampler2D texture, vec2 coordinate){\n" +
                                "   vec4 c1 = vec4(0.0);\n" +
                                "   float disp = intensity*time;\n" +
                                "   for (int xi=0; xi<passes; xi++)\n" +
                                "    {\n" +
                                "        float x = float(xi) / float(passes) - 0.5;\n" +
                                "        for (int yi=0; yi<passes; yi++)\n" +
                                "        {\n" +
                                "            float y = float(yi) / float(passes) - 0.5;\n" +
                                "            vec2 v = vec2(x,y);\n" +
                                "            float d = disp;\n" +
                                "            c1 += texture2D( texture, coordinate + d*v);\n" +
                                "        }\n" +
                                "    }\n" +
                                "   c1 /= float(passes*passes);\n" +
                                "   return c1;\n" +
                                "}void main()\n" +
                                "{\n" +
                                "   float animationTime = getAnimationTime();\n" +
                                "   if (animationTime > 0.0 && animationTime < 0.99) {\n" +
                                "       vec4 c1 = vec4(0.0);\n" +
                                "       vec4 c2 = vec4(0.0);\n" +
                                "       if(animationTime>0.0 && animationTime<=0.4){\n" +
                                "           c2 = getBlur(smoothstep(0.0 , 0.4, animationTime), inputImageTexture2, textureCoordinate);\n" +
                                "           gl_FragColor = c2;\n" +
                                "       }else{\n" +
                                "           c2 = getBlur(smoothstep(0.0 , 0.4, animationTime), inputImageTexture2, textureCoordinate);\n" +
                                "           c1 = getBlur(1.0-smoothstep(0.4 , 0.99, animationTime), inputImageTexture, textureCoordinate);\n" +
                                "           gl_FragColor = vec4(mix(c2.rgb, c1.rgb, smoothstep(0.4 , 0.99, animationTime)),1.0);\n" +
                                "       }    }\n" +
                                "    else {\n" +
                                "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "    }\n" +
                                "}");

                config.duration = 1000;
                config.type = type;
                break;

            // Zoom into the outgoing image while fading to the incoming one.
            case CODE_SIX:
                // zoom pulls coordinates toward the centre by 1 - amount, with amount =
                // smoothstep(0, nQuick 0.8, t). At t = 0.4 the amount is 0.5, and a pixel at x =
                // 0.9 samples x = 0.7. From t = 0.8 on, the amount is 1 and every pixel reads
                // inputImageTexture2 at its centre, so the outgoing layer is one flat colour. The
                // incoming image is sampled unscaled and mixed in by smoothstep(0.4, 1, t). Before
                // 0.4 only the zoom shows; at t = 0.7 the mix weight is 0.5.
                config.setShaders(null,
                        "precision highp float;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "varying vec2 textureCoordinate2;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "uniform vec2 timeRange; //start, duration\n" +
                                "uniform float time;\n" +
                                "\n" +
                                "float nQuick = 0.8;\n" +
                                "\n" +
                                "float getAnimationTime()\n" +
                                "{\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "\n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "vec2 zoom(vec2 uv, float amount) {\n" +
                                "  return 0.5 + ((uv - 0.5) * (1.0-amount));\t\n" +
                                "}\n" +
                                "\n" +
                                "vec4 getTransitionColor(vec2 uv, float time) {\n" +
                                "  vec4 fromCol = texture2D(inputImageTexture2, zoom(uv, smoothstep(0.0, nQuick, time)));\n" +
                                "  vec4 toCol = texture2D(inputImageTexture, uv);\n" +
                                "  return mix(fromCol,toCol,smoothstep(0.4, 1.0, time));\n" +
                                "}\n" +
                                "\n" +
                                "void main()\n" +
                                "{\n" +
                                "  float time = getAnimationTime();\n" +
                                "  if (time > 0.0 && time < 0.99) {\n" +
                                "\tgl_FragColor = getTransitionColor(textureCoordinate, time);\n" +
                                "  } else {\n" +
                                "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "  }\n" +
                                "}");

                config.duration = 1200;
                config.type = type;
                break;

            // Dip through black: color is vec3(0.0) and colorPhase is 0.4.
            case 5:
                // The outer mix blends a fading-out copy of inputImageTexture2 with a fading-in
                // copy of inputImageTexture, using t itself as the weight. So at t = 0.25 the
                // incoming side already carries a quarter of the weight. The incoming copy is
                // black until t = 0.4 and reaches full colour at t = 1 through smoothstep(0.4, 1,
                // t).
                config.setShaders(null,
                        "precision highp float;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "varying vec2 textureCoordinate2;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "uniform vec2 timeRange; //start, duration\n" +
                                "uniform float time;\n" +
                                "\n" +
                                "vec3 color = vec3(0.0);\n" +
                                "float colorPhase = 0.4 ; \n" +
                                "\n" +
                                "float getAnimationTime()\n" +
                                "{\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "\n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "vec4 getTransitionColor(vec2 uv, float time) {\n" +
                                "  vec4 fromCol = texture2D(inputImageTexture2, uv);\n" +
                                "  vec4 toCol = texture2D(inputImageTexture, uv);\n" +
                                "  return mix(\n" +
                                "    mix(vec4(color, 1.0), fromCol, smoothstep(1.0-colorPhase, 0.0, time)),\n" +
                                "    mix(vec4(color, 1.0), toCol, smoothstep(colorPhase, 1.0, time)),\n" +
                                "    time);\n" +
                                "}\n" +
                                "\n" +
                                "void main()\n" +
                                "{\n" +
                                "  float time = getAnimationTime();\n" +
                                "  if (time > 0.0 && time < 0.99) {\n" +
                                "\tgl_FragColor = getTransitionColor(textureCoordinate, time);\n" +
                                "  } else {\n" +
                                "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "  }\n" +
                                "}");

                config.duration = 1200;
                config.type = type;
                break;

            // Soft diagonal wipe that enters at the (0, 0) corner of texture space and leaves at
            // (1, 1).
            case 7:
                // direction (1, 1) is normalised and then divided by its L1 length, giving (0.5,
                // 0.5); d is 0.5 for the centre. A pixel shows inputImageTexture fully when 0.5(x
                // + y) is at most 1.5t - 0.5. It shows inputImageTexture2 fully when that value is
                // at least 1.5t, with a smooth band of width smoothness 0.5 between. At t = 0.5,
                // pixels with x + y up to 0.5 are fully incoming and pixels with x + y of 1.5 or
                // more are fully outgoing. The step(time, 0) factor forces the outgoing image at t
                // of 0 or below.
                config.setShaders(null,
                        "precision highp float;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "varying vec2 textureCoordinate2;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "uniform vec2 timeRange; //start, duration\n" +
                                "uniform float time;\n" +
                                "\n" +
                                "vec2 direction = vec2(1.0, 1.0);\n" +
                                "float smoothness = 0.5;\n" +
                                " \n" +
                                "const vec2 center = vec2(0.5, 0.5);\n" +
                                " \n" +
                                "\n" +
                                "float getAnimationTime()\n" +
                                "{\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "\n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "vec4 getTransitionColor(vec2 uv, float time) {\n" +
                                "  vec4 fromCol = texture2D(inputImageTexture2, uv);\n" +
                                "  vec4 toCol = texture2D(inputImageTexture, uv);\n" +
                                "  vec2 v = normalize(direction);\n" +
                                "  v /= abs(v.x)+abs(v.y);\n" +
                                "  float d = v.x * center.x + v.y * center.y;\n" +
                                "  float m = (1.0-step(time, 0.0)) * (1.0 - smoothstep(-smoothness, 0.0, v.x * uv.x + v.y * uv.y - (d-0.5+time*(1.+smoothness))));\n" +
                                "  return mix(fromCol, toCol, m);\n" +
                                "}\n" +
                                "\n" +
                                "void main()\n" +
                                "{\n" +
                                "  float time = getAnimationTime();\n" +
                                "  if (time > 0.0 && time < 0.99) {\n" +
                                "\tgl_FragColor = getTransitionColor(textureCoordinate, time);\n" +
                                "  } else {\n" +
                                "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "  }\n" +
                                "}");

                config.duration = 1200;
                config.type = type;
                break;

            // Flash through white. phase rises from 0 to 1 in each half: 2t before 0.5 and 2(t -
            // 0.5) after.
            case 8:
                // Before 0.5, white is added to inputImageTexture2 with weight phase. After 0.5,
                // it is added to inputImageTexture with weight 1 - phase. So t = 0.25 adds half
                // white to the outgoing image, and the brightest frame is t = 0.5, where both
                // sides add full white. The sum is not clamped in the shader.
                config.setShaders(null,
                        "precision highp float;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "varying vec2 textureCoordinate2;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "uniform vec2 timeRange; //start, duration\n" +
                                "uniform float time;\n" +
                                "\n" +
                                "vec4 getTransitionColor(vec2 uv, float time) {\n" +
                                "  float phase = time < 0.5 ? time * 2.0 : (time - 0.5) * 2.0;\n" +
                                "  vec4 c = time < 0.5 ? texture2D(inputImageTexture2, textureCoordinate) : texture2D(inputImageTexture, textureCoordinate);\n" +
                                "  vec4 mixCol = vec4(1.0 , 1.0 , 1.0 , 1.0);\n" +
                                "  return c + (time < 0.5 ? mix(vec4(0.0), mixCol, phase) : mix(mixCol, vec4(0.0), phase));\n" +
                                "}\n" +
                                "\n" +
                                "float getAnimationTime()\n" +
                                "{\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "\n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "void main()\n" +
                                "{\n" +
                                "  float time = getAnimationTime();\n" +
                                "  if (time > 0.0 && time < 0.99) {\n" +
                                "\tgl_FragColor = getTransitionColor(textureCoordinate, time);\n" +
                                "  } else {\n" +
                                "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "  }\n" +
                                "}");

                config.duration = 1000;
                config.type = type;
                break;

            // Push to the left with an ease-out cubic: t becomes (t - 1)^3 + 1, so t = 0.5 already
            // gives 0.875.
            case CODE_NINE:
                // divide = 1 - eased t is where the two images meet. Left of it,
                // inputImageTexture2 is read at x + eased t. Right of it, inputImageTexture is
                // read at x - 0.8 · divide, because dis is 0.2 · divide. At t = 0.5, divide is
                // 0.125: pixels with x below 0.125 show the last 12.5% of the outgoing image, and
                // the rest show the incoming image shifted by 0.1. Both reads stay inside 0..1 for
                // every x, so no wrapping is involved.
                config.setShaders(null,
                        "precision highp float;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "varying vec2 textureCoordinate2;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "\n" +
                                "uniform vec2 timeRange; //start, duration\n" +
                                "uniform float time;\n" +
                                "\n" +
                                "float getAnimationTime()\n" +
                                "{\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "\n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "void main()\n" +
                                "{\n" +
                                "    float animationTime = getAnimationTime();\n" +
                                "    if (animationTime > 0.0 && animationTime < 0.99) {\n" +
                                "\tfloat x = animationTime - 1.0;\n" +
                                "\tanimationTime = x * x * x + 1.0;\n" +
                                "        float divide = 1.0 - animationTime;\n" +
                                "\tif (textureCoordinate.x < divide) {\n" +
                                "\t\tgl_FragColor = texture2D(inputImageTexture2, textureCoordinate.xy + vec2(animationTime, 0.0));\n" +
                                "\t} else {\n" +
                                "\t\tfloat dis = 0.2 * (1.0 - animationTime);\n" +
                                "\t\tgl_FragColor = texture2D(inputImageTexture, textureCoordinate.xy - vec2(divide - dis, 0.0));\n" +
                                "  \t}\n" +
                                "    }\n" +
                                "    else {\n" +
                                "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "    }\n" +
                                "}");

                config.duration = 1000;
                config.type = type;
                break;

            // Directional scroll with motion blur, switching textures at TextureChangeTime 0.4.
            // The direction comes from commonParamVec4.x, and values outside 1 to 8 become 3.
            case 10:
                // motionXWeight is +1 for 3, 5 and 7, -1 for 4, 6 and 8, and 0 otherwise.
                // motionYWeight is +1 for 1, 5 and 6, -1 for 2, 7 and 8, and 0 otherwise. So
                // directions 1 to 4 move along one axis and 5 to 8 along both. Before the switch
                // the offset is (t / 0.4)^4 · 2.5: t = 0.2 gives 0.15625, and t = 0.4 gives 2.5.
                // After it the offset is -((1 - t) / 0.6)^4, which is -1 at the switch and 0 at
                // the end. Through the mirror repeat in getColor, an offset of 2.5 reads like 0.5,
                // and -1 reads the image mirrored. The blur is the same 21-sample weighted
                // motionBlur as case 1. Its speed is the scroll difference over 0.0001, cut short
                // to end at 0.4, scaled by 0.07.
                config.setShaders(null,
                        "precision highp float;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform vec2 inputImageTextureSize;\n" +
                                "\n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "uniform vec2 inputImageTexture2Size;\n" +
                                "\n" +
                                "uniform vec2 timeRange; //start, duration\n" +
                                "uniform float time;\n" +
                                "\n" +
                                "uniform vec4 commonParamVec4;\n" +
                                "\n" +
                                "int motionDirection = 1; //1=上,2=下,3=左,4=右,5=上左,6=上右,7=下左,8=下右\n" +
                                "\n" +
                                "const float SpeedPowValue = 4.0;\n" +
                                "const float MotionBlurMaxStrength = 0.07;\n" +
                                "const float TextureChangeTime = 0.4;\n" +
                                "const float ImageRepeatCount1 = 2.5;\n" +
                                "const float ImageRepeatCount2 = 1.0;\n" +
                                "\n" +
                                "float getAnimationTime()\n" +
                                "{\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "    \n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "float adjustTextureCoordinateIfOutOfRange(float coordinateValue)\n" +
                                "{\n" +
                                "    float adjustValue = mod(abs(coordinateValue), 2.0);\n" +
                                "    if (adjustValue > 1.0)\n" +
                                "        adjustValue =  2.0 - adjustValue;\n" +
                                "    return adjustValue;\n" +
                                "}\n" +
                                "\n" +
                                "void setMotionDirection(float directionParam)\n" +
                                "{\n" +
                                "    motionDirection = int(directionParam);\n" +
                                "    if (motionDirection < 1 || motionDirection > 8)\n" +
                                "        motionDirection = 3;\n" +
                                "}\n" +
                                "\n" +
                                "float motionXWeight()\n" +
                                "{\n" +
                                "    if (motionDirection == 3 || motionDirection == 5 || motionDirection == 7)\n" +
                                "        return 1.0;\n" +
                                "    else if (motionDirection == 4 || motionDirection == 6 || motionDirection == 8)\n" +
                                "        return -1.0;\n" +
                                "    else\n" +
                                "        return 0.0;\n" +
                                "}\n" +
                                "\n" +
                                "float motionYWeight()\n" +
                                "{\n" +
                                "    if (motionDirection == 1 || motionDirection == 5 || motionDirection == 6)\n" +
                                "        return 1.0;\n" +
                                "    else if (motionDirection == 2 || motionDirection == 7 || motionDirection == 8)\n" +
                                "        return -1.0;\n" +
                                "    else\n" +
                                "        return 0.0;\n" +
                                "}\n" +
                                "\n" +
                                "//滚动\n" +
                                "\n" +
                                "vec2 getScroll(vec2 inputTextureCoordinate, float animationTime)\n" +
                                "{\n" +
                                "    vec2 outputTextureCoordinate = inputTextureCoordinate;\n" +
                                "    if (animationTime < TextureChangeTime) {\n" +
                                "        float moveValue = pow(animationTime, SpeedPowValue) * pow(1.0/TextureChangeTime, SpeedPowValue) * ImageRepeatCount1;\n" +
                                "        outputTextureCoordinate.x += moveValue * motionXWeight();\n" +
                                "        outputTextureCoordinate.y += moveValue * motionYWeight();\n" +
                                "    }\n" +
                                "    else {\n" +
                                "        float moveValue = (-1.0) * pow((1.0 - animationTime), SpeedPowValue) * pow(1.0/(1.0-TextureChangeTime), SpeedPowValue) * ImageRepeatCount2;\n" +
                                "        outputTextureCoordinate.x += moveValue * motionXWeight();\n" +
                                "        outputTextureCoordinate.y += moveValue * motionYWeight();\n" +
                                "    }\n" +
                                "    return outputTextureCoordinate;\n" +
                                "}\n" +
                                "\n" +
                                "//运动模糊\n" +
                                "\n" +
                                "float rand (vec2 inputTextureCoordinate)\n" +
                                "{\n" +
                                "    return fract(sin(dot(inputTextureCoordinate.xy ,vec2(12.9898,78.233))) * 43758.5453);\n" +
                                "}\n" +
                                "\n" +
                                "vec4 getColor(sampler2D imageTexture, vec2 inputTextureCoordinate)\n" +
                                "{\n" +
                                "    vec2 textureCoordinateUse = inputTextureCoordinate;\n" +
                                "    textureCoordinateUse.x = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.x);\n" +
                                "    textureCoordinateUse.y = adjustTextureCoordinateIfOutOfRange(inputTextureCoordinate.y);\n" +
                                "    return texture2D(imageTexture, textureCoordinateUse);\n" +
                                "}\n" +
                                "\n" +
                                "vec4 motionBlur(sampler2D imageTexture, vec2 inputTextureCoordinate, vec2 speed)\n" +
                                "{\n" +
                                "    vec2 texCoord = inputTextureCoordinate.xy / vec2(1.0).xy;\n" +
                                "    vec3 color = vec3(0.0);\n" +
                                "    float total = 0.0;\n" +
                                "    float offset = rand(inputTextureCoordinate);\n" +
                                "    for (float t = 0.0; t <= 20.0; t++) {\n" +
                                "        float percent = (t + offset) / 20.0;\n" +
                                "        float weight = 4.0 * (percent - percent * percent);\n" +
                                "        color += getColor(imageTexture, texCoord + speed * percent).rgb * weight;\n" +
                                "        total += weight;\n" +
                                "    }\n" +
                                "    return vec4(color / total, 1.0);\n" +
                                "}\n" +
                                "\n" +
                                "//main\n" +
                                "\n" +
                                "void main()\n" +
                                "{\n" +
                                "    setMotionDirection(commonParamVec4.x);\n" +
                                "    float animationTime = getAnimationTime();\n" +
                                "    if (animationTime > 0.0 && animationTime < 0.99) {\n" +
                                "        vec2 textureCoordinateUse = getScroll(textureCoordinate, animationTime);\n" +
                                "        \n" +
                                "        float timeInterval = 0.0001;\n" +
                                "        if (animationTime < TextureChangeTime && animationTime + timeInterval > TextureChangeTime)\n" +
                                "            timeInterval = TextureChangeTime - animationTime;\n" +
                                "        vec2 textureCoordinateNext = getScroll(textureCoordinate, animationTime + timeInterval);\n" +
                                "        vec2 speed = (textureCoordinateNext - textureCoordinateUse) / timeInterval * MotionBlurMaxStrength;\n" +
                                "        \n" +
                                "        if (animationTime < TextureChangeTime)\n" +
                                "            gl_FragColor = motionBlur(inputImageTexture2, textureCoordinateUse, speed);\n" +
                                "        else\n" +
                                "            gl_FragColor = motionBlur(inputImageTexture, textureCoordinateUse, speed);\n" +
                                "    }\n" +
                                "    else {\n" +
                                "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "    }\n" +
                                "}\n" +
                                "\n");

                // 740 is the shortest duration here. The offsets depend only on normalised time,
                // so the same travel happens faster in absolute terms.
                config.duration = 740;
                config.type = type;
                // All four values lie in the 1 to 8 range that setMotionDirection keeps.
                config.commonFloats = new float[]{2.0f, 3.0f, 6.0f, 3.0f};
                break;

            // Three diagonal cut lines with slope ±6 sweep the frame. commonParamVec4.x equal to 1
            // runs getCutCol; any other value runs the mirrored getCutColRev. colorFilter1 maps R,
            // G and B through piecewise-linear curves whose control points are columns 1, 2 and 3
            // of the In and Out matrices. mat4 is column-major, so column 1 of F_FilterColorMapIn
            // is 0, 39, 92, 184, and a last segment runs to 255 → 255. A red value of 100 lies
            // between 92 and 184 and becomes 119 + 8 · 91 / 92 ≈ 126.9. The In values of each
            // column must rise strictly and stay below 255, because calculateColor divides by the
            // gap between neighbours. colorFilter2 leaves red unchanged and remaps only G and B;
            // both filters pass alpha through.
            case 11:
                config.setShaders(null,
                        "precision mediump float;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "uniform sampler2D inputImageTexture;\n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "uniform vec2 timeRange; //start, duration\n" +
                                "uniform float time;\n" +
                                "uniform vec4 commonParamVec4;\n" +
                                "int motionDirection = 1; //1=左,2=右\n" +
                                "const float scale = 0.04;\n" +
                                "\n" +
                                "//F-滤镜参数\n" +
                                "\n" +
                                "const mat4 F_FilterColorMapIn =  mat4(0.0, 100.0, 200.0, 250.0,\n" +
                                "                                      0.0, 39.0, 92.0, 184.0,\n" +
                                "                                      0.0, 114.0, 198.0, 254.0,\n" +
                                "                                      0.0, 90.0, 205.0, 254.0);\n" +
                                "\n" +
                                "const mat4 F_FilterColorMapOut =  mat4(0.0, 100.0, 200.0, 250.0,\n" +
                                "                                       0.0, 40.0, 119.0, 210.0,\n" +
                                "                                       6.0, 118.0, 213.0, 254.0,\n" +
                                "                                       0.0, 120.0, 227.0, 254.0);\n" +
                                "\n" +
                                "//iOS\n" +
                                "//const mat4 F_FilterColorMapIn =  mat4(0.0, 33.0, 111.0, 208.0,\n" +
                                "//                                      0.0, 39.0, 99.0, 182.0,\n" +
                                "//                                      0.0, 123.0, 208.0, 254.0,\n" +
                                "//                                      0.0, 115.0, 205.0, 254.0);\n" +
                                "//\n" +
                                "//const mat4 F_FilterColorMapOut =  mat4(22.0, 33.0, 161.0, 226.0,\n" +
                                "//                                       0.0, 40.0, 113.0, 229.0,\n" +
                                "//                                       4.0, 112.0, 214.0, 254.0,\n" +
                                "//                                       0.0, 135.0, 227.0, 254.0);\n" +
                                "\n" +
                                "//草木绿-滤镜参数\n" +
                                "\n" +
                                "const mat4 GrassGreen_FilterColorMapIn =  mat4(0.0, 100.0, 200.0, 250.0,\n" +
                                "                                               0.0, 50.0, 200.0, 254.0,\n" +
                                "                                               0.0, 28.0, 103.0, 189.0,\n" +
                                "                                               0.0, 8.0, 54.0, 149.0);\n" +
                                "\n" +
                                "const mat4 GrassGreen_FilterColorMapOut =  mat4(0.0, 100.0, 200.0, 250.0,\n" +
                                "                                                0.0, 50.0, 200.0, 254.0,\n" +
                                "                                                14.0, 31.0, 128.0, 198.0,\n" +
                                "                                                0.0, 17.0, 54.0, 164.0);\n" +
                                "\n" +
                                "//iOS\n" +
                                "//const mat4 GrassGreen_FilterColorMapIn =  mat4(0.0, 10.0, 37.0, 122.0,\n" +
                                "//                                               0.0, 50.0, 200.0, 254.0,\n" +
                                "//                                               0.0, 28.0, 103.0, 189.0,\n" +
                                "//                                               0.0, 8.0, 54.0, 149.0);\n" +
                                "//\n" +
                                "//const mat4 GrassGreen_FilterColorMapOut =  mat4(19.0, 19.0, 40.0, 141.0,\n" +
                                "//                                                0.0, 50.0, 200.0, 254.0,\n" +
                                "//                                                14.0, 31.0, 128.0, 198.0,\n" +
                                "//                                                0.0, 17.0, 54.0, 164.0);\n" +
                                "\n" +
                                "float calculateColor(float colorIn1, float colorOut1, float colorIn2, float colorOut2, float sourceColorIn255)\n" +
                                "{\n" +
                                "    return colorOut1 + (sourceColorIn255 - colorIn1) * (colorOut2 - colorOut1) / (colorIn2 - colorIn1);\n" +
                                "}\n" +
                                "\n" +
                                "float replaceColor(vec4 colorMapIn, vec4 colorMapOut, float sourceColorIn255)\n" +
                                "{\n" +
                                "    if (sourceColorIn255 < colorMapIn[1]) {\n" +
                                "        return calculateColor(colorMapIn[0], colorMapOut[0], colorMapIn[1], colorMapOut[1], sourceColorIn255);\n" +
                                "    } else if (sourceColorIn255 < colorMapIn[2]) {\n" +
                                "        return calculateColor(colorMapIn[1], colorMapOut[1], colorMapIn[2], colorMapOut[2], sourceColorIn255);\n" +
                                "    } else if (sourceColorIn255 < colorMapIn[3]) {\n" +
                                "        return calculateColor(colorMapIn[2], colorMapOut[2], colorMapIn[3], colorMapOut[3], sourceColorIn255);\n" +
                                "    } else {\n" +
                                "        return calculateColor(colorMapIn[3], colorMapOut[3], 255.0, 255.0, sourceColorIn255);\n" +
                                "    }\n" +
                                "}\n" +
                                "\n" +
                                "//滤镜F\n" +
                                "vec4 colorFilter1(vec4 sourceColor)\n" +
                                "{\n" +
                                "    vec4 resultColor = sourceColor * 255.0;\n" +
                                "    \n" +
                                "    //R通道\n" +
                                "    resultColor[0] = replaceColor(F_FilterColorMapIn[1], F_FilterColorMapOut[1], resultColor[0]);\n" +
                                "    //resultColor[0] = replaceColor(F_FilterColorMapIn[0], F_FilterColorMapOut[0], resultColor[0]);\n" +
                                "    \n" +
                                "    //G通道\n" +
                                "    resultColor[1] = replaceColor(F_FilterColorMapIn[2], F_FilterColorMapOut[2], resultColor[1]);\n" +
                                "    //resultColor[1] = replaceColor(F_FilterColorMapIn[0], F_FilterColorMapOut[0], resultColor[1]);\n" +
                                "    \n" +
                                "    //B通道\n" +
                                "    resultColor[2] = replaceColor(F_FilterColorMapIn[3], F_FilterColorMapOut[3], resultColor[2]);\n" +
                                "    //resultColor[2] = replaceColor(F_FilterColorMapIn[0], F_FilterColorMapOut[0], resultColor[2]);\n" +
                                "    \n" +
                                "    return resultColor / 255.0;\n" +
                                "}\n" +
                                "\n" +
                                "//滤镜草木绿\n" +
                                "vec4 colorFilter2(vec4 sourceColor)\n" +
                                "{\n" +
                                "    vec4 resultColor = sourceColor * 255.0;\n" +
                                "    \n" +
                                "    //R通道\n" +
                                "    //resultColor[0] = replaceColor(GrassGreen_FilterColorMapIn[0], GrassGreen_FilterColorMapOut[0], resultColor[0]);\n" +
                                "    \n" +
                                "    //G通道\n" +
                                "    resultColor[1] = replaceColor(GrassGreen_FilterColorMapIn[2], GrassGreen_FilterColorMapOut[2], resultColor[1]);\n" +
                                "    //resultColor[1] = replaceColor(GrassGreen_FilterColorMapIn[0], GrassGreen_FilterColorMapOut[0], resultColor[1]);\n" +
                                "    \n" +
                                "    //B通道\n" +
                                "    resultColor[2] = replaceColor(GrassGreen_FilterColorMapIn[3], GrassGreen_FilterColorMapOut[3], resultColor[2]);\n" +
                                "    //resultColor[2] = replaceColor(GrassGreen_FilterColorMapIn[0], GrassGreen_FilterColorMapOut[0], resultColor[2]);\n" +
                                "    \n" +
                                "    return resultColor / 255.0;\n" +
                                "}\n" +
                                "\n" +
                                "float getAnimationTime()\n" +
                                "{\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "    \n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "vec2 zoom(vec2 uv, float amount, vec2 move) {\n" +
                                "    return 0.5 + ((uv - 0.5) * (1.0-amount)) + move;\n" +
                                "}\n" +
                                "\n" +
                                "vec4 getCutColRev(float time)\n" +
                                "{\n" +
                                "    vec4 col;\n" +
                                "    //line1 y=-6x+b\n" +
                                "    float dis = 28.0 * time;\n" +
                                "    float d = (1.0 - textureCoordinate.y) - (-6.0 * textureCoordinate.x + dis);\n" +
                                "    if (d > 0.0) {\n" +
                                "        vec4 textureColor = texture2D(inputImageTexture2, textureCoordinate);\n" +
                                "        vec4 s = mix(vec4(0.0), textureColor, 0.9);\n" +
                                "        col = mix(s, textureColor, smoothstep(0.0, 0.5, abs(d)));\n" +
                                "    } else {\n" +
                                "        //line2 y=6x+b\n" +
                                "        if(time>0.7){\n" +
                                "            dis=-7.0;\n" +
                                "        }else{\n" +
                                "            float a = time-0.7;\n" +
                                "            dis=28.0*a*a-6.0;\n" +
                                "        }\n" +
                                "        float m = -scale*time;\n" +
                                "        d = (1.0 - textureCoordinate.y) - (6.0 * textureCoordinate.x + dis);\n" +
                                "        if (d < 0.0){\n" +
                                "            vec4 textureColor = texture2D(inputImageTexture, zoom(textureCoordinate, scale, vec2(m, 0.0)));\n" +
                                "            vec4 col2 = colorFilter1(textureColor);\n" +
                                "            vec4 s = mix(vec4(0.0), col2, 0.9);\n" +
                                "            col = mix(s, col2, smoothstep(0.0, 0.5, abs(d)));\n" +
                                "        } else {\n" +
                                "            //line3 y=-6x+b\n" +
                                "            float a = time - 1.0;\n" +
                                "            dis=-14.28*a*a+7.0;\n" +
                                "            d = (1.0 - textureCoordinate.y) - (-6.0 * textureCoordinate.x + dis);\n" +
                                "            vec4 col2;\n" +
                                "            if(d>0.0){\n" +
                                "                vec4 textureColor = texture2D(inputImageTexture, zoom(textureCoordinate, scale, vec2(m, scale/2.0)));\n" +
                                "                col2 = colorFilter2(textureColor);\n" +
                                "                vec4 s = mix(vec4(0.0), col2, 0.9);\n" +
                                "                col = mix(s, col2, smoothstep(0.0, 0.5, abs(d)));\n" +
                                "            }else{\n" +
                                "                float d = -0.05*time+0.05;\n" +
                                "                vec2 t;\n" +
                                "                t.y= textureCoordinate.y;\n" +
                                "                if(textureCoordinate.x > 1.0 - d){\n" +
                                "                    t.x=-textureCoordinate.x+2.0-d;\n" +
                                "                }else{\n" +
                                "                    t.x=textureCoordinate.x+d;\n" +
                                "                }\n" +
                                "                vec4 textureColor2 = texture2D(inputImageTexture, t);\n" +
                                "                col = textureColor2;\n" +
                                "            }\n" +
                                "        }\n" +
                                "    }\n" +
                                "    return col;\n" +
                                "}\n" +
                                "\n" +
                                "vec4 getCutCol(float time)\n" +
                                "{\n" +
                                "    vec4 col;\n" +
                                "    //line1 y=6x+b (0.0~0.25)\n" +
                                "    float dis = 28.0 * time - 6.0;\n" +
                                "    float d = (1.0 - textureCoordinate.y) - (6.0 * textureCoordinate.x + dis);\n" +
                                "    if (d > 0.0) {\n" +
                                "        vec4 textureColor = texture2D(inputImageTexture2, textureCoordinate);\n" +
                                "        vec4 s = mix(vec4(0.0), textureColor, 0.9);\n" +
                                "        col = mix(s, textureColor, smoothstep(0.0, 0.5, abs(d)));\n" +
                                "    } else {\n" +
                                "        //line2 y=-6x+b (0.2~0.7)\n" +
                                "        if(time>0.7){\n" +
                                "            dis = -1.0;\n" +
                                "        } else {\n" +
                                "            float a = time - 0.7;\n" +
                                "            dis = 28.0*a*a;\n" +
                                "        }\n" +
                                "        \n" +
                                "        d = (1.0 - textureCoordinate.y) - (-6.0 * textureCoordinate.x + dis);\n" +
                                "        float m = scale*time;\n" +
                                "        if (d < 0.0){\n" +
                                "            vec4 textureColor = texture2D(inputImageTexture, zoom(textureCoordinate, scale, vec2(m, 0.0)));\n" +
                                "            vec4 col2 = colorFilter1(textureColor);\n" +
                                "            vec4 s = mix(vec4(0.0), col2, 0.9);\n" +
                                "            col = mix(s, col2, smoothstep(0.0, 0.5, abs(d)));\n" +
                                "        } else {\n" +
                                "            //line3 y=6x+b (0.3~1)\n" +
                                "            float a = time-1.0;\n" +
                                "            dis = -14.28*a*a+1.0;\n" +
                                "            d = (1.0 - textureCoordinate.y) - (6.0 * textureCoordinate.x + dis);\n" +
                                "            vec4 col2;\n" +
                                "            if(d>0.0){\n" +
                                "                vec4 textureColor = texture2D(inputImageTexture, zoom(textureCoordinate, scale, vec2(m, -scale/2.0)));\n" +
                                "                col2 = colorFilter2(textureColor);\n" +
                                "                vec4 s = mix(vec4(0.0), col2, 0.9);\n" +
                                "                col = mix(s, col2, smoothstep(0.0, 0.5, abs(d)));\n" +
                                "            }else{\n" +
                                "                float d = -0.05*time+0.05;\n" +
                                "                vec2 t;\n" +
                                "                t.y= textureCoordinate.y;\n" +
                                "                if(textureCoordinate.x < d){\n" +
                                "                    t.x=-textureCoordinate.x+d;\n" +
                                "                }else{\n" +
                                "                    t.x=textureCoordinate.x-d;\n" +
                                "                }\n" +
                                "                vec4 textureColor2 = texture2D(inputImageTexture, t);\n" +
                                "                col = textureColor2;\n" +
                                "            }\n" +
                                "        }\n" +
                                "    }\n" +
                                "    return col;\n" +
                                "}\n" +
                                "\n" +
                                "void main()\n" +
                                "{\n" +
                                "    float time = getAnimationTime();\n" +
                                "    if (time > 0.0 && time < 0.99) {\n" +
                                "        motionDirection = int(commonParamVec4.x);\n" +
                                "        if (motionDirection == 1){\n" +
                                "            gl_FragColor = getCutCol(time);\n" +
                                "        }else{\n" +
                                "            gl_FragColor = getCutColRev(time);\n" +
                                "        }\n" +
                                "    }else{\n" +
                                "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                                "    }\n" +
                                "}\n");

                config.duration = 1800;
                config.type = type;
                // 1 selects getCutCol and 2, like any value other than 1, selects getCutColRev.
                config.commonFloats = new float[]{1.0f, 2.0f};
                break;

            // Spin with stretch and motion blur, then a glow on the incoming image.
            // commonParamVec4.x is read as direction. Exactly -1 pivots about (1, 1) and weights
            // the side stretch toward the left edge; any other value pivots about (0, 1) and
            // weights it toward the right. The value also multiplies the rotation, so 0 leaves the
            // image unrotated and 2 doubles the turn. There is no window check here: outside the
            // window animationTime is 0, so inputImageTexture2 is drawn, not inputImageTexture.
            case 12:
                config.setShaders(null,
                        "precision highp float;  // 必须使用 highp，否则 iOS 中精度判断有错\n" +
                                "\n" +
                                "uniform sampler2D inputImageTexture; \n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "uniform vec4 commonParamVec4;\n" +
                                "uniform vec3 iResolution;\n" +
                                "\n" +
                                "uniform float time;\n" +
                                "uniform vec2 timeRange;     // start, duration\n" +
                                "\n" +
                                "const float RotateMaxAngle = 270.0;\n" +
                                "const float SpeedPowValue = 2.0;\n" +
                                "const float MotionBlurMaxStrength = .5;\n" +
                                "const float MaxStretchRatio = 4.;\n" +
                                "const float StretchSpeedPowValue = 3.0;\n" +
                                "\n" +
                                "\n" +
                                "float A(float aA1, float aA2) {\n" +
                                "    return 1.0 - 3.0 * aA2 + 3.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float B(float aA1, float aA2) {\n" +
                                "    return 3.0 * aA2 - 6.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float C(float aA1) {\n" +
                                "    return 3.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float GetSlope(float aT, float aA1, float aA2) {\n" +
                                "    return 3.0 * A(aA1, aA2)*aT*aT + 2.0 * B(aA1, aA2) * aT + C(aA1);\n" +
                                "}\n" +
                                "\n" +
                                "float CalcBezier(float aT, float aA1, float aA2) {\n" +
                                "    return ((A(aA1, aA2)*aT + B(aA1, aA2))*aT + C(aA1))*aT;\n" +
                                "}\n" +
                                "\n" +
                                "float GetTForX(float aX, float mX1, float mX2) {\n" +
                                "    float aGuessT = aX;\n" +
                                "    for (int i = 0; i < 4; ++i) {\n" +
                                "        float currentSlope = GetSlope(aGuessT, mX1, mX2);\n" +
                                "        if (currentSlope == 0.0) return aGuessT;\n" +
                                "        float currentX = CalcBezier(aGuessT, mX1, mX2) - aX;\n" +
                                "        aGuessT -= currentX / currentSlope;\n" +
                                "    }\n" +
                                "    return aGuessT;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param aX: 传入时间变量\n" +
                                " * @param mX1/mY1/mX2/mY2: 贝塞尔曲线四个值\n" +
                                " * 说明: 这个函数以上的其他函数都是本函数使用的辅助函数\n" +
                                " */\n" +
                                "float KeySpline(float aX, float mX1, float mY1, float mX2, float mY2) {\n" +
                                "    if (mX1 == mY1 && mX2 == mY2) return aX; // linear\n" +
                                "    return CalcBezier(GetTForX(aX, mX1, mX2), mY1, mY2);\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * 说明: 通过 timeRange 和 time 计算得出 0~1 的时间变量\n" +
                                " */\n" +
                                "float getAnimationTime() {\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0)\n" +
                                "        return animationTime;\n" +
                                "\n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _scale: 缩放程度\n" +
                                " * 说明: 缩放函数\n" +
                                " */\n" +
                                "mat2 scaleUv(vec2 _scale){\n" +
                                "    return mat2(_scale.x, 0., 0., _scale.y);\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _uv: 当前坐标\n" +
                                " * @param rotation: 旋转弧度\n" +
                                " * @param mid: 旋转中心点\n" +
                                " * @param direction: 1顺时针，-1逆时针\n" +
                                " * 说明：旋转函数\n" +
                                " */\n" +
                                "vec2 rotateUv(vec2 _uv, float rotation, vec2 mid, float _direction) {\n" +
                                "    mid.y *= iResolution.y/iResolution.x;\n" +
                                "    rotation *= -_direction;\n" +
                                "    return vec2(\n" +
                                "        cos(rotation) * (_uv.x - mid.x) + sin(rotation) * (_uv.y - mid.y) + mid.x,\n" +
                                "        cos(rotation) * (_uv.y - mid.y) - sin(rotation) * (_uv.x - mid.x) + mid.y\n" +
                                "    );\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _uv: 当前坐标\n" +
                                " * @param texture: 贴图\n" +
                                " * @param _t: 传入当前时间（模糊逐渐消失，若传0则一直模糊）\n" +
                                " * 说明：线性模糊\n" +
                                " */\n" +
                                "vec4 Blur(vec2 _uv, sampler2D texture, float t) {\n" +
                                "    float disp = 0.;\n" +
                                "    float intensity = .1;\n" +
                                "    const int passes = 6;\n" +
                                "    vec4 c1 = vec4(0.0);\n" +
                                "    \n" +
                                "    if (t == 0.) {\n" +
                                "        disp = intensity*(0.5-distance(0.5, .1));\n" +
                                "    } else {\n" +
                                "        disp = intensity*(0.5-distance(0.5, (.1-t*.1)));\n" +
                                "    }\n" +
                                "\n" +
                                "    for (int xi=0; xi<passes; xi++) {\n" +
                                "        float x = float(xi) / float(passes) - 0.5;\n" +
                                "        for (int yi=0; yi<passes; yi++) {\n" +
                                "            float y = float(yi) / float(passes) - 0.5;\n" +
                                "            vec2 v = vec2(x,y);\n" +
                                "            float d = disp;\n" +
                                "            c1 += texture2D(texture, _uv + d*v);\n" +
                                "        }\n" +
                                "    }\n" +
                                "    c1 /= float(passes*passes);\n" +
                                "\n" +
                                "    return c1;\n" +
                                "}\n" +
                                "\n" +
                                "float rand(vec2 _st) {\n" +
                                "    return fract(sin(dot(_st.xy ,vec2(12.9898,78.233))) * 43758.5453);\n" +
                                "}\n" +
                                "\n" +
                                "vec4 getColor(sampler2D texture, vec2 _st) {\n" +
                                "    vec2 stUse = _st;\n" +
                                "    stUse.x = fract(_st.x);\n" +
                                "    stUse.y = fract(_st.y);\n" +
                                "    return texture2D(texture, stUse);\n" +
                                "}\n" +
                                "\n" +
                                "vec4 motionBlur(sampler2D texture, vec2 _st, vec2 speed) {\n" +
                                "    vec2 texCoord = _st.xy / vec2(1.0).xy;\n" +
                                "    vec3 color = vec3(0.0);\n" +
                                "    float total = 0.0;\n" +
                                "    float offset = rand(_st);\n" +
                                "    for (float t = 0.0; t <= 15.0; t++) {\n" +
                                "        float percent = (t + offset) / 15.0;\n" +
                                "        float weight = 4.0 * (percent - percent * percent);\n" +
                                "        color += getColor(texture, texCoord + speed * percent).rgb * weight;\n" +
                                "        total += weight;\n" +
                                "    }\n" +
                                "    return vec4(color / total, 1.0);\n" +
                                "}\n" +
                                "\n" +
                                "vec2 stretchUv(vec2 _st, float t, int direction) {\n" +
                                "    vec2 stUse = _st;\n" +
                                "    float stretchRatio;\n" +
                                "\n" +
                                "    float currentMaxStretchRatio = 1.0;\n" +
                                "    if (t < 0.5)\n" +
                                "        currentMaxStretchRatio = .4*pow(t, StretchSpeedPowValue) * pow(2.0, StretchSpeedPowValue) * (MaxStretchRatio - 1.0) + 1.0;\n" +
                                "    else\n" +
                                "        currentMaxStretchRatio = .4*pow((1.0 - t), StretchSpeedPowValue) * pow(2.0, StretchSpeedPowValue) * (MaxStretchRatio - 1.0) + 1.0;\n" +
                                "\n" +
                                "    // 居左\n" +
                                "    if (direction == 1) {\n" +
                                "        stretchRatio = (currentMaxStretchRatio - 1.0) * (1.-_st.x) + 1.0;\n" +
                                "        stUse.y = (_st.y - 0.5) / stretchRatio + 0.5;\n" +
                                "    }\n" +
                                "    // 居右\n" +
                                "    else if (direction == 2) {\n" +
                                "        stretchRatio = (currentMaxStretchRatio - 1.0) * _st.x+ 1.0;\n" +
                                "        stUse.y = (_st.y - 0.5) / stretchRatio + 0.5;\n" +
                                "    }\n" +
                                "    // 居上\n" +
                                "    else if (direction == 3) {\n" +
                                "        stretchRatio = (currentMaxStretchRatio - 1.0) * _st.y + 1.0;\n" +
                                "        stUse.x = (_st.x - 0.5) / stretchRatio + 0.5;\n" +
                                "    }\n" +
                                "    // 居下\n" +
                                "    else if (direction == 4) {\n" +
                                "        stretchRatio = (currentMaxStretchRatio - 1.0) * (1.-_st.y) + 1.0;\n" +
                                "        stUse.x = (_st.x - 0.5) / stretchRatio + 0.5;\n" +
                                "    }\n" +
                                "    // 垂直\n" +
                                "    else if (direction == 5) {\n" +
                                "        stretchRatio = (currentMaxStretchRatio - 1.0) + 1.0;\n" +
                                "        stUse.y = (_st.y - 0.5) / stretchRatio + 0.5;\n" +
                                "    }\n" +
                                "    // 水平\n" +
                                "    else if (direction == 6) {\n" +
                                "        stretchRatio = (currentMaxStretchRatio - 1.0) + 1.0;\n" +
                                "        stUse.x = (_st.x - 0.5) / stretchRatio + 0.5;\n" +
                                "    }\n" +
                                "\n" +
                                "    return stUse; \n" +
                                "}\n" +
                                "\n" +
                                "float normpdf(float x) {\n" +
                                "    return exp(-25.*pow(x-.5, 2.))*.5;\n" +
                                "}\n" +
                                "\n" +
                                "void main() {\n" +
                                "    vec2 st = textureCoordinate;                    // 保留原始坐标\n" +
                                "    vec2 myst = textureCoordinate;                  // 用于坐标计算\n" +
                                "    float ratio = iResolution.x / iResolution.y;    // 屏幕比例\n" +
                                "    float direction = commonParamVec4.x;            // 方向：1顺时针、0逆时针\n" +
                                "    vec2 rotateCenter = direction == -1. ? vec2(1., 1.) : vec2(0., 1.);\n" +
                                "    int stretch = direction == -1. ? 1 : 2;\n" +
                                "\n" +
                                "    float animationTime = getAnimationTime();\n" +
                                "    float animationTime2 = smoothstep(.2, 1., animationTime);\n" +
                                "    float easingTime = KeySpline(animationTime2, .45,.01,.12,1.2);    // rotate\n" +
                                "    float easingTime2 = KeySpline(animationTime2, 0.,.45,.9,.56);     // vertical stretch\n" +
                                "    float easingTime3 = KeySpline(animationTime2, 0.,.68,.94,.56);    // side & top stretch\n" +
                                "    float easingTime4 = KeySpline(animationTime2, .44,.44,.46,.99);   // blur\n" +
                                "    \n" +
                                "    float blur = normpdf(easingTime4);\n" +
                                "\n" +
                                "    float currentRotation = 0.;\n" +
                                "    float rotation = RotateMaxAngle/180.*3.14159;\n" +
                                "\n" +
                                "    float size = 1.;\n" +
                                "    float amount = 0.;\n" +
                                "    float darkness = 0.;\n" +
                                "\n" +
                                "    float h = size / iResolution.x;\n" +
                                "    float v = size / iResolution.y;\n" +
                                "\n" +
                                "    if (animationTime < .4) {\n" +
                                "        myst -= .5;\n" +
                                "        myst *= scaleUv(vec2(1.-animationTime*.15));\n" +
                                "        myst += .5;\n" +
                                "    }\n" +
                                "\n" +
                                "    if (animationTime < .2) {\n" +
                                "        gl_FragColor = texture2D(inputImageTexture2, myst);\n" +
                                "    }\n" +
                                "    else {\n" +
                                "        myst = stretchUv(myst, easingTime3, stretch);   // 两侧拉伸\n" +
                                "        myst = stretchUv(myst, easingTime3, 3);         // 顶部拉伸\n" +
                                "        myst = stretchUv(myst, easingTime2, 5);         // 垂直拉伸\n" +
                                "\n" +
                                "        if (easingTime >= .95) {\n" +
                                "            easingTime -= 0.001;\n" +
                                "        }\n" +
                                "\n" +
                                "        if (easingTime <= .3) {\n" +
                                "            currentRotation = rotation * easingTime * direction;\n" +
                                "        } else {\n" +
                                "            currentRotation = (-rotation + rotation * easingTime) * direction;\n" +
                                "        }\n" +
                                "\n" +
                                "        // 当前帧进行旋转\n" +
                                "        vec2 mystCurrent = myst;\n" +
                                "        mystCurrent.y *= 1./ratio;\n" +
                                "        mystCurrent = rotateUv(mystCurrent, currentRotation, rotateCenter, -1.);\n" +
                                "        mystCurrent.y *= ratio;\n" +
                                "\n" +
                                "\n" +
                                "        // 以 fps=60 作为间隔，计算出实际帧速率\n" +
                                "        float timeInterval = 0.001;\n" +
                                "        if (animationTime < 0.5 && animationTime + timeInterval > 0.5)\n" +
                                "            timeInterval = 0.5 - animationTime;\n" +
                                "\n" +
                                "\n" +
                                "        if (easingTime <= .3) {\n" +
                                "            currentRotation = rotation * (easingTime+timeInterval) * direction;\n" +
                                "        } else {\n" +
                                "            currentRotation = (-rotation + rotation * (easingTime+timeInterval)) * direction;\n" +
                                "        }\n" +
                                "\n" +
                                "\n" +
                                "        // 下一帧帧进行旋转\n" +
                                "        vec2 mystNext = myst;\n" +
                                "        mystNext.y *= 1./ratio;\n" +
                                "        mystNext = rotateUv(mystNext, currentRotation, rotateCenter, -1.);\n" +
                                "        mystNext.y *= ratio;\n" +
                                "\n" +
                                "\n" +
                                "        // 得到单位坐标方向\n" +
                                "        vec2 speed  = (mystNext - mystCurrent) / timeInterval * blur * MotionBlurMaxStrength;\n" +
                                "\n" +
                                "\n" +
                                "        if (easingTime <= .5)  {\n" +
                                "            gl_FragColor = motionBlur(inputImageTexture2, mystCurrent, speed);\n" +
                                "        }\n" +
                                "        else {\n" +
                                "            vec4 blurColor = motionBlur(inputImageTexture, mystCurrent, speed);\n" +
                                "            // gl_FragColor = blurColor; \n" +
                                "            if (animationTime >= .4) {\n" +
                                "                vec4 sum = vec4(0.0);\n" +
                                "                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x - 2.0 * h, mystCurrent.y))- darkness)) * 0.12245;\n" +
                                "                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x - 1.0 * h, mystCurrent.y))- darkness)) * 0.1531;\n" +
                                "                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y))- darkness)) * 0.1633;\n" +
                                "                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x + 1.0 * h, mystCurrent.y))- darkness)) * 0.1531;\n" +
                                "                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x + 2.0 * h, mystCurrent.y))- darkness)) * 0.12245;\n" +
                                "                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y - 2.0 * v))- darkness)) * 0.12245;\n" +
                                "                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y - 1.0 * v))- darkness)) * 0.1531;\n" +
                                "                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y))- darkness)) * 0.1633;\n" +
                                "                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y + 1.0 * v))- darkness)) * 0.1531;\n" +
                                "                sum += (texture2D(inputImageTexture, fract(vec2(mystCurrent.x, mystCurrent.y + 2.0 * v))- darkness)) * 0.12245;\n" +
                                "                \n" +
                                "                if (animationTime <= .7) {\n" +
                                "                    amount = smoothstep(.4, .7, animationTime);\n" +
                                "                } else {\n" +
                                "                    amount = smoothstep(.95, .7, animationTime);\n" +
                                "                }\n" +
                                "\n" +
                                "                vec4 filterColor = blurColor + max(sum, 0.) * amount * 1.5;\n" +
                                "                gl_FragColor = filterColor;\n" +
                                "            }\n" +
                                "        }\n" +
                                "    }\n" +
                                "}");

                config.duration = 1800;
                config.type = type;
                // -1 selects the (1, 1) pivot with the left-weighted stretch. 1 selects the (0, 1)
                // pivot with the right-weighted stretch and turns the other way.
                config.commonFloats = new float[]{-1.0f, 1.0f};
                break;

            // Light-leak zoom, then a tilted-tile break-up. Two glows move from fixed start
            // positions and fade as 1 - t. Before t = 0.7, the zoomed inputImageTexture2 (scale 1
            // - 0.1t, 0.93 at 0.7) is screen-blended with them. After 0.7, e is the KeySpline of
            // smoothstep(0.7, 1, t). The rotation is 30° · e up to e = 0.5 (15° there), then -15°
            // + 30°(e - 0.5), which climbs back to 0 at e = 1. Outside the window t is 0, so the
            // first branch draws inputImageTexture2 with both glows at full strength.
            case 13:
                // drawLeaks measures distance from a centre at position plus speed · 10t, in a
                // space centred on the frame and widened by width/height. size only sets the
                // ellipse's aspect, because it is normalised and then divided by its L1 length:
                // (0.5, 0.4) becomes about (0.556, 0.444), and x is scaled by 0.8. blur reads 36
                // taps with spread 0.1 · (0.5 - |0.5 - (0.1 - 0.1 · _t)|), which equals 0.01 · (1
                // - _t) for any _t from -4 up. So _t = 0.5 gives 0.005, and _t = 0 gives 0.01, the
                // same as the special case. The region tests after 0.7 overlap, so the first
                // matching branch sets the pivot, and reordering the branches changes the picture.
                // The texture switches at e = 0.5. The outgoing side is blurred with 0.5 - e, a
                // spread of 0.01 · (0.5 + e). The incoming side is blurred with animationTime, a
                // spread of 0.003 down to 0.0001.
                config.setShaders(null,
                        "precision highp float;  // 必须使用 highp，否则 iOS 中精度判断有错\n" +
                                "\n" +
                                "uniform sampler2D inputImageTexture; \n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "uniform vec4 commonParamVec4;\n" +
                                "uniform vec3 iResolution;\n" +
                                "\n" +
                                "uniform float time;\n" +
                                "uniform vec2 timeRange;     // start, duration\n" +
                                "\n" +
                                "\n" +
                                "float A(float aA1, float aA2) {\n" +
                                "    return 1.0 - 3.0 * aA2 + 3.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float B(float aA1, float aA2) {\n" +
                                "    return 3.0 * aA2 - 6.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float C(float aA1) {\n" +
                                "    return 3.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float GetSlope(float aT, float aA1, float aA2) {\n" +
                                "    return 3.0 * A(aA1, aA2)*aT*aT + 2.0 * B(aA1, aA2) * aT + C(aA1);\n" +
                                "}\n" +
                                "\n" +
                                "float CalcBezier(float aT, float aA1, float aA2) {\n" +
                                "    return ((A(aA1, aA2)*aT + B(aA1, aA2))*aT + C(aA1))*aT;\n" +
                                "}\n" +
                                "\n" +
                                "float GetTForX(float aX, float mX1, float mX2) {\n" +
                                "    float aGuessT = aX;\n" +
                                "    for (int i = 0; i < 4; ++i) {\n" +
                                "        float currentSlope = GetSlope(aGuessT, mX1, mX2);\n" +
                                "        if (currentSlope == 0.0) return aGuessT;\n" +
                                "        float currentX = CalcBezier(aGuessT, mX1, mX2) - aX;\n" +
                                "        aGuessT -= currentX / currentSlope;\n" +
                                "    }\n" +
                                "    return aGuessT;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param aX: 传入时间变量\n" +
                                " * @param mX1/mY1/mX2/mY2: 贝塞尔曲线四个值\n" +
                                " * 说明: 这个函数以上的其他函数都是本函数使用的辅助函数\n" +
                                " */\n" +
                                "float KeySpline(float aX, float mX1, float mY1, float mX2, float mY2) {\n" +
                                "    if (mX1 == mY1 && mX2 == mY2) return aX; // linear\n" +
                                "    return CalcBezier(GetTForX(aX, mX1, mX2), mY1, mY2);\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * 说明: 通过 timeRange 和 time 计算得出 0~1 的时间变量\n" +
                                " */\n" +
                                "float getAnimationTime() {\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0) {\n" +
                                "        return animationTime;\n" +
                                "    }\n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _scale: 缩放程度\n" +
                                " * 说明: 缩放函数\n" +
                                " */\n" +
                                "mat2 scaleUv(vec2 _scale){\n" +
                                "    return mat2(_scale.x, 0., 0., _scale.y);\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _uv: 当前坐标\n" +
                                " * @param rotation: 旋转弧度\n" +
                                " * @param mid: 旋转中心点\n" +
                                " * @param direction: 1顺时针，-1逆时针\n" +
                                " * 说明：旋转函数\n" +
                                " */\n" +
                                "vec2 rotateUv(vec2 _uv, float rotation, vec2 mid, float direction) {\n" +
                                "    mid.y *= iResolution.y/iResolution.x;\n" +
                                "    rotation *= -direction;\n" +
                                "    return vec2(\n" +
                                "        cos(rotation) * (_uv.x - mid.x) + sin(rotation) * (_uv.y - mid.y) + mid.x,\n" +
                                "        cos(rotation) * (_uv.y - mid.y) - sin(rotation) * (_uv.x - mid.x) + mid.y\n" +
                                "    );\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _uv: 当前坐标\n" +
                                " * @param texture: 贴图\n" +
                                " * @param _t: 传入当前时间（模糊逐渐消失，若传0则一直模糊）\n" +
                                " * 说明：线性模糊\n" +
                                " */\n" +
                                "vec4 blur(vec2 _uv, sampler2D texture, float _t) {\n" +
                                "    float disp = 0.;\n" +
                                "    float intensity = .1;\n" +
                                "    const int passes = 6;\n" +
                                "    vec4 c1 = vec4(0.0);\n" +
                                "    \n" +
                                "    if (_t == 0.) {\n" +
                                "        disp = intensity*(0.5-distance(0.5, .1));\n" +
                                "    } else {\n" +
                                "        disp = intensity*(0.5-distance(0.5, (.1-_t*.1)));\n" +
                                "    }\n" +
                                "\n" +
                                "    for (int xi=0; xi<passes; xi++) {\n" +
                                "        float x = float(xi) / float(passes) - 0.5;\n" +
                                "        for (int yi=0; yi<passes; yi++) {\n" +
                                "            float y = float(yi) / float(passes) - 0.5;\n" +
                                "            vec2 v = vec2(x,y);\n" +
                                "            float d = disp;\n" +
                                "            c1 += texture2D(texture, _uv + d*v);\n" +
                                "        }\n" +
                                "    }\n" +
                                "    c1 /= float(passes*passes);\n" +
                                "    return c1;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _uv: 当前坐标\n" +
                                " * @param position: 光斑位置 x,y\n" +
                                " * @param speed: 运动方向 x,y\n" +
                                " * @param size: 光斑大小 w,h\n" +
                                " * @param resolution: 分辨率\n" +
                                " * @param color: rgb 颜色值\n" +
                                " * @param t: 传入当前时间\n" +
                                " * 说明：绘制光斑\n" +
                                " */\n" +
                                "vec3 drawLeaks(vec2 _uv, vec2 position, vec2 speed, vec2 size, vec3 resolution, vec3 color, float t, vec2 range) {\n" +
                                "    vec2 leakst = _uv;\n" +
                                "    vec2 newsize = normalize(size);\n" +
                                "    newsize /= abs(newsize.x) + abs(newsize.y);\n" +
                                "\n" +
                                "    leakst -= .5;                           // 坐标系居中\n" +
                                "    leakst.x *= resolution.x/resolution.y;  // 等比例缩放\n" +
                                "\n" +
                                "    leakst.x -= position.x;                 // 位置调整x\n" +
                                "    leakst.y -= position.y;                 // 位置调整y\n" +
                                "\n" +
                                "    leakst.x -= speed.x * t * 10.;          // 运动速率x\n" +
                                "    leakst.y -= speed.y * t * 10.;          // 运动速率y\n" +
                                "\n" +
                                "    if (newsize.x < newsize.y)              // 大小比例调整\n" +
                                "        leakst.y *= newsize.x / newsize.y;  \n" +
                                "    if (newsize.x > newsize.y)\n" +
                                "        leakst.x *= newsize.y / newsize.x;\n" +
                                "\n" +
                                "    float angle = atan(leakst.y, leakst.x); // 笛卡尔转极坐标\n" +
                                "    float radius = length(leakst);\n" +
                                "\n" +
                                "    vec3 finalColor = vec3(smoothstep(range.x, range.y, radius))*color*(1.-t);   // 预设size&上色\n" +
                                "    return finalColor;\n" +
                                "}\n" +
                                "\n" +
                                "float blendScreen(float base, float blend) {\n" +
                                "\treturn 1.0-((1.0-base)*(1.0-blend));\n" +
                                "}\n" +
                                "\n" +
                                "vec3 blendScreen(vec3 base, vec3 blend) {\n" +
                                "\treturn vec3(blendScreen(base.r,blend.r),blendScreen(base.g,blend.g),blendScreen(base.b,blend.b));\n" +
                                "}\n" +
                                "\n" +
                                "vec3 blendMultiply(vec3 base, vec3 blend) {\n" +
                                "\treturn base*blend;\n" +
                                "}\n" +
                                "\n" +
                                "vec3 blendMultiply(vec3 base, vec3 blend, float opacity) {\n" +
                                "\treturn (blendMultiply(base, blend) * opacity + base * (1.0 - opacity));\n" +
                                "}\n" +
                                "\n" +
                                "void main() {\n" +
                                "    vec2 st = textureCoordinate;                    // 保留原始坐标\n" +
                                "    vec2 myst = textureCoordinate;                  // 用于坐标计算\n" +
                                "    float ratio = iResolution.x / iResolution.y;    // 屏幕比例\n" +
                                "\n" +
                                "    float animationTime = getAnimationTime();\n" +
                                "\n" +
                                "    float easingTime = 0.;\n" +
                                "    if (animationTime >= 0.7) {\n" +
                                "        float t = smoothstep(.7, 1., animationTime);\n" +
                                "        easingTime = KeySpline(t, .47,.01,.22,.99);\n" +
                                "    }\n" +
                                "\n" +
                                "    float r;\n" +
                                "    float mediumRotation = 30./180.*3.14159;\n" +
                                "\n" +
                                "    vec3 leakColor = drawLeaks(myst, vec2(-.8, -.8), vec2(.05, 0.1), \n" +
                                "                        vec2(.5, .5), iResolution, \n" +
                                "                        vec3(175./255., 104./255., 34./255.)*2.5, animationTime, vec2(.5, .2));\n" +
                                "    \n" +
                                "    vec3 leakColor2 = drawLeaks(myst, vec2(-.4, .9), vec2(.05, -.05), \n" +
                                "                        vec2(.5, .4), iResolution, \n" +
                                "                        vec3(166./255., 66./255., 65./255.)*2.2, animationTime, vec2(.3, .1));\n" +
                                "\n" +
                                "\n" +
                                "    if (animationTime < .7) {\n" +
                                "        myst -= .5;\n" +
                                "        myst *= scaleUv(vec2(1.-animationTime*.1));\n" +
                                "        myst += .5;\n" +
                                "        vec3 texelColor = texture2D(inputImageTexture2, myst).rgb;\n" +
                                "\n" +
                                "        gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
                                "    }\n" +
                                "    else {\n" +
                                "\n" +
                                "        if (easingTime <= 0.5) {\n" +
                                "            myst -= .5;\n" +
                                "            myst *= scaleUv(vec2(1.-.7*.1));\n" +
                                "            myst += .5;\n" +
                                "            r = mediumRotation * easingTime; \n" +
                                "        } else {\n" +
                                "            r = -(mediumRotation*.5) + mediumRotation*(easingTime-.5);\n" +
                                "        }\n" +
                                "\n" +
                                "        myst.y *= 1./ratio;\n" +
                                "\n" +
                                "        // 左1（垂直）\n" +
                                "        if (textureCoordinate.x < .3 && textureCoordinate.y < .2) {\n" +
                                "            myst = rotateUv(myst, r, vec2(.6, .2), -1.);\n" +
                                "        }\n" +
                                "        // 上2（中间）\n" +
                                "        else if (textureCoordinate.x > .4 && textureCoordinate.x < .6 && textureCoordinate.y < .3 && textureCoordinate.y < .1) {\n" +
                                "            myst = rotateUv(myst, r, vec2(1., .8), -1.);\n" +
                                "        }\n" +
                                "        // 左2（垂直）\n" +
                                "        else if (textureCoordinate.x < .4 && textureCoordinate.y > .2 && textureCoordinate.y < .3) {\n" +
                                "            myst = rotateUv(myst, r, vec2(.4, .3), -1.);\n" +
                                "        }\n" +
                                "        // 左4（垂直）\n" +
                                "        else if (textureCoordinate.x < .3 && textureCoordinate.y > .4 && textureCoordinate.y < .8) {\n" +
                                "            myst = rotateUv(myst, r, vec2(.5, .3), -1.);\n" +
                                "        }\n" +
                                "        // 左3（垂直）\n" +
                                "        else if (textureCoordinate.x < .6 && textureCoordinate.y > .3 && textureCoordinate.y < .5) {\n" +
                                "            myst = rotateUv(myst, r, vec2(1., .3), -1.);\n" +
                                "        }\n" +
                                "        // 左5（垂直）\n" +
                                "        else if (textureCoordinate.x < .3 && textureCoordinate.y > .8) {\n" +
                                "            myst = rotateUv(myst, r, vec2(-.5, .2), -1.);\n" +
                                "        }\n" +
                                "        // 上（中间）\n" +
                                "        else if (textureCoordinate.x > .3 && textureCoordinate.x < .7 && textureCoordinate.y < .2) {\n" +
                                "            myst = rotateUv(myst, r, vec2(.8, .5), -1.);\n" +
                                "        }\n" +
                                "        // 右1（垂直）\n" +
                                "        else if (textureCoordinate.x > .7  && textureCoordinate.y < .2) {\n" +
                                "            myst = rotateUv(myst, r, vec2(.5, .2), -1.);\n" +
                                "        }\n" +
                                "        // 右2（垂直）\n" +
                                "        else if (textureCoordinate.x > .6 && textureCoordinate.y > .2 && textureCoordinate.y < .3) {\n" +
                                "            myst = rotateUv(myst, r, vec2(1.5, .5), -1.);\n" +
                                "        }\n" +
                                "        // 右3（垂直）\n" +
                                "        else if (textureCoordinate.x > .7 && textureCoordinate.y > .3 && textureCoordinate.y < .4) {\n" +
                                "            myst = rotateUv(myst, r, vec2(.2, .7), -1.);\n" +
                                "        }\n" +
                                "        // 右4（垂直）\n" +
                                "        else if (textureCoordinate.x > .7 && textureCoordinate.y > .4 && textureCoordinate.y < .8) {\n" +
                                "            myst = rotateUv(myst, r, vec2(.8, .1), -1.);\n" +
                                "        }\n" +
                                "        // 右5（垂直）\n" +
                                "        else if (textureCoordinate.x > .7 && textureCoordinate.y > .8) {\n" +
                                "            myst = rotateUv(myst, r, vec2(.5, .7), -1.);\n" +
                                "        }\n" +
                                "        // 其余\n" +
                                "        else {\n" +
                                "            myst = rotateUv(myst, r, vec2(.2, .2), -1.);\n" +
                                "        }\n" +
                                "        myst.y *= ratio;\n" +
                                "\n" +
                                "        if (easingTime <= .5) {\n" +
                                "            vec3 texelColor = blur(myst, inputImageTexture2, .5-easingTime).rgb;\n" +
                                "            gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
                                "        }\n" +
                                "        else {\n" +
                                "            vec3 texelColor = blur(myst, inputImageTexture, animationTime).rgb;\n" +
                                "            gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
                                "        }\n" +
                                "    }\n" +
                                "}");

                config.requiresCommonParam = true;
                config.duration = 1800;
                config.type = type;
                // Both entries are 1.
                config.commonFloats = new float[]{1.0f, 1.0f};
                break;

            // Light leaks, then diagonal stripes that slide away and return. direction is the
            // negated commonParamVec4.x; it flips the glow positions and movement and the sign of
            // the y shift. The sign of commonParamVec4.x also chooses whether stripes are measured
            // from x or from 1 - x. Outside the window the first branch draws inputImageTexture2
            // with full-strength glows.
            case 14:
                // Each of a to n is a near-hard step, 0.001 wide, that is 1 where y is at least x'
                // + 0.15k, for k from 6 down to -7; x' is x or 1 - x. The chain of comparisons
                // against x · y then selects one stripe per 0.15 of y - x'. From the top down, the
                // stripe shifts are 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.8, 1.0, 0.8, 0.6, 0.5, 0.4,
                // 0.3 and 0.2. The largest shift falls in the stripe just below y = x'. e is the
                // KeySpline of smoothstep(0.5, 1, t), 0 until t = 0.5. Up to e = 0.5 a stripe
                // moves by -3 · shift · e in x, and the same times direction in y; that is -1.5 ·
                // shift at 0.5. After that it moves by shift · (1 - e), which reaches 0 at e = 1.
                // fract then wraps coordinates into 0..1 with plain repeat. The outgoing side is
                // scaled by 0.95 and blurred with 0.5 - e. The incoming side is blurred with e, a
                // spread of 0.01 · (1 - e).
                config.setShaders(null,
                        "precision highp float;  // 必须使用 highp，否则 iOS 中精度判断有错\n" +
                                "\n" +
                                "uniform sampler2D inputImageTexture; \n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "uniform vec4 commonParamVec4;\n" +
                                "uniform vec3 iResolution;\n" +
                                "\n" +
                                "uniform float time;\n" +
                                "uniform vec2 timeRange;     // start, duration\n" +
                                "\n" +
                                "\n" +
                                "float A(float aA1, float aA2) {\n" +
                                "    return 1.0 - 3.0 * aA2 + 3.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float B(float aA1, float aA2) {\n" +
                                "    return 3.0 * aA2 - 6.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float C(float aA1) {\n" +
                                "    return 3.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float GetSlope(float aT, float aA1, float aA2) {\n" +
                                "    return 3.0 * A(aA1, aA2)*aT*aT + 2.0 * B(aA1, aA2) * aT + C(aA1);\n" +
                                "}\n" +
                                "\n" +
                                "float CalcBezier(float aT, float aA1, float aA2) {\n" +
                                "    return ((A(aA1, aA2)*aT + B(aA1, aA2))*aT + C(aA1))*aT;\n" +
                                "}\n" +
                                "\n" +
                                "float GetTForX(float aX, float mX1, float mX2) {\n" +
                                "    float aGuessT = aX;\n" +
                                "    for (int i = 0; i < 4; ++i) {\n" +
                                "        float currentSlope = GetSlope(aGuessT, mX1, mX2);\n" +
                                "        if (currentSlope == 0.0) return aGuessT;\n" +
                                "        float currentX = CalcBezier(aGuessT, mX1, mX2) - aX;\n" +
                                "        aGuessT -= currentX / currentSlope;\n" +
                                "    }\n" +
                                "    return aGuessT;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param aX: 传入时间变量\n" +
                                " * @param mX1/mY1/mX2/mY2: 贝塞尔曲线四个值\n" +
                                " * 说明: 这个函数以上的其他函数都是本函数使用的辅助函数\n" +
                                " */\n" +
                                "float KeySpline(float aX, float mX1, float mY1, float mX2, float mY2) {\n" +
                                "    if (mX1 == mY1 && mX2 == mY2) return aX; // linear\n" +
                                "    return CalcBezier(GetTForX(aX, mX1, mX2), mY1, mY2);\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * 说明: 通过 timeRange 和 time 计算得出 0~1 的时间变量\n" +
                                " */\n" +
                                "float getAnimationTime() {\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0) {\n" +
                                "        return animationTime;\n" +
                                "    }\n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _scale: 缩放程度\n" +
                                " * 说明: 缩放函数\n" +
                                " */\n" +
                                "mat2 scaleUv(vec2 _scale){\n" +
                                "    return mat2(_scale.x, 0., 0., _scale.y);\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _uv: 当前坐标\n" +
                                " * @param texture: 贴图\n" +
                                " * @param _t: 传入当前时间（模糊逐渐消失，若传0则一直模糊）\n" +
                                " * 说明：线性模糊\n" +
                                " */\n" +
                                "vec4 blur(vec2 _uv, sampler2D texture, float _t) {\n" +
                                "    float disp = 0.;\n" +
                                "    float intensity = .1;\n" +
                                "    const int passes = 6;\n" +
                                "    vec4 c1 = vec4(0.0);\n" +
                                "    \n" +
                                "    if (_t == 0.) {\n" +
                                "        disp = intensity*(0.5-distance(0.5, .1));\n" +
                                "    } else {\n" +
                                "        disp = intensity*(0.5-distance(0.5, (.1-_t*.1)));\n" +
                                "    }\n" +
                                "\n" +
                                "    for (int xi=0; xi<passes; xi++) {\n" +
                                "        float x = float(xi) / float(passes) - 0.5;\n" +
                                "        for (int yi=0; yi<passes; yi++) {\n" +
                                "            float y = float(yi) / float(passes) - 0.5;\n" +
                                "            vec2 v = vec2(x,y);\n" +
                                "            float d = disp;\n" +
                                "            c1 += texture2D(texture, _uv + d*v);\n" +
                                "        }\n" +
                                "    }\n" +
                                "    c1 /= float(passes*passes);\n" +
                                "    return c1;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _uv: 当前坐标\n" +
                                " * @param position: 光斑位置 x,y\n" +
                                " * @param speed: 运动方向 x,y\n" +
                                " * @param size: 光斑大小 w,h\n" +
                                " * @param resolution: 分辨率\n" +
                                " * @param color: rgb 颜色值\n" +
                                " * @param t: 传入当前时间\n" +
                                " * 说明：绘制光斑\n" +
                                " */\n" +
                                "vec3 drawLeaks(vec2 _uv, vec2 position, vec2 speed, vec2 size, vec3 resolution, vec3 color, float t, vec2 range) {\n" +
                                "    vec2 leakst = _uv;\n" +
                                "    vec2 newsize = normalize(size);\n" +
                                "    newsize /= abs(newsize.x) + abs(newsize.y);\n" +
                                "\n" +
                                "    leakst -= .5;                           // 坐标系居中\n" +
                                "    leakst.x *= resolution.x/resolution.y;  // 等比例缩放\n" +
                                "\n" +
                                "    leakst.x -= position.x;                 // 位置调整x\n" +
                                "    leakst.y -= position.y;                 // 位置调整y\n" +
                                "\n" +
                                "    leakst.x -= speed.x * t * 10.;          // 运动速率x\n" +
                                "    leakst.y -= speed.y * t * 10.;          // 运动速率y\n" +
                                "\n" +
                                "    if (newsize.x < newsize.y)              // 大小比例调整\n" +
                                "        leakst.y *= newsize.x / newsize.y;  \n" +
                                "    if (newsize.x > newsize.y)\n" +
                                "        leakst.x *= newsize.y / newsize.x;\n" +
                                "\n" +
                                "    float angle = atan(leakst.y, leakst.x); // 笛卡尔转极坐标\n" +
                                "    float radius = length(leakst);\n" +
                                "\n" +
                                "    vec3 finalColor = vec3(smoothstep(range.x, range.y, radius))*color*(1.-t);   // 预设size&上色\n" +
                                "    return finalColor;\n" +
                                "}\n" +
                                "\n" +
                                "float blendScreen(float base, float blend) {\n" +
                                "\treturn 1.0-((1.0-base)*(1.0-blend));\n" +
                                "}\n" +
                                "\n" +
                                "vec3 blendScreen(vec3 base, vec3 blend) {\n" +
                                "\treturn vec3(blendScreen(base.r,blend.r),blendScreen(base.g,blend.g),blendScreen(base.b,blend.b));\n" +
                                "}\n" +
                                "\n" +
                                "void main() {\n" +
                                "    vec2 st = textureCoordinate;                    // 保留原始坐标\n" +
                                "    vec2 myst = textureCoordinate;                  // 用于坐标计算\n" +
                                "    float ratio = iResolution.x / iResolution.y;    // 屏幕比例\n" +
                                "\n" +
                                "    float animationTime = getAnimationTime();\n" +
                                "\n" +
                                "    float easingTime = 0.;\n" +
                                "    if (animationTime >= .5) {\n" +
                                "        float t = smoothstep(.5, 1., animationTime);\n" +
                                "        easingTime = KeySpline(t, .47,.01,.22,.99);\n" +
                                "    }\n" +
                                "\n" +
                                "    float direction = -commonParamVec4.x;\n" +
                                "    \n" +
                                "    vec3 leakColor = drawLeaks(myst, vec2(-.7*direction, -.4*direction), vec2(.05*direction, .08*direction), \n" +
                                "                        vec2(.6, .5), iResolution, \n" +
                                "                        vec3(166./255., 66./255., 65./255.)*2., animationTime, vec2(.3, .2));\n" +
                                "    \n" +
                                "    vec3 leakColor2 = drawLeaks(myst, vec2(0.*direction, .9*direction), vec2(-.02*direction, -0.04*direction), \n" +
                                "                        vec2(.4, .3), iResolution, \n" +
                                "                        vec3(109./255., 142./255., 93./255.)*1.5, animationTime, vec2(.4, .2));\n" +
                                "\n" +
                                "    float smoothness = 0.001;   // 边界抗锯齿\n" +
                                "    float stepWidth = 0.3;      // 每个斜块的宽度（有两个条件判断组成）\n" +
                                "    float moveLoop = 3.;        // 偏移量\n" +
                                "    float isReverse = 0.;       // 是否回退\n" +
                                "    float x = commonParamVec4.x < 0. ? st.x : (1.-st.x);\n" +
                                "\n" +
                                "    float a = smoothstep(x+stepWidth/2.*6., x+stepWidth/2.*6.+smoothness, st.y);\n" +
                                "    float b = smoothstep(x+stepWidth/2.*5., x+stepWidth/2.*5.+smoothness, st.y);\n" +
                                "    float c = smoothstep(x+stepWidth/2.*4., x+stepWidth/2.*4.+smoothness, st.y);\n" +
                                "    float d = smoothstep(x+stepWidth/2.*3., x+stepWidth/2.*3.+smoothness, st.y);\n" +
                                "    float e = smoothstep(x+stepWidth/2.*2., x+stepWidth/2.*2.+smoothness, st.y);\n" +
                                "    float f = smoothstep(x+stepWidth/2.*1., x+stepWidth/2.*1.+smoothness, st.y);\n" +
                                "    float g = smoothstep(x+stepWidth/2.*0., x+stepWidth/2.*0.+smoothness, st.y);\n" +
                                "    float h = smoothstep(x+stepWidth/2.*-1., x+stepWidth/2.*-1.+smoothness, st.y);\n" +
                                "    float i = smoothstep(x+stepWidth/2.*-2., x+stepWidth/2.*-2.+smoothness, st.y);\n" +
                                "    float j = smoothstep(x+stepWidth/2.*-3., x+stepWidth/2.*-3.+smoothness, st.y);\n" +
                                "    float k = smoothstep(x+stepWidth/2.*-4., x+stepWidth/2.*-4.+smoothness, st.y);\n" +
                                "    float l = smoothstep(x+stepWidth/2.*-5., x+stepWidth/2.*-5.+smoothness, st.y);\n" +
                                "    float m = smoothstep(x+stepWidth/2.*-6., x+stepWidth/2.*-6.+smoothness, st.y);\n" +
                                "    float n = smoothstep(x+stepWidth/2.*-7., x+stepWidth/2.*-7.+smoothness, st.y);\n" +
                                "    \n" +
                                "    if (animationTime < .5) {\n" +
                                "        myst -= .5;\n" +
                                "        myst *= scaleUv(vec2(1.-animationTime*.1));\n" +
                                "        myst += .5;\n" +
                                "        vec3 texelColor = texture2D(inputImageTexture2, myst).rgb;\n" +
                                "        gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
                                "    }\n" +
                                "    else {\n" +
                                "        if (easingTime > 0.5) {\n" +
                                "            isReverse = 1.;\n" +
                                "        }\n" +
                                "        if (myst.x*myst.y <= a) {\n" +
                                "            myst.x += isReverse > 0. ? .1-easingTime*.1 : -easingTime*.1*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.1-easingTime*.1)*direction : -easingTime*.1*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > a && myst.x*myst.y <= b) {\n" +
                                "            myst.x += isReverse > 0. ? .2-easingTime*.2 : -easingTime*.2*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.2-easingTime*.2)*direction : -easingTime*.2*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > b && myst.x*myst.y <= c) {\n" +
                                "            myst.x += isReverse > 0. ? .3-easingTime*.3 : -easingTime*.3*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.3-easingTime*.3)*direction : -easingTime*.3*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > c && myst.x*myst.y <= d) {\n" +
                                "            myst.x += isReverse > 0. ? .4-easingTime*.4 : -easingTime*.4*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.4-easingTime*.4)*direction : -easingTime*.4*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > d && myst.x*myst.y <= e) {\n" +
                                "            myst.x += isReverse > 0. ? .5-easingTime*.5 : -easingTime*.5*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.5-easingTime*.5)*direction : -easingTime*.5*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > e && myst.x*myst.y <= f) {\n" +
                                "            myst.x += isReverse > 0. ? .6-easingTime*.6 : -easingTime*.6*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.6-easingTime*.6)*direction : -easingTime*.6*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > f && myst.x*myst.y <= g) {\n" +
                                "            myst.x += isReverse > 0. ? .8-easingTime*.8 : -easingTime*.8*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.8-easingTime*.8)*direction : -easingTime*.8*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > g && myst.x*myst.y <= h) {\n" +
                                "            myst.x += isReverse > 0. ? 1.-easingTime : -easingTime*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (1.-easingTime)*direction : -easingTime*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > h && myst.x*myst.y <= i) {\n" +
                                "            myst.x += isReverse > 0. ? .8-easingTime*.8 : -easingTime*.8*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.8-easingTime*.8)*direction : -easingTime*.8*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > i && myst.x*myst.y <= j) {\n" +
                                "            myst.x += isReverse > 0. ? .6-easingTime*.6 : -easingTime*.6*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.6-easingTime*.6)*direction : -easingTime*.6*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > j && myst.x*myst.y <= k) {\n" +
                                "            myst.x += isReverse > 0. ? .5-easingTime*.5 : -easingTime*.5*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.5-easingTime*.5)*direction : -easingTime*.5*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > k && myst.x*myst.y <= l) {\n" +
                                "            myst.x += isReverse > 0. ? .4-easingTime*.4 : -easingTime*.4*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.4-easingTime*.4)*direction : -easingTime*.4*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > l && myst.x*myst.y <= m) {\n" +
                                "            myst.x += isReverse > 0. ? .3-easingTime*.3 : -easingTime*.3*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.3-easingTime*.3)*direction : -easingTime*.3*moveLoop*direction;\n" +
                                "        }\n" +
                                "        else if (myst.x*myst.y > m && myst.x*myst.y <= n) {\n" +
                                "            myst.x += isReverse > 0. ? .2-easingTime*.2 : -easingTime*.2*moveLoop;\n" +
                                "            myst.y += isReverse > 0. ? (.2-easingTime*.2)*direction : -easingTime*.2*moveLoop*direction;\n" +
                                "        }\n" +
                                "        \n" +
                                "        myst = fract(myst);\n" +
                                "\n" +
                                "        if (easingTime <= .5) {\n" +
                                "            myst -= .5;\n" +
                                "            myst *= scaleUv(vec2(1.-.5*.1));\n" +
                                "            myst += .5;\n" +
                                "\n" +
                                "            vec3 texelColor = blur(myst, inputImageTexture2, .5-easingTime).rgb;\n" +
                                "            gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
                                "        }\n" +
                                "        else {\n" +
                                "            vec3 texelColor = blur(myst, inputImageTexture, easingTime).rgb;\n" +
                                "            gl_FragColor = vec4(blendScreen(texelColor, leakColor+leakColor2), 1.);\n" +
                                "        }\n" +
                                "    }\n" +
                                "}");

                config.requiresCommonParam = true;
                config.duration = 1800;
                config.type = type;
                // The shader negates this value. So 1 gives direction -1 and measures stripes from
                // 1 - x, and -1 gives direction 1 and measures them from x.
                config.commonFloats = new float[]{1.0f, -1.0f};
                break;

            // Light leaks, then horizontal bands that slide vertically and return. direction is
            // the negated commonParamVec4.x and flips both the glow placement and the band motion.
            // Here the glows are added to the image rather than screen-blended as in cases 13 and
            // 14. Outside the window the first branch draws inputImageTexture2 with both glows.
            case 15:
                // Band edges sit at y = 0.1, 0.15, 0.25, 0.3, 0.42, 0.45, 0.55, 0.8, 0.85 and 0.9,
                // each a 0.001-wide step. From the top down the shifts are 1.2 (y ≥ 0.9), 0.6,
                // 0.6, 0.7, 0.8, 0.6, 0.6, 0.8, 1.2, 1.2 and 0.7 (y < 0.1). Up to e = 0.7 a band
                // moves by -shift · e · direction, so the 1.2 bands sit at -0.84 at 0.7. After
                // that it moves by shift · (1 - e) · direction, which is 0 at e = 1, and fract
                // wraps with plain repeat. The texture switches at e = 0.7, not 0.5. The outgoing
                // side is scaled by 0.95 and blurred with 0.5 - e, a spread of 0.01 · (0.5 + e)
                // that keeps growing up to 0.012 at the switch. The incoming side is blurred with
                // e.
                config.setShaders(null,
                        "precision highp float;  // 必须使用 highp，否则 iOS 中精度判断有错\n" +
                                "\n" +
                                "uniform sampler2D inputImageTexture; \n" +
                                "uniform sampler2D inputImageTexture2;\n" +
                                "varying vec2 textureCoordinate;\n" +
                                "uniform vec4 commonParamVec4;\n" +
                                "uniform vec3 iResolution;\n" +
                                "\n" +
                                "uniform float time;\n" +
                                "uniform vec2 timeRange;     // start, duration\n" +
                                "\n" +
                                "\n" +
                                "float A(float aA1, float aA2) {\n" +
                                "    return 1.0 - 3.0 * aA2 + 3.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float B(float aA1, float aA2) {\n" +
                                "    return 3.0 * aA2 - 6.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float C(float aA1) {\n" +
                                "    return 3.0 * aA1;\n" +
                                "}\n" +
                                "\n" +
                                "float GetSlope(float aT, float aA1, float aA2) {\n" +
                                "    return 3.0 * A(aA1, aA2)*aT*aT + 2.0 * B(aA1, aA2) * aT + C(aA1);\n" +
                                "}\n" +
                                "\n" +
                                "float CalcBezier(float aT, float aA1, float aA2) {\n" +
                                "    return ((A(aA1, aA2)*aT + B(aA1, aA2))*aT + C(aA1))*aT;\n" +
                                "}\n" +
                                "\n" +
                                "float GetTForX(float aX, float mX1, float mX2) {\n" +
                                "    float aGuessT = aX;\n" +
                                "    for (int i = 0; i < 4; ++i) {\n" +
                                "        float currentSlope = GetSlope(aGuessT, mX1, mX2);\n" +
                                "        if (currentSlope == 0.0) return aGuessT;\n" +
                                "        float currentX = CalcBezier(aGuessT, mX1, mX2) - aX;\n" +
                                "        aGuessT -= currentX / currentSlope;\n" +
                                "    }\n" +
                                "    return aGuessT;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param aX: 传入时间变量\n" +
                                " * @param mX1/mY1/mX2/mY2: 贝塞尔曲线四个值\n" +
                                " * 说明: 这个函数以上的其他函数都是本函数使用的辅助函数\n" +
                                " */\n" +
                                "float KeySpline(float aX, float mX1, float mY1, float mX2, float mY2) {\n" +
                                "    if (mX1 == mY1 && mX2 == mY2) return aX; // linear\n" +
                                "    return CalcBezier(GetTForX(aX, mX1, mX2), mY1, mY2);\n" +
                                "}\n" +
                                "\n" +
                                "\n" +
                                "/*\n" +
                                " * 说明: 通过 timeRange 和 time 计算得出 0~1 的时间变量\n" +
                                " */\n" +
                                "float getAnimationTime() {\n" +
                                "    float animationTime = 0.0;\n" +
                                "    if (timeRange.x <= 0.0 || timeRange.y <= 0.0) {\n" +
                                "        return animationTime;\n" +
                                "    }\n" +
                                "    if (time > timeRange.x && time < timeRange.x + timeRange.y) {\n" +
                                "        animationTime = (time - timeRange.x) / timeRange.y;\n" +
                                "    }\n" +
                                "    return animationTime;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _scale: 缩放程度\n" +
                                " * 说明: 缩放函数\n" +
                                " */\n" +
                                "mat2 scaleUv(vec2 _scale){\n" +
                                "    return mat2(_scale.x, 0., 0., _scale.y);\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _uv: 当前坐标\n" +
                                " * @param texture: 贴图\n" +
                                " * @param _t: 传入当前时间（模糊逐渐消失，若传0则一直模糊）\n" +
                                " * 说明：线性模糊\n" +
                                " */\n" +
                                "vec4 blur(vec2 _uv, sampler2D texture, float _t) {\n" +
                                "    float disp = 0.;\n" +
                                "    float intensity = .1;\n" +
                                "    const int passes = 6;\n" +
                                "    vec4 c1 = vec4(0.0);\n" +
                                "    \n" +
                                "    if (_t == 0.) {\n" +
                                "        disp = intensity*(0.5-distance(0.5, .1));\n" +
                                "    } else {\n" +
                                "        disp = intensity*(0.5-distance(0.5, (.1-_t*.1)));\n" +
                                "    }\n" +
                                "\n" +
                                "    for (int xi=0; xi<passes; xi++) {\n" +
                                "        float x = float(xi) / float(passes) - 0.5;\n" +
                                "        for (int yi=0; yi<passes; yi++) {\n" +
                                "            float y = float(yi) / float(passes) - 0.5;\n" +
                                "            vec2 v = vec2(x,y);\n" +
                                "            float d = disp;\n" +
                                "            c1 += texture2D(texture, _uv + d*v);\n" +
                                "        }\n" +
                                "    }\n" +
                                "    c1 /= float(passes*passes);\n" +
                                "    return c1;\n" +
                                "}\n" +
                                "\n" +
                                "/*\n" +
                                " * @param _uv: 当前坐标\n" +
                                " * @param position: 光斑位置 x,y\n" +
                                " * @param speed: 运动方向 x,y\n" +
                                " * @param size: 光斑大小 w,h\n" +
                                " * @param resolution: 分辨率\n" +
                                " * @param color: rgb 颜色值\n" +
                                " * @param t: 传入当前时间\n" +
                                " * 说明：绘制光斑\n" +
                                " */\n" +
                                "vec3 drawLeaks(vec2 _uv, vec2 position, vec2 speed, vec2 size, vec3 resolution, vec3 color, float t, vec2 range) {\n" +
                                "    vec2 leakst = _uv;\n" +
                                "    vec2 newsize = normalize(size);\n" +
                                "    newsize /= abs(newsize.x) + abs(newsize.y);\n" +
                                "\n" +
                                "    leakst -= .5;                           // 坐标系居中\n" +
                                "    leakst.x *= resolution.x/resolution.y;  // 等比例缩放\n" +
                                "\n" +
                                "    leakst.x -= position.x;                 // 位置调整x\n" +
                                "    leakst.y -= position.y;                 // 位置调整y\n" +
                                "\n" +
                                "    leakst.x -= speed.x * t * 10.;          // 运动速率x\n" +
                                "    leakst.y -= speed.y * t * 10.;          // 运动速率y\n" +
                                "\n" +
                                "    if (newsize.x < newsize.y)              // 大小比例调整\n" +
                                "        leakst.y *= newsize.x / newsize.y;  \n" +
                                "    if (newsize.x > newsize.y)\n" +
                                "        leakst.x *= newsize.y / newsize.x;\n" +
                                "\n" +
                                "    float angle = atan(leakst.y, leakst.x); // 笛卡尔转极坐标\n" +
                                "    float radius = length(leakst);\n" +
                                "\n" +
                                "    vec3 finalColor = vec3(smoothstep(range.x, range.y, radius))*color*(1.-t);   // 预设size&上色\n" +
                                "    return finalColor;\n" +
                                "}\n" +
                                "\n" +
                                "void main() {\n" +
                                "    vec2 st = textureCoordinate;                    // 保留原始坐标\n" +
                                "    vec2 myst = textureCoordinate;                  // 用于坐标计算\n" +
                                "    float ratio = iResolution.x / iResolution.y;    // 屏幕比例\n" +
                                "\n" +
                                "    float animationTime = getAnimationTime();\n" +
                                "\n" +
                                "    float easingTime = 0.;\n" +
                                "    if (animationTime >= .5) {\n" +
                                "        float t = smoothstep(.5, 1., animationTime);\n" +
                                "        easingTime = KeySpline(t, .47,.01,.22,.99);\n" +
                                "    }\n" +
                                "\n" +
                                "    float direction = -commonParamVec4.x;\n" +
                                "\n" +
                                "    vec3 leakColor = drawLeaks(myst, vec2(-.7*direction, .4*direction), vec2(.05*direction, -.02*direction), \n" +
                                "                        vec2(.3, .3), iResolution, \n" +
                                "                        vec3(185./255., 120./255., 83./255.)*2., animationTime, vec2(.5, .1));\n" +
                                "\n" +
                                "    vec3 leakColor2 = drawLeaks(myst, vec2(-.1*direction, -.8*direction), vec2(.05*direction, .05*direction), \n" +
                                "                        vec2(.5, .3), iResolution, \n" +
                                "                        vec3(139./255., 74./255., 74./255.)*1.5, animationTime, vec2(.3, .1));\n" +
                                "\n" +
                                "\n" +
                                "    float smoothness = 0.001;   // 边界抗锯齿\n" +
                                "    float stepWidth = .1;       // 每个斜块的宽度（有两个条件判断组成）\n" +
                                "    float moveLoop = 1.;        // 偏移量\n" +
                                "\n" +
                                "    float a = smoothstep(stepWidth*9., stepWidth*9.+smoothness, st.y);\n" +
                                "    float b = smoothstep(stepWidth*8.5, stepWidth*8.5+smoothness, st.y);\n" +
                                "    float c = smoothstep(stepWidth*8., stepWidth*8.+smoothness, st.y);\n" +
                                "    float d = smoothstep(stepWidth*5.5, stepWidth*5.5+smoothness, st.y);\n" +
                                "    float e = smoothstep(stepWidth*4.5, stepWidth*4.5+smoothness, st.y);\n" +
                                "    float f = smoothstep(stepWidth*4.2, stepWidth*4.2+smoothness, st.y);\n" +
                                "    float g = smoothstep(stepWidth*3., stepWidth*3.+smoothness, st.y);\n" +
                                "    float h = smoothstep(stepWidth*2.5, stepWidth*2.5+smoothness, st.y);\n" +
                                "    float i = smoothstep(stepWidth*1.5, stepWidth*1.5+smoothness, st.y);\n" +
                                "    float j = smoothstep(stepWidth*1., stepWidth*1.+smoothness, st.y);\n" +
                                "    float k = smoothstep(stepWidth*0., stepWidth*0.+smoothness, st.y);\n" +
                                "\n" +
                                "    // 放大\n" +
                                "    if (animationTime < .5) {\n" +
                                "        myst -= .5;\n" +
                                "        myst *= scaleUv(vec2(1.-animationTime*.1));\n" +
                                "        myst += .5;\n" +
                                "\n" +
                                "        vec3 texelColor = texture2D(inputImageTexture2, myst).rgb;\n" +
                                "        gl_FragColor = vec4(texelColor + leakColor + leakColor2, 1.);\n" +
                                "    }\n" +
                                "    // 横切 & 竖切\n" +
                                "    else {\n" +
                                "\n" +
                                "        float flag = 0.;       // 是否回退\n" +
                                "        if (easingTime > .7) {\n" +
                                "            flag = 1.;\n" +
                                "        }\n" +
                                "\n" +
                                "        if (myst.y < a) {\n" +
                                "            myst.y += flag > 0. ? (1.2-easingTime*1.2)*direction : (-easingTime*1.2*moveLoop)*direction;\n" +
                                "        }\n" +
                                "        else if (myst.y > a && myst.y <= b) {\n" +
                                "            myst.y += flag > 0. ? (.6-easingTime*.6)*direction : (-easingTime*.6*moveLoop)*direction;\n" +
                                "        }\n" +
                                "        else if (myst.y > b && myst.y <= c) {\n" +
                                "            myst.y += flag > 0. ? (.6-easingTime*.6)*direction : (-easingTime*.6*moveLoop)*direction;\n" +
                                "        }\n" +
                                "        else if (myst.y > c && myst.y <= d) {\n" +
                                "            myst.y += flag > 0. ? (.7-easingTime*.7)*direction : (-easingTime*.7*moveLoop)*direction;\n" +
                                "        }\n" +
                                "        else if (myst.y > d && myst.y <= e) {\n" +
                                "            myst.y += flag > 0. ? (.8-easingTime*.8)*direction : (-easingTime*.8*moveLoop)*direction;\n" +
                                "        }\n" +
                                "        else if (myst.y > e && myst.y <= f) {\n" +
                                "            myst.y += flag > 0. ? (.6-easingTime*.6)*direction : (-easingTime*.6*moveLoop)*direction;\n" +
                                "        }\n" +
                                "        else if (myst.y > f && myst.y <= g) {\n" +
                                "            myst.y += flag > 0. ? (.6-easingTime*.6)*direction : (-easingTime*.6*moveLoop)*direction;\n" +
                                "        }\n" +
                                "        else if (myst.y > g && myst.y <= h) {\n" +
                                "            myst.y += flag > 0. ? (.8-easingTime*.8)*direction : (-easingTime*.8*moveLoop)*direction;\n" +
                                "        }\n" +
                                "        else if (myst.y > h && myst.y <= i) {\n" +
                                "            myst.y += flag > 0. ? (1.2-easingTime*1.2)*direction : (-easingTime*1.2*moveLoop)*direction;\n" +
                                "        }\n" +
                                "        else if (myst.y > i && myst.y <= j) {\n" +
                                "            myst.y += flag > 0. ? (1.2-easingTime*1.2)*direction : (-easingTime*1.2*moveLoop)*direction;\n" +
                                "        }\n" +
                                "        else if (myst.y > j && myst.y <= k) {\n" +
                                "            myst.y += flag > 0. ? (.7-easingTime*.7)*direction : (-easingTime*.7*moveLoop)*direction;\n" +
                                "        }\n" +
                                "\n" +
                                "        myst = fract(myst);\n" +
                                "\n" +
                                "        if (easingTime <= .7) {\n" +
                                "            myst -= .5;\n" +
                                "            myst *= scaleUv(vec2(1.-.5*.1));\n" +
                                "            myst += .5;\n" +
                                "\n" +
                                "            vec3 texelColor = blur(myst, inputImageTexture2, .5-easingTime).rgb;\n" +
                                "            gl_FragColor = vec4(texelColor + leakColor + leakColor2, 1.);\n" +
                                "        } else {\n" +
                                "            vec3 texelColor = blur(myst, inputImageTexture, easingTime).rgb;\n" +
                                "            gl_FragColor = vec4(texelColor + leakColor + leakColor2, 1.);\n" +
                                "        }\n" +
                                "    }\n" +
                                "}");

                config.requiresCommonParam = true;
                config.duration = 1800;
                config.type = type;
                // Both entries are -1, which the shader turns into direction 1.
                config.commonFloats = new float[]{-1.0f, -1.0f};
                break;



            // Any code without a case, including 0 and 2, gets empty shaderSources, duration 0 and
            // null commonFloats. Callers can tell by type being CODE_UNSET.
            default:
                config.type = CODE_UNSET;
                break;
        }
        // Never null, even for unknown codes.
        return config;
    }


    /**
     * The default is the scroll, rotate and stretch transition, whose config carries four
     * commonFloats.
     */
    public static int getDefaultType() {
        return CODE_ONE;
    }

    /**
     * True only for 0. A freshly constructed ShaderConfig holds type 0 until something assigns it,
     * while createShader itself never stores 0.
     */
    public static boolean isZero(int code) {
        if (code == 0) {
            return true;
        }
        return false;
    }
}
