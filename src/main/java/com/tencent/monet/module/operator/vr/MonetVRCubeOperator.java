/*
 * Declares the operator typed "VRCube" and string key constants for its height, width, mode and
 * two matrices. It adds nothing beyond passing the type name to MonetOperator.
 */
package com.tencent.monet.module.operator.vr;

import com.tencent.monet.module.operator.common.MonetOperator;

public class MonetVRCubeOperator extends MonetOperator {
    public static final String OP_TYPE_NAME = "VRCube";

    public static final String CUBE_VR_HEIGHT_KEY = "cube_vr_height";

    public static final String CUBE_VR_WIDTH_KEY = "cube_vr_width";

    public static final String CUBE_VR_MODE_KEY = "cube_vr_mode";

    /**
     * The MV and MVP matrices use separate keys, so each matrix is addressed independently.
     */
    public static final String CUBE_VR_MV_MATRIX_KEY = "cube_vr_mv_matrix";

    public static final String CUBE_VR_MVP_MATRIX_KEY = "cube_vr_mvp_matrix";

    public MonetVRCubeOperator() {
        super(OP_TYPE_NAME);
    }
}
