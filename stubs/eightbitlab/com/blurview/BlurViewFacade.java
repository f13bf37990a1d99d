// Stand-in for the BlurView library (com.eightbitlab:blurview, not served): the settings of a set-up BlurView.
package eightbitlab.com.blurview;

public interface BlurViewFacade {

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setOverlayColor(int overlayColor);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);
}
