/*
 * Single-entry dispatcher: invoke takes a type string plus ItemServerInfo and returns any Object.
 */
package refresh.ui.api;

import app.feed.server.ItemServerInfo;

public interface ServiceProxy {


    Object invoke(String type, ItemServerInfo args);

}
