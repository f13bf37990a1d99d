/*
 * Makes sure the AVS3 audio decode model is present as model.bin in the app's internal files
 * directory. If it is missing, the asset is copied there on a background thread. getModelPath
 * rebuilds that same path on its own and does not check whether the file exists or the copy has
 * finished. Tasks are submitted through executeHooked, which first lets ThreadHooker take the task
 * and uses the executor only when it declines.
 */
package com.tencent.qqlive.tvkplayer.tools.model;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.FileUtils2;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.File;
import java.util.concurrent.ExecutorService;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * AVS3音频解码模型工具类
 */
public class AudioModelUtils {
    /**
     * 预准备AVS3音频解码模型文件
     */
    public static void prepareModelFile() {

        final File modelFile = new File(TVKCommParams.getApplicationContext().getFilesDir(), "model.bin"); // 内部文件存储路径
        // Only existence is checked, so any file already at this path is treated as ready and no
        // copy is made.
        if (modelFile.exists()) {
            LogUtil.info("TVKAVS3AudioModelUtils", "avs3 audio decode model is exists.");
            return;
        }

        // 模型文件读取到内部文件存储路径
        executeHooked(ThreadManager2.getInstance().getExecutorService(), new Runnable() {
            @Override
            public void run() {
                FileUtils2.copyAssetToFile(TVKCommParams.getApplicationContext().getApplicationContext(), "model.bin", modelFile.getAbsolutePath());
            }
        });
    }

    /**
     * ThreadHooker.execute returning true means it accepted the command. The executor is then
     * skipped so the command is not run twice.
     */
    @HookPoint("execute")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    public static void executeHooked(ExecutorService executorService, Runnable command){
        // ThreadHooker 未接管时直接交给线程池执行
        if (!ThreadHooker.execute(executorService, command)) {
            executorService.execute(command);
        }
    }


    /**
     * 获取avs3模型文件路径
     */
    public static String getModelPath() {
        String modelPath = new File(TVKCommParams.getApplicationContext().getFilesDir(), "model.bin").getAbsolutePath();
        // This returns "" only when the absolute path string is empty. Otherwise it returns the
        // path whether or not the file exists yet.
        return TextUtils.isEmpty(modelPath) ? "" : modelPath;
    }

}
