// Stand-in for the kareluo imaging library (me.kareluo.imaging, not served): the editing mode of an image view.
package me.kareluo.imaging.core;

public enum IMGMode {
    NONE,
    CLIP
}
