package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * API server stand-in: the Bank/*, Pay/* and Home/* paths (bank cards, balance, recharge, withdrawal,
 * card-to-card, household and mobile payments, bills, coupons, homes and their payment accounts). The
 * mall payments Pay/PayGoodsOrder and Pay/RefoundGoodsOrder are MallApi's. Banks, utilities and
 * carriers are billing only: a payment is recorded, moves the balance or the card's daily use, and is
 * logged with server.log(...) under the OPType the bill screens route on: 1 recharge, 2 withdrawal,
 * 3 household bill or mobile top-up (PowerAccountLog.AccountType 1 or 2), 5 card-to-card,
 * 6 commission withdrawal (7 mall, 8 mall refund, 9 resale are MallApi's).
 */
public class MoneyApi {
    private final ApiServer server;

    /** User id -> bank cards in pay order, each in the shape of GetBankCardList.RowsBean. */
    public final Map<String, List<Map<String, Object>>> cards = new HashMap<>();
    /** Card id + date -> fen charged to the card that day (the daily limit counts it). */
    public final Map<String, Integer> cardUse = new HashMap<>();
    /** User id -> SysAutomatic of the pay order setting (1 automatic, 0 manual). */
    public final Map<String, Integer> autoPayOrder = new HashMap<>();
    /** OrderId -> payment order an SMS code confirms; PayEnoType 0 recharge, 1 card-to-card, 2 bill/mobile, 3 mall. */
    public final Map<String, Map<String, Object>> orders = new HashMap<>();
    /** CenterSerial -> household or mobile query (GetServiceQuery) that a payment settles. */
    public final Map<String, Map<String, Object>> queries = new HashMap<>();
    /** Household account number -> fen paid, which lowers what it owes. */
    public final Map<String, Integer> paidBills = new HashMap<>();
    /** User id -> homes in the shape of GetHomeListBean.RowsBean, with their HomeAccountList. */
    public final Map<String, List<Map<String, Object>>> homes = new HashMap<>();
    /** User id -> coupons (GetCouponListBean.RowsBean fields, plus Kind and Status 1 usable / 2 used). */
    public final Map<String, List<Map<String, Object>>> coupons = new HashMap<>();
    /** Redeem code -> value in fen, for codes issued and not yet exchanged. */
    public final Map<String, Integer> couponCodes = new HashMap<>();

    /** Commission withdrawal: minimum amount (fen) and times a month. */
    public static final int MIN_COMMISSION = 10000, COMMISSION_TIMES = 3;

    /** Card BINs: prefix, bank, English name, code, hotline, card type (2 debit, 3 credit). */
    private static final String[][] BINS = {
            {"622202", "中国工商银行", "Industrial and Commercial Bank of China", "ICBC", "95588", "2"},
            {"621226", "中国工商银行", "Industrial and Commercial Bank of China", "ICBC", "95588", "2"},
            {"625958", "中国工商银行", "Industrial and Commercial Bank of China", "ICBC", "95588", "3"},
            {"621700", "中国建设银行", "China Construction Bank", "CCB", "95533", "2"},
            {"436742", "中国建设银行", "China Construction Bank", "CCB", "95533", "3"},
            {"622848", "中国农业银行", "Agricultural Bank of China", "ABC", "95599", "2"},
            {"622836", "中国农业银行", "Agricultural Bank of China", "ABC", "95599", "3"},
            {"621661", "中国银行", "Bank of China", "BOC", "95566", "2"},
            {"625907", "中国银行", "Bank of China", "BOC", "95566", "3"},
            {"621483", "招商银行", "China Merchants Bank", "CMB", "95555", "2"},
            {"622575", "招商银行", "China Merchants Bank", "CMB", "95555", "3"},
            {"622262", "交通银行", "Bank of Communications", "COMM", "95559", "2"},
            {"622252", "交通银行", "Bank of Communications", "COMM", "95559", "3"}};

    /** Cities: initial, name, province. */
    private static final List<String[]> CITIES = new ArrayList<>();
    private static final List<String> HOT = Arrays.asList("北京", "上海", "广州", "深圳", "杭州", "成都");

    static {
        for (String c : ("B,北京,北京市;S,上海,上海市;T,天津,天津市;C,重庆,重庆市;G,广州,广东省;S,深圳,广东省;"
                + "D,东莞,广东省;F,佛山,广东省;H,杭州,浙江省;N,宁波,浙江省;W,温州,浙江省;N,南京,江苏省;S,苏州,江苏省;"
                + "W,无锡,江苏省;H,合肥,安徽省;F,福州,福建省;X,厦门,福建省;J,济南,山东省;Q,青岛,山东省;Z,郑州,河南省;"
                + "W,武汉,湖北省;C,长沙,湖南省;C,成都,四川省;X,西安,陕西省;S,沈阳,辽宁省;D,大连,辽宁省;C,长春,吉林省;"
                + "H,哈尔滨,黑龙江省;S,石家庄,河北省;T,太原,山西省;N,南昌,江西省;N,南宁,广西壮族自治区;K,昆明,云南省;"
                + "G,贵阳,贵州省;H,海口,海南省;L,兰州,甘肃省;H,呼和浩特,内蒙古自治区;W,乌鲁木齐,新疆维吾尔自治区;"
                + "Y,银川,宁夏回族自治区;X,西宁,青海省").split(";")) {
            CITIES.add(c.split(","));
        }
    }

    /** Carriers: name, number prefixes, fee rule code (M: allowed amounts; E: step, lower, upper), rule text. */
    private static final String[][] CARRIERS = {
            {"中国移动", "134,135,136,137,138,139,147,150,151,152,157,158,159,178,182,183,184,187,188,198",
                    "M5000&10000&30000&50000", "充值金额仅限50元、100元、300元、500元"},
            {"中国联通", "130,131,132,145,155,156,166,175,176,185,186", "E1000&0&50001", "充值金额须为10元的整数倍，最高500元"},
            {"中国电信", "133,149,153,173,177,180,181,189,199", "E1000&0&50001", "充值金额须为10元的整数倍，最高500元"}};

    /** Main-screen functions (FuntionID, Content, Logo) that BaseActivity and AcountSwitchActivity route on. */
    private static final Object[][] FUNCTIONS = {
            {101, "我的余额", "balance_first_page"}, {102, "账单查询", "bill_first_page"}, {103, "费率明细", "frist_rate"},
            {105, "我的银行卡", "bankcard_home"}, {2, "立即提现", "take_money_first_page"}, {3, "生活缴费", "life_pay"},
            {5, "卡卡通", "firstpage_kaka"}, {106, "申请信用卡", "apply_card"}, {107, "订单查询", "my_firstorder"},
            {108, "升级商户", "agent_first_page"}, {7, "商城", "mall"}};

    private interface UserEndpoint {
        Object handle(ApiServer.Call call, ApiServer.User user);
    }

    /** Registers an endpoint that needs the logged-in user of the Token header. */
    private void on(String path, UserEndpoint endpoint) {
        server.on(path, c -> {
            ApiServer.User u = c.user();
            return u == null ? ApiServer.fail(9001, "登录过期,请重新登录") : endpoint.handle(c, u);
        });
    }

    public MoneyApi(ApiServer server) {
        this.server = server;

        // ---- Bank ----
        server.on("Bank/GetBankCardDetail", c -> {
            String number = c.p("BankCardId").replace(" ", "");
            return number.matches("\\d{15,19}") ? ApiServer.ok(bin(number)) : no("银行卡号格式不正确");
        });
        on("Bank/AddBankCard", (c, u) -> {
            String number = c.p("BankCard").replace(" ", ""), mobile = c.p("BankMobile").trim();
            if (!number.matches("\\d{15,19}")) return no("银行卡号格式不正确");
            if (!mobile.matches("1\\d{10}")) return no("银行预留手机号格式不正确");
            if (hasCard(u, number)) return no("该银行卡已绑定");
            Map<String, Object> card = bin(number);
            boolean debit = num(card, "CardType") == 2;
            card.put("_id", newId());
            card.put("CardNum", number);
            card.put("Mobile", mobile);
            card.put("Cvn2", c.p("Cvn2"));
            card.put("PanDate", c.p("PanDate"));
            // Debit cards can pay at once; credit cards need the quick payment opened (BankCardHtml).
            card.put("Status", debit ? 1 : 0);
            card.put("DefaultRefound", debit && cards(u).stream().noneMatch(k -> Boolean.TRUE.equals(k.get("DefaultRefound"))));
            card.put("EachAmount", debit ? 5000000 : 2000000);
            card.put("DailyAmount", 5000000);
            cards(u).add(card);
            // The first card after identity makes the account a verified (real-name) one: status 1.
            if (u.status == 0) u.status = 1;
            return ApiServer.result(0, "添加成功");
        });
        on("Bank/GetBankCardList", (c, u) -> {
            int status = c.p("BankCardStatus").isEmpty() ? -1 : c.i("BankCardStatus"), type = c.i("CardType");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> k : cards(u)) {
                if ((status < 0 || num(k, "Status") == status) && (type <= 0 || num(k, "CardType") == type)) rows.add(view(k));
            }
            return ApiServer.rows(rows);
        });
        on("Bank/GetDKBankCardList", (c, u) -> {
            // PayType 1 card-to-card pays from credit cards, 4 withdrawal/commission goes to debit cards;
            // 0 all, 2 bills and recharge, 3 virtual goods take any card.
            int payType = c.i("PayType"), type = payType == 1 ? 3 : payType == 4 ? 2 : 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> k : cards(u)) if (type == 0 || num(k, "CardType") == type) rows.add(view(k));
            return ApiServer.rows(rows);
        });
        on("Bank/GetBankCardOne", (c, u) -> {
            String id = cardId(c);
            Map<String, Object> k = id.isEmpty() ? find(cards(u), "DefaultRefound", true) : card(u, id);
            if (k == null && id.isEmpty() && !cards(u).isEmpty()) k = cards(u).get(0);
            return k == null ? no("银行卡不存在") : ApiServer.ok(view(k));
        });
        on("Bank/UpdateDefaultRefound", (c, u) -> {
            Map<String, Object> k = card(u, cardId(c));
            if (k == null) return no("银行卡不存在");
            if (num(k, "CardType") != 2) return no("仅储蓄卡可设为默认卡");
            for (Map<String, Object> x : cards(u)) x.put("DefaultRefound", x == k);
            return ApiServer.result(0, "设置成功");
        });
        on("Bank/BankCardHtml", (c, u) -> {
            Map<String, Object> k = card(u, cardId(c));
            if (k == null) return no("银行卡不存在");
            // The bank's open page: serving it stands for the user confirming, so quick payment is on;
            // its link leads to the success page on Login/GetConfig's OpenHost, where the app returns.
            k.put("Status", 1);
            String number = (String) k.get("CardNum");
            return ApiServer.ok(Util.map("OpenHtml", "<html><head><meta charset=\"utf-8\"></head><body><h3>" + k.get("Bank")
                    + "快捷支付开通</h3><p>尾号" + number.substring(number.length() - 4) + "的银行卡已开通快捷支付。</p>"
                    + "<p>开通时间：" + Util.now() + "</p><a href=\"https://" + server.account.config.get("OpenHost")
                    + "/open/success?BankCardId=" + k.get("_id") + "\">完成</a></body></html>"));
        });
        on("Bank/UpdateCardToken", (c, u) -> {
            Map<String, Object> k = card(u, cardId(c));
            if (k == null) return no("银行卡不存在");
            k.put("Status", 0);
            return ApiServer.result(0, "已关闭快捷支付");
        });
        on("Bank/UnboundBankCard", (c, u) -> {
            Map<String, Object> k = card(u, cardId(c));
            if (k == null) return no("银行卡不存在");
            // The pay-password screen sends the entered password; the card's own page unbinds after a confirm dialog.
            String err = c.p("PayPwd").isEmpty() ? null : pwdError(u, c.p("PayPwd"));
            if (err != null) return no(err);
            if (Boolean.TRUE.equals(k.get("DefaultRefound"))
                    && cards(u).stream().anyMatch(x -> x != k && num(x, "CardType") == 2)) {
                return no("默认卡不能解绑，请先更换默认卡");
            }
            cards(u).remove(k);
            return ApiServer.result(0, "解绑成功");
        });
        on("Bank/UpdateCvn2OrPanDate", (c, u) -> {
            Map<String, Object> k = card(u, cardId(c));
            String cvn2 = c.p("Cvn2").trim(), panDate = c.p("PanDate").trim();
            if (k == null) return no("银行卡不存在");
            if (num(k, "CardType") != 3) return no("仅信用卡可修改CVN2和有效期");
            if (cvn2.isEmpty() && panDate.isEmpty()) return no("请输入CVN2或有效期");
            if (!cvn2.isEmpty() && !cvn2.matches("\\d{3}")) return no("CVN2格式不正确");
            if (!panDate.isEmpty() && !panDate.matches("(0[1-9]|1[0-2])\\d{2}")) return no("有效期格式不正确");
            if (!cvn2.isEmpty()) k.put("Cvn2", cvn2);
            if (!panDate.isEmpty()) k.put("PanDate", panDate);
            return ApiServer.result(0, "修改成功");
        });

        // ---- Pay: balance, functions, fees ----
        on("Pay/GetAccountMoney", (c, u) -> {
            Map<String, Object> d = Util.map("_id", u.id, "AgentID", u.id, "Mobile", u.mobile, "AccountMoney", u.balance,
                    "FreezeAccountMoney", 0, "Status", u.status, "PayOrder", autoPayOrder.getOrDefault(u.id, 1),
                    "InsertDate", u.insertDate);
            Map<String, Object> k = find(cards(u), "DefaultRefound", true);
            if (k != null) {
                for (String f : new String[]{"CardNum", "CardType", "Bank", "Tel", "SbNo"}) d.put(f, k.get(f));
                d.put("BankAllName", k.get("ChineseName"));
            }
            return ApiServer.ok(d);
        });
        server.on("Pay/GetPayType", c -> {
            List<Object> rows = new ArrayList<>();
            for (Object[] f : FUNCTIONS) rows.add(Util.map("FuntionID", f[0], "Content", f[1], "Logo", f[2]));
            return ApiServer.rows(rows);
        });
        UserEndpoint feeQuery = (c, u) -> {
            int amount = c.i("AmountMoney");
            Map<String, Object> f = fee(amount, c.i("T0OrT1"));
            return amount <= 0 ? no("请输入正确的金额") : num(f, "TrueMoney") <= 0 ? no("金额不足以支付手续费") : ApiServer.ok(f);
        };
        on("Pay/GetBankTransFee", feeQuery);
        on("Pay/GetTXFee", feeQuery);
        on("Pay/GetMinMoneyOrNumber", (c, u) -> ApiServer.ok(Util.map("MinimumMoney", MIN_COMMISSION,
                "WithdrawalNumber", COMMISSION_TIMES, "SurplusNumber", commissionTimesLeft(u),
                "Content", "佣金满" + yuan(MIN_COMMISSION) + "元可提取，每月可提取" + COMMISSION_TIMES + "次")));
        on("Pay/SetPayOrder", (c, u) -> {
            List<Map<String, Object>> list = cards(u), ordered = new ArrayList<>();
            for (String id : c.p("PayOrder").split(",")) {
                Map<String, Object> k = card(u, id.trim());
                if (k != null && !ordered.contains(k)) ordered.add(k);
            }
            for (Map<String, Object> k : list) if (!ordered.contains(k)) ordered.add(k);
            list.clear();
            list.addAll(ordered);
            autoPayOrder.put(u.id, c.i("SysAutomatic"));
            return ApiServer.result(0, "设置成功");
        });

        // ---- Pay: SMS-confirmed payments ----
        on("Pay/GetObtionSms", (c, u) -> {
            Map<String, Object> k = card(u, cardId(c));
            int amount = c.i("AmountMoney");
            if (k == null) return no("银行卡不存在");
            if (num(k, "Status") == 0) return no("该银行卡未开通快捷支付");
            if (amount <= 0) return no("请输入正确的金额");
            String orderId = "O" + System.currentTimeMillis() + server.newCode(4);
            String txnTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            orders.put(orderId, Util.map("OrderId", orderId, "TxnTime", txnTime, "AgentID", u.id, "BankCardId", k.get("_id"),
                    "AmountMoney", amount, "PayEnoType", c.i("PayEnoType"), "GoodsOrderID", c.p("GoodsOrderID"),
                    "BusChannel", c.p("BusChannel"), "CouponID", c.p("CouponID"), "Mobile", k.get("Mobile")));
            server.smsCodes.put((String) k.get("Mobile"), server.newCode(6));
            return ApiServer.ok(Util.map("OrderId", orderId, "TxnTime", txnTime));
        });
        on("Pay/Recharge", (c, u) -> {
            String err = firstError(pwdError(u, c.p("PayPwd")), orderError(u, c.p("OrderId"), c.p("SmsCode"), 0));
            if (err != null) return no(err);
            Map<String, Object> o = orders.get(c.p("OrderId")), k = card(u, (String) o.get("BankCardId"));
            int amount = num(o, "AmountMoney");
            err = k == null ? "银行卡不存在" : charge(k, amount);
            if (err != null) return no(err);
            orders.remove(c.p("OrderId"));
            u.balance += amount;
            Map<String, Object> e = server.log(u, 1, amount, "余额充值");
            e.put("FromCardData", cardData(k));
            steps(e, "充值提交成功", "银行扣款成功", "充值成功");
            return ApiServer.ok(e);
        });
        on("Pay/ToBankCard", (c, u) -> {
            // Withdrawal of the balance, or of the commission with PayType 6; the fee comes out of the amount.
            Map<String, Object> k = card(u, cardId(c));
            int amount = c.i("AmountMoney"), t = c.i("T0OrT1");
            boolean commission = c.i("PayType") == 6;
            Map<String, Object> f = fee(amount, t);
            String err = pwdError(u, c.p("PayPwd"));
            if (err == null && (k == null || num(k, "CardType") != 2)) err = "请选择储蓄卡";
            if (err == null && (amount <= 0 || num(f, "TrueMoney") <= 0)) err = "金额不足以支付手续费";
            if (err == null && commission) {
                if (amount < MIN_COMMISSION) err = "佣金满" + yuan(MIN_COMMISSION) + "元可提取";
                else if (commissionTimesLeft(u) <= 0) err = "本月提取次数已用完";
                else if (u.commission < amount) err = "可提取佣金不足";
            } else if (err == null && u.balance < amount) {
                err = "账户余额不足";
            }
            if (err != null) return no(err);
            if (commission) u.commission -= amount;
            else u.balance -= amount;
            Map<String, Object> e = server.log(u, commission ? 6 : 2, amount, commission ? "佣金提取" : "余额提现");
            e.put("TrueMoney", f.get("TrueMoney"));
            e.put("ToCardData", toCardData(k, f, t));
            steps(e, "提现申请已提交", "银行处理中", "到账成功");
            return ApiServer.ok(e);
        });
        on("Pay/BankTrans", (c, u) -> {
            String err = firstError(pwdError(u, c.p("PayPwd")), orderError(u, c.p("OrderId"), c.p("SmsCode"), 1));
            if (err != null) return no(err);
            Map<String, Object> o = orders.get(c.p("OrderId"));
            Map<String, Object> from = card(u, c.p("FromCardId")), to = card(u, c.p("ToCardId"));
            int amount = num(o, "AmountMoney"), t = c.i("T0OrT1");
            Map<String, Object> f = fee(amount, t);
            if (from == null || !from.get("_id").equals(o.get("BankCardId"))) return no("付款银行卡不正确");
            if (to == null || num(to, "CardType") != 2) return no("请选择储蓄卡收款");
            if (num(f, "TrueMoney") <= 0) return no("金额不足以支付手续费");
            err = charge(from, amount);
            if (err != null) return no(err);
            orders.remove(c.p("OrderId"));
            Map<String, Object> e = server.log(u, 5, amount, "卡卡通");
            e.put("TrueMoney", f.get("TrueMoney"));
            e.put("FromCardData", cardData(from));
            e.put("ToCardData", toCardData(to, f, t));
            steps(e, "转账已提交", "付款卡扣款成功", "收款卡到账成功");
            return ApiServer.ok(e);
        });
        on("Pay/ReTryBankTrans", (c, u) -> {
            Map<String, Object> e = entry(u, c.p("AccountLogID")), to = card(u, c.p("ToCardId"));
            String err = pwdError(u, c.p("PayPwd"));
            if (err != null) return no(err);
            if (e == null || num(e, "OPType") != 5) return no("交易记录不存在");
            if (num(e, "Status") != 2) return no("该交易无需重新提交");
            if (to == null || num(to, "CardType") != 2) return no("请选择储蓄卡收款");
            int t = num(m(e.get("ToCardData")), "T0OrT1");
            e.put("ToCardData", toCardData(to, fee(num(e, "PayMoney"), t), t));
            e.put("Status", 1);
            e.put("StatusMsg", "成功");
            e.put("BankResult", "");
            List<Object> list = new ArrayList<>((List<?>) e.get("BankDetailList"));
            list.add(Util.map("StatusMsg", "重新提交成功", "InsertDate", Util.now()));
            e.put("BankDetailList", list);
            return ApiServer.ok(e);
        });

        // ---- Pay: household bills and mobile top-up ----
        on("Pay/GetPaymentArea", (c, u) -> ApiServer.ok("2".equals(c.p("ServiceType"))
                ? Util.map("FeeRule", "预付费电表，请按100元的整数倍缴费，单笔最高20000元", "IsNeedFee", "1")
                : Util.map("FeeRule", "按账单缴费", "IsNeedFee", "0")));
        on("Pay/GetMobileInfo", (c, u) -> {
            Map<String, Object> info = mobileInfo(c.p("AccountNum").replace(" ", ""));
            return info == null ? no("请输入正确的手机号码") : ApiServer.ok(info);
        });
        on("Pay/GetServiceQuery", (c, u) -> {
            int type = c.p("AccountType").isEmpty() ? 1 : c.i("AccountType"), money = c.i("Money");
            String serial = "C" + System.currentTimeMillis() + server.newCode(4), loop = "L" + server.newCode(10), info;
            Map<String, Object> q = Util.map("AgentID", u.id, "AccountType", type, "Money", Math.max(money, 0),
                    "CenterSerial", serial, "LoopID", loop);
            if (type == 2) {
                String mobile = c.p("AccountNum").replace(" ", "");
                Map<String, Object> m = mobileInfo(mobile);
                if (m == null) return no("请输入正确的手机号码");
                if (!feeRuleOk((String) m.get("FeeRuleCode"), money)) return no((String) m.get("FeeRule"));
                q.putAll(Util.map("HomeID", "", "AccountNum", mobile, "AccountCompany", m.get("AccountCompany"), "AccountTrueName", ""));
                info = "充值号码：" + mobile + ",运营商：" + m.get("AccountCompany") + ",充值金额：" + yuan(money) + "元。";
            } else {
                Map<String, Object> h = home(u, c.p("HomeID")), a = h == null ? null : account(h, type);
                if (a == null) return no("请先添加缴费户号");
                if (money < 0) return no("请输入正确的金额");
                String number = (String) a.get("AccountNum"), name = (String) a.get("AccountTrueName");
                q.putAll(Util.map("HomeID", h.get("_id"), "AccountNum", number, "AccountCompany", a.get("AccountCompany"),
                        "AccountTrueName", name));
                info = money > 0
                        ? "户号：" + number + ",户名：" + name + ",缴费单位：" + a.get("AccountCompany") + ",缴费金额：" + yuan(money) + "元。"
                        : "户名：" + name + "；户号：" + number + "；缴费单位：" + a.get("AccountCompany") + "；欠费金额：" + yuan(owed(number)) + "元";
            }
            queries.put(serial, q);
            return ApiServer.ok(Util.map("DisplayInfo", info, "CenterSerial", serial, "LoopID", loop));
        });
        on("Pay/PayHomeAccount", (c, u) -> {
            // Pays a queried household account or mobile number from the card of the SMS-confirmed order.
            String err = firstError(pwdError(u, c.p("PayPwd")), orderError(u, c.p("OrderId"), c.p("SmsCode"), 2));
            if (err != null) return no(err);
            Map<String, Object> o = orders.get(c.p("OrderId")), q = queries.get(c.p("CenterSerial"));
            if (q == null || !u.id.equals(q.get("AgentID"))) return no("缴费信息已失效，请重新查询");
            Map<String, Object> k = card(u, (String) o.get("BankCardId"));
            String couponId = (String) o.get("CouponID");
            Map<String, Object> coupon = couponId.isEmpty() ? null : find(coupons(u), "CouponId", couponId);
            int pay = num(o, "AmountMoney"), face = num(q, "Money") > 0 ? num(q, "Money") : pay, type = num(q, "AccountType");
            if (!couponId.isEmpty() && (coupon == null || couponStatus(coupon) != 1 || face < num(coupon, "MinMoney"))) {
                return no("优惠券不可用");
            }
            err = k == null ? "银行卡不存在" : charge(k, pay);
            if (err != null) return no(err);
            orders.remove(c.p("OrderId"));
            queries.remove(c.p("CenterSerial"));
            if (coupon != null) coupon.put("Status", 2);
            if (type == 1) paidBills.merge((String) q.get("AccountNum"), face, Integer::sum);
            Map<String, Object> e = server.log(u, 3, pay, type == 1 ? "电费缴纳-" + q.get("AccountCompany") : "手机充值-" + q.get("AccountNum"));
            e.put("TrueMoney", face);
            e.put("CouponMoney", coupon == null ? 0 : num(coupon, "Money"));
            e.put("AgentCouponID", couponId);
            e.put("FromCardData", cardData(k));
            e.put("PowerAccountLog", Util.map("PayType", type, "AccountType", type, "AccountCompany", q.get("AccountCompany"),
                    "AccountNum", q.get("AccountNum"), "AccountTrueName", q.get("AccountTrueName"), "CenterSerial", q.get("CenterSerial"),
                    "LoopID", q.get("LoopID"), "Status", 1, "SeleteedDate", Util.now(), "BankResult", "", "Money", face,
                    "HomeID", q.get("HomeID")));
            steps(e, "扣款提交成功", "银行处理成功", type == 1 ? "缴纳电费成功" : "充值成功");
            return ApiServer.ok(e);
        });
        on("Pay/PayAccountAgain", (c, u) -> {
            // Resubmits to the utility a bill whose card payment went through but whose crediting failed (Status 4).
            Map<String, Object> e = entry(u, c.p("BankAccountID"));
            if (e == null || num(e, "OPType") != 3) return no("缴费记录不存在");
            Map<String, Object> p = m(e.get("PowerAccountLog"));
            if (num(p, "Status") != 4) return no("该账单无需重新提交");
            p.put("Status", 1);
            List<Object> list = new ArrayList<>((List<?>) e.get("BankDetailList"));
            list.add(Util.map("StatusMsg", "重新提交成功", "InsertDate", Util.now()));
            e.put("BankDetailList", list);
            return ApiServer.result(0, "重新提交成功");
        });

        // ---- Pay: records ----
        on("Pay/GetBankAccountLogList", (c, u) -> {
            int type = c.i("Type"), status = c.p("Status").isEmpty() ? -1 : c.i("Status");
            int min = c.i("minMoney"), max = c.i("MaxMoney");
            String from = c.p("StartTime"), to = c.p("EndTime");
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = server.accountLog.size() - 1; i >= 0; i--) {
                Map<String, Object> e = server.accountLog.get(i);
                String date = (String) e.get("InsertDate");
                int money = num(e, "PayMoney");
                if (u.id.equals(e.get("AgentID")) && (type <= 0 || num(e, "OPType") == type)
                        && (status < 0 || num(e, "Status") == status) && (min <= 0 || money >= min) && (max <= 0 || money <= max)
                        && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                    found.add(e);
                }
            }
            return page(found, c);
        });
        on("Pay/GetBankAccountByID", (c, u) -> {
            Map<String, Object> e = entry(u, c.p("id"));
            return e == null ? no("记录不存在") : ApiServer.ok(e);
        });
        on("Pay/GetBillList", (c, u) -> {
            // Household bills and top-ups paid, newest first, optionally by AccountType and time.
            int type = c.i("AccountType");
            String from = c.p("StartTime"), to = c.p("EndTime");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = server.accountLog.size() - 1; i >= 0; i--) {
                Map<String, Object> e = server.accountLog.get(i);
                if (!u.id.equals(e.get("AgentID")) || num(e, "OPType") != 3) continue;
                Map<String, Object> p = m(e.get("PowerAccountLog")), k = m(e.get("FromCardData"));
                String date = (String) e.get("InsertDate");
                if ((type > 0 && num(p, "AccountType") != type) || (!from.isEmpty() && date.compareTo(from) < 0)
                        || (!to.isEmpty() && date.compareTo(to) > 0)) continue;
                List<Object> pb = new ArrayList<>();
                for (Object s : (List<?>) e.get("BankDetailList")) {
                    pb.add(Util.map("PBType", pb.size() + 1, "StatusMsg", m(s).get("StatusMsg"), "InsertDate", m(s).get("InsertDate")));
                }
                rows.add(Util.map("_id", e.get("_id"), "AgentID", u.id, "HomeID", p.get("HomeID"), "AccountType", p.get("AccountType"),
                        "AccountCompany", p.get("AccountCompany"), "Bank", k.get("Bank"), "CardNum", k.get("CardNum"),
                        "AccountNum", p.get("AccountNum"), "AccountTrueName", p.get("AccountTrueName"), "CardID", k.get("CardID"),
                        "Money", p.get("Money"), "Content", e.get("Content"), "PayType", p.get("PayType"),
                        "Status", 4, "InsertDate", date, "CenterSerial", p.get("CenterSerial"),
                        "LoopID", p.get("LoopID"), "PBList", pb));
            }
            return page(rows, c);
        });

        // ---- Pay: coupons ----
        on("Pay/GetCouponList", (c, u) -> {
            int kind = c.p("Type").isEmpty() ? 1 : c.i("Type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> k : coupons(u)) if (num(k, "Kind") == kind && couponStatus(k) == 1) rows.add(k);
            return ApiServer.rows(rows);
        });
        on("Pay/GetAllCouponList", (c, u) -> {
            int status = c.i("Status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = coupons(u).size() - 1; i >= 0; i--) {
                Map<String, Object> k = coupons(u).get(i);
                if (status <= 0 || couponStatus(k) == status) rows.add(k);
            }
            return page(rows, c);
        });
        on("Pay/ExchangeCoupon", (c, u) -> {
            Integer fen = couponCodes.remove(c.p("RedeemCode").trim());
            if (fen == null) return no("兑换码无效或已被使用");
            String expiry = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
            coupons(u).add(Util.map("CouponId", newId(), "Money", fen, "ExpiryDate", expiry, "Type", "话费券", "MinMoney", 0,
                    "Content", "手机充值时可用", "isChecked", false, "Kind", 1, "Status", 1));
            return ApiServer.result(0, "兑换成功");
        });

        // ---- Home ----
        server.on("Home/GetHotCityName", c -> {
            List<Object> rows = new ArrayList<>(), hot = new ArrayList<>();
            for (String name : HOT) hot.add(Util.map("CityName", name));
            rows.add(Util.map("Title", "热门", "Cities", hot));
            Map<String, List<Object>> byLetter = new TreeMap<>();
            for (String[] city : CITIES) byLetter.computeIfAbsent(city[0], x -> new ArrayList<>()).add(Util.map("CityName", city[1]));
            for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) rows.add(Util.map("Title", e.getKey(), "Cities", e.getValue()));
            return ApiServer.rows(rows);
        });
        server.on("Home/GetCompanyName", c -> {
            List<Object> list = new ArrayList<>();
            if (c.i("AccountType") <= 1) for (String[] k : companies(c.p("CityName"))) list.add(Util.map("CompanyName", k[0]));
            return ApiServer.ok(Util.map("AccountCity", c.p("CityName"), "CompanyNameList", list));
        });
        on("Home/AddHome", (c, u) -> {
            String name = c.p("MyHomeName").trim(), city = c.p("CityName").trim();
            if (name.isEmpty()) return no("请输入家庭名称");
            if (city.isEmpty()) return no("请选择城市");
            if (find(homes(u), "MyHomeName", name) != null) return no("该家庭名称已存在");
            String[] row = cityRow(city);
            Map<String, Object> h = Util.map("_id", newId(), "AgentID", u.id, "MyHomeName", name,
                    "ProvinceName", row == null ? "" : row[2], "CityName", city, "Address", c.p("Address"),
                    "HomeType", c.i("HomeType"), "InsertDate", Util.now(), "HomeAccountList", new ArrayList<Map<String, Object>>());
            homes(u).add(h);
            return ApiServer.ok(Util.map("_id", h.get("_id")));
        });
        on("Home/GetHomeList", (c, u) -> ApiServer.rows(homes(u)));
        on("Home/GetHome", (c, u) -> {
            Map<String, Object> h = home(u, c.p("HomeID"));
            return h == null ? no("家庭不存在") : ApiServer.ok(h);
        });
        on("Home/DeleteHome", (c, u) -> homes(u).remove(home(u, c.p("HomeID"))) ? ApiServer.result(0, "删除成功") : no("家庭不存在"));
        on("Home/EditHome", (c, u) -> {
            Map<String, Object> h = home(u, c.p("HomeID"));
            if (h == null) return no("家庭不存在");
            if (c.params.containsKey("MyHomeName")) {
                String name = c.p("MyHomeName").trim();
                Map<String, Object> same = find(homes(u), "MyHomeName", name);
                if (name.isEmpty()) return no("请输入家庭名称");
                if (same != null && same != h) return no("该家庭名称已存在");
                h.put("MyHomeName", name);
            }
            if (c.params.containsKey("CityName") && !c.p("CityName").trim().isEmpty()) {
                String[] row = cityRow(c.p("CityName").trim());
                h.put("CityName", c.p("CityName").trim());
                h.put("ProvinceName", row == null ? "" : row[2]);
            }
            if (c.params.containsKey("Address")) h.put("Address", c.p("Address"));
            return ApiServer.result(0, "修改成功");
        });
        on("Home/AddHomePayAccount", (c, u) -> {
            Map<String, Object> h = home(u, c.p("HomeID"));
            if (h == null) return no("家庭不存在");
            if (account(h, c.i("AccountType")) != null) return no("该家庭已添加缴费户号");
            Map<String, Object> a = Util.map("_id", newId());
            String err = setAccount(u, h, a, c);
            if (err != null) return no(err);
            accounts(h).add(a);
            return ApiServer.result(0, "添加成功");
        });
        on("Home/EditHomePayAccount", (c, u) -> {
            Map<String, Object> h = home(u, c.p("HomeID")), a = h == null ? null : account(h, c.i("AccountType"));
            if (a == null) return no("该家庭没有缴费户号");
            String err = setAccount(u, h, a, c);
            return err == null ? ApiServer.result(0, "修改成功") : no(err);
        });
        on("Home/DeleteHomePayAccount", (c, u) -> {
            Map<String, Object> h = home(u, c.p("HomeID")), a = h == null ? null : account(h, c.i("AccountType"));
            if (a == null) return no("该家庭没有缴费户号");
            accounts(h).remove(a);
            return ApiServer.result(0, "删除成功");
        });
    }

    // ---- shared with the other groups and the tests ----

    /** Whether the user has bound the card with this number (AccountApi's identity check uses it). */
    public boolean hasCard(ApiServer.User u, String cardNumber) {
        return find(cards(u), "CardNum", cardNumber.replace(" ", "")) != null;
    }

    /** The user's card with this id, or null. */
    public Map<String, Object> card(ApiServer.User u, String id) {
        return find(cards(u), "_id", id);
    }

    /** Issues a redeem code for a coupon of the given value (fen) that Pay/ExchangeCoupon takes once. */
    public String issueCoupon(int fen) {
        String code;
        do {
            code = server.newCode(12);
        } while (couponCodes.containsKey(code));
        couponCodes.put(code, fen);
        return code;
    }

    /** Null when the pay password is right, else the message. */
    public String pwdError(ApiServer.User u, String payPwd) {
        if (u.payPwd == null || u.payPwd.isEmpty()) return "请先设置支付密码";
        return u.payPwd.equals(payPwd) ? null : "支付密码错误";
    }

    /** Null when OrderId is the user's order of this PayEnoType and SmsCode the code sent for it, else the message. */
    public String orderError(ApiServer.User u, String orderId, String smsCode, int payEnoType) {
        Map<String, Object> o = orders.get(orderId);
        if (o == null || !u.id.equals(o.get("AgentID")) || num(o, "PayEnoType") != payEnoType) return "订单不存在或已失效";
        return !smsCode.isEmpty() && smsCode.equals(server.smsCodes.get(o.get("Mobile"))) ? null : "短信验证码错误";
    }

    /** Charges a card within its limits and counts it in the day's use; null when done, else the message. */
    public String charge(Map<String, Object> card, int amount) {
        if (num(card, "Status") == 0) return "该银行卡未开通快捷支付";
        if (amount > num(card, "EachAmount")) return "超出银行卡单笔限额";
        String key = card.get("_id") + Util.now().substring(0, 10);
        if (cardUse.getOrDefault(key, 0) + amount > num(card, "DailyAmount")) return "超出银行卡当日剩余额度";
        cardUse.merge(key, amount, Integer::sum);
        return null;
    }

    /** A card as the logs carry it (FromCardData). */
    public Map<String, Object> cardData(Map<String, Object> card) {
        return Util.map("BusChannelNum", "", "CardID", card.get("_id"), "CardNum", card.get("CardNum"), "Bank", card.get("Bank"),
                "SbNo", card.get("SbNo"), "Status", 1, "SeleteedDate", Util.now(), "BankResult", "", "BankResultType", 1);
    }

    /** A receiving card with the fee of the transfer (ToCardData). */
    public Map<String, Object> toCardData(Map<String, Object> card, Map<String, Object> fee, int t0OrT1) {
        Map<String, Object> d = cardData(card);
        d.putAll(Util.map("T0OrT1", t0OrT1, "Rate", fee.get("Fee"), "TrueFee", fee.get("TrueFee"),
                "AllServiceFee", fee.get("AllServiceFee"), "ServiceFee", fee.get("ServiceFee"), "TrueMoney", fee.get("TrueMoney")));
        return d;
    }

    /** Adds the progress steps (BankDetailList) the detail screens show, all stamped now. */
    public void steps(Map<String, Object> logEntry, String... statusMsgs) {
        List<Object> list = new ArrayList<>();
        for (String s : statusMsgs) list.add(Util.map("StatusMsg", s, "InsertDate", Util.now()));
        logEntry.put("BankDetailList", list);
    }

    /**
     * Fee of paying an amount out to a card (GetTXFee.DataBean) at the rates UserInfo/GetFeeRate states
     * (AccountApi.feeRates, FeeType 0 same-day, 1 next-day): Fee is the rate, TrueFee the rate's part
     * capped at MaxFee (0: no cap), ServiceFee a fixed part.
     */
    public Map<String, Object> fee(int amount, int t0OrT1) {
        Map<String, Object> r = find(server.account.feeRates, "FeeType", t0OrT1 == 0 ? 0 : 1);
        double rate = ((Number) r.get("Fee")).doubleValue();
        int service = num(r, "ServiceFee"), max = num(r, "MaxFee");
        int trueFee = (int) Math.ceil(Math.max(amount, 0) * rate);
        if (max > 0) trueFee = Math.min(max, trueFee);
        return Util.map("Fee", rate, "MaxFee", max, "TrueFee", trueFee, "ServiceFee", service, "AllServiceFee", trueFee + service,
                "TrueMoney", Math.max(0, amount - trueFee - service), "ArrivalTime", t0OrT1 == 0 ? "当日到账" : "次日到账");
    }

    /** What a household account owes: fixed by its number's digits (20 to 500 yuan), less what has been paid. */
    public int owed(String accountNum) {
        long h = 0;
        for (char ch : accountNum.toCharArray()) h = h * 31 + ch;
        return Math.max(0, 2000 + (int) Math.floorMod(h, 48000L) - paidBills.getOrDefault(accountNum, 0));
    }

    // ---- helpers ----

    private List<Map<String, Object>> cards(ApiServer.User u) {
        return cards.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private List<Map<String, Object>> homes(ApiServer.User u) {
        return homes.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private List<Map<String, Object>> coupons(ApiServer.User u) {
        return coupons.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private Map<String, Object> home(ApiServer.User u, String id) {
        return find(homes(u), "_id", id);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> accounts(Map<String, Object> home) {
        return (List<Map<String, Object>>) home.get("HomeAccountList");
    }

    private static Map<String, Object> account(Map<String, Object> home, int type) {
        return find(accounts(home), "AccountType", type);
    }

    /** Fills a home's payment account from the request; null when done, else the message. */
    private String setAccount(ApiServer.User u, Map<String, Object> home, Map<String, Object> a, ApiServer.Call c) {
        String number = c.p("AccountNum").trim(), company = c.p("CompanyName").trim(), city = c.p("AccountCity").trim();
        if (!number.matches("\\d{6,20}")) return "户号格式不正确";
        String serviceType = null;
        for (String[] k : companies(city)) if (k[0].equals(company)) serviceType = k[1];
        if (serviceType == null) return "该城市暂不支持此缴费单位";
        for (Map<String, Object> h : homes(u)) {
            for (Map<String, Object> x : accounts(h)) if (x != a && number.equals(x.get("AccountNum"))) return "该户号已添加";
        }
        a.putAll(Util.map("AccountType", c.i("AccountType"), "AccountNum", number, "AccountCompany", company, "AccountCity", city,
                "AccountTrueName", u.name, "AccountAddress", home.get("Address"), "CityCode", "", "ServiceType", serviceType));
        return null;
    }

    private Map<String, Object> entry(ApiServer.User u, String id) {
        for (Map<String, Object> e : server.accountLog) if (e.get("_id").equals(id) && u.id.equals(e.get("AgentID"))) return e;
        return null;
    }

    private int commissionTimesLeft(ApiServer.User u) {
        String month = Util.now().substring(0, 7);
        int used = 0;
        for (Map<String, Object> e : server.accountLog) {
            if (u.id.equals(e.get("AgentID")) && num(e, "OPType") == 6 && ((String) e.get("InsertDate")).startsWith(month)) used++;
        }
        return Math.max(0, COMMISSION_TIMES - used);
    }

    private static int couponStatus(Map<String, Object> coupon) {
        if (num(coupon, "Status") == 2) return 2;
        return ((String) coupon.get("ExpiryDate")).compareTo(Util.now().substring(0, 10)) < 0 ? 3 : 1;
    }

    /** A card as the lists show it, with SpentAmount the part of the daily limit still free today. */
    private Map<String, Object> view(Map<String, Object> card) {
        Map<String, Object> v = new LinkedHashMap<>(card);
        v.put("SpentAmount", Math.max(0, num(card, "DailyAmount") - cardUse.getOrDefault(card.get("_id") + Util.now().substring(0, 10), 0)));
        return v;
    }

    private static String cardId(ApiServer.Call c) {
        for (String k : new String[]{"BankCardId", "BankCardID", "bankCardID"}) if (!c.p(k).isEmpty()) return c.p(k);
        return "";
    }

    /** Bank and type of a card number from its BIN; unknown numbers are a generic bank's. */
    private static Map<String, Object> bin(String number) {
        for (String[] b : BINS) {
            if (number.startsWith(b[0])) {
                return Util.map("CardType", Integer.parseInt(b[5]), "Bank", b[1], "Tel", b[4], "SbNo", b[3],
                        "ChineseName", b[1], "EnglishName", b[2]);
            }
        }
        boolean credit = number.startsWith("4") || number.startsWith("5");
        return Util.map("CardType", credit ? 3 : 2, "Bank", "其他银行", "Tel", "95516", "SbNo", "UNIONPAY",
                "ChineseName", "其他银行", "EnglishName", "Other Bank");
    }

    private static String[] cityRow(String name) {
        String n = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        for (String[] c : CITIES) if (c[1].equals(n)) return c;
        return null;
    }

    /** Electricity companies of a city as {name, ServiceType}: State Grid bills (1), Southern Grid prepaid meters (2). */
    private static List<String[]> companies(String city) {
        List<String[]> list = new ArrayList<>();
        String[] row = cityRow(city);
        if (row == null) return list;
        if (row[1].equals("深圳")) list.add(new String[]{"深圳供电局有限公司", "2"});
        String p = row[2];
        if (p.startsWith("广东") || p.startsWith("广西") || p.startsWith("云南") || p.startsWith("贵州") || p.startsWith("海南")) {
            list.add(new String[]{p.substring(0, 2) + "电网有限责任公司", "2"});
        } else {
            list.add(new String[]{"国网" + p + "电力有限公司", "1"});
        }
        return list;
    }

    /** Carrier and area of a mobile number from its prefix and the digits after it, or null. */
    private static Map<String, Object> mobileInfo(String number) {
        if (!number.matches("1\\d{10}")) return null;
        for (String[] k : CARRIERS) {
            if (k[1].contains(number.substring(0, 3))) {
                String[] city = CITIES.get(Integer.parseInt(number.substring(3, 7)) % CITIES.size());
                return Util.map("AccountAddress", city[2], "AccountCity", city[1], "AccountCompany", k[0], "IsNeedFee", "0",
                        "FeeRule", k[3], "ServiceType", "2", "FeeRuleCode", k[2]);
            }
        }
        return null;
    }

    /** The app's fee rule codes: "M" lists the allowed amounts, "E" is step, lower and upper bound (exclusive). */
    private static boolean feeRuleOk(String code, int money) {
        String[] v = code.substring(1).split("&");
        if (code.startsWith("M")) return Arrays.asList(v).contains(String.valueOf(money));
        return money > Integer.parseInt(v[1]) && money < Integer.parseInt(v[2]) && money % Integer.parseInt(v[0]) == 0;
    }

    /** One page (PageNum from 1, PageSize) of a list; Total counts the whole list. */
    private static Map<String, Object> page(List<Map<String, Object>> all, ApiServer.Call c) {
        int size = c.i("PageSize") > 0 ? c.i("PageSize") : Math.max(1, all.size());
        int from = Math.min(all.size(), Math.max(0, c.i("PageNum") - 1) * size);
        Map<String, Object> r = ApiServer.rows(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        r.put("Total", all.size());
        return r;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> x : list) if (value != null && value.equals(x.get(key))) return x;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> m(Object o) {
        return (Map<String, Object>) o;
    }

    private static int num(Map<String, Object> map, String key) {
        Object v = map.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static String firstError(String a, String b) {
        return a != null ? a : b;
    }

    private static Map<String, Object> no(String msg) {
        return ApiServer.fail(1, msg);
    }

    private static String yuan(int fen) {
        return String.format("%.2f", fen / 100.0);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }
}
