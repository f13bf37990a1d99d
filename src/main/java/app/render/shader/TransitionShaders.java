package app.render.shader;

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
}
