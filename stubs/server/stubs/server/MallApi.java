package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * API server stand-in: the mall (Goods/*) and its two payments (Pay/PayGoodsOrder, Pay/RefoundGoodsOrder).
 * Goods are put in by tests through {@link #addGoods}; carts, mailboxes (the virtual goods go to an e-mail
 * address), orders, comments, resale goods and role-upgrade (JMF) orders are built by the requests. Orders
 * are paid from the balance (after the SMS order of MoneyApi's Pay/GetObtionSms) and refunds go back to it,
 * each logged through server.log (OPType 7 mall payment, 8 refund, 9 resale income, as the bill screens route them).
 */
public class MallApi {
    private final ApiServer server;

    /** Goods type -> name, as the mall tab groups them. */
    public static final Map<Integer, String> TYPE_NAMES = new TreeMap<>();
    /** Role (agent type) -> name, and the upgrade packages' sale and original prices in fen. */
    public static final String[] ROLE_NAMES = {"", "普通会员", "VIP会员", "合伙人", "运营中心"};
    public static final int[][] JMF_PRICES = {{0, 0}, {0, 0}, {9900, 19900}, {49900, 99900}, {199900, 299900}};

    static {
        TYPE_NAMES.put(1, "视频会员");
        TYPE_NAMES.put(2, "音乐会员");
        TYPE_NAMES.put(3, "游戏点卡");
        TYPE_NAMES.put(4, "话费流量");
        TYPE_NAMES.put(5, "生活服务");
        TYPE_NAMES.put(6, "电子卡券");
    }

    /** Order states as MyOrderFormActiviry/OrderFromAdapter/MyLineItemActivity read them. */
    public static final int UNPAID = 1, TO_SHIP = 3, TO_RECEIVE = 4, DONE = 5, CLOSED = 8, PAY_FAILED = 9,
            REFUNDED = 10, JMF_DONE = 13;
    private static final Map<Integer, String> STATUS_MSG = new HashMap<>();
    /** GetType of the order list (0 all, 1 unpaid, 2 to ship, 3 to receive, 4 refunds) -> its states. */
    private static final Integer[][] TABS = {{}, {UNPAID, PAY_FAILED}, {2, TO_SHIP}, {TO_RECEIVE}, {6, 7, REFUNDED}};
    /** Resale states: the tabs of MyResaleActivity. */
    private static final String[] RESALE_MSG = {"", "出售中", "待审核", "已售出", "已下架"};

    static {
        STATUS_MSG.put(UNPAID, "待付款");
        STATUS_MSG.put(2, "支付中");
        STATUS_MSG.put(TO_SHIP, "待发货");
        STATUS_MSG.put(TO_RECEIVE, "待收货");
        STATUS_MSG.put(DONE, "交易成功");
        STATUS_MSG.put(CLOSED, "交易关闭");
        STATUS_MSG.put(PAY_FAILED, "支付失败");
        STATUS_MSG.put(REFUNDED, "退款成功");
        STATUS_MSG.put(JMF_DONE, "升级成功");
    }

    /** Payment channels (ZDBusChannelId -> channel); every goods uses the default one. */
    public final Map<String, Map<String, Object>> channels = new LinkedHashMap<>();
    public final List<Map<String, Object>> goods = new ArrayList<>();
    /** User id -> goods id -> count. */
    public final Map<String, Map<String, Integer>> carts = new HashMap<>();
    /** User id -> mailboxes (GetReceivingInfo rows). */
    public final Map<String, List<Map<String, Object>>> mailboxes = new HashMap<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<Map<String, Object>> comments = new ArrayList<>();
    public final List<Map<String, Object>> resales = new ArrayList<>();

    public MallApi(ApiServer server) {
        this.server = server;
        channels.put("ZD001", Util.map("ZDBusChannelId", "ZD001", "BusChannel", "KJZF", "BusChannelName", "快捷支付",
                "Fee", 0.006, "MaxFee", 0, "ServiceFee", 0, "FeeMsg", "服务费0.60%"));

        server.on("Goods/GetGoodsType", c -> {
            TreeMap<Integer, Object> types = new TreeMap<>();
            for (Map<String, Object> g : goods) {
                int t = (Integer) g.get("GoodsType");
                if ((Integer) g.get("Status") == 1) types.put(t, Util.map("Type", t, "TypeName", typeName(t)));
            }
            return ApiServer.rows(new ArrayList<>(types.values()));
        });
        server.on("Goods/GetGoodsList", c -> {
            int type = c.i("GoodsType"), limit = c.i("NumberOfReturn");
            String name = c.p("GoodsName");
            List<Map<String, Object>> rows = new ArrayList<>();
            if (c.i("GoodsSaleType") == 2) {
                for (Map<String, Object> r : resales) if ((Integer) r.get("Status") == 1) rows.add(resaleGoods(r));
            } else {
                for (Map<String, Object> g : goods) {
                    if ((Integer) g.get("Status") == 1 && (type == 0 || g.get("GoodsType").equals(type))
                            && (c.i("MasterShow") != 1 || g.get("MasterShow").equals(1))) rows.add(g);
                }
            }
            rows.removeIf(g -> !((String) g.get("Name")).contains(name));
            return ApiServer.rows(limit > 0 && rows.size() > limit ? rows.subList(0, limit) : rows);
        });
        server.on("Goods/GetOneGoods", c -> {
            Map<String, Object> g = anyGoods(c.p("_id"));
            if (g == null) return ApiServer.fail(1, "商品不存在");
            Map<String, Object> one = new LinkedHashMap<>(g);
            List<Map<String, Object>> list = commentsOf(c.p("_id"));
            one.put("CommentCount", list.size());
            one.put("CommentList", list.subList(0, Math.min(3, list.size())));
            return ApiServer.ok(one);
        });
        server.on("Goods/GetGoodsCommentList", c -> ApiServer.rows(page(commentsOf(c.p("GoodsID")), c.i("PageNum"), c.i("PageSize"))));
        server.on("Goods/AddGoodsComment", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> o = order(u, c.p("GoodsOrderID"));
            if (o == null) return ApiServer.fail(1, "订单不存在");
            if (!o.get("Status").equals(DONE) || (Boolean) o.get("IsComment")) return ApiServer.fail(1, "该订单不能评价");
            if (c.p("Contents").trim().isEmpty()) return ApiServer.fail(1, "请输入评价内容");
            for (Map<String, Object> item : items(o)) {
                comments.add(0, Util.map("GoodsID", item.get("GoodsID"), "AgentID", u.id, "InsertDate", Util.now(),
                        "AgentLogo", u.avatar, "AgentName", mask(u.mobile), "AgentLevel", u.agentLevel,
                        "Contents", c.p("Contents"), "Star", Math.max(0, Math.min(5, c.i("Star")))));
            }
            o.put("IsComment", true);
            return ApiServer.result(0, "评价成功");
        });

        // The cart: type 1 sets the count, 2 adds to it, 3 takes from it; Total is the number of goods held.
        server.on("Goods/SetShoppingCart", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> g = find(goods, "_id", c.p("GoodsID"));
            if (g == null || (Integer) g.get("Status") != 1) return ApiServer.fail(1, "商品不存在或已下架");
            Map<String, Integer> cart = cart(u);
            int had = cart.containsKey(g.get("_id")) ? cart.get(g.get("_id")) : 0;
            int n = c.i("type") == 1 ? c.i("Count") : c.i("type") == 3 ? had - c.i("Count") : had + c.i("Count");
            if (n > 0) cart.put((String) g.get("_id"), n);
            else cart.remove(g.get("_id"));
            Map<String, Object> m = ApiServer.result(0, "成功");
            m.put("Total", cart.size());
            return m;
        });
        server.on("Goods/GetShoppingCart", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> e : cart(u).entrySet()) {
                Map<String, Object> g = find(goods, "_id", e.getKey());
                if (g == null) continue;
                rows.add(Util.map("GoodsID", g.get("_id"), "GoodsName", g.get("Name"), "Price", g.get("Price"), "Count", e.getValue(),
                        "ZDBusChannelId", g.get("ZDBusChannelId"), "BusChannel", g.get("BusChannel"),
                        "BusChannelName", g.get("BusChannelName"), "FeeMsg", g.get("FeeMsg"), "GoodsPic", g.get("Pic")));
            }
            return ApiServer.rows(rows);
        });
        server.on("Goods/DelShoppingCart", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            if (cart(u).remove(c.p("GoodsID")) == null) return ApiServer.fail(1, "购物车中没有该商品");
            Map<String, Object> m = ApiServer.result(0, "删除成功");
            m.put("Total", cart(u).size());
            return m;
        });

        // Mailboxes the virtual goods are sent to; one of them is the default.
        server.on("Goods/GetReceivingInfo", c -> {
            ApiServer.User u = c.user();
            return u == null ? login() : ApiServer.rows(mailboxes(u));
        });
        server.on("Goods/AddReceivingInfo", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            if (c.p("Mailbox").trim().isEmpty()) return ApiServer.fail(1, "请输入收货邮箱");
            Map<String, Object> m = Util.map("_id", newId(), "AgentId", u.id, "Name", c.p("Name"), "Tel", c.p("Tel"),
                    "Mailbox", c.p("Mailbox"), "Address", "", "IsDefault", false, "InsertDate", Util.now());
            mailboxes(u).add(m);
            if ("true".equals(c.p("IsDefault")) || mailboxes(u).size() == 1) setDefault(u, m);
            return ApiServer.result(0, "添加成功");
        });
        server.on("Goods/UpReceivingInfo", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> m = find(mailboxes(u), "_id", c.p("_id"));
            if (m == null) return ApiServer.fail(1, "收货地址不存在");
            if (c.p("Mailbox").trim().isEmpty()) return ApiServer.fail(1, "请输入收货邮箱");
            m.put("Name", c.p("Name"));
            m.put("Tel", c.p("Tel"));
            m.put("Mailbox", c.p("Mailbox"));
            if ("true".equals(c.p("IsDefault"))) setDefault(u, m);
            return ApiServer.result(0, "修改成功");
        });
        server.on("Goods/DelReceivingInfo", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> m = find(mailboxes(u), "_id", c.p("_id"));
            if (m == null) return ApiServer.fail(1, "收货地址不存在");
            mailboxes(u).remove(m);
            if ((Boolean) m.get("IsDefault") && !mailboxes(u).isEmpty()) setDefault(u, mailboxes(u).get(0));
            return ApiServer.result(0, "删除成功");
        });

        server.on("Goods/GetFee", c -> {
            Map<String, Object> ch = channels.get(c.p("busChannelID"));
            if (ch == null) return ApiServer.ok(Util.map("Fee", 0, "MaxFee", 0, "ServiceFee", 0));
            return ApiServer.ok(Util.map("Fee", ch.get("Fee"), "MaxFee", ch.get("MaxFee"), "ServiceFee", ch.get("ServiceFee")));
        });

        // Orders: placed from the goods screen (Type 1) or the cart (Type 2); paid with Pay/PayGoodsOrder.
        server.on("Goods/PlaceOrder", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            JsonArray list = c.json == null || !c.json.has("GoodsList") ? new JsonArray() : c.json.getAsJsonArray("GoodsList");
            if (list.size() == 0) return ApiServer.fail(1, "请选择商品");
            if (c.p("Mailbox").trim().isEmpty()) return ApiServer.fail(1, "请先添加收货地址");
            List<Map<String, Object>> items = new ArrayList<>();
            int all = 0;
            for (JsonElement e : list) {
                JsonObject it = e.getAsJsonObject();
                String id = it.has("GoodsID") ? it.get("GoodsID").getAsString() : "";
                int count = it.has("Count") ? it.get("Count").getAsInt() : 0;
                Map<String, Object> r = find(resales, "ResaleGoodsID", id), g = r == null ? find(goods, "_id", id) : resaleGoods(r);
                if (g == null || (Integer) g.get("Status") != 1) return ApiServer.fail(1, "商品不存在或已下架");
                if (r != null && u.id.equals(r.get("AgentID"))) return ApiServer.fail(1, "不能购买自己转卖的商品");
                if (r != null) count = 1;
                if (count <= 0) return ApiServer.fail(1, "商品数量不正确");
                items.add(Util.map("GoodsID", id, "GoodsName", g.get("Name"), "Price", g.get("Price"), "Count", count,
                        "BusChannelID", g.get("ZDBusChannelId"), "GoodsSaleType", g.get("GoodsSaleType"), "GoodsPic", g.get("Pic")));
                all += (Integer) g.get("Price") * count;
            }
            Map<String, Object> o = newOrder(u, items, all, all + Math.max(0, c.i("Freight")), 3);
            o.put("Type", c.i("Type"));
            o.put("AgentMail", c.p("Mailbox"));
            o.put("ReceiverName", c.p("Name"));
            o.put("ReceiverTel", c.p("Tel"));
            o.put("Contents", c.p("Contents"));
            if (c.i("Type") == 2) for (Map<String, Object> it : items) cart(u).remove(it.get("GoodsID"));
            return ApiServer.ok(Util.map("GoodsOrderID", o.get("GoodsOrderID"), "ActualMoney", o.get("ActualMoney")));
        });
        server.on("Goods/GetGoodsOrderList", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            List<Integer> states = Arrays.asList(TABS[Math.max(0, Math.min(4, c.i("GetType")))]);
            String key = c.p("GoodsName").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : orders) {
                if (!u.id.equals(o.get("AgentID")) || (!states.isEmpty() && !states.contains(o.get("Status")))) continue;
                boolean hit = key.isEmpty() || ((String) o.get("GoodsOrderID")).contains(key);
                for (Map<String, Object> it : items(o)) hit |= ((String) it.get("GoodsName")).contains(key);
                if (hit) rows.add(0, view(o));
            }
            Map<String, Object> m = ApiServer.rows(page(rows, c.i("PageNum"), c.i("PageSize")));
            m.put("Total", rows.size());
            return m;
        });
        server.on("Goods/GetGoodsOrder", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> o = order(u, c.p("_id"));
            return o == null ? ApiServer.fail(1, "订单不存在") : ApiServer.ok(view(o));
        });
        server.on("Goods/CloseOrder", c -> step(c, new int[]{UNPAID, PAY_FAILED}, CLOSED, "该订单不能关闭", "订单已关闭"));
        server.on("Goods/ConfirmGoods", c -> step(c, new int[]{TO_RECEIVE}, DONE, "该订单不能确认收货", "确认收货成功"));
        server.on("Goods/RemindOrder", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> o = order(u, c.p("GoodsOrderID"));
            if (o == null) return ApiServer.fail(1, "订单不存在");
            if (!o.get("Status").equals(TO_SHIP)) return ApiServer.fail(1, "该订单不能提醒发货");
            o.put("RemindDate", Util.now());
            msgs(o).add(Util.map("Status", TO_SHIP, "StatusMsg", "已提醒卖家发货", "InsertDate", Util.now()));
            return ApiServer.result(0, "提醒发货信息发送成功");
        });
        server.on("Goods/DelOrder", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> o = order(u, c.p("GoodsOrderID"));
            if (o == null) return ApiServer.fail(1, "订单不存在");
            int s = (Integer) o.get("Status");
            if (s != CLOSED && s != PAY_FAILED && s != 11) return ApiServer.fail(1, "该订单不能删除");
            orders.remove(o);
            return ApiServer.result(0, "删除成功");
        });

        // Payment and refund of an order, through the balance.
        server.on("Pay/PayGoodsOrder", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            // OrderId is the SMS order of Pay/GetObtionSms (PayEnoType 3), which names the goods order.
            String err = server.money.orderError(u, c.p("OrderId"), c.p("SmsCode"), 3);
            if (err != null) return ApiServer.fail(1, err);
            Map<String, Object> o = order(u, (String) server.money.orders.get(c.p("OrderId")).get("GoodsOrderID"));
            if (o == null) return ApiServer.fail(1, "订单不存在");
            int s = (Integer) o.get("Status");
            if (s != UNPAID && s != PAY_FAILED) return ApiServer.fail(1, "该订单不能支付");
            Map<String, Object> bad = checkPayPwd(u, c.p("PayPwd"));
            if (bad != null) return bad;
            for (Map<String, Object> it : items(o)) {
                Map<String, Object> r = find(resales, "ResaleGoodsID", (String) it.get("GoodsID"));
                if (r != null && (Integer) r.get("Status") != 1) return ApiServer.fail(1, "该转卖商品已售出或已下架");
            }
            int money = (Integer) o.get("ActualMoney");
            if (u.balance < money) {
                setStatus(o, PAY_FAILED);
                return ApiServer.fail(1, "账户余额不足");
            }
            u.balance -= money;
            server.money.orders.remove(c.p("OrderId"));
            Map<String, Object> log = server.log(u, 7, money, "虚拟商城-" + items(o).get(0).get("GoodsName"));
            log.put("GoodsOrderID", o.get("GoodsOrderID"));
            log.put("CouponMoney", 0);
            log.put("AutoRefound", false);
            log.put("FromCardData", balanceCard(u, "", money));
            log.put("BankDetailList", steps("提交订单", "支付成功"));
            o.put("BankAccountID", log.get("_id"));
            o.put("PaymentAccount", "账户余额");
            o.put("TransactionTime", Util.now());
            if (o.get("CardType").equals(0)) {
                u.agentType = (Integer) o.get("PTCustomType");
                setStatus(o, JMF_DONE);
            } else {
                setStatus(o, TO_SHIP);
                for (Map<String, Object> it : items(o)) sold(it);
            }
            return ApiServer.ok(log);
        });
        server.on("Pay/RefoundGoodsOrder", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> o = order(u, c.p("GoodsOrderID"));
            if (o == null) return ApiServer.fail(1, "订单不存在");
            view(o);
            int s = (Integer) o.get("Status");
            if (o.get("CardType").equals(0) || (s != TO_SHIP && s != TO_RECEIVE && s != DONE) || !o.get("ReSaleStatus").equals(0))
                return ApiServer.fail(1, s == REFUNDED ? "该订单已退款" : "该订单不能退款");
            Map<String, Object> bad = checkPayPwd(u, c.p("PayPwd"));
            if (bad != null) return bad;
            int money = (Integer) o.get("ActualMoney");
            u.balance += money;
            Map<String, Object> log = server.log(u, 8, money, "退款-" + items(o).get(0).get("GoodsName"));
            log.put("GoodsOrderID", o.get("GoodsOrderID"));
            log.put("ToCardData", balanceCard(u, c.p("BankCardId"), money));
            log.put("BankDetailList", steps("申请退款", "退款成功"));
            o.put("RefoundReasons", c.p("RefoundReasons"));
            o.put("RefoundBankAccountID", log.get("_id"));
            setStatus(o, REFUNDED);
            return ApiServer.ok(log);
        });

        // Resale: a finished order put up again; a buyer's payment moves its price to the seller's balance.
        server.on("Goods/AddResaleGoods", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> o = order(u, c.p("GoodsOrdeId"));
            if (o == null) return ApiServer.fail(1, "订单不存在");
            if (!(Boolean) view(o).get("EnabledResale")) return ApiServer.fail(1, "该订单不能转卖");
            if (c.p("ToCardId").isEmpty()) return ApiServer.fail(1, "请选择收款银行卡");
            Map<String, Object> first = items(o).get(0);
            Map<String, Object> r = Util.map("ResaleGoodsID", newId(), "AgentID", u.id, "GoodsOrderID", o.get("GoodsOrderID"),
                    "Name", first.get("GoodsName"), "AllMoney", o.get("AllMoney"), "Status", 0, "GoodsOrderMsg", "",
                    "DownReason", "", "Pic", first.get("GoodsPic"), "PicContent", first.get("GoodsPic"), "StatusTime", "",
                    "ToCardId", c.p("ToCardId"), "GoodsID", first.get("GoodsID"), "RefoundBankAccountID", "",
                    "ListGoodsOrderMsg", new ArrayList<Map<String, Object>>(), "InsertDate", Util.now());
            r.putAll(balanceCard(u, c.p("ToCardId"), 0));
            resales.add(r);
            setResaleStatus(r, 1);
            return ApiServer.result(0, "转卖成功");
        });
        server.on("Goods/GetMyResaleGoods", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            String from = c.p("StarTime"), to = c.p("EndTime");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : resales) {
                String at = ((String) r.get("InsertDate")).replaceAll("[^0-9]", "");
                if (u.id.equals(r.get("AgentID")) && (c.i("Status") == 0 || r.get("Status").equals(c.i("Status")))
                        && (from.isEmpty() || at.compareTo(from) >= 0) && (to.isEmpty() || at.compareTo(to) <= 0)) rows.add(0, r);
            }
            Map<String, Object> m = ApiServer.rows(page(rows, c.i("PageNum"), c.i("PageSize")));
            m.put("Total", rows.size());
            return m;
        });
        server.on("Goods/GetMyOneResaleGoods", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> r = myResale(u, c.p("ResaleGoodId"));
            return r == null ? ApiServer.fail(1, "转卖商品不存在") : ApiServer.ok(r);
        });
        server.on("Goods/ResaleGoodsUpShelves", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> r = myResale(u, c.p("ResaleGoodsId"));
            if (r == null) return ApiServer.fail(1, "转卖商品不存在");
            int s = (Integer) r.get("Status"), to = c.i("Status");
            if (to == 1 && s == 4) {
                r.put("DownReason", "");
                setResaleStatus(r, 1);
                return ApiServer.result(0, "重新发布成功");
            }
            if (to == 2 && s == 1) {
                r.put("DownReason", c.p("DownReason"));
                setResaleStatus(r, 4);
                return ApiServer.result(0, "下架成功");
            }
            return ApiServer.fail(1, "当前状态不能" + (to == 1 ? "重新发布" : "下架"));
        });
        server.on("Goods/DelResaleGoods", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            Map<String, Object> r = myResale(u, c.p("ResaleGoodId"));
            if (r == null) return ApiServer.fail(1, "转卖商品不存在");
            if (r.get("Status").equals(1)) return ApiServer.fail(1, "出售中的商品请先下架");
            resales.remove(r);
            return ApiServer.result(0, "删除成功");
        });

        // Role upgrade: the packages above the user's role, and an order for one, paid like a goods order.
        server.on("Goods/GetPTCustomDataGJZC", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int t = u.agentType + 1; t < ROLE_NAMES.length; t++) rows.add(jmf(t));
            return ApiServer.rows(rows);
        });
        server.on("Goods/CreateJMFOrder", c -> {
            ApiServer.User u = c.user();
            if (u == null) return login();
            int t = c.i("PTCustomType");
            if (t <= 0 || t >= ROLE_NAMES.length) return ApiServer.fail(2, "升级类型不存在");
            if (t <= u.agentType) return ApiServer.fail(2, "您已是" + roleName(u.agentType));
            for (Map<String, Object> o : orders) {
                if (u.id.equals(o.get("AgentID")) && o.get("CardType").equals(0) && o.get("Status").equals(UNPAID))
                    return ApiServer.fail(1, "您有未支付的升级订单，请前往订单列表支付");
            }
            int price = JMF_PRICES[t][0];
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(Util.map("GoodsID", "JMF" + t, "GoodsName", "升级" + roleName(t), "Price", price, "Count", 1,
                    "BusChannelID", "ZD001", "GoodsSaleType", 1,
                    "GoodsPic", Collections.singletonList("http://www.pay.example/images/upgrade_role.png")));
            Map<String, Object> o = newOrder(u, items, price, price, 0);
            o.put("PTCustomType", t);
            return ApiServer.ok(Util.map("GoodsOrderID", o.get("GoodsOrderID"), "ActualMoney", price, "BusChannelID", "ZD001"));
        });
    }

    /** Puts a goods on sale and returns its row (the fields GoodsList/OneGoods read); type is a TYPE_NAMES key. */
    public Map<String, Object> addGoods(String name, int priceFen, int type, String pic) {
        Map<String, Object> ch = channels.get("ZD001");
        Map<String, Object> g = Util.map("_id", newId(), "Name", name, "Price", priceFen, "Sales", 0, "GoodsSaleType", 1,
                "Pic", new ArrayList<>(Collections.singletonList(pic)), "PicContent", new ArrayList<>(Collections.singletonList(pic)),
                "GoodsType", type, "Contents", "<p>" + name + "</p>", "ZDBusChannelId", ch.get("ZDBusChannelId"),
                "BusChannel", ch.get("BusChannel"), "BusChannelName", ch.get("BusChannelName"), "FeeMsg", ch.get("FeeMsg"),
                "MasterShow", 1, "Status", 1);
        goods.add(g);
        return g;
    }

    /** The seller's side, which the app has no screen for: sends a paid order's goods (待发货 -> 待收货). */
    public boolean ship(String goodsOrderId) {
        Map<String, Object> o = find(orders, "GoodsOrderID", goodsOrderId);
        if (o == null || !o.get("Status").equals(TO_SHIP)) return false;
        setStatus(o, TO_RECEIVE);
        return true;
    }

    public static String typeName(int type) {
        return TYPE_NAMES.containsKey(type) ? TYPE_NAMES.get(type) : "其他";
    }

    /** AccountApi's name of the role (its CustomTypeName) when it has one, else ours. */
    public String roleName(int agentType) {
        String name = server.account.roleNames.get(agentType);
        return name != null ? name : agentType > 0 && agentType < ROLE_NAMES.length ? ROLE_NAMES[agentType] : "";
    }

    private static Map<String, Object> login() {
        return ApiServer.fail(9001, "登录过期,请重新登录");
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    private static String mask(String mobile) {
        return mobile != null && mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) if (m.get(key).equals(value)) return m;
        return null;
    }

    private static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        if (pageSize <= 0) return list;
        int from = Math.max(0, pageNum - 1) * pageSize;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private Map<String, Integer> cart(ApiServer.User u) {
        return carts.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    private List<Map<String, Object>> mailboxes(ApiServer.User u) {
        return mailboxes.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private void setDefault(ApiServer.User u, Map<String, Object> m) {
        for (Map<String, Object> other : mailboxes(u)) other.put("IsDefault", other == m);
    }

    private List<Map<String, Object>> commentsOf(String goodsId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : comments) if (m.get("GoodsID").equals(goodsId)) list.add(m);
        return list;
    }

    /** A goods or an on-shelf resale goods by id. */
    private Map<String, Object> anyGoods(String id) {
        Map<String, Object> r = find(resales, "ResaleGoodsID", id);
        return r != null ? resaleGoods(r) : find(goods, "_id", id);
    }

    /** A resale goods in the shape of a goods row (GoodsSaleType 2), with its original goods' channel. */
    private Map<String, Object> resaleGoods(Map<String, Object> r) {
        Map<String, Object> g = find(goods, "_id", (String) r.get("GoodsID"));
        Map<String, Object> ch = channels.get("ZD001");
        return Util.map("_id", r.get("ResaleGoodsID"), "Name", r.get("Name"), "Price", r.get("AllMoney"), "Sales", 0,
                "GoodsSaleType", 2, "Pic", r.get("Pic"), "PicContent", r.get("PicContent"), "GoodsType", 0,
                "Contents", g == null ? "" : g.get("Contents"), "ZDBusChannelId", ch.get("ZDBusChannelId"),
                "BusChannel", ch.get("BusChannel"), "BusChannelName", ch.get("BusChannelName"), "FeeMsg", ch.get("FeeMsg"),
                "MasterShow", 1, "Status", r.get("Status"));
    }

    private Map<String, Object> myResale(ApiServer.User u, String id) {
        Map<String, Object> r = find(resales, "ResaleGoodsID", id);
        return r != null && u.id.equals(r.get("AgentID")) ? r : null;
    }

    @SuppressWarnings("unchecked")
    private void setResaleStatus(Map<String, Object> r, int status) {
        r.put("Status", status);
        r.put("GoodsOrderMsg", RESALE_MSG[status]);
        r.put("StatusTime", Util.now());
        ((List<Map<String, Object>>) r.get("ListGoodsOrderMsg")).add(Util.map("Status", status, "StatusMsg", RESALE_MSG[status], "InsertDate", Util.now()));
    }

    /** A bought goods: its sales grow; a resale goods is sold and its price goes to the seller's balance. */
    private void sold(Map<String, Object> item) {
        Map<String, Object> g = find(goods, "_id", (String) item.get("GoodsID"));
        if (g != null) g.put("Sales", (Integer) g.get("Sales") + (Integer) item.get("Count"));
        Map<String, Object> r = find(resales, "ResaleGoodsID", (String) item.get("GoodsID"));
        if (r == null) return;
        setResaleStatus(r, 3);
        for (ApiServer.User seller : server.users.values()) {
            if (!seller.id.equals(r.get("AgentID"))) continue;
            int money = (Integer) r.get("AllMoney");
            seller.balance += money;
            Map<String, Object> log = server.log(seller, 9, money, "转卖-" + r.get("Name"));
            log.put("GoodsOrderID", r.get("GoodsOrderID"));
            log.put("ToCardData", balanceCard(seller, (String) r.get("ToCardId"), money));
            log.put("BankDetailList", steps("商品售出", "到账成功"));
        }
    }

    /**
     * The account the mall pays from and refunds to is the balance; the bill screens show it as a card: the
     * user's bound card of cardId when there is one, else the balance under the user's mobile.
     */
    private Map<String, Object> balanceCard(ApiServer.User u, String cardId, int money) {
        Map<String, Object> card = server.money.card(u, cardId);
        Map<String, Object> d = card != null ? server.money.cardData(card) : Util.map("CardID", cardId, "CardNum", u.mobile,
                "Bank", "账户余额", "SbNo", "", "Status", 1, "BankResult", "", "BankResultType", 0, "SeleteedDate", Util.now(),
                "BusChannelNum", "");
        d.putAll(Util.map("T0OrT1", 0, "Rate", 0, "TrueFee", 0, "AllServiceFee", 0, "ServiceFee", 0, "TrueMoney", money));
        return d;
    }

    private static List<Map<String, Object>> steps(String first, String last) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(Util.map("StatusMsg", first, "InsertDate", Util.now()));
        list.add(Util.map("StatusMsg", last, "InsertDate", Util.now()));
        return list;
    }

    private Map<String, Object> jmf(int t) {
        return Util.map("PTCustomType", t, "PTCustomTypeName", roleName(t), "JMFMoney", JMF_PRICES[t][0], "JMFOriginalMoney", JMF_PRICES[t][1]);
    }

    private Map<String, Object> checkPayPwd(ApiServer.User u, String pwd) {
        if (u.payPwd == null || u.payPwd.isEmpty()) return ApiServer.fail(1, "请先设置支付密码");
        return u.payPwd.equals(pwd) ? null : ApiServer.fail(1, "支付密码错误");
    }

    private Map<String, Object> newOrder(ApiServer.User u, List<Map<String, Object>> items, int all, int actual, int cardType) {
        String id;
        do {
            id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + server.newCode(4);
        } while (find(orders, "GoodsOrderID", id) != null);
        Map<String, Object> o = Util.map("GoodsOrderID", id, "AgentID", u.id, "AllMoney", all, "ActualMoney", actual,
                "Status", 0, "StatusMsg", "", "BankAccountID", "", "RefoundBankAccountID", "", "RemindDate", "",
                "AutoChangeNote", "", "IsComment", false, "GoodsSaleType", items.get(0).get("GoodsSaleType"),
                "EnabledResale", false, "ReSaleStatus", 0, "ReSaleStatusMsg", "", "GoodsOrderTime", Util.now(),
                "CardType", cardType, "AutoRefound", false, "OrderGoodsList", items,
                "ListGoodsOrderMsg", new ArrayList<Map<String, Object>>(), "RefoundReasons", "", "Contents", "",
                "PaymentAccount", "", "TransactionTime", "", "AgentMail", "");
        orders.add(o);
        setStatus(o, UNPAID);
        return o;
    }

    private Map<String, Object> order(ApiServer.User u, String id) {
        Map<String, Object> o = find(orders, "GoodsOrderID", id);
        return o != null && u.id.equals(o.get("AgentID")) ? o : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("OrderGoodsList");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> msgs(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("ListGoodsOrderMsg");
    }

    private static void setStatus(Map<String, Object> o, int status) {
        o.put("Status", status);
        o.put("StatusMsg", STATUS_MSG.get(status));
        o.put("AutoChangeNote", status == UNPAID ? "订单将在24小时后自动关闭" : status == TO_RECEIVE ? "订单将在7天后自动确认收货" : "");
        msgs(o).add(Util.map("Status", status, "StatusMsg", STATUS_MSG.get(status), "InsertDate", Util.now()));
    }

    /** Brings an order's resale fields up to date and returns it. */
    private Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> r = find(resales, "GoodsOrderID", (String) o.get("GoodsOrderID"));
        int rs = r == null ? 0 : (Integer) r.get("Status");
        o.put("ReSaleStatus", rs);
        o.put("ReSaleStatusMsg", RESALE_MSG[rs]);
        o.put("EnabledResale", rs == 0 && o.get("Status").equals(DONE) && !o.get("CardType").equals(0) && o.get("GoodsSaleType").equals(1));
        return o;
    }

    /** Moves one of the user's orders from one of the given states to the next. */
    private Object step(ApiServer.Call c, int[] from, int to, String refused, String done) {
        ApiServer.User u = c.user();
        if (u == null) return login();
        Map<String, Object> o = order(u, c.p("GoodsOrderID"));
        if (o == null) return ApiServer.fail(1, "订单不存在");
        for (int s : from) {
            if (o.get("Status").equals(s)) {
                setStatus(o, to);
                return ApiServer.result(0, done);
            }
        }
        return ApiServer.fail(1, refused);
    }
}
