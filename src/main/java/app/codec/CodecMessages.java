/*
 * Collects fixed Chinese user-facing texts for codec failures: a task put into the wrong decoder
 * and decoded again, the device's codec instance limit reached, an internal codec error, an
 * unparsable media format, an unsupported media type and an unavailable format type. Being
 * compile-time constants, they are read without running the static block, whose redirector check
 * only decides whether the shared instance is created.
 */
package app.codec;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

public final class CodecMessages {
    @NotNull
    public static final CodecMessages instance;
    @NotNull
    public static final String wrongDecoderMessage = "编解码任务被加入至错误的解码器中, 将重新进行解码";
    @NotNull
    public static final String maxInstancesReachedMessage = "达到当前音视频类型设备最大支持编解码器实例数量";
    @NotNull
    public static final String internalErrorMessage = "编解码器发生内部错误";
    @NotNull
    public static final String unparsableFormatMessage = "媒体格式无法解析";
    @NotNull
    public static final String unsupportedTypeMessage = "该音视频类型不支持编解码";
    @NotNull
    public static final String formatTypeUnavailableMessage = "无法获取音视频格式类型";

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8525, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            // The patch takes over initialization; the field keeps its default value.
            instance = null;
        } else {
            instance = new CodecMessages();
        }
    }

    public CodecMessages() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8525, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
