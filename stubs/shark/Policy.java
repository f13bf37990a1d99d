// Stand-in for the carrier network SDK's factory of its thread provider, set on shark.SocketRegistry by the SDK's core.
package shark;

public interface Policy {
    DirProxy createDirProxy();
}
