/*
 * Renders panoramic video through a two-step graph: a cube operator feeds a barrel-distortion
 * operator. The constructor wires the operators and creates the matrix calculator with a
 * calibration callback. setCommonParameters keeps only the surface size. Each
 * getModuleProcessParams call passes that size to the calculator and calls k(). It then emits the
 * sizes, the barrel-distortion switch and two matrices as text for both operators. The other
 * public methods forward to the calculator or store the VR type.
 */
package com.tencent.monet.module;

import android.opengl.Matrix;

import com.tencent.monet.api.module.singleinput.IMonetVRCubeModule;
import com.tencent.monet.module.operator.common.MonetOperator;
import com.tencent.monet.module.operator.common.MonetOperatorData;
import com.tencent.monet.module.operator.vr.MonetVRBarrelDistortionOperator;
import com.tencent.monet.module.operator.vr.MonetVRCubeOperator;
import com.tencent.monet.process.core.MonetProcessParams;

import java.util.ArrayList;
import java.util.Arrays;

import u.y.n.i.c_2;
import u.y.n.i.h;

/**
 * 全景视频模块
 */
@MonetModuleInner.ModuleAnnotation("MonetVRCubeModule")
public class MonetVRCubeModule
        extends MonetModuleInner
        implements IMonetVRCubeModule {
    public static final String TAG = "MonetVRCubeModule";

    public static final String MODULE_INPUT = "vr_cube_input";
    public static final String MODULE_NAME = "MonetVRCube";

    /**
     * Created at field initialisation so the constructor can wire it in setUpOps.
     */
    public MonetVRCubeOperator mCubeOperator = new MonetVRCubeOperator();
    public MonetVRBarrelDistortionOperator mBarrelDistortionOperator = new
                                                MonetVRBarrelDistortionOperator();

    public static final float CONSTANT_ANGLE_MIN = 0.03f;

    public static final MonetOperatorData
            INPUT_DATA = new MonetOperatorData(MODULE_INPUT, 5);

    public h mVRMatrixCalculator;

    /**
     * Only 2 turns on barrel distortion; every other value sends 0.
     */
    public int mVRType = 1;

    public MonetVRCubeModule() {
        super(MODULE_NAME, INPUT_DATA);
        setUpOps();
        setUpVRMatrix();
    }

    private void setUpOps() {
        mCubeOperator.addInput(MonetVRCubeModule.INPUT_DATA);
        mBarrelDistortionOperator.addInput(mCubeOperator.getOutput().get(0));
    }

    private void setUpVRMatrix() {
        mVRMatrixCalculator = new h();
        // Builds a column-major 4x4 matrix. rotateM post-multiplies, so the result is
        // identity·Rz(aziDiff)·Rx(90°). For example, aziDiff 0 gives a plain 90-degree rotation
        // about x.
        mVRMatrixCalculator.g(new h.a_2() {
            @Override
            public float[] calibrateModelWithAziDiff(float aziDiff) {
                float[] calibrationModelMatrix = new float[16];
                Matrix.setIdentityM(calibrationModelMatrix, 0);
                Matrix.rotateM(calibrationModelMatrix, 0, aziDiff, 0f, 0f, 1f);
                Matrix.rotateM(calibrationModelMatrix, 0, 90f, 1f, 0f, 0f);
                return calibrationModelMatrix;
            }
        });
    }

    @Override
    public void setCommonParameters(String key, String value) {
        // Other keys are dropped. A null key throws NullPointerException from equals.
        if (key.equals("surface_width")
                || key.equals("surface_height")) {
            mModuleCommonParams.put(key, value);
        }
    }

    private void updateSurfaceSize() {
        // Both surface values must already be set: a missing or non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        int surfaceWidth = Integer.parseInt(mModuleCommonParams.get("surface_width"));
        int surfaceHeight = Integer.parseInt(mModuleCommonParams.get("surface_height"));
        this.mVRMatrixCalculator.e(surfaceWidth, surfaceHeight);
    }

    @Override
    public void moduleWillRemove() {
        c_2.g(TAG, "module will remove, stop sensor");
        mVRMatrixCalculator.o();
    }

    /**
     * 开启/关闭传感器
     *
     * @param isEnable 是否开启传感器
     */
    @Override
    public void enableSensor(boolean isEnable) {
        mVRMatrixCalculator.h(isEnable);
    }

    /**
     * 设置VR渲染类型
     *
     * @param vrType VR渲染类型，为2时开启桶形畸变
     */
    @Override
    public synchronized void setVRType(int vrType) {
        mVRType = vrType;
    }

    /**
     * 设置VR模块视角数据，调用后，相机视角将按照参数做相应旋转
     * @param angleX 绕X轴角度
     * @param angleY 绕Y轴角度
     * @param angleZ 绕Z轴角度
     */
    @Override
    public void doRotate(float angleX, float angleY, float angleZ) {
        mVRMatrixCalculator.d(angleX, angleY, angleZ);
    }

    private ArrayList<MonetProcessParams> getVRParamsList() {
        ArrayList<MonetProcessParams> params = new ArrayList<>();
        // For example, mVRType 2 sends "1" and mVRType 1 sends "0".
        final int LITTLE_PLANET_ENABLE = mVRType == 2 ? 1 : 0;
        params.add(createMonetParam(mBarrelDistortionOperator,"enable_barrel_distortion",
                Integer.toString(LITTLE_PLANET_ENABLE)));
        // Surface sizes go to both operators as the raw strings stored by setCommonParameters.
        params.add(createMonetParam(mCubeOperator,"cube_vr_width",
                mModuleCommonParams.get("surface_width")));
        params.add(createMonetParam(mCubeOperator,"cube_vr_height",
                mModuleCommonParams.get("surface_height")));
        params.add(createMonetParam(mBarrelDistortionOperator,"barrel_distortion_width",
                mModuleCommonParams.get("surface_width")));
        params.add(createMonetParam(mBarrelDistortionOperator,"barrel_distortion_height",
                mModuleCommonParams.get("surface_height")));
        // Matrices are sent as Arrays.toString text such as "[1.0, 0.0, ...]".
        params.add(createMonetParam(mCubeOperator, "cube_vr_mvp_matrix",
                Arrays.toString(this.mVRMatrixCalculator.m())));
        params.add(createMonetParam(mBarrelDistortionOperator, "barrel_distortion_mvp_matrix",
                Arrays.toString(this.mVRMatrixCalculator.l())));
        return params;
    }

    @Override
    public ArrayList<MonetOperator> build() {
        ArrayList<MonetOperator> operators = new ArrayList<>();
        try {
            operators.add(mCubeOperator);
            operators.add(mBarrelDistortionOperator);
        } catch (Exception ex) {
            c_2.f(TAG, "build protocol, ex=" + ex.toString());
        }
        return operators;
    }

    @Override
    public ArrayList<MonetProcessParams> getModuleProcessParams() {
        // The surface size is handed over and k() is called before m() and l() are read in
        // getVRParamsList.
        updateSurfaceSize();
        mVRMatrixCalculator.k();
        return getVRParamsList();
    }

    @Override
    public String getModuleType() {
        return TAG;
    }

    public MonetProcessParams createMonetParam(MonetOperator op, String type, String value) {
        return new MonetProcessParams(op.getOpIdentifier(), type, value);
    }
}
