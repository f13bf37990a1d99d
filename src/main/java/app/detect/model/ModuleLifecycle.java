/*
 * Named module hooks: install with a prefix and model path, then uninstall.
 */
package app.detect.model;

public interface ModuleLifecycle {
    String getModuleName();

    boolean onModuleInstall(String prefix, String modelPath);

    void onModuleUninstall();
}
