/*
 * Keeps a VR panorama effect's rotation and view pattern in fields, and passes each change
 * straight to the Monet module when one exists. When createModule builds the module later, it
 * applies the stored values, so settings made before creation are not lost. Gyro changes are only
 * forwarded to the module and are not stored.
 */
package com.tencent.qqlive.tvkplayer.postprocess.monet;

import com.tencent.monet.api.MonetContext;
import com.tencent.monet.api.module.IMonetModule;
import com.tencent.monet.api.module.singleinput.IMonetVRPanoramaModule;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVRFx;

import java.util.Map;

public class TVKVRFxV2 extends MonetModuleFx implements ITVKVRFx {

    /**
     * Last rotation passed to doRotate, kept so that createModule can apply it to a module created
     * later.
     */
    public float rotateX;
    public float rotateY;
    public float rotateZ;

    /**
     * Last view pattern, sent to the module as its VR type now or when the module is created.
     */
    public int vrType;

    public TVKVRFxV2() {
    }

    @Override
    public void doRotate(float xpos, float ypos, float zpos) throws IllegalStateException {
        rotateX = xpos;
        rotateY = ypos;
        rotateZ = zpos;

        // With no module yet, only the fields change, and createModule applies them later.
        if (module != null) {
            ((IMonetVRPanoramaModule) module).doRotate(rotateX, rotateY, rotateZ);
        }
    }

    @Override
    public void setGyroSensorEnable(boolean enable) {
        // This value is not stored, so a call made before the module exists has no effect on the
        // module created later.
        if (module instanceof IMonetVRPanoramaModule) {
            ((IMonetVRPanoramaModule) module).setGyroSensorEnable(enable);
        }
    }

    @Override
    public void setVRConfig(Map<String, String> configMap) throws IllegalStateException {

    }

    @Override
    public void setVrViewPattern(int viewPattern) throws IllegalStateException {
        vrType = viewPattern;

        if (module != null) {
            ((IMonetVRPanoramaModule) module).setVRType(vrType);
        }
    }

    @Override
    public IMonetModule createModule(MonetContext monetContext) {
        IMonetModule monetModule = super.createModule(monetContext);
        // Apply the rotation and view pattern set before the module existed
        if (monetModule instanceof IMonetVRPanoramaModule) {
            ((IMonetVRPanoramaModule) monetModule).doRotate(rotateX, rotateY, rotateZ);
            ((IMonetVRPanoramaModule) monetModule).setVRType(vrType);
        }
        return monetModule;
    }

    @Override
    public String getModuleName() {
        return "MonetVRPanoramaModule";
    }
}
