/*
 * Holds the two definitions involved in one quality switch, the one playing before and the one
 * requested, plus a flag marking a switch that follows opening VIP. Every field is public and
 * mutable, so getters, setters and direct field access all see the same values.
 */
package com.tencent.videolite.android.component.player.definition;

import com.tencent.videolite.android.datamodel.model.DefinitionBean;

public class DefinitionSwitchContext {

    public DefinitionBean mLastDefinition;
    public DefinitionBean mWantedDefinition;
    /**
     * Stays false when the two-argument constructor is used.
     */
    public boolean isSwitchingAfterOpenVip;

    public DefinitionSwitchContext(DefinitionBean currentDef, DefinitionBean targetDef) {
        this.mLastDefinition = currentDef;
        this.mWantedDefinition = targetDef;
    }

    public DefinitionSwitchContext(DefinitionBean currentDef, DefinitionBean targetDef, boolean isSwitchingAfterOpenVip) {
        this.mLastDefinition = currentDef;
        this.mWantedDefinition = targetDef;
        this.isSwitchingAfterOpenVip = isSwitchingAfterOpenVip;
    }

    public DefinitionBean getLastDefinition() {
        return mLastDefinition;
    }

    public DefinitionBean getWantedDefinition() {
        return mWantedDefinition;
    }

    public boolean isSwitchingAfterOpenVip() {
        return isSwitchingAfterOpenVip;
    }

    public void setIsSwitchingAfterOpenVip(boolean flag) {
        this.isSwitchingAfterOpenVip = flag;
    }

    /**
     * Setters replace a field in place, so anyone else holding this context sees the change.
     */
    public void setLastDefinition(DefinitionBean lastDefinition) {
        this.mLastDefinition = lastDefinition;
    }

    public void setWantedDefinition(DefinitionBean wantedDefinition) {
        this.mWantedDefinition = wantedDefinition;
    }

    @Override
    public String toString() {
        return "DefinitionSwitchContext{" +
                "mLastDefinition=" + mLastDefinition +
                ", mWantedDefinition=" + mWantedDefinition +
                ", isSwitchingAfterOpenVip=" + isSwitchingAfterOpenVip +
                '}';
    }
}
