precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform int enabled;
uniform float text_red;
uniform float text_green;
uniform float text_blue;
uniform float text_alpha;
uniform float background_red;
uniform float background_green;
uniform float background_blue;
uniform float background_alpha;
uniform float background_inset_left;
uniform float background_inset_right;
uniform float background_inset_top;
uniform float background_inset_bottom;
uniform float x;
uniform float y;
uniform float text_beginX;
uniform float text_beginY;
uniform float text_endX;
uniform float text_endY;
uniform float width;
uniform float height;
uniform float anchorX;
uniform float anchorY;

// Draws the text image (its alpha as coverage) in the text colour over a background box
// placed at (x, y) with size (width, height), anchored at (anchorX, anchorY) of the box.
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    if (enabled == 0 || width <= 0.0 || height <= 0.0) {
        gl_FragColor = color;
        return;
    }
    vec2 origin = vec2(x - anchorX * width, y - anchorY * height);
    vec2 local = (textureCoordinate - origin) / vec2(width, height);
    if (local.x < 0.0 || local.x > 1.0 || local.y < 0.0 || local.y > 1.0) {
        gl_FragColor = color;
        return;
    }
    if (local.x >= background_inset_left && local.x <= 1.0 - background_inset_right
            && local.y >= background_inset_top && local.y <= 1.0 - background_inset_bottom) {
        color.rgb = mix(color.rgb, vec3(background_red, background_green, background_blue), background_alpha);
    }
    vec2 span = vec2(text_endX - text_beginX, text_endY - text_beginY);
    if (span.x > 0.0 && span.y > 0.0) {
        vec2 t = (local - vec2(text_beginX, text_beginY)) / span;
        if (t.x >= 0.0 && t.x <= 1.0 && t.y >= 0.0 && t.y <= 1.0) {
            float a = texture2D(inputImageTexture2, t).a * text_alpha;
            color.rgb = mix(color.rgb, vec3(text_red, text_green, text_blue), a);
        }
    }
    gl_FragColor = color;
}
