/*
 * Collects the parts needed to build a PlayerHierarchy: the player context, an ordered list of
 * layer types, a layer inflater, a layer factory, optional inject layer factories and a rebuild
 * flag. Callers start with newBuilder and chain the setter methods, each of which changes this
 * builder and returns it. They then call build, which checks that the required parts are set and
 * passes the builder itself to the PlayerHierarchy constructor, which can read the parts back
 * through the getters. Every method first asks PatchRedirectCenter for a redirector and, when one
 * is returned, hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.component.player.hierarchy;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.meta.InjectLayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerFactory;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerInflater;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个PlayerHierarchy可由多个Layer和InjectLayerFactory组成
 */
public class PlayerHierarchyBuilder {

    /**
     * Set once by the constructor; build rejects a null value.
     */
    public PlayerContext         mPlayerContext;
    /**
     * Layer types in the order addLayer received them; duplicates are kept, since nothing here
     * checks for them.
     */
    public List<LayerType>       mLayerTypes;
    public LayerInflater         mLayerInflater;
    public LayerFactory          mLayerFactory;
    /**
     * Stays null until the first addInjectLayerFactory call creates the list, so
     * getInjectLayerFactories may return null.
     */
    public List<InjectLayerFactory> mInjectLayerFactories;
    /**
     * False unless rebuild(true) is called; build does not check it.
     */
    public boolean               mRebuild;

    /**
     * Static entry point that is the same as calling the constructor, unless a redirector supplies
     * the builder instead.
     */
    public static PlayerHierarchyBuilder newBuilder(@NonNull PlayerContext playerPlayerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 2);
        return iPatchRedirector != null ? (PlayerHierarchyBuilder) iPatchRedirector.redirect((short) 2, (Object) playerPlayerContext) : new PlayerHierarchyBuilder(playerPlayerContext);
    }

    /**
     * Starts with an empty layer list and rebuild off; the inflater and factory must still be set
     * before build.
     */
    public PlayerHierarchyBuilder(@NonNull PlayerContext playerPlayerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) playerPlayerContext);
            return;
        }
        this.mPlayerContext = playerPlayerContext;
        this.mLayerTypes = new ArrayList();
        this.mRebuild = false;
    }

    /**
     * Creates the list on first use and then appends the factory; inject factories are optional
     * and build does not require any.
     */
    public PlayerHierarchyBuilder addInjectLayerFactory(InjectLayerFactory factory) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 6);
        if (iPatchRedirector != null) {
            return (PlayerHierarchyBuilder) iPatchRedirector.redirect((short) 6, (Object) this, (Object) factory);
        }
        if (this.mInjectLayerFactories == null) {
            this.mInjectLayerFactories = new ArrayList();
        }
        this.mInjectLayerFactories.add(factory);
        return this;
    }

    /**
     * Appends one layer type; calling it twice with the same type adds it twice.
     */
    public PlayerHierarchyBuilder addLayer(@NonNull LayerType layerType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerHierarchyBuilder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) layerType);
        }
        this.mLayerTypes.add(layerType);
        return this;
    }

    /**
     * Replaces any earlier factory, so the last value set wins.
     */
    public PlayerHierarchyBuilder layerFactory(LayerFactory value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerHierarchyBuilder) iPatchRedirector.redirect((short) 5, (Object) this, (Object) value);
        }
        this.mLayerFactory = value;
        return this;
    }

    /**
     * Same last-one-wins rule as layerFactory.
     */
    public PlayerHierarchyBuilder layerInflater(LayerInflater value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerHierarchyBuilder) iPatchRedirector.redirect((short) 4, (Object) this, (Object) value);
        }
        this.mLayerInflater = value;
        return this;
    }

    public PlayerHierarchyBuilder rebuild(boolean rebuild) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 7);
        if (iPatchRedirector != null) {
            return (PlayerHierarchyBuilder) iPatchRedirector.redirect((short) 7, (Object) this, (Object) Boolean.valueOf(rebuild));
        }
        this.mRebuild = rebuild;
        return this;
    }

    /**
     * Checks the required parts in a fixed order and throws IllegalArgumentException for the first
     * one missing: context, then layer list, then inflater, then factory. For example a builder
     * with an inflater but no factory passes the first three checks and fails in the final else
     * branch. Inject factories and the rebuild flag are optional.
     */
    @NonNull
    public PlayerHierarchy build() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 8);
        if (iPatchRedirector != null) {
            return (PlayerHierarchy) iPatchRedirector.redirect((short) 8, (Object) this);
        }
        if (this.mPlayerContext == null) {
            throw new IllegalArgumentException("PlayerContext must not be null");
        } else if (this.mLayerTypes == null) {
            throw new IllegalArgumentException("Layer must not be null");
        } else if (this.mLayerInflater == null) {
            throw new IllegalArgumentException("LayerInflater must not be null");
        } else if (this.mLayerFactory != null) {
            return new PlayerHierarchy(this);
        } else {
            throw new IllegalArgumentException("LayerFactory must not be null");
        }
    }

    @NonNull
    public PlayerContext getPlayerContext() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 9);
        return iPatchRedirector != null ? (PlayerContext) iPatchRedirector.redirect((short) 9, (Object) this) : this.mPlayerContext;
    }

    /**
     * Returns the builder's own list, not a copy, so changes made through it change the layer set.
     */
    @NonNull
    public List<LayerType> getLayerTypes() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 10);
        return iPatchRedirector != null ? (List) iPatchRedirector.redirect((short) 10, (Object) this) : this.mLayerTypes;
    }

    @NonNull
    public LayerInflater getLayerInflater() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 11);
        return iPatchRedirector != null ? (LayerInflater) iPatchRedirector.redirect((short) 11, (Object) this) : this.mLayerInflater;
    }

    @NonNull
    public LayerFactory getLayerFactory() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 12);
        return iPatchRedirector != null ? (LayerFactory) iPatchRedirector.redirect((short) 12, (Object) this) : this.mLayerFactory;
    }

    /**
     * Returns null rather than an empty list when no inject factory was added.
     */
    public List<InjectLayerFactory> getInjectLayerFactories() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 13);
        return iPatchRedirector != null ? (List) iPatchRedirector.redirect((short) 13, (Object) this) : this.mInjectLayerFactories;
    }

    public boolean isRebuild() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7551, (short) 14);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 14, (Object) this)).booleanValue() : this.mRebuild;
    }
}
