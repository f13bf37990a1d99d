/*
 * Runs frames through a super-resolution operator graph. loadSRModel must succeed first: it checks
 * the model and description files, reads the description JSON, requires resource_version 5, pulls
 * out the shapes, engine config and scale, loads the native library, sets up the SR operator to
 * get a session id, and wires seven operators. After a successful load, getModuleProcessParams
 * sends the setup parameters once. On each call it also sends any display or passthrough values
 * changed since the last call. The setters only record a value and raise a flag, and the flag is
 * cleared once its parameter is emitted.
 */
package com.tencent.monet.module;

import android.text.TextUtils;

import com.tencent.monet.api.data.MonetTVMSRModelInfo;
import com.tencent.monet.api.module.singleinput.IMonetTVMSuperResolutionModule;
import com.tencent.monet.module.operator.common.MonetOperator;
import com.tencent.monet.module.operator.common.MonetOperatorData;
import com.tencent.monet.module.operator.tvmsr.MonetTVMCropOperator;
import com.tencent.monet.module.operator.tvmsr.MonetTVMMergeYOperator;
import com.tencent.monet.module.operator.tvmsr.MonetTVMPaddingOperator;
import com.tencent.monet.module.operator.tvmsr.MonetTVMRGB2XOperator;
import com.tencent.monet.module.operator.tvmsr.MonetTVMRotation270Operator;
import com.tencent.monet.module.operator.tvmsr.MonetTVMRotation90Operator;
import com.tencent.monet.module.operator.tvmsr.MonetTVMSuperResolutionOperator;
import com.tencent.monet.process.common.MonetCommonParams;
import com.tencent.monet.process.common.MonetNativeLibraryLoader;
import com.tencent.monet.process.core.MonetProcessParams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import u.y.n.f.h;
import u.y.n.i.c_2;
import u.y.n.i.g;

/**
 * TVMSR超分Module。
 */
@MonetModuleInner.ModuleAnnotation("MonetTMESuperResolutionModule")
public class MonetTVMSuperResolutionModule extends MonetModuleInner
        implements IMonetTVMSuperResolutionModule {
    /**
     * Also returned by getModuleType and used as the tag in every c_2 call here.
     */
    public static final String TAG = "MonetTVMSuperResolutionModule";

    /**
     * Name of the shared input descriptor that feeds the 90-degree rotation, the merge and the
     * 270-degree rotation operators.
     */
    public static final String MODULE_INPUT = "super_resolution_input_TVM";
    public static final String MODULE_NAME = "SuperResolution_TVM";

    // tvm model param
    public static final float TVM_ENGINE_SHUT_DOWN_POSITION = 0.01F;
    // 模型中支持的shape参数统一为shapes，并且和engine区分开，单独传递给透传参数列表中。
    public static final String TVM_MODEL_SHAPES_KEY = "shapes";
    /**
     * Object in the description JSON that holds resource_version, shapes and scale; the engine
     * settings sit beside it under engine_config.
     */
    public static final String TVM_MODEL_CONFIG_KEY = "model_config";
    // 模型中的engine和model区分开，engine也就是传递给SDK进行engine创建的参数，
    // engine的参数为json格式，当前包括GPU和NPU两种参数。
    public static final String TVM_ENGINE_CONFIG_KEY = "engine_config";
    /**
     * parseEngineConfig writes this key and TVM_GPU_MODE only when enable_npu is false, always
     * setting exactly one of the two to true.
     */
    public static final String TVM_SHARE_TEXTURE_MODE = "enable_gpu_shared_mem";
    public static final String TVM_GPU_MODE = "enable_gpu";
    public static final String TVM_NPU_MODE = "enable_npu";
    // tvm passthrough
    public static final String TVM_MODEL_SHAPE_KEY = "model_shape_key";
    /**
     * Sent with the scale string to both the RGB2x and crop operators, and only when the scale is
     * non-empty.
     */
    public static final String TVM_MODEL_SCALE_KEY = "model_scale";
    /**
     * loadSRModel returns false unless this value in model_config equals 5.
     */
    public static final String TVM_VERSION_KEY = "resource_version";
    public static final String TVM_SESSION_ID_KEY = "sr_session_id";
    /**
     * The passthrough flag goes under this key to both the SR operator and the merge operator.
     */
    public static final String TVM_PASSTHROUGH_KEY = "tvm_passthrough_key";
    /**
     * The separate mode, separate ratio and separate line keys are sent only to the merge
     * operator.
     */
    public static final String TVM_SEPARATE_MODE_KEY = "tvm_separate_mode_key";
    public static final String TVM_SEPARATE_RATIO_KEY = "tvm_separate_ratio_key";
    public static final String TVM_SCALE = "scale";
    public static final String TVM_SEPARATE_LINE_ENABLE_KEY = "tvm_separate_line_enable_key";

    /**
     * Static, so every module instance and every operator wired to it share one input descriptor.
     */
    public static final MonetOperatorData INPUT_DATA =
            new MonetOperatorData(MODULE_INPUT, 5);

    /**
     * The six operators below stay null until loadSRModel reaches setUpOps.
     */
    public MonetOperator mRotation90Op;
    public MonetOperator mPaddingOp;
    public MonetOperator mRGB2xOp;
    public MonetOperator mMergeOp;
    public MonetOperator mCropOp;
    public MonetOperator mRotation270Op;
    /**
     * Created in loadSRModel before setUpOps, because setUpOps wires its input and output.
     */
    public MonetTVMSuperResolutionOperator mTvmSrOp;

    /**
     * True only after setup returned a non-zero session id. It blocks a second loadSRModel call
     * and gates the setup parameters.
     */
    public boolean mTVMSettled = false;
    /**
     * Makes getTVMSetupParams emit its list only once per module.
     */
    public boolean mTVMSetupParamConfigured = false;
    public long mTVMSessionId = 0;
    public String mTVMModelScale = null;

    /**
     * Each value/flag pair below is written by a setter and flagged; getTVMNormalParams sends the
     * value once and clears the flag.
     */
    public boolean mIsSeparatePositionChanged = false;
    public float mDisplaySeparatePosition = 1.0f;

    public boolean mIsSeparateLineChanged = false;
    public int mSeparateLineEnable = 0;

    public boolean mIsPassthroughChanged = false;
    public int mPassthrough = 0;

    public MonetTVMSRModelDetailInfo mModelInfo;
    public String mTVMModelShape;
    /**
     * Static, so the directory path is built on the first load and reused by all instances.
     */
    public static String mCacheDirectory;

    public static final String TVM_SHARED_TEXTURE_INNER_DEVICE_BLACK_LIST =
            "";

    public int mDisplaySeparateMode = 1;
    public boolean mIsSeparateModeChanged = false;

    public MonetTVMSuperResolutionModule() {
        super(MODULE_NAME, INPUT_DATA);
    }

    /**
     * Lists operators in the same order as the data path wired in setUpOps. The fields are added
     * as they stand, so before a load they are null.
     */
    @Override
    public ArrayList<MonetOperator> build() {
        ArrayList<MonetOperator> operators = new ArrayList<>();
        try {
            operators.add(mRotation90Op);
            operators.add(mPaddingOp);
            operators.add(mRGB2xOp);
            operators.add(mTvmSrOp);
            operators.add(mMergeOp);
            operators.add(mCropOp);
            operators.add(mRotation270Op);

        } catch (Exception ex) {
            c_2.f(TAG, "build protocol, ex=" + ex.toString());
        }
        return operators;
    }

    @Override
    public ArrayList<MonetProcessParams> getModuleProcessParams() {
        ArrayList<MonetProcessParams> param = new ArrayList<>();
        // Setup parameters come before the per-change parameters. Each call returns only what has
        // not already been sent, so a call with nothing pending returns an empty list.
        param.addAll(getTVMSetupParams());
        param.addAll(getTVMNormalParams());

        return param;
    }

    @Override
    public String getModuleType() {
        return TAG;
    }

    // =======================override=====================>

    /**
     * 设置对比分割模式，该参数只下发给Merge算子
     *
     * @param mode 分割模式，只接受1或2，其他值忽略。
     */
    @Override
    public void setSeparateMode(int mode) {
        // For example, 3 is ignored and leaves both the stored mode and the change flag untouched.
        if (mode != 1
                && mode != 2) {
            return;
        }
        mDisplaySeparateMode = mode;
        mIsSeparateModeChanged = true;
    }

    @Override
    public boolean loadSRModel(MonetTVMSRModelInfo model)
            throws IllegalStateException, IllegalArgumentException {
        // After a failed load the flag stays false, so loadSRModel may be called again. After a
        // successful load it throws.
        if (mTVMSettled) {
            throw new IllegalStateException("call setup more than once");
        } else {
            c_2.g(TAG, "start initialize tvm sr engine, "
                    + "version:" + "5");
            c_2.g(TAG, "tvmsr model path:" + model.getModelPath()
                    + ", desc path:" + model.getDescPath()
                    + ", type:" + model.getSRType());
            // An invalid model throws instead of returning false, unlike the version and shape
            // checks below.
            if (!isValidMonetTVMSRModelInfo(model)) {
                throw new IllegalArgumentException("load invalid tvmsr model");
            }
            mModelInfo = new MonetTVMSRModelDetailInfo(
                    model.getModelPath(), model.getDescPath(), model.getSRType());
            try {
                String mTVMModelDescJsonStr =
                        loadModelDescriptionJsonFile(model.getDescPath());
                JSONObject obj = new JSONObject(mTVMModelDescJsonStr);
                c_2.g(TAG, "desc json: " + obj.toString());
                JSONObject mModelConfigObj = obj.getJSONObject(TVM_MODEL_CONFIG_KEY);
                int version = mModelConfigObj.optInt(TVM_VERSION_KEY);
                // optInt yields 0 when resource_version is absent, so a missing key fails this
                // check too.
                if (version != Integer.parseInt("5")) {
                    c_2.f(TAG, "tvmsr resource_version is not match!");
                    return false;
                }
                String modelShapesString = parseModelShapes(mModelConfigObj);
                // parseModelShapes returns "" when model_config has no shapes array, which lands
                // here.
                if (modelShapesString == null || TextUtils.isEmpty(modelShapesString)) {
                    c_2.f(TAG, "tvmsr model shapes invalid");
                    return false;
                }
                mModelInfo.setModelShape(modelShapesString);
                // getJSONObject throws JSONException when engine_config is absent, and the catch
                // below receives it.
                String engineConfigString =
                        parseEngineConfig(obj.getJSONObject(TVM_ENGINE_CONFIG_KEY));
                mModelInfo.setEngineConfig(engineConfigString);
                // optString gives "" when scale is absent; getTVMSetupParams then skips both scale
                // parameters.
                String scale = mModelConfigObj.optString(TVM_SCALE);
                mModelInfo.setModelScale(scale);
            } catch (JSONException | IOException e) {
                c_2.f(TAG, "parseModelDescriptionJsonFile:" + e.toString());
            }

            // The external native library has to load before the SR operator is set up.
            if (!MonetNativeLibraryLoader.loadExternalLib()) {
                c_2.f(TAG, "loadExternalLib is failed.");
                return false;
            }

            // Copied into fields so getTVMSetupParams can emit them later without touching
            // mModelInfo.
            mTVMModelShape = mModelInfo.getModelShape();
            mTVMModelScale = mModelInfo.getModelScale();

            mTvmSrOp = new MonetTVMSuperResolutionOperator();
            // The returned session id doubles as the success signal: 0 leaves the module
            // unsettled.
            mTVMSessionId =  mTvmSrOp.setup(model.getModelPath(), getCacheDirectory(),
                    mModelInfo.getEngineConfig());
            c_2.g(TAG, "tvmsr ssid:" + mTVMSessionId);

            // Wiring runs even when the session id is 0, so the operator fields are filled either
            // way.
            setUpOps();

            mTVMSettled = (mTVMSessionId != 0);
            return mTVMSettled;
        }
    }

    /**
     * 设置模块是否透传，开启后处理图像直接透传
     *
     * @param passthrough 是否透传，true 开启透传，false 非透传
     */
    @Override
    public void setModulePassthrough(boolean passthrough) {
        // Stored as 1 or 0 because it is sent as integer text.
        mPassthrough = passthrough ? 1 : 0;
        mIsPassthroughChanged = true;
    }

    /**
     * 设置对比分割线是否显示，该参数只下发给Merge算子
     *
     * @param value 是否显示分割线 true 显示 false 不显示
     */
    @Override
    public void showSeparateLine(boolean value) {
        mSeparateLineEnable = value ? 1 : 0;
        mIsSeparateLineChanged = true;
    }

    /**
     * 设置对比分割的比例
     *
     * @param position 显示对比分割的位置，[0,1]，超出范围忽略；小于0.01时模块短路透传;
     *                 该参数只下发给Merge算子
     */
    @Override
    public void setSeparateRatio(float position) {
        // Values outside [0,1] change nothing: no bypass change, no stored position.
        if (position > 1.0 || position < 0 ) {
            return;
        }
        // For example, 0.005 turns bypass on and keeps the old position, while 0.5 turns bypass
        // off and flags 0.5 for the merge operator.
        if (position < TVM_ENGINE_SHUT_DOWN_POSITION) {
            super.setBypassEnabled(true);
        } else {
            super.setBypassEnabled(false);
            mDisplaySeparatePosition = position;
            mIsSeparatePositionChanged = true;
        }
    }

    // =======================override=====================<

    private boolean isSharedTextureSupported() {
        // Returns false when g.b accepts the blacklist string; otherwise the result of h.h()
        // decides.
        if (g.b(TVM_SHARED_TEXTURE_INNER_DEVICE_BLACK_LIST)) {
            c_2.f(TAG, "[supportsSharedTexture] device model is in inner blacklist.");
            return false;
        }
        return h.h();
    }

    private boolean isValidMonetTVMSRModelInfo(MonetTVMSRModelInfo model) {
        if (model == null) {
            c_2.f(TAG, "model is null.");
            return false;
        }
        // Both paths must be non-empty and name files that exist on disk.
        boolean isModelFileExist = !TextUtils.isEmpty(model.getModelPath())
                && new File(model.getModelPath()).exists();
        boolean isModelDescFileExist = !TextUtils.isEmpty(model.getDescPath())
                && new File(model.getDescPath()).exists();
        int type = model.getSRType();
        // Only SR types 2, 4 and 1000 pass; any other value makes the model invalid.
        boolean isSRTypeSupport = type == 2
                || type == 4
                || type == 1000;
        return isSRTypeSupport && isModelFileExist && isModelDescFileExist;
    }

    /**
     * Reads line by line and appends "\n" to each line, so the result ends with a newline. Closing
     * the reader closes the file stream it wraps.
     */
    private String loadModelDescriptionJsonFile(String descPath) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(descPath);
        StringBuilder result = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(
                new InputStreamReader(fileInputStream))) {
            String str;
            while ((str = bf.readLine()) != null) {
                result.append(str).append("\n");
            }
        }
        return result.toString();
    }

    private String parseEngineConfig(JSONObject obj) {
        if (obj == null) {
            return "";
        }
        try {
            // When enable_npu is true the object is returned unchanged. Otherwise shared memory or
            // plain GPU is chosen by isSharedTextureSupported.
            boolean isUseNpu = obj.optBoolean(TVM_NPU_MODE);
            // 优先判断是否使用npu
            if (!isUseNpu) {
                if (isSharedTextureSupported()) {
                    obj.put(TVM_SHARE_TEXTURE_MODE, true);
                    obj.put(TVM_GPU_MODE, false);
                } else {
                    obj.put(TVM_SHARE_TEXTURE_MODE, false);
                    obj.put(TVM_GPU_MODE, true);
                }
            }
        } catch (JSONException e) {
            c_2.f(TAG, "parseEngineConfig:" + e.toString());
        }
        return obj.toString();
    }

    /**
     * Returns only {"shapes":[...]} so other model_config keys are not passed on; a null object, a
     * missing array or an error gives "".
     */
    private String parseModelShapes(JSONObject obj) {
        if (obj == null) {
            return "";
        }
        try {
            JSONArray tvmModelShapes = obj.optJSONArray(TVM_MODEL_SHAPES_KEY);
            if (tvmModelShapes == null) {
                return "";
            }
            JSONObject shapesObj = new JSONObject();
            shapesObj.put(TVM_MODEL_SHAPES_KEY, tvmModelShapes);
            return shapesObj.toString();
        } catch (JSONException e) {
            c_2.f(TAG, "parseModelShapes:" + e.toString());
            return "";
        }
    }

    /**
     * Needs mTvmSrOp already created. The padded frame feeds both RGB2x and SR. Merge takes RGB2x,
     * SR and the original input. Crop takes the rotated frame and the merge output. The 270-degree
     * rotation takes the original input and the crop output.
     */
    private void setUpOps() {
        // 拼装数据
        // 旋转
        mRotation90Op = new MonetTVMRotation90Operator();
        // 补边
        mPaddingOp = new MonetTVMPaddingOperator();
        // 通道分裂
        mRGB2xOp = new MonetTVMRGB2XOperator();
        // merge处理
        mMergeOp = new MonetTVMMergeYOperator();
        // 裁边
        mCropOp = new MonetTVMCropOperator();
        // 旋转
        mRotation270Op = new MonetTVMRotation270Operator();

        mRotation90Op.addInput(MonetTVMSuperResolutionModule.INPUT_DATA);
        mPaddingOp.addInput(mRotation90Op.getOutput().get(0));
        mRGB2xOp.addInput(mPaddingOp.getOutput().get(0));
        mTvmSrOp.addInput(mPaddingOp.getOutput().get(0));
        mMergeOp.addInput(mRGB2xOp.getOutput().get(0));
        mMergeOp.addInput(mTvmSrOp.getOutput().get(0));
        // Merge receives three inputs in this order: RGB2x output, SR output, then the module
        // input.
        mMergeOp.addInput(MonetTVMSuperResolutionModule.INPUT_DATA);
        mCropOp.addInput(mRotation90Op.getOutput().get(0));
        mCropOp.addInput(mMergeOp.getOutput().get(0));
        mRotation270Op.addInput(MonetTVMSuperResolutionModule.INPUT_DATA);
        mRotation270Op.addInput(mCropOp.getOutput().get(0));
    }

    /**
     * The parameter is addressed to the operator by its identifier, so it reaches only that
     * operator.
     */
    private MonetProcessParams createMonetParam(MonetOperator op, String key, String value) {
        return new MonetProcessParams(op.getOpIdentifier(), key, value);
    }

    /**
     * 生成发生变化的分割比例、分割线、分割模式和透传参数，下发后清除变化标记
     *
     * @return        返回预处理好的参数列表
     */
    private ArrayList<MonetProcessParams> getTVMNormalParams() {
        ArrayList<MonetProcessParams> paramList = new ArrayList<>();
        if (mIsSeparatePositionChanged) {
            paramList.add(createMonetParam(mMergeOp, TVM_SEPARATE_RATIO_KEY,
                    Float.toString(mDisplaySeparatePosition)));
            mIsSeparatePositionChanged = false;
        }
        if (mIsSeparateLineChanged) {
            paramList.add(createMonetParam(mMergeOp, TVM_SEPARATE_LINE_ENABLE_KEY,
                    Integer.toString(mSeparateLineEnable)));
            mIsSeparateLineChanged = false;
        }
        if (mIsSeparateModeChanged) {
            paramList.add(createMonetParam(mMergeOp, TVM_SEPARATE_MODE_KEY,
                    Integer.toString(mDisplaySeparateMode)));
            mIsSeparateModeChanged = false;
        }
        // Passthrough is sent to both the SR and merge operators under the same key.
        if (mIsPassthroughChanged) {
            paramList.add(createMonetParam(mTvmSrOp, TVM_PASSTHROUGH_KEY,
                    Integer.toString(mPassthrough)));
            paramList.add(createMonetParam(mMergeOp, TVM_PASSTHROUGH_KEY,
                    Integer.toString(mPassthrough)));
            mIsPassthroughChanged = false;
        }

        return paramList;
    }

    /**
     * 初始化完成后需要设置的参数，这部分只生成一次参数
     *
     * @return        返回预处理好的参数列表
     */
    private synchronized ArrayList<MonetProcessParams> getTVMSetupParams() {
        ArrayList<MonetProcessParams> paramList = new ArrayList<>();
        // Emits nothing before a successful load, and nothing after the first emission.
        if (mTVMSettled && !mTVMSetupParamConfigured) {
            paramList.add(createMonetParam(mPaddingOp, TVM_MODEL_SHAPE_KEY, mTVMModelShape));
            paramList.add(createMonetParam(mTvmSrOp, TVM_SESSION_ID_KEY,
                    String.valueOf(mTVMSessionId)));
            // A null or empty scale skips the RGB2x and crop scale parameters but still marks
            // setup as configured.
            if (mTVMModelScale != null && !TextUtils.isEmpty(mTVMModelScale)) {
                paramList.add(createMonetParam(mRGB2xOp, TVM_MODEL_SCALE_KEY,
                        mTVMModelScale));
                paramList.add(createMonetParam(mCropOp, TVM_MODEL_SCALE_KEY,
                        mTVMModelScale));
            }
            mTVMSetupParamConfigured = true;
        }
        return paramList;
    }

    private String getCacheDirectory() throws IllegalStateException {
        // A cached path returns at once without checking the context.
        if (!TextUtils.isEmpty(mCacheDirectory)) {
            return mCacheDirectory;
        }
        // The path needs the application context, so the common context must be set before the
        // first model load.
        if (MonetCommonParams.getApplicationContext() == null) {
            throw new IllegalStateException("call MonetSDK.init(context) first!");
        }
        mCacheDirectory = MonetCommonParams.getApplicationContext().
                getCacheDir().getAbsolutePath() + "/TVMSRCacheDir/";
        File fileDir = new File(mCacheDirectory);
        if (!fileDir.exists()) {
            // mkdir creates only the final TVMSRCacheDir level inside the app cache directory.
            fileDir.mkdir();
        }
        return mCacheDirectory;
    }
}
