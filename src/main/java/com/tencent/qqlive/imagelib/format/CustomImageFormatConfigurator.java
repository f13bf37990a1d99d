/*
 * Registers the custom image formats with Fresco. addCustomDrawableFactories adds drawable
 * factories for SVG and simple SharpP images to a Drawee config builder. createImageDecoderConfig
 * builds a decoder config that pairs each format with its format checker and decoder. SVG,
 * animated SharpP and simple SharpP are registered on every API level, and HEIF only on API 28
 * (Android P) and above.
 */
package com.tencent.qqlive.imagelib.format;

import android.content.Context;
import android.os.Build;

import com.facebook.drawee.backends.pipeline.DraweeConfig;

public class CustomImageFormatConfigurator {

    public static void addCustomDrawableFactories(Context context, DraweeConfig.Builder builder) {
        // 生成Drawable时创建自定义的Drawable
        builder.addCustomDrawableFactory(new SVGDecoder.SvgDrawableFactory());
        // Unlike the SVG factory, the SharpP factory is built with the caller's Context.
        builder.addCustomDrawableFactory(new SharpPSimple.SharpPDrawableFactory(context));
    }

    public static com.facebook.imagepipeline.decoder.ImageDecoderConfig createImageDecoderConfig(Context context) {
        // 自定义解码器
        com.facebook.imagepipeline.decoder.ImageDecoderConfig.Builder imageDecoderConfigBuilder = com.facebook.imagepipeline.decoder.ImageDecoderConfig.newBuilder();
        // 传入自定义的ImageFormat.FormatChecker和ImageDecoder实现解码
        imageDecoderConfigBuilder.addDecodingCapability(SVGDecoder.SVG_FORMAT, new SVGDecoder.SvgFormatChecker(), new SVGDecoder.SvgDecoder());
        imageDecoderConfigBuilder.addDecodingCapability(SharpPAnim.SHARPP_ANIM_FORMAT, new SharpPAnim.SharpPAnimFormatChecker(), new SharpPAnim.FrescoSharpPDecoder());
        imageDecoderConfigBuilder.addDecodingCapability(SharpPSimple.SHARPP_SIMPLE_FORMAT, new SharpPSimple.SharpPSimpleFormatChecker(), new SharpPSimple.SharpPSimpleDecoder());
        // 创建HEIF图片解码类，api>=28才开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // HeifImageDecoder hands the stream to BitmapFactory, which decodes HEIF only from
            // Android P, so the format is registered only behind this check.
            imageDecoderConfigBuilder.addDecodingCapability(HeifDecoder.HEIF_FORMAT, new HeifDecoder.HeifFormatChecker(), new HeifDecoder.HeifImageDecoder());
        }
        return imageDecoderConfigBuilder.build();
    }
}
