package backend.video;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PayOrderResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ProductDecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SingleVipContentOrderResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import backend.Data;
import backend.Refused;
import backend.Store;

/**
 * Job 15, buying content: the products on sale (data/video/products.json) and the orders the
 * caller places for them (Store "video/orders"). An order stays unpaid: payment is the payment
 * SDK's, whose stand-in answers unpaid.
 */
final class Pay {

    static final int NO_PRODUCT = 404;
    private static final AtomicInteger ORDERS = new AtomicInteger();

    private Pay() {
    }

    static void register() {
        Backend.register("SingleVipContentOrder", (request, head) -> {
            SingleVipContentOrderRequest order = (SingleVipContentOrderRequest) request;
            JsonObject product = product(order.productId);
            if (!Data.string(product, "itemId").equals(order.itemId) || !Data.string(product, "itemType").equals(order.itemType)) {
                throw new Refused(NO_PRODUCT, "product " + order.productId + " is not of " + order.itemType + " " + order.itemId);
            }
            SingleVipContentOrderResponse response = new SingleVipContentOrderResponse();
            response.pageType = 1;
            ProductDecorPoster info = new ProductDecorPoster();
            info.productId = order.productId;
            info.price = product.get("price").getAsFloat();
            info.originalPrice = product.get("originalPrice").getAsFloat();
            info.vipPrice = product.get("vipPrice").getAsFloat();
            info.purchaseType = Data.string(product, "purchaseType");
            info.purchaseContent = new ArrayList<>(List.of(order.itemId));
            info.poster = new DecorPoster();
            info.poster.poster = new PosterInfo();
            info.poster.poster.firstLine = Videos.text(Data.string(product, "title"));
            response.productInfo = info;
            response.topTitle = Videos.text(Data.string(product, "title"));
            response.purchaseText = Videos.text(String.format("立即购买 ¥%.2f", info.price));
            response.token = order.productId + ":" + order.itemId;
            return Wire.complete(response);
        });
        Backend.register("PayOrder", (request, head) -> {
            PayOrderRequest order = (PayOrderRequest) request;
            String caller = Comments.caller(head);
            product(order.productId);
            JsonObject placed = new JsonObject();
            placed.addProperty("orderId", "order" + ORDERS.incrementAndGet());
            placed.addProperty("caller", caller);
            placed.addProperty("productId", order.productId);
            placed.addProperty("paid", false);
            Store.<JsonObject>of("video/orders").add(placed);
            PayOrderResponse response = new PayOrderResponse();
            response.orderId = Data.string(placed, "orderId");
            response.payInfo = "productId=" + order.productId + "&orderId=" + response.orderId;
            return Wire.complete(response);
        });
    }

    private static JsonObject product(String productId) throws Refused {
        for (JsonElement element : Data.array("video/products")) {
            if (Data.string(element.getAsJsonObject(), "productId").equals(productId)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refused(NO_PRODUCT, "no product " + productId);
    }
}
