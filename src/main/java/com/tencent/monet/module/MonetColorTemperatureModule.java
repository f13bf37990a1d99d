/*
 * Drives a color temperature adjustment as a module wrapping a single operator that reads the
 * "color_temperature" input. The temperature is sent as a process parameter only when it has
 * changed: it starts at 5000 and marked pending, so the first getModuleProcessParams call emits
 * it, and later calls return an empty list until setTemperature marks a new value.
 */
package com.tencent.monet.module;

import com.tencent.monet.api.module.singleinput.IMonetColorTemperatureModule;
import com.tencent.monet.module.operator.colortemperature.MonetColorTemperatureOperator;
import com.tencent.monet.module.operator.common.MonetOperator;
import com.tencent.monet.module.operator.common.MonetOperatorData;
import com.tencent.monet.process.core.MonetProcessParams;

import java.util.ArrayList;

@MonetModuleInner.ModuleAnnotation("MonetColorTemperatureModule")
public class MonetColorTemperatureModule extends MonetModuleInner implements IMonetColorTemperatureModule {
    public static final String MODULE_NAME = "ColorTemperature";
    public static final String MODULE_INPUT = "color_temperature";

    public static final String COLOR_TEMPERATURE_MODULE_TEMPERATURE = "temperature";
    public static final String TAG = "MonetColorTemperatureModule";

    public MonetColorTemperatureOperator mColorTemperatureOperator;

    /**
     * One static instance shared by every module object; the constructor hands it both to the
     * superclass and to the operator, tying the module's input to the operator's.
     */
    public static final MonetOperatorData INPUT_DATA = new MonetOperatorData(
            MODULE_INPUT, 5);

    public boolean mUpdateColorTemperature = true;
    public float mColorTemperature = 5000;

    public MonetColorTemperatureModule() {
        super(MODULE_NAME, INPUT_DATA);
        mColorTemperatureOperator = new MonetColorTemperatureOperator();
        mColorTemperatureOperator.addInput(INPUT_DATA);
    }

    @Override
    public ArrayList<MonetOperator> build() {
        ArrayList<MonetOperator> commands = new ArrayList<MonetOperator>();
        commands.add(mColorTemperatureOperator);
        return commands;
    }

    @Override
    public ArrayList<MonetProcessParams> getModuleProcessParams() {
        ArrayList<MonetProcessParams> processParamsArrayList = new ArrayList<>();
        // For example, after setTemperature(6500) the next call returns one entry keyed
        // "temperature" with value "6500.0" for this operator's identifier, and the call after
        // that returns an empty list.
        if (mUpdateColorTemperature) {
            processParamsArrayList.add(new MonetProcessParams(mColorTemperatureOperator.getOpIdentifier(),
                    COLOR_TEMPERATURE_MODULE_TEMPERATURE, String.valueOf(mColorTemperature)));
            mUpdateColorTemperature = false;
        }
        return processParamsArrayList;
    }

    @Override
    public String getModuleType() {
        return "MonetColorTemperatureModule";
    }


    @Override
    public void setTemperature(float temperature) {
        mColorTemperature = temperature;
        mUpdateColorTemperature = true;
    }
}
