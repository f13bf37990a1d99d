/*
 * Declares the operator typed "DolbyVisionColorManagement" and publishes eight string key
 * constants, each lower-case and prefixed "dolby_vision_", for addressing settings of this
 * operator. The class holds no state and adds nothing beyond passing its type name to
 * MonetOperator.
 */
package com.tencent.monet.module.operator.dolbyvision;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetDolbyVisionColorManagementOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "DolbyVisionColorManagement";

    public static final String DOLBY_VISION_CODEC_FLUSH = "dolby_vision_codec_flush";

    public static final String DOLBY_VISION_PQ_MODE = "dolby_vision_pq_mode";

    public static final String DOLBY_VISION_TRANSFORM_MATRIX = "dolby_vision_transform_matrix";

    /**
     * The constant name spells licence but its value spells license, so matching must use the
     * value as written.
     */
    public static final String DOLBY_VISION_SETUP_LICENCE="dolby_vision_license";

    public static final String DOLBY_VISION_SETUP_CONFIG_BUFFER="dolby_vision_config_buffer";

    /**
     * The key's own text fixes the unit of the packet PTS as milliseconds.
     */
    public static final String DOLBY_VISION_PACKET_PTS_MS="dolby_vision_packet_pts_ms";

    public static final String DOLBY_VISION_CCID="dolby_vision_ccid";

    public static final String DOLBY_VISION_PROFILE="dolby_vision_profile";

    public MonetDolbyVisionColorManagementOperator() {
        super(OP_TYPE_NAME);
    }
}
