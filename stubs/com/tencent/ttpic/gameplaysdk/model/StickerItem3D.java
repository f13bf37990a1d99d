// Stand-in for StickerItem3D of the camera effects SDK's game-play module, which is not served: a 3D sticker item's
// frame sequence (count, file extension, where the frames come from, whether all load at once); plain fields only.
package com.tencent.ttpic.gameplaysdk.model;

import com.tencent.ttpic.openapi.util.VideoMaterialUtil;

public class StickerItem3D {
    public String extension;
    public int frames;
    public int markMode;
    public VideoMaterialUtil.ITEM_SOURCE_TYPE sourceType = VideoMaterialUtil.ITEM_SOURCE_TYPE.IMAGE;
}
