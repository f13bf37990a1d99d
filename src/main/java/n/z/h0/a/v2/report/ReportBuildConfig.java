/*
 * Build constants for the report module. They match AppBuildConfig in every field except the
 * package identifier: the same version code and name, commit, build time text and flags.
 */
package n.z.h0.a.v2.report;

/**
 * Every field except FLAVOR is a compile-time constant that javac copies into the code that reads
 * it, so changing a value means recompiling those callers.
 */
public final class ReportBuildConfig {
    public static final String APPLICATION_ID = "com.tencent.videolite.android.reportapi";

    public static final String BUILD_TYPE = "release";

    /**
     * FLAVOR is null rather than empty, so readers must handle null.
     */
    public static final String FLAVOR = null;

    public static final int VERSION_CODE = 301090;

    public static final String VERSION_NAME = "3.1.9.25908";

    /** 原始 git commit 值 */
    public static final String GIT_COMMIT = "0fdc6d8b3dcad044514a558d2c0d79ad07c911af";

    /** 完整文本的构建时间，格式 yyyy-MM-dd,HH:mm:ss */
    public static final String BUILD_TIME = "2025" +
                                            "-" +
                                            "09" +
                                            "-" +
                                            "08" +
                                            "," +
                                            "10" +
                                            ":" +
                                            "00" +
                                            ":" +
                                            "00";

    /** 是否启用混淆 */
    public static final boolean IS_MINIFIED = true;
    /** 是否启用资源代码包 */
    public static final boolean IS_BUNDLE_RESOURCE = false;
    /** 是否启用 qatrace */
    public static final boolean IS_QATRACE = false;
    /** 是否构建 policy 草案框架 */
    public static final boolean ENABLE_DRAFT_POLICY = false;

    /**
     * Constant false, so any branches guarded by it are dead.
     */
    public static final boolean DEBUG = false;
}
