// Stand-in for the carrier network SDK's packet header flag bits (bit 0: payload sent uncompressed).
package shark;

public final class CompressFlags {
    public int flags;
}
