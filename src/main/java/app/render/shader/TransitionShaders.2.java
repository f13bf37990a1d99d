package app.render.shader;

/**
 * Holds the GLSL source for the cut transition shader, which blends two textures
 * along a sloped edge that moves across the frame.
 */
public class TransitionShaders {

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
}
