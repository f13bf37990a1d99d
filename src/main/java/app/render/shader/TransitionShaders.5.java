package app.render.shader;

public class TransitionShaders {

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

}
