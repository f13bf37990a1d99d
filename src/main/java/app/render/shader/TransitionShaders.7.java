package app.render.shader;

// Integer codes and GLSL shader source strings used by transition effects.
public class TransitionShaders {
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

}
