/*
 * Answers questions about the device's codecs for a MediaFormat: whether any decoder or encoder
 * accepts it, how many instances one may run, and which codec name to use. Every query reads the
 * one MediaCodecList built in the static block, so the class must finish loading before any method
 * runs. The four name lookups go through findCodecName, which filters by direction, BlockedCodecs
 * and MIME type and then by vendor origin. Each member first asks PatchRedirectCenter for a
 * redirector under class id 8532, and a returned one handles the call instead of the body.
 */
package app.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.RequiresApi;

import media.extractor.TrackExtractor;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CodecSelector {
    @NotNull
    public static final CodecSelector instance;
    @NotNull
    public static final MediaCodecList codecList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15);
            // The patch takes over initialization; the fields keep their default value.
            instance = null;
            codecList = null;
        } else {
            instance = new CodecSelector();
            // Argument 0 is MediaCodecList.REGULAR_CODECS, so codecs that only serve tunneled or
            // secure playback are left out of every lookup in this class.
            codecList = new MediaCodecList(0);
        }
    }

    public CodecSelector() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    // Before API 29 a codec counts as vendor-made when it is an OMX component not provided by Google.
    private final boolean isNonGoogleOmx(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, name);
        }
        // Both prefix tests are case-sensitive, because the third argument turns ignoreCase off.
        // For example, "OMX.abc.decoder" gives true, while "OMX.google.h264.decoder" and
        // "c2.android.avc.decoder" both give false.
        return StringsKt.startsWith(name, "OMX", false) && !StringsKt.startsWith(name, "OMX.google", false);
    }

    /**
     * getMaxSupportedInstances exists only from API 23, which is why this method and both public
     * wrappers carry the same minimum level.
     */
    @RequiresApi(23)
    private final int getMaxInstances(MediaFormat mediaFormat, boolean isEncoder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, new Object[]{this, mediaFormat, Boolean.valueOf(isEncoder)});
        }
        // The MIME type comes from the format's "mime" key. Only the first codec in list order
        // that has the right direction and lists that type is consulted, even if later ones would
        // allow more instances. The result is 0 when no codec matches.
        String string = mediaFormat.getString("mime");
        for (MediaCodecInfo mediaCodecInfo : codecList.getCodecInfos()) {
            Intrinsics.checkNotNullExpressionValue(mediaCodecInfo, "codecList.codecInfos");
            if (mediaCodecInfo.isEncoder() == isEncoder && ArraysKt.contains(mediaCodecInfo.getSupportedTypes(), string)) {
                return mediaCodecInfo.getCapabilitiesForType(string).getMaxSupportedInstances();
            }
        }
        return 0;
    }

    private final String findCodecName(MediaFormat mediaFormat, boolean isEncoder, boolean vendor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13,
                    new Object[]{this, mediaFormat, Boolean.valueOf(isEncoder), Boolean.valueOf(vendor)});
        }
        String string = mediaFormat.getString("mime");
        String codecName = null;
        MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
        Intrinsics.checkNotNullExpressionValue(codecInfos, "codecList.codecInfos");
        // Candidates keep codec-list order, and that order decides which name the second loop
        // returns.
        ArrayList<MediaCodecInfo> candidates = new ArrayList<>();
        for (MediaCodecInfo mediaCodecInfo : codecInfos) {
            boolean matches = false;
            if (mediaCodecInfo.isEncoder() == isEncoder) {
                // The blocked list is fetched from the shared BlockedCodecs instance for each
                // codec. An exact name match drops the codec before its supported types are even
                // looked at.
                String[] blocked = BlockedCodecs.instance.getBlockedCodecs();
                String name = mediaCodecInfo.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                if (!ArraysKt.contains(blocked, name)) {
                    String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                    Intrinsics.checkNotNullExpressionValue(supportedTypes, "it.supportedTypes");
                    if (ArraysKt.contains(supportedTypes, string)) {
                        matches = true;
                    }
                }
            }
            if (matches) {
                candidates.add(mediaCodecInfo);
            }
        }
        // The last matching codec wins; from API 29 on the platform's vendor flag is checked first.
        for (MediaCodecInfo mediaCodecInfo : candidates) {
            // Because later matches overwrite codecName, the last qualifying candidate wins. For
            // example, on API 29+ with vendor true and candidates X then Y both flagged as vendor,
            // codecName becomes X and then Y, so Y is returned.
            if (Build.VERSION.SDK_INT >= 29 && mediaCodecInfo.isVendor() == vendor) {
                codecName = mediaCodecInfo.getName();
                // Skipping the name test means that on API 29+ a matching flag alone is enough.
                continue;
            }
            String name = mediaCodecInfo.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            // Below API 29 the name test alone decides. With vendor false,
            // "OMX.google.h264.decoder" qualifies and "OMX.abc.decoder" does not.
            if (instance.isNonGoogleOmx(name) == vendor) {
                codecName = mediaCodecInfo.getName();
            }
        }
        // The result is null when the list had no candidate or none passed a test, and the public
        // callers return it unchanged.
        return codecName;
    }

    public final boolean supportsDecoder(@NotNull MediaFormat mediaFormat) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, mediaFormat);
        }
        Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
        // The whole match is left to the platform, which checks the MIME type and any format keys
        // that are present. BlockedCodecs is not consulted here, so a listed codec can still make
        // this return true.
        if (codecList.findDecoderForFormat(mediaFormat) != null) {
            return true;
        }
        return false;
    }

    public final boolean supportsDecoderFile(@Nullable String path) throws IOException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, path);
        }
        // A null path answers false without opening anything. Otherwise the IOException this
        // method declares is passed on to the caller.
        if (path == null) {
            return false;
        }
        // Only the format returned by getVideoFormat is tested against the decoders.
        if (codecList.findDecoderForFormat(new TrackExtractor(path).getVideoFormat()) != null) {
            return true;
        }
        return false;
    }

    public final boolean supportsEncoder(@NotNull MediaFormat mediaFormat) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, mediaFormat);
        }
        Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
        if (codecList.findEncoderForFormat(mediaFormat) != null) {
            return true;
        }
        return false;
    }

    public final boolean supportsEncoderFile(@Nullable String path) throws IOException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, path);
        }
        if (path == null) {
            return false;
        }
        // The steps are the same as in supportsDecoderFile, except that an encoder must accept the
        // format read from the file.
        if (codecList.findEncoderForFormat(new TrackExtractor(path).getVideoFormat()) != null) {
            return true;
        }
        return false;
    }

    @RequiresApi(23)
    public final int getMaxDecoderInstances(@NotNull MediaFormat mediaFormat) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this, mediaFormat);
        }
        Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
        // Passing false selects decoders in getMaxInstances, while the encoder variant below
        // passes true.
        return getMaxInstances(mediaFormat, false);
    }

    @RequiresApi(23)
    public final int getMaxEncoderInstances(@NotNull MediaFormat mediaFormat) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this, mediaFormat);
        }
        Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
        return getMaxInstances(mediaFormat, true);
    }

    @Nullable
    public final String findDecoderName(@NotNull MediaFormat mediaFormat) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this, mediaFormat);
        }
        Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
        // Passes direction false and vendor true, which asks for a vendor codec by the platform
        // flag on API 29+ or by the OMX name test before that.
        return findCodecName(mediaFormat, false, true);
    }

    @Nullable
    public final String findEncoderName(@NotNull MediaFormat mediaFormat) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this, mediaFormat);
        }
        Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
        // This is the encoder counterpart of findDecoderName, with direction true and vendor true.
        return findCodecName(mediaFormat, true, true);
    }

    @Nullable
    public final String findNonVendorDecoderName(@NotNull MediaFormat mediaFormat) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this, mediaFormat);
        }
        Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
        // With vendor false, below API 29 any name that is not a non-Google OMX one can be
        // returned, for example "c2.android.avc.decoder".
        return findCodecName(mediaFormat, false, false);
    }

    @Nullable
    public final String findNonVendorEncoderName(@NotNull MediaFormat mediaFormat) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8532, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this, mediaFormat);
        }
        Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
        // This is the encoder counterpart, with direction true and vendor false, and it returns
        // null when no encoder passes.
        return findCodecName(mediaFormat, true, false);
    }
}
