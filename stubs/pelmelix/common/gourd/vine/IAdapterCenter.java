// Stand-in for the carrier free-data card SDK's Gourd plug-in host interface that answers adapter
// queries by scene (what shark.AdapterHub implements and forwards to).
package pelmelix.common.gourd.vine;

public interface IAdapterCenter {
    Object getAdapterResult(int scene, Object... params);

    void setRoachImpl(IAdapterCenter impl);
}
