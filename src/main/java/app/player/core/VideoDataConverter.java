/*
 * Maps video data objects to another model, and to a video key, through a static table of
 * Converter implementations keyed by each object's exact runtime class. setConverters installs the
 * table. convert3 and getVideoKey look up the matching converter and log a trace when none is
 * registered.
 */
package app.player.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频模型转换器
 */
public class VideoDataConverter {

    public static final String TAG = "VideoDataConverter";

    /**
     * Stays null until setConverters runs. convert3 with a non-null argument and getVideoKey both
     * dereference it without a guard, so setConverters must be called first.
     */
    public static Map<Class, Converter> converters;

    /**
     * Stores the given map itself, so entries added to that map later are seen by lookups.
     */
    public static void setConverters(HashMap<Class, Converter> converters) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8826, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, converters);
            return;
        }
        VideoDataConverter.converters = converters;
    }

    @Nullable
    public static <FROM,TO>TO convert3(FROM from){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8826, (short) 3);
        if (redirector != null) {
            return (TO) redirector.redirect((short) 3, from);
        }
        if (from == null) {
            return null;
        }
        // The lookup uses getClass, so a subclass instance does not match a converter registered
        // for its parent class.
        Converter converter = converters.get(from.getClass());
        if (converter == null) {
            LogTools.T("SimpleTracer", TAG, "", "not implement "+ from.getClass() +" Converter");
            return null;
        }
        return (TO) converter.convert(from);
    }

    /**
     * 获取视频的videoKey
     *
     * @param videoData 将数据转化成合适的videoData
     * @return 返回VideoKey
     */
    @NonNull
    public static String getVideoKey(Object videoData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8826, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, videoData);
        }
        // Unlike convert3, there is no null check here, so a null videoData fails at this line; a
        // missing converter yields an empty key.
        Converter converter = converters.get(videoData.getClass());
        if (converter == null) {
            LogTools.T("SimpleTracer", TAG, "", "not implement " + videoData.getClass() + " Converter");
            return "";
        }
        return converter.generateVideoKey(videoData);
    }

    public VideoDataConverter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8826, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public interface Converter<FROM, TO> {

        TO convert(FROM data);

        /**
         * 获取VideoKey 视频的Key
         *
         * @param data 数据
         * @return 返回VideoKey
         */
        String generateVideoKey(FROM data);
    }
}
