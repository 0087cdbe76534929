package net.velrotia.supplier.model.VO;

import com.google.gson.JsonObject;

/**
 * An order item with its log (data.orderInfo, data.logs), kept as JSON for the detail screen to
 * read by key.
 */
public class OrderDetailVO extends AbstractVO<JsonObject> {
}
