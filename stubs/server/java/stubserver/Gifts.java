// Stands in for the app's backend (stubs/server): who may send which gift, before Backend charges it.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The gift rules of seed.json's "gift_rules" in front of Backend's /v1/gifts/sendDemand: a gift listed
 * under "vip" is for VIPs only (6002), one under "payers" for users with a paid order (6020); what
 * passes is charged by Backend (6003 when the diamonds are short).
 */
final class Gifts {

    Gifts(Backend backend) {
        JsonObject rules = backend.seedSection("gift_rules");
        Backend.Handler charge = backend.routes.get("/v1/gifts/sendDemand");
        backend.routes.put("/v1/gifts/sendDemand", (u, p) -> {
            JsonPrimitive gift = new JsonPrimitive(Backend.integer(p, "gift_id", -1));
            if (rules.getAsJsonArray("vip").contains(gift) && !u.vip()) {
                throw new Backend.ApiError("6002", "This gift is for VIPs");
            }
            if (rules.getAsJsonArray("payers").contains(gift) && backend.orders().stream().noneMatch(o -> o.userId == u.id && o.paid)) {
                throw new Backend.ApiError("6020", "Recharge once to send this gift");
            }
            return charge.handle(u, p);
        });
    }
}
