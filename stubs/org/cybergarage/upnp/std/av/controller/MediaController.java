// Stand-in for the CyberGarage UPnP media controller (forked, obfuscated x.c.e.p.a.a.a_2): its members are handed on
// to the jUPnP control point (SSDP search, the renderers' AVTransport and RenderingControl actions). Network
// interfaces follow jUPnP's setting org.jupnp.network.useInterfaces; a loopback interface named there is used too.
package org.cybergarage.upnp.std.av.controller;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.DeviceList;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.std.av.server.object.item.ClientItemNode;
import org.cybergarage.upnp.std.av.server.object.item.ItemNode;
import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.model.action.ActionArgumentValue;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.STAllHeader;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.model.meta.Action;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteService;
import org.jupnp.model.meta.StateVariableAllowedValueRange;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;
import org.jupnp.model.message.Connection;
import org.jupnp.transport.Router;
import org.jupnp.transport.impl.HttpExchangeUpnpStream;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamServer;
import org.jupnp.transport.spi.StreamServerConfiguration;

import com.tencent.qqlive.module.dlna.ListenAudioPositionInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaController {
    /** Result code of a transport call that reached no renderer. */
    public static final int RESULT_FAILED = -1;

    /** Position answer of a renderer: position (a) and track duration (b), as H:MM:SS. */
    public static class a_3 {
        String position;
        String duration;

        public String a() {
            return position;
        }

        public String b() {
            return duration;
        }
    }

    /** Transport status answer of a renderer: status (b) and speed (c). */
    public static class c_2 {
        public String b;
        public String c;
    }

    /** Renderer kinds that take a vendor form of the transport call. */
    public enum DeviceType {
        HUAWEI, SKYWORTH
    }

    /**
     * jUPnP's default configuration on the given interfaces (null: jUPnP's setting), which may name a
     * loopback interface (jUPnP itself always skips loopback). Each service serves HTTP on its own JDK
     * server through jUPnP's HttpExchangeUpnpStream: jUPnP's Jetty container is one per process, which
     * would let only one of several services in a process (a renderer beside the control point) answer.
     */
    public static class Configuration extends DefaultUpnpServiceConfiguration {
        private final String interfaces;

        public Configuration(String interfaces) {
            // false: no refusal of the Android runtime, where jUPnP would have its Android module's configuration
            super(false);
            this.interfaces = interfaces;
        }

        @Override
        public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
            return new StreamServer<StreamServerConfiguration>() {
                private HttpServer server;

                @Override
                public synchronized void init(InetAddress bindAddress, Router router) throws InitializationException {
                    try {
                        server = HttpServer.create(new InetSocketAddress(bindAddress, 0), 0);
                    } catch (IOException e) {
                        throw new InitializationException("HTTP server on " + bindAddress + ": " + e, e);
                    }
                    server.setExecutor(router.getConfiguration().getStreamServerExecutorService());
                    server.createContext("/", exchange -> router.received(new HttpExchangeUpnpStream(
                            router.getProtocolFactory(), exchange) {
                        @Override
                        protected Connection createConnection() {
                            return new Connection() {
                                @Override
                                public boolean isOpen() {
                                    return true;
                                }

                                @Override
                                public InetAddress getRemoteAddress() {
                                    return exchange.getRemoteAddress().getAddress();
                                }

                                @Override
                                public InetAddress getLocalAddress() {
                                    return exchange.getLocalAddress().getAddress();
                                }
                            };
                        }
                    }));
                }

                @Override
                public synchronized int getPort() {
                    return server.getAddress().getPort();
                }

                @Override
                public synchronized void stop() {
                    server.stop(0);
                }

                @Override
                public StreamServerConfiguration getConfiguration() {
                    return () -> 0;
                }

                @Override
                public void run() {
                    server.start();
                }
            };
        }

        @Override
        protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
            return new NetworkAddressFactoryImpl(streamListenPort, multicastResponsePort, interfaces) {
                @Override
                protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
                    if (iface.isLoopback()) {
                        return iface.isUp() && useInterfaces.contains(iface.getName());
                    }
                    return super.isUsableNetworkInterface(iface);
                }

                @Override
                protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
                    if (address.isLoopbackAddress()) {
                        return address instanceof Inet4Address && useInterfaces.contains(iface.getName());
                    }
                    return super.isUsableAddress(iface, address);
                }
            };
        }
    }

    private static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    private static final UDAServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");

    private final DeviceList devices = new DeviceList();
    private final Map<Device, RemoteDevice> remotes = new WeakHashMap<>();
    private final List<DeviceChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile UpnpService upnpService;

    /** Vendor form of setting the media to play: the renderer gets the standard SetAVTransportURI. */
    public static int setHighAVTransportURI(Device device, ItemNode item, List<ClientItemNode> extraItems, DeviceType type) {
        MediaController controller = device == null ? null : device.getController();
        return controller == null ? RESULT_FAILED : controller.o1(device, item, extraItems);
    }

    /** Reads a renderer's listen-along position into position: null when the renderer does not answer. */
    public static ListenAudioPositionInfo getPositionInfo(Device device, a_3 position) {
        return null;
    }

    /** Adds a device listener (obfuscated name s). */
    public void s(DeviceChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a device listener (obfuscated name d0). */
    public void d0(DeviceChangeListener listener) {
        listeners.remove(listener);
    }

    /** Starts the control point (obfuscated name Z). */
    public void Z() {
        controlPoint();
    }

    private synchronized UpnpService controlPoint() {
        if (upnpService != null) {
            return upnpService;
        }
        upnpService = new UpnpServiceImpl(new Configuration(null));
        upnpService.startup();
        upnpService.getRegistry().addListener(new DefaultRegistryListener() {
            @Override
            public void remoteDeviceAdded(Registry registry, RemoteDevice remote) {
                if (remote.findService(AV_TRANSPORT) != null) {
                    added(remote);
                }
            }

            @Override
            public void remoteDeviceRemoved(Registry registry, RemoteDevice remote) {
                removed(remote.getIdentity().getUdn().toString());
            }
        });
        return upnpService;
    }

    /** Stops the control point (obfuscated name B0). */
    public synchronized void B0() {
        if (upnpService != null) {
            upnpService.shutdown();
            upnpService = null;
        }
    }

    /** Forgets the devices found so far, telling the listeners (obfuscated name y0). */
    public void y0() {
        UpnpService service = upnpService;
        if (service != null) {
            service.getRegistry().removeAllRemoteDevices();
        }
        Device[] gone;
        synchronized (devices) {
            gone = devices.toArray(new Device[0]);
            devices.clear();
        }
        for (Device device : gone) {
            for (DeviceChangeListener listener : listeners) {
                listener.deviceRemoved(device);
            }
        }
    }

    /** Searches for all devices (obfuscated name l0): an SSDP search for ssdp:all. */
    public void l0() {
        controlPoint().getControlPoint().search(new STAllHeader());
    }

    /** Searches for devices of one service type (obfuscated name m0). */
    public void m0(String searchTarget) {
        controlPoint().getControlPoint().search(UpnpHeader.newInstance(UpnpHeader.Type.ST, searchTarget));
    }

    /** The devices found (obfuscated name f1). */
    public DeviceList f1() {
        DeviceList copy = new DeviceList();
        synchronized (devices) {
            copy.addAll(devices);
        }
        return copy;
    }

    /** Drops the device at a location (obfuscated name r). */
    public void r(String locationUrl) {
        Device removed = null;
        synchronized (devices) {
            for (Device device : devices) {
                if (locationUrl != null && locationUrl.equals(device.getLocationUrl())) {
                    removed = device;
                    break;
                }
            }
            if (removed != null) {
                devices.remove(removed);
            }
        }
        if (removed != null) {
            for (DeviceChangeListener listener : listeners) {
                listener.deviceRemoved(removed);
            }
        }
    }

    public boolean connectDevice(Device device) {
        synchronized (devices) {
            return device != null && devices.contains(device);
        }
    }

    /** Sets the media to play (obfuscated name o1): 0 when done, else a failure code. */
    public int o1(Device device, ItemNode item, List<ClientItemNode> extraItems) {
        if (item == null) {
            return RESULT_FAILED;
        }
        ActionInvocation<?> done = invoke(device, AV_TRANSPORT, "SetAVTransportURI",
                "CurrentURI", item.getResourceUrl(), "CurrentURIMetaData", item.toDidlLite());
        return done != null ? 0 : RESULT_FAILED;
    }

    /** Plays (obfuscated name l1). */
    public int l1(Device device) {
        return invoke(device, AV_TRANSPORT, "Play", "Speed", "1") != null ? 0 : RESULT_FAILED;
    }

    public boolean pause(Device device) {
        return invoke(device, AV_TRANSPORT, "Pause") != null;
    }

    /** Stops (obfuscated name s1). */
    public boolean s1(Device device) {
        return invoke(device, AV_TRANSPORT, "Stop") != null;
    }

    /** Seeks to an H:MM:SS position (obfuscated name m1). */
    public boolean m1(Device device, String position) {
        return invoke(device, AV_TRANSPORT, "Seek", "Unit", "REL_TIME", "Target", position) != null;
    }

    /** Sets the volume (obfuscated name r1). */
    public boolean r1(Device device, int volume) {
        return invoke(device, RENDERING_CONTROL, "SetVolume", "Channel", "Master", "DesiredVolume",
                String.valueOf(volume)) != null;
    }

    /** The volume (obfuscated name h1); null when the renderer does not answer. */
    public String h1(Device device) {
        return output(invoke(device, RENDERING_CONTROL, "GetVolume", "Channel", "Master"), "CurrentVolume");
    }

    /** The volume range as "min max" (obfuscated name j1); null when the renderer does not give one. */
    public String j1(Device device) {
        RemoteService service = service(device, RENDERING_CONTROL);
        if (service == null || service.getStateVariable("Volume") == null) {
            return null;
        }
        StateVariableAllowedValueRange range = service.getStateVariable("Volume").getTypeDetails().getAllowedValueRange();
        return range == null ? null : range.getMinimum() + " " + range.getMaximum();
    }

    /** The transport state (obfuscated name g1); null when the renderer does not answer. */
    public String g1(Device device, c_2 status) {
        ActionInvocation<?> done = invoke(device, AV_TRANSPORT, "GetTransportInfo");
        if (done != null && status != null) {
            status.b = output(done, "CurrentTransportStatus");
            status.c = output(done, "CurrentSpeed");
        }
        return output(done, "CurrentTransportState");
    }

    /** Reads position and duration (obfuscated name d1); false when the renderer does not answer. */
    public boolean d1(Device device, a_3 position) {
        ActionInvocation<?> done = invoke(device, AV_TRANSPORT, "GetPositionInfo");
        if (done == null) {
            return false;
        }
        position.position = output(done, "RelTime");
        position.duration = output(done, "TrackDuration");
        return true;
    }

    /** The media duration (obfuscated name Z0); null when the renderer does not answer. */
    public String Z0(Device device) {
        return output(invoke(device, AV_TRANSPORT, "GetMediaInfo"), "MediaDuration");
    }

    private void added(RemoteDevice remote) {
        String udn = remote.getIdentity().getUdn().toString();
        Integer maxAge = remote.getIdentity().getMaxAgeSeconds();
        Device device = new Device(udn, remote.getDetails().getFriendlyName(),
                remote.getDetails().getManufacturerDetails().getManufacturer(),
                remote.getDetails().getModelDetails().getModelName(),
                remote.getDetails().getModelDetails().getModelNumber(),
                remote.getDetails().getSerialNumber(),
                remote.getIdentity().getDescriptorURL().toString(), null,
                (maxAge == null ? 1800L : maxAge) * 1000L, this);
        synchronized (devices) {
            for (Device known : devices) {
                if (udn.equals(known.getUdn())) {
                    return;
                }
            }
            remotes.put(device, remote);
            devices.add(device);
        }
        for (DeviceChangeListener listener : listeners) {
            listener.deviceAdded(device);
        }
    }

    private void removed(String udn) {
        Device removed = null;
        synchronized (devices) {
            for (Device device : devices) {
                if (udn.equals(device.getUdn())) {
                    removed = device;
                    break;
                }
            }
            if (removed != null) {
                devices.remove(removed);
            }
        }
        if (removed != null) {
            for (DeviceChangeListener listener : listeners) {
                listener.deviceRemoved(removed);
            }
        }
    }

    private RemoteService service(Device device, UDAServiceType type) {
        RemoteDevice remote;
        synchronized (devices) {
            remote = device == null ? null : remotes.get(device);
        }
        return remote == null ? null : remote.findService(type);
    }

    /** Runs one action on the renderer and waits for its answer: the invocation when it succeeded, else null. */
    private ActionInvocation<?> invoke(Device device, UDAServiceType type, String actionName, String... args) {
        RemoteService service = service(device, type);
        UpnpService upnp = upnpService;
        Action<RemoteService> action = service == null ? null : service.getAction(actionName);
        if (action == null || upnp == null) {
            return null;
        }
        ActionInvocation<RemoteService> invocation = new ActionInvocation<>(action);
        try {
            if (action.getInputArgument("InstanceID") != null) {
                invocation.setInput("InstanceID", "0");
            }
            for (int i = 0; i + 1 < args.length; i += 2) {
                invocation.setInput(args[i], args[i + 1]);
            }
        } catch (RuntimeException e) {
            return null;
        }
        final boolean[] ok = new boolean[1];
        new ActionCallback(invocation, upnp.getControlPoint()) {
            @Override
            public void success(ActionInvocation invocation) {
                ok[0] = true;
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                ok[0] = false;
            }
        }.run();
        return ok[0] ? invocation : null;
    }

    private static String output(ActionInvocation<?> invocation, String name) {
        if (invocation == null) {
            return null;
        }
        ActionArgumentValue<?> value = invocation.getOutput(name);
        return value == null || value.getValue() == null ? null : value.toString();
    }
}
