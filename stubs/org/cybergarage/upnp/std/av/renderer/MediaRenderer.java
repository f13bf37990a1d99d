// Stand-in for a TV that casts are sent to (a device, not rebuilt): a plain UPnP MediaRenderer on this machine's
// loopback interface, served by jUPnP. It answers SSDP searches and the AVTransport and RenderingControl actions and
// keeps the state they set (media URI, transport state, position that follows the clock while playing, volume); it
// shows nothing. Run it beside the program with `main` (one renderer per name given), or start it from a test.
package org.cybergarage.upnp.std.av.renderer;

import org.cybergarage.upnp.std.av.controller.MediaController;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.avtransport.AVTransportErrorCode;
import org.jupnp.support.avtransport.AVTransportException;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.model.Channel;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

/**
 * Builds a jUPnP LocalDevice from two annotation-bound services whose managers create Transport
 * and Rendering as inner instances, then starts a UPnP service bound to the first loopback
 * interface that is up and registers the device there. The UDN is a name-based UUID of the
 * friendly name's UTF-8 bytes, so one name gives one identity on every start. Both services lock
 * the outer renderer, the monitor the synchronized getters use. setState folds time played into
 * positionMillis before switching, so pausing 3 s after playing from 10 s leaves 13 s.
 */
public class MediaRenderer {
    private final UpnpService upnpService;
    private String uri;
    private String metaData;
    private TransportState state = TransportState.NO_MEDIA_PRESENT;
    private long positionMillis;
    private long playingSince;
    private int volume = 50;
    private boolean mute;

    private MediaRenderer(String friendlyName) throws Exception {
        LocalService<Transport> transport = new AnnotationLocalServiceBinder().read(Transport.class);
        transport.setManager(new DefaultServiceManager<Transport>(transport, Transport.class) {
            @Override
            protected Transport createServiceInstance() {
                return new Transport();
            }
        });
        LocalService<Rendering> rendering = new AnnotationLocalServiceBinder().read(Rendering.class);
        rendering.setManager(new DefaultServiceManager<Rendering>(rendering, Rendering.class) {
            @Override
            protected Rendering createServiceInstance() {
                return new Rendering();
            }
        });
        LocalDevice device = new LocalDevice(
                new DeviceIdentity(new UDN(UUID.nameUUIDFromBytes(friendlyName.getBytes(StandardCharsets.UTF_8)))),
                new UDADeviceType("MediaRenderer", 1),
                new DeviceDetails(friendlyName, new ManufacturerDetails("plain renderer stand-in"),
                        new ModelDetails("MediaRenderer", "renderer stand-in on this machine", "1")),
                new LocalService[]{transport, rendering});
        upnpService = new UpnpServiceImpl(new MediaController.Configuration(loopbackName()));
        upnpService.startup();
        upnpService.getRegistry().addDevice(device);
    }

    /** Starts a renderer of that name on the loopback interface; it answers searches at once. */
    public static MediaRenderer start(String friendlyName) throws Exception {
        return new MediaRenderer(friendlyName);
    }

    /** Says goodbye on the network and stops answering. */
    public void stop() {
        upnpService.shutdown();
    }

    public synchronized String getUri() {
        return uri;
    }

    /** The AVTransport state: NO_MEDIA_PRESENT, STOPPED, PLAYING or PAUSED_PLAYBACK. */
    public synchronized String getState() {
        return state.getValue();
    }

    public synchronized int getPositionSeconds() {
        return (int) (position() / 1000L);
    }

    public synchronized int getVolume() {
        return volume;
    }

    /** Starts one renderer per name given (or one named "Living room TV") and runs until stopped. */
    public static void main(String[] args) throws Exception {
        String[] names = args.length > 0 ? args : new String[]{"Living room TV"};
        for (String name : names) {
            start(name);
            System.out.println("Renderer started: " + name);
        }
        Thread.currentThread().join();
    }

    private static String loopbackName() throws Exception {
        for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (iface.isLoopback() && iface.isUp()) {
                return iface.getName();
            }
        }
        throw new IllegalStateException("no loopback interface");
    }

    private long position() {
        return state == TransportState.PLAYING ? positionMillis + System.currentTimeMillis() - playingSince : positionMillis;
    }

    private synchronized void setState(TransportState newState) {
        positionMillis = position();
        playingSince = System.currentTimeMillis();
        state = newState;
    }

    private MediaRenderer owner() {
        return this;
    }

    /** The AVTransport service: its actions act on the renderer's state. */
    public class Transport extends AbstractAVTransportService {
        @Override
        public void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String currentURIMetaData)
                throws AVTransportException {
            if (currentURI == null || currentURI.isEmpty()) {
                throw new AVTransportException(AVTransportErrorCode.ILLEGAL_MIME_TYPE, "no media address");
            }
            synchronized (owner()) {
                uri = currentURI;
                metaData = currentURIMetaData;
                positionMillis = 0;
                state = TransportState.STOPPED;
            }
        }

        @Override
        public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData)
                throws AVTransportException {
            throw new AVTransportException(AVTransportErrorCode.NO_CONTENTS, "no play queue");
        }

        @Override
        public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
            synchronized (owner()) {
                return new MediaInfo(uri == null ? "" : uri, metaData == null ? "" : metaData,
                        new UnsignedIntegerFourBytes(uri == null ? 0 : 1), ModelUtil.toTimeString(0), StorageMedium.NETWORK);
            }
        }

        @Override
        public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
            synchronized (owner()) {
                return new TransportInfo(state);
            }
        }

        @Override
        public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
            synchronized (owner()) {
                String time = ModelUtil.toTimeString(position() / 1000L);
                return new PositionInfo(uri == null ? 0 : 1, ModelUtil.toTimeString(0), metaData == null ? "" : metaData,
                        uri == null ? "" : uri, time, time, Integer.MAX_VALUE, Integer.MAX_VALUE);
            }
        }

        @Override
        public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
            return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
        }

        @Override
        public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
            return new TransportSettings();
        }

        @Override
        public void stop(UnsignedIntegerFourBytes instanceId) {
            synchronized (owner()) {
                if (uri != null) {
                    setState(TransportState.STOPPED);
                    positionMillis = 0;
                }
            }
        }

        @Override
        public void play(UnsignedIntegerFourBytes instanceId, String speed) throws AVTransportException {
            synchronized (owner()) {
                if (uri == null) {
                    throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "no media");
                }
                setState(TransportState.PLAYING);
            }
        }

        @Override
        public void pause(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            synchronized (owner()) {
                if (state != TransportState.PLAYING) {
                    throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "not playing");
                }
                setState(TransportState.PAUSED_PLAYBACK);
            }
        }

        @Override
        public void record(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "no recording");
        }

        @Override
        public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) throws AVTransportException {
            synchronized (owner()) {
                if (uri == null || !"REL_TIME".equals(unit) && !"ABS_TIME".equals(unit)) {
                    throw new AVTransportException(AVTransportErrorCode.SEEKMODE_NOT_SUPPORTED, unit);
                }
                try {
                    positionMillis = ModelUtil.fromTimeString(target) * 1000L;
                } catch (RuntimeException e) {
                    throw new AVTransportException(AVTransportErrorCode.ILLEGAL_SEEK_TARGET, target);
                }
                playingSince = System.currentTimeMillis();
            }
        }

        @Override
        public void next(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "no play queue");
        }

        @Override
        public void previous(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
            throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE, "no play queue");
        }

        @Override
        public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) throws AVTransportException {
            throw new AVTransportException(AVTransportErrorCode.PLAYMODE_NOT_SUPPORTED, newPlayMode);
        }

        @Override
        public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode)
                throws AVTransportException {
            throw new AVTransportException(AVTransportErrorCode.RECORDQUALITYMODE_NOT_SUPPORTED, newRecordQualityMode);
        }

        @Override
        protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
            synchronized (owner()) {
                if (state == TransportState.PLAYING) {
                    return new TransportAction[]{TransportAction.Stop, TransportAction.Pause, TransportAction.Seek};
                }
                return uri == null ? new TransportAction[0]
                        : new TransportAction[]{TransportAction.Play, TransportAction.Stop, TransportAction.Seek};
            }
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{new UnsignedIntegerFourBytes(0)};
        }
    }

    /** The RenderingControl service: master volume and mute. */
    public class Rendering extends AbstractAudioRenderingControl {
        @Override
        public boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) {
            synchronized (owner()) {
                return mute;
            }
        }

        @Override
        public void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute) {
            synchronized (owner()) {
                mute = desiredMute;
            }
        }

        @Override
        public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) {
            synchronized (owner()) {
                return new UnsignedIntegerTwoBytes(volume);
            }
        }

        @Override
        public void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume) {
            synchronized (owner()) {
                volume = desiredVolume.getValue().intValue();
            }
        }

        @Override
        protected Channel[] getCurrentChannels() {
            return new Channel[]{Channel.Master};
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{new UnsignedIntegerFourBytes(0)};
        }
    }
}
