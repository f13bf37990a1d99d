/*
 * Groups the Icc services registered for one lifecycle owner with that owner's event service and
 * event bus. addService keeps the list free of duplicates by equals and records any
 * EventIccService as the event service, whose supported set then limits what supportsService
 * accepts. The event bus is created lazily from the first owner passed to getOrCreateEventBus and
 * reused after that.
 */
package app.icc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.elvomex.icc.event.EventIccService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.icc.binding.PayloadMarker;
import app.icc.registry.EventRegistry;
import app.icc.registry.LifecycleEventRegistry;

/**
 * Holds the Icc services registered for one owner, together with
 * its event service and event bus.
 */
public class IccServiceBundle {
    public static final String TAG = "IccServiceBundle";
    
    /**
     * Kept in insertion order; membership is decided by equals, which both contains and remove
     * use.
     */
    public List<PayloadMarker> services;
    /**
     * Replaced by each EventIccService added, so the most recent one wins; removeService does not
     * clear it.
     */
    public EventIccService eventService;
    /**
     * Null until getOrCreateEventBus or setEventBus assigns it.
     */
    public EventRegistry eventBus;
    
    /**
     * A redirected constructor returns before the list exists, so the patched body must create it.
     */
    public IccServiceBundle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.services = new ArrayList<>();
    }
    
    /**
     * Add a service to the bundle
     */
    public boolean addService(@NonNull PayloadMarker service) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 2);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 2, this, service);
        }
        // A duplicate is logged and rejected with false, without touching the event service.
        if (services.contains(service)) {
            IccLogger.logInfo(TAG, "Already add The Icc Service!" + service);
            return false;
        }
        // The event service is assigned before the add; ArrayList.add always returns true, so any
        // non-duplicate yields true.
        if (service instanceof EventIccService) {
            setEventService((EventIccService) service);
        }
        return services.add(service);
    }
    
    /**
     * Remove a service from the bundle
     */
    public boolean removeService(@NonNull PayloadMarker service) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 3);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 3, this, service);
        }
        // Returns whether an equal element was found and removed; the event service stays in place
        // even if it was this service.
        return services.remove(service);
    }
    
    /**
     * Check if bundle contains a service
     */
    public boolean containsService(@Nullable PayloadMarker service) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 4);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 4, this, service);
        }
        // A null service answers false without consulting the list.
        if (service == null) return false;
        return services.contains(service);
    }
    
    /**
     * Get all services in this bundle
     */
    @NonNull
    public List<PayloadMarker> getServices() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 5);
        if (redirector != null) {
            return (List) redirector.redirect((short) 5, this);
        }
        // Returns the live list, so changes made by the caller change this bundle.
        return services;
    }
    
    /**
     * Get the supported services for this bundle (may limit to certain types)
     * @return Set of service classes this bundle supports, null means all are supported
     */
    @Nullable
    public Set<Class<? extends PayloadMarker>> getSupportedServices() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 6);
        if (redirector != null) {
            return (Set) redirector.redirect((short) 6, this);
        }
        // Without an event service there is no restriction, signalled by null.
        if (eventService == null) {
            return null;
        }
        return eventService.getSupportedIccServices();
    }
    
    /**
     * Check if this bundle supports a specific service type
     */
    public <T extends PayloadMarker> boolean supportsService(T service) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 7);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 7, this, service);
        }
        // Matches by isInstance, so subclasses count: if the set holds Base.class, an instance of
        // a class extending Base is supported. An empty set supports nothing, while null supports
        // everything.
        Set<Class<? extends PayloadMarker>> supportedServices = getSupportedServices();
        if (supportedServices == null) {
            return true;
        }
        
        for (Class<? extends PayloadMarker> serviceClass : supportedServices) {
            if (serviceClass.isInstance(service)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Set the event service
     */
    public void setEventService(@NonNull EventIccService eventService) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, eventService);
            return;
        }
        this.eventService = eventService;
    }
    
    /**
     * Get the event service
     */
    public EventIccService getEventService() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 9);
        if (redirector != null) {
            return (EventIccService) redirector.redirect((short) 9, this);
        }
        return eventService;
    }

    /**
     * The event bus for Icc Events
     */
    public EventRegistry getEventBus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 10);
        if (redirector != null) {
            return (EventRegistry) redirector.redirect((short) 10, this);
        }
        return eventBus;
    }

    public void setEventBus(EventRegistry eventBus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, eventBus);
            return;
        }
        // Overrides any existing bus; a later getOrCreateEventBus returns this one.
        this.eventBus = eventBus;
    }

    /**
     * Get or create the event bus bound to lifecycle
     */
    public EventRegistry getOrCreateEventBus(@NonNull LifecycleOwner owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12702, (short) 12);
        if (redirector != null) {
            return (EventRegistry) redirector.redirect((short) 12, this, owner);
        }
        // Created only on the first call; later calls return that bus even for a different owner,
        // so it stays tied to the first owner's lifecycle.
        if (eventBus == null) {
            eventBus = new LifecycleEventRegistry(owner);
        }
        return eventBus;
    }
}
