package app.sticker.trigger;

import com.tencent.ttpic.openapi.model.FaceItem;

/**
 * A face item read from a face-swap/face-effect config: the FaceItem trigger and timing fields,
 * kept as its own type so the state machine can be built from either.
 */
public class FaceConfigItem extends FaceItem {
}
