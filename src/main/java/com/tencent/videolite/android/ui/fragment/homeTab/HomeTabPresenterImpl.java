/*
 * Drives the home tab by asking HomeTabModel2 for the channel list and for red-dot erasure, then
 * feeding the results back to the view. requestChannelList passes an anonymous ChannelListCallback
 * whose three methods each post a task through HandlerUtils. That task reads the view through the
 * static access$ helpers and calls the matching view method only when the view is non-null.
 * requestEraseHomeTabRedDot instead gives the model a lambda that reads mView directly. Every
 * method, including the helpers, the callback methods and the posted tasks, first asks
 * PatchRedirectCenter for a redirector and runs its own body only when none is returned.
 */
package com.tencent.videolite.android.ui.fragment.homeTab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.util.ArrayList;

import n.z.h0.a.placeholder.Marker;
import app.home.feed.HomeTabModel2;

public class HomeTabPresenterImpl extends HomeTabContract.Presenter {
    /**
     * Built in the constructor only when no redirector is returned there.
     */
    public HomeTabModel2 homeTabModel;

    /**
     * The six access$ helpers, with redirect ids 5 to 10, all return mView unchanged; the callback
     * uses them in pairs, one for the null check and one for the call.
     */
    public static Marker access$000(HomeTabPresenterImpl presenter) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15946, (short) 5);
        if (iPatchRedirector != null) {
            return (Marker) iPatchRedirector.redirect((short) 5, presenter);
        }
        return presenter.mView;
    }

    public static Marker access$100(HomeTabPresenterImpl presenter) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15946, (short) 6);
        if (iPatchRedirector != null) {
            return (Marker) iPatchRedirector.redirect((short) 6, presenter);
        }
        return presenter.mView;
    }

    public static Marker access$200(HomeTabPresenterImpl presenter) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15946, (short) 7);
        if (iPatchRedirector != null) {
            return (Marker) iPatchRedirector.redirect((short) 7, presenter);
        }
        return presenter.mView;
    }

    public static Marker access$300(HomeTabPresenterImpl presenter) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15946, (short) 8);
        if (iPatchRedirector != null) {
            return (Marker) iPatchRedirector.redirect((short) 8, presenter);
        }
        return presenter.mView;
    }

    public static Marker access$400(HomeTabPresenterImpl presenter) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15946, (short) 9);
        if (iPatchRedirector != null) {
            return (Marker) iPatchRedirector.redirect((short) 9, presenter);
        }
        return presenter.mView;
    }

    public static Marker access$500(HomeTabPresenterImpl presenter) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15946, (short) 10);
        if (iPatchRedirector != null) {
            return (Marker) iPatchRedirector.redirect((short) 10, presenter);
        }
        return presenter.mView;
    }

    /**
     * When a redirector is present the body stops after redirecting, so homeTabModel keeps its
     * default null for later calls.
     */
    public HomeTabPresenterImpl(HomeTabContract.HomeTabView view) {
        super(view);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15946, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view);
        } else {
            this.homeTabModel = new HomeTabModel2(this);
        }
    }

    @Override
    public void requestChannelList(boolean isCache) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15946, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, isCache);
        } else {
            // Model callbacks arrive off the main thread; each one is posted back before touching the view.
            this.homeTabModel.requestChannelList(new HomeTabModel2.ChannelListCallback() {
                {
                    // Instance initializer: the redirector receives the callback and the outer
                    // presenter, and construction continues whether or not a redirector exists.
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15954, (short) 1);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 1, this, HomeTabPresenterImpl.this);
                    }
                }

                @Override
                public void updateChannelDataLoaded(boolean isChannelDataLoaded) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15954, (short) 2);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 2, this, isChannelDataLoaded);
                    } else {
                        // The view is read when the posted task runs, not when it is posted, so a
                        // view that has become null in between is skipped.
                        HandlerUtils.post(() -> {
                            // Inside these lambdas, this refers to the anonymous callback rather
                            // than the presenter, so the redirector receives the callback.
                            IPatchRedirector iPatchRedirector3 = PatchRedirectCenter.getRedirector(15954, (short) 7);
                            if (iPatchRedirector3 != null) {
                                iPatchRedirector3.redirect((short) 7, this, isChannelDataLoaded);
                            } else if (HomeTabPresenterImpl.access$400(HomeTabPresenterImpl.this) != null) {
                                ((HomeTabContract.HomeTabView) HomeTabPresenterImpl.access$500(HomeTabPresenterImpl.this)).updateChannelDataLoaded(isChannelDataLoaded);
                            }
                        });
                    }
                }

                @Override
                public void onEditInfoLoaded(boolean showEditLayout, int editType) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15954, (short) 3);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 3, new Object[]{this, Boolean.valueOf(showEditLayout), Integer.valueOf(editType)});
                    } else {
                        // Edit-layout results follow the same post-then-check path, using
                        // access$200 and access$300.
                        HandlerUtils.post(() -> {
                            IPatchRedirector iPatchRedirector3 = PatchRedirectCenter.getRedirector(15954, (short) 6);
                            if (iPatchRedirector3 != null) {
                                iPatchRedirector3.redirect((short) 6, new Object[]{this, Boolean.valueOf(showEditLayout), Integer.valueOf(editType)});
                            } else if (HomeTabPresenterImpl.access$200(HomeTabPresenterImpl.this) != null) {
                                ((HomeTabContract.HomeTabView) HomeTabPresenterImpl.access$300(HomeTabPresenterImpl.this)).showEditLayout(showEditLayout, editType);
                            }
                        });
                    }
                }

                @Override
                public void handleChannelList(ArrayList<ChannelItem> channelItems, int channelTabIndex) {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15954, (short) 4);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 4, this, channelItems, channelTabIndex);
                    } else {
                        // After the post, the view receives the same channelItems list reference
                        // that the model supplied.
                        HandlerUtils.post(() -> {
                            IPatchRedirector iPatchRedirector3 = PatchRedirectCenter.getRedirector(15954, (short) 5);
                            if (iPatchRedirector3 != null) {
                                iPatchRedirector3.redirect((short) 5, this, channelItems, channelTabIndex);
                            } else if (HomeTabPresenterImpl.access$000(HomeTabPresenterImpl.this) != null) {
                                ((HomeTabContract.HomeTabView) HomeTabPresenterImpl.access$100(HomeTabPresenterImpl.this)).handleChannelList(channelItems, channelTabIndex);
                            }
                        });
                    }
                }
            }, isCache);
        }
    }

    @Override
    public void requestEraseHomeTabRedDot(String channelID) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15946, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, channelID);
        } else {
            // This completion lambda is not posted through HandlerUtils, so it calls the view on
            // whatever thread eraseHomeRedDot invokes it.
            this.homeTabModel.eraseHomeRedDot(channelID, () -> {
                // Here this refers to the presenter, so this redirect uses the presenter's id
                // 15946 with index 4.
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(15946, (short) 4);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 4, this);
                    return;
                }
                // Only a non-null view is told to clear the red dot, and channelID is not passed
                // on to it.
                Marker view = this.mView;
                if (view != null) {
                    ((HomeTabContract.HomeTabView) view).onClearHomeTabRedDot();
                }
            });
        }
    }
}
