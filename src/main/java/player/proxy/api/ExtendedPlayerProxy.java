package player.proxy.api;

/**
 * 增强的 Player Proxy
 */
public interface ExtendedPlayerProxy extends PlayerProxy {

}
