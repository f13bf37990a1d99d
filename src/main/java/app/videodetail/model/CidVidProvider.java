/*
 * Lets a caller obtain a cid string and a vid string from whatever implements it.
 */
package app.videodetail.model;

public interface CidVidProvider {
    String provideCid();

    String provideVid();
}
