package app.render.shader;

/**
 * Holds the GLSL fragment shader for a rotate-and-stretch transition from inputImageTexture2 to
 * inputImageTexture, driven by the time, timeRange and commonParamVec4 uniforms.
 */
public class TransitionShaders {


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

}
