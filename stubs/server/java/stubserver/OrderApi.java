// Part of the stand-in for the app's HTTP server: orders from the stored products, their delivery address,
// confirmation, cancelling and payment. Payment is a plain stand-in: an order stays unpaid until a test calls
// ShenlunServer.markPaid(orderId).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import stubserver.ShenlunServer.ApiError;
import stubserver.ShenlunServer.Req;
import stubserver.Store.User;

final class OrderApi {
    private OrderApi() {
    }

    static void register(ShenlunServer s) {
        Store st = s.store;

        // orderJson: a list of {businessType, pfbIds, data}, one order line per product id.
        s.on("POST", "api/order/create", r -> {
            JsonArray lines = new JsonArray(), business = new JsonArray();
            boolean post = false;
            double total = 0, express = 0;
            for (JsonObject part : J.list(J.parse(r.str("orderJson")))) {
                for (int pfbId : J.ints(part.get("pfbIds"))) {
                    JsonObject p = st.get("products", "pfbId", pfbId, "商品");
                    if (J.i(p, "businessType") != J.i(part, "businessType")) throw ShenlunServer.bad("商品类型不符");
                    lines.add(J.obj("orderProId", pfbId, "title", p.get("title"), "specialPrice", p.get("specialPrice"), "num", 1,
                            "expressPrice", p.get("expressPrice"), "expressDesc", J.s(p, "expressDesc"), "couponDesc", ""));
                    total += Double.parseDouble(J.s(p, "specialPrice"));
                    if (p.get("needPost").getAsBoolean()) {
                        post = true;
                        express = Math.max(express, Double.parseDouble(J.s(p, "expressPrice")));
                    }
                }
                business.add(part);
            }
            if (lines.size() == 0) throw ShenlunServer.bad("请选择商品");
            int id = st.nextId();
            JsonObject order = J.obj("orderId", id, "owner", r.user.userId, "productList", lines, "business", business,
                    "totalPrice", String.format(Locale.US, "%.2f", total + express), "discountPrice", "0.00",
                    "isNeedPost", post, "needPost", post, "address", post ? r.user.address : null, "status", "created");
            st.orders.put(id, order);
            return view(order);
        });
        s.on("GET", "api/order/*", r -> view(order(r)));
        // Confirming: ret 1 goes on to payment; ret 0 carries errorCode "10" (order closed) or "20" (fix and retry).
        s.on("PUT", "api/order/*", r -> {
            JsonObject o = order(r);
            String state = J.s(o, "status");
            if (state.equals("paid") || state.equals("cancelled"))
                return J.obj("ret", 0, "errorCode", "10", "msg", state.equals("paid") ? "订单已支付" : "订单已取消");
            if (o.get("isNeedPost").getAsBoolean() && J.o(o, "address") == null)
                return J.obj("ret", 0, "errorCode", "20", "msg", "请填写收货地址");
            o.addProperty("status", "confirmed");
            return J.obj("ret", 1, "errorCode", "", "msg", "订单已确认");
        });
        s.on("PUT", "api/order/*/address", r -> {
            JsonObject o = open(order(r));
            if (r.str("name").trim().isEmpty() || r.str("areaPre").trim().isEmpty() || r.str("areaDetail").trim().isEmpty())
                throw ShenlunServer.bad("请填写完整的收货地址");
            if (!r.str("phone").matches("1\\d{10}")) throw ShenlunServer.bad("请输入正确的手机号");
            JsonObject address = J.obj("addressId", r.num("addressId") != 0 ? r.num("addressId") : st.nextId(), "name", r.str("name"),
                    "phone", r.str("phone"), "areaPre", r.str("areaPre"), "areaDetail", r.str("areaDetail"));
            o.add("address", address);
            r.user.address = address;
            return address;
        });
        s.on("POST", "api/order/*/pay", r -> {
            JsonObject o = open(order(r));
            String nonce = Store.encode("nonce" + st.nextId()).substring(0, 16);
            // The Alipay string is an unsigned query with out_trade_no and total_amount as plain
            // fields and a fixed app_id, unlike the order string of Alipay's app payment, which
            // packs them into biz_content and carries a sign made with the merchant's private key.
            if (r.str("payType").equals("alipay"))
                return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + J.i(o, "orderId") + "&total_amount="
                        + J.s(o, "totalPrice") + "&nonce=" + nonce;
            if (!r.str("payType").equals("wechatpay")) throw ShenlunServer.bad("不支持的支付方式");
            // The prepay id is built here from the order id and nonce, with a placeholder appid
            // and partnerid, whereas WeChat Pay's app payment uses a prepay id issued by its
            // unified order call and a sign made with the merchant key.
            String prepay = "wx" + J.i(o, "orderId") + nonce;
            return J.obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stub", "prepayid", prepay, "noncestr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "packageName", "Sign=WXPay",
                    "sign", Store.encode(prepay + nonce));
        });
        s.on("GET", "api/order/*/check", r -> {
            if (!J.s(order(r), "status").equals("paid")) throw new ApiError(402, 402, "订单未支付");
            return null;
        });
        s.on("DELETE", "api/order/*", r -> {
            open(order(r)).addProperty("status", "cancelled");
            return "订单已取消";
        });
    }

    static void markPaid(ShenlunServer s, int orderId) {
        JsonObject o = s.store.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.addProperty("status", "paid");
        User u = s.store.byId(J.i(o, "owner"));
        // Paid interview correction (businessType 5) unlocks correction of that paper's answers.
        for (JsonObject part : J.list(o.get("business")))
            if (J.i(part, "businessType") == 5 && J.o(part, "data") != null) u.saved.put("paid:" + J.i(J.o(part, "data"), "uepId"), J.tree(true));
    }

    private static JsonObject order(Req r) {
        JsonObject o = r.store().orders.get(r.seg(0));
        if (o == null || J.i(o, "owner") != r.user.userId) throw ShenlunServer.notFound("订单");
        return o;
    }

    private static JsonObject open(JsonObject o) {
        String state = J.s(o, "status");
        if (state.equals("paid") || state.equals("cancelled")) throw ShenlunServer.bad(state.equals("paid") ? "订单已支付" : "订单已取消");
        return o;
    }

    private static JsonObject view(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.remove("owner");
        out.remove("business");
        return out;
    }
}
