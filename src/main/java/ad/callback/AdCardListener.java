package ad.callback;

/**
 * Style setters every ad card takes; a card ignores the ones its layout has no view for.
 */
public interface AdCardListener {
    void setTextColor(int color);

    void setTextPaddingRight(int padding);

    void setTextSize(int size);

    void setImageHeight(int height);

    void setImageWidth(int width);

    void setImageRadius(int radius);
}
