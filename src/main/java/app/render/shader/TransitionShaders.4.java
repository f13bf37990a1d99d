package app.render.shader;

/**
 * Holds the source of the leak transition fragment shader.
 */
public class TransitionShaders {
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
}
