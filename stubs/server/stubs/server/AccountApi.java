package stubs.server;

import stubs.server.ApiServer.User;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

/**
 * API server stand-in: the Login/*, UserInfo/* and OcrApi/* paths (tokens, registration, login, passwords,
 * identity, avatar, messages, fee rates, commission and members). There is no real OCR or face check: the
 * photos are kept on the user, a card photo's text is read from the QR code it shows (readCard) and the other
 * answers carry what the user or the request holds. Stored pictures and
 * banners are served as images under UserInfo/Picture?kind=...&id=... (GET, no token).
 */
public class AccountApi {
    private final ApiServer server;

    public String aboutUs = "缴费通为用户提供生活缴费、手机充值、余额提现与卡卡通服务。";
    /** Login/GetConfig; the update/notice parts stay off until a test changes them. */
    public final Map<String, Object> config = Util.map("ServiceTel", "400-000-0000",
            "OpenHost", "www.pay.example", "Desc", "", "JFContent", "缴费一般在1-3个工作日内到账",
            "AndroidSetting", Util.map("AndroidVer", 0, "AndroidVersionName", "", "AndroidUpdateUrl", "",
                    "AndroidImportantUpdate", 0, "AndroidUpdateContent", ""),
            "SysNoteSetting", Util.map("_id", "", "Show", false, "NoteTitle", "", "NoteContent", "", "NoteTimeOut", 0));
    /** Role names by agentType (CustomTypeName); none for an ordinary user, MallApi.ROLE_NAMES above it. */
    public final Map<Integer, String> roleNames = new HashMap<>();
    /** Messages by user id, oldest first. */
    public final Map<String, List<Map<String, Object>>> notes = new HashMap<>();
    /** Commission earned (PayTrueType 1), oldest first; withdrawals are the accountLog's OPType 6 entries. */
    public final List<Map<String, Object>> commissionLog = new ArrayList<>();
    public final List<Map<String, Object>> spendLogs = new ArrayList<>();
    /** Withdraw rates, FeeType 0 = same day (T0), 1 = next day (T1); Fee is a fraction, fees in fen. */
    public final List<Map<String, Object>> feeRates = new ArrayList<>();
    public final List<Map<String, Object>> jftFeeRates = new ArrayList<>();
    public final List<Map<String, Object>> applyBanks = new ArrayList<>();
    public final List<Map<String, Object>> sysBanners = new ArrayList<>();
    public final List<Map<String, Object>> shopBanners = new ArrayList<>();
    /** TmpAuth -> mobile: after an SMS code when the identity is still to be checked / allowed to set a password. */
    private final Map<String, String> pendingAuth = new HashMap<>();
    private final Map<String, String> grantedAuth = new HashMap<>();

    private static final String[] LEVELS = {"一星", "二星", "三星", "四星", "五星", "六星"};
    private static final int[] LEVEL_MEMBERS = {0, 10, 30, 60, 100, 200};

    public AccountApi(ApiServer server) {
        this.server = server;
        feeRates.add(Util.map("_id", "t0", "FeeType", 0, "Fee", 0.006, "MaxFee", 0, "ServiceFee", 200, "InsertDate", Util.now()));
        feeRates.add(Util.map("_id", "t1", "FeeType", 1, "Fee", 0.005, "MaxFee", 0, "ServiceFee", 0, "InsertDate", Util.now()));
        jftFeeRates.add(Util.map("BusChannelName", "生活缴费", "Content", "1-3个工作日到账", "Fee", 0, "MaxFee", 0, "ServiceFee", 0));
        jftFeeRates.add(Util.map("BusChannelName", "手机充值", "Content", "实时到账", "Fee", 0, "MaxFee", 0, "ServiceFee", 0));
        jftFeeRates.add(Util.map("BusChannelName", "余额提现(T0)", "Content", "当日到账", "Fee", 0.006, "MaxFee", 0, "ServiceFee", 200));
        jftFeeRates.add(Util.map("BusChannelName", "余额提现(T1)", "Content", "次日到账", "Fee", 0.005, "MaxFee", 0, "ServiceFee", 0));
        String[][] banks = {{"ICBC", "中国工商银行"}, {"ABC", "中国农业银行"}, {"BOC", "中国银行"}, {"CCB", "中国建设银行"}, {"CMB", "招商银行"}};
        for (String[] b : banks) {
            applyBanks.add(Util.map("_id", b[0], "SbNo", b[0], "BankName", b[1], "Content", b[1] + "信用卡在线申请",
                    "Url", "https://example.com/creditcard/" + b[0], "InsertDate", Util.now()));
        }
        sysBanners.add(Util.map("_id", "1", "Type", 1));
        sysBanners.add(Util.map("_id", "2", "Type", 0));
        shopBanners.add(Util.map("_id", "3", "Type", 0));

        // Login/*
        server.on("Login/GetToken", c -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            server.tokens.put(token, "");
            return ApiServer.ok(Util.map("Token", token));
        });
        server.on("Login/GetMobileVerificationCode", c -> {
            String mobile = c.p("MobileNumber");
            if (!mobile.matches("1\\d{10}")) return ApiServer.fail(1, "手机号码格式不正确");
            if (server.users.containsKey(mobile)) return ApiServer.fail(1, "该手机号已注册");
            server.smsCodes.put(mobile, server.newCode(6));
            return ApiServer.ok(Util.map());
        });
        server.on("Login/RegUser", c -> {
            String mobile = c.p("MobileNumber");
            if (!server.tokens.containsKey(c.token)) return ApiServer.fail(9001, "登录过期,请重新登录");
            if (server.users.containsKey(mobile)) return ApiServer.fail(1, "该手机号已注册");
            if (!c.p("MobileNumberCode").equals(server.smsCodes.get(mobile))) return ApiServer.fail(1, "短信验证码错误");
            if (c.p("LoginPassword").isEmpty()) return ApiServer.fail(1, "请设置登录密码");
            server.smsCodes.remove(mobile);
            User u = register(mobile, c.p("LoginPassword"));
            u.inviteCode = c.p("WelcomeCode");
            server.tokens.put(c.token, mobile);
            return ApiServer.ok(info(u));
        });
        server.on("Login/PCGetImageCode", c -> {
            if (!server.tokens.containsKey(c.token)) return ApiServer.fail(9001, "登录过期,请重新登录");
            String code = server.newCode(4);
            server.imageCodes.put(c.token, code);
            return ApiServer.ok(Util.map("ImgBase64", Base64.getEncoder().encodeToString(png(code, 120, 40, 0xF2F2F2, 0x333366))));
        });
        server.on("Login/PCLogin", c -> {
            if (!server.tokens.containsKey(c.token)) return ApiServer.fail(9001, "登录过期,请重新登录");
            User u = server.users.get(c.p("MobileNumber"));
            if (!c.p("Code").isEmpty() && !c.p("Code").equals(server.imageCodes.remove(c.token))) {
                return ApiServer.fail(9007, "图形验证码错误");
            }
            if (u == null) return ApiServer.fail(1, "该手机号未注册");
            if (!u.loginPwd.equals(c.p("LoginPwd"))) return ApiServer.fail(1, "手机号或密码错误");
            server.tokens.put(c.token, u.mobile);
            return ApiServer.ok(c.token);
        });
        auth("Login/LogoutAPP", (c, u) -> {
            server.tokens.put(c.token, "");
            return ApiServer.result(0, "退出成功");
        });
        server.on("Login/GetConfig", c -> ApiServer.ok(config));
        server.on("Login/GetAboutus", c -> ApiServer.ok(Util.map("Aboutus", aboutUs)));

        // UserInfo/*: account
        auth("UserInfo/GetUserInfo", (c, u) -> ApiServer.ok(info(u)));
        auth("UserInfo/GetHeadortrait", (c, u) -> ApiServer.ok(Util.map("AgentLogo", picture(u, "logo"))));
        auth("UserInfo/UploadPicure", (c, u) -> {
            String photo = c.p("AgentLogoMsg").replaceAll("\\s", "");
            if (photo.isEmpty()) return ApiServer.fail(1, "请选择头像图片");
            u.avatar = photo;
            return ApiServer.ok(Util.map("Logo", picture(u, "logo")));
        });
        server.on("UserInfo/Picture", c -> {
            if ("banner".equals(c.p("kind"))) return png(c.p("id"), 750, 300, 0x263238, 0x78909C); // dark: the mall bar's white labels lie on it
            User u = null;
            for (User x : server.users.values()) if (x.id.equals(c.p("id"))) u = x;
            String photo = u == null ? "" : "front".equals(c.p("kind")) ? u.idFront : "back".equals(c.p("kind")) ? u.idBack : u.avatar;
            return photo.isEmpty() ? ApiServer.fail(1, "图片不存在") : Base64.getMimeDecoder().decode(photo);
        });
        auth("UserInfo/GetMyRegUrl", (c, u) -> ApiServer.ok("https://www.pay.example/Register?WelcomeCode=" + u.mobile));
        auth("UserInfo/SetNameAndCardId", (c, u) -> {
            String error = identityError(u, c.p("sName"), c.p("sCardId"));
            if (error != null) return ApiServer.fail(1, error);
            u.name = c.p("sName");
            u.idNumber = c.p("sCardId");
            u.idStatus = 1;
            return ApiServer.ok(Util.map());
        });

        // UserInfo/*: passwords
        server.on("UserInfo/GetEditPwdSmsCode", c -> {
            if (!server.users.containsKey(c.p("MobileNumber"))) return ApiServer.fail(1, "该手机号未注册");
            server.smsCodes.put(c.p("MobileNumber"), server.newCode(6));
            return ApiServer.ok(Util.map());
        });
        server.on("UserInfo/ValidateEditPwdSmsCode", c -> {
            User u = server.users.get(c.p("MobileNumber"));
            if (u == null) return ApiServer.fail(1, "该手机号未注册");
            if (!c.p("ValidateCode").equals(server.smsCodes.get(u.mobile))) return ApiServer.fail(1, "短信验证码错误");
            server.smsCodes.remove(u.mobile);
            // Without a verified identity there is nothing more to check.
            String tmpAuth = newAuth(u.idStatus == 1 ? pendingAuth : grantedAuth, u);
            return ApiServer.ok(Util.map("AgentStatus", u.idStatus, "TmpAuth", tmpAuth));
        });
        server.on("UserInfo/ValidateBankCardOrIdentity", c -> {
            User u = server.users.get(pendingAuth.getOrDefault(c.p("TmpAuth"), grantedAuth.get(c.p("TmpAuth"))));
            if (u == null) return ApiServer.fail(1, "验证已过期,请重新获取验证码");
            String value = c.p("ValidateValue").trim();
            boolean ok = "IdentityId".equals(c.p("ValidateType"))
                    ? !u.idNumber.isEmpty() && u.idNumber.equalsIgnoreCase(value) : server.money.hasCard(u, value);
            if (!ok) return ApiServer.fail(1, "IdentityId".equals(c.p("ValidateType")) ? "身份证号码不正确" : "银行卡号不正确");
            pendingAuth.remove(c.p("TmpAuth"));
            grantedAuth.remove(c.p("TmpAuth"));
            return ApiServer.ok(Util.map("TmpAuth", newAuth(grantedAuth, u)));
        });
        server.on("UserInfo/EditLogPassWord", c -> {
            User u = server.users.get(grantedAuth.get(c.p("TmpAuth")));
            if (u == null) return ApiServer.fail(1, "验证已过期,请重新验证");
            if (c.p("PassWord").isEmpty()) return ApiServer.fail(1, "请输入新密码");
            grantedAuth.remove(c.p("TmpAuth"));
            u.loginPwd = c.p("PassWord");
            return ApiServer.result(0, "登录密码修改成功");
        });
        auth("UserInfo/ValidateOldPwd", (c, u) -> u.loginPwd.equals(c.p("OldPwd"))
                ? ApiServer.ok(Util.map("TmpAuth", newAuth(grantedAuth, u))) : ApiServer.fail(1, "原登录密码错误"));
        auth("UserInfo/ValidateOldPayPwd", (c, u) -> u.payPwd != null && u.payPwd.equals(c.p("OldPayPwd"))
                ? ApiServer.ok(Util.map("TmpAuth", newAuth(grantedAuth, u))) : ApiServer.fail(1, "原支付密码错误"));
        auth("UserInfo/InitPayPwd", (c, u) -> {
            if (u.payPwd != null && !u.payPwd.isEmpty()) return ApiServer.fail(1, "支付密码已设置");
            if (!c.p("PayPwd").matches("\\d{6}")) return ApiServer.fail(1, "支付密码为6位数字");
            u.payPwd = c.p("PayPwd");
            if (u.status == 0) u.status = 1;
            return ApiServer.result(0, "支付密码设置成功");
        });
        auth("UserInfo/EditPayPassWord", (c, u) -> {
            if (!u.mobile.equals(grantedAuth.get(c.p("TmpAuth")))) return ApiServer.fail(1, "验证已过期,请重新验证");
            if (!c.p("PayPassWord").matches("\\d{6}")) return ApiServer.fail(1, "支付密码为6位数字");
            grantedAuth.remove(c.p("TmpAuth"));
            u.payPwd = c.p("PayPassWord");
            return ApiServer.ok(Util.map());
        });

        // OcrApi/*: photos are kept; a card's text is read from the photo's QR code
        auth("OcrApi/GetIdCardFront", (c, u) -> {
            if (c.p("CardMsg").isEmpty()) return ApiServer.fail(1, "请上传身份证正面照片");
            Map<String, String> card = readCard(c.p("CardMsg"));
            if (!card.containsKey("IdCardNum")) return ApiServer.fail(1, "未能识别身份证正面,请重新拍摄");
            u.idFront = c.p("CardMsg").replaceAll("\\s", "");
            return ApiServer.ok(Util.map("Name", card.getOrDefault("Name", ""), "IdCardNum", card.get("IdCardNum")));
        });
        auth("OcrApi/GetIdCardBack", (c, u) -> {
            if (c.p("CardMsg").isEmpty()) return ApiServer.fail(1, "请上传身份证反面照片");
            Map<String, String> card = readCard(c.p("CardMsg"));
            if (!card.containsKey("DateOfInvalid")) return ApiServer.fail(1, "未能识别身份证反面,请重新拍摄");
            u.idBack = c.p("CardMsg").replaceAll("\\s", "");
            return ApiServer.ok(Util.map("DateOfIssue", card.getOrDefault("DateOfIssue", ""),
                    "Office", card.getOrDefault("Office", ""), "DateOfInvalid", card.get("DateOfInvalid")));
        });
        auth("OcrApi/GetIdNameFaceService", (c, u) -> {
            String error = c.p("FaceImage").isEmpty() ? "请先完成活体检测" : identityError(u, c.p("IdCardName"), c.p("IdCardNum"));
            if (error != null) return ApiServer.ok(Util.map("Result", 0, "Msg", error));
            u.name = c.p("IdCardName");
            u.idNumber = c.p("IdCardNum");
            u.idStatus = 1;
            return ApiServer.ok(Util.map("Result", 1, "Msg", "认证成功"));
        });
        auth("OcrApi/AddSpendLog", (c, u) -> {
            spendLogs.add(Util.map("AgentID", u.id, "Type", c.i("Type"), "InsertDate", Util.now()));
            return ApiServer.result(0, "成功");
        });
        auth("OcrApi/GetBankCardMsg", (c, u) -> {
            if (c.p("CardMsg").isEmpty()) return ApiServer.fail(1, "请上传银行卡照片");
            String number = readCard(c.p("CardMsg")).get("BankCardNumber");
            return number == null ? ApiServer.fail(1, "未能识别卡号,请手动输入") : ApiServer.ok(Util.map("BankCardNumber", number));
        });

        // UserInfo/*: messages
        auth("UserInfo/SysNoteList", (c, u) -> {
            List<Map<String, Object>> rows = new ArrayList<>(notes(u));
            Collections.reverse(rows);
            return ApiServer.rows(rows);
        });
        auth("UserInfo/SysNoteRead", (c, u) -> {
            for (Map<String, Object> n : notes(u)) {
                if (n.get("_id").equals(c.p("_id"))) {
                    n.put("IsRead", 1);
                    return ApiServer.result(0, "成功");
                }
            }
            return ApiServer.fail(1, "消息不存在");
        });

        // UserInfo/*: rates, banks, banners
        auth("UserInfo/GetFeeRate", (c, u) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : feeRates) {
                if (c.i("RateType") < 0 || r.get("FeeType").equals(c.i("RateType"))) {
                    Map<String, Object> row = new HashMap<>(r);
                    row.put("AgentID", u.id);
                    rows.add(row);
                }
            }
            return ApiServer.rows(rows);
        });
        auth("UserInfo/GetJFTFeeRate", (c, u) -> ApiServer.rows(jftFeeRates));
        server.on("UserInfo/GetApplyCCardUrl", c -> ApiServer.rows(applyBanks));
        server.on("UserInfo/GetAppBannerList", c -> ApiServer.ok(Util.map("SysBanner", banners(sysBanners), "ShopBanner", banners(shopBanners))));

        // UserInfo/*: commission and members
        auth("UserInfo/GetCommission", (c, u) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : commissions(u)) {
                if ((c.i("NoteType") == 0 || r.get("PayTrueType").equals(c.i("NoteType")))
                        && (c.i("MoneyType") == 0 || r.get("MoneyType").equals(c.i("MoneyType")))
                        && inRange((String) r.get("InsertDate"), c.p("StartTime"), c.p("EndTime"))) rows.add(0, r);
            }
            return page(rows, c.i("PageNum"), c.i("PageSize"));
        });
        auth("UserInfo/GetMemberList", (c, u) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User m : members(u)) {
                if (inRange(m.insertDate, c.p("StartTime"), c.p("EndTime"))) {
                    rows.add(0, Util.map("_id", m.id, "Mobile", m.mobile, "AgentName", m.name, "AgentLogo", picture(m, "logo"),
                            "AgentLevel", m.agentLevel, "Status", m.status, "InsertDate", m.insertDate));
                }
            }
            return page(rows, c.i("PageNum"), c.i("PageSize"));
        });
        auth("UserInfo/GetMemberCommission", (c, u) -> {
            String today = LocalDate.now().toString(), week = LocalDate.now().with(DayOfWeek.MONDAY).toString();
            String month = LocalDate.now().withDayOfMonth(1).toString();
            int[] num = new int[4];
            for (User m : members(u)) {
                num[0]++;
                String day = m.insertDate.substring(0, 10);
                if (day.compareTo(today) >= 0) num[1]++;
                if (day.compareTo(week) >= 0) num[2]++;
                if (day.compareTo(month) >= 0) num[3]++;
            }
            int[] money = new int[8];   // all, today, week, month; the same for agent income (MoneyType 2)
            int paid = 0;
            for (Map<String, Object> r : commissions(u)) {
                int fen = (Integer) r.get("Money");
                String day = ((String) r.get("InsertDate")).substring(0, 10);
                if (r.get("PayTrueType").equals(2)) {
                    paid += fen;
                    continue;
                }
                int k = r.get("MoneyType").equals(2) ? 4 : 0;
                money[k] += fen;
                if (day.compareTo(today) >= 0) money[k + 1] += fen;
                if (day.compareTo(week) >= 0) money[k + 2] += fen;
                if (day.compareTo(month) >= 0) money[k + 3] += fen;
            }
            int level = 0;
            while (level + 1 < LEVELS.length && num[0] >= LEVEL_MEMBERS[level + 1]) level++;
            int toNext = level + 1 < LEVELS.length ? LEVEL_MEMBERS[level + 1] - num[0] : 0;
            return ApiServer.ok(Util.map("MemberNum", num[0], "ToDayMemberNum", num[1], "WeekMemberNum", num[2],
                    "MonthMemberNum", num[3], "UserLevel", LEVELS[level], "NexTlevelOrNumber", toNext,
                    "NexTlevelMsg", toNext == 0 ? "" : "再邀请" + toNext + "位会员即可升级为" + LEVELS[level + 1],
                    "Money", u.commission, "PayMoney", paid, "AllMoney", money[0], "TodayMoney", money[1],
                    "WeekMoney", money[2], "MonthMoney", money[3], "AgentAllMoney", money[4], "AgentTodayMoney", money[5],
                    "AgentWeekMoney", money[6], "AgentMonthMoney", money[7]));
        });
    }

    /** Creates a user as Login/RegUser does (not yet real-name verified, balance 0) with a welcome message. */
    public User register(String mobile, String loginPwd) {
        User u = new User();
        u.mobile = mobile;
        u.loginPwd = loginPwd;
        u.status = 0;
        server.users.put(mobile, u);
        addNote(u, "欢迎注册", "欢迎使用缴费通,完成实名认证并绑定银行卡后即可缴费、充值和提现。");
        return u;
    }

    /** Adds a message for the user, unread. */
    public Map<String, Object> addNote(User u, String title, String content) {
        Map<String, Object> n = Util.map("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24),
                "NoteLevel", 1, "NoteTitle", title, "NoteContent", content, "IsRead", 0,
                "InsertDate", Util.now());
        notes(u).add(n);
        return n;
    }

    /** Credits commission earned (moneyType 1 from members, 2 agent income) to the user's commission. */
    public Map<String, Object> addCommission(User u, int fen, int moneyType, String content) {
        u.commission += fen;
        Map<String, Object> r = Util.map("AgentID", u.id, "Money", fen, "MoneyType", moneyType, "PayTrueType", 1,
                "PayType", 1, "PayTypeDes", "返佣", "BankAccountLogID", "", "Content", content, "InsertDate", Util.now());
        commissionLog.add(r);
        return r;
    }

    private void auth(String path, BiFunction<ApiServer.Call, User, Object> endpoint) {
        server.on(path, c -> {
            User u = c.user();
            return u == null ? ApiServer.fail(9001, "登录过期,请重新登录") : endpoint.apply(c, u);
        });
    }

    /** The user as GetUserInfo (and RegUser) carry it; the ID number masked as the app keeps it. */
    private Map<String, Object> info(User u) {
        String id = u.idNumber.length() > 2
                ? u.idNumber.charAt(0) + u.idNumber.substring(1, u.idNumber.length() - 1).replaceAll(".", "*")
                + u.idNumber.charAt(u.idNumber.length() - 1) : u.idNumber;
        return Util.map("_id", u.id, "BusinessName", "", "CustomTypeName", u.agentType > 1 ? server.mall.roleName(u.agentType) : roleNames.getOrDefault(u.agentType, ""),
                "AgentName", u.name, "Mobile", u.mobile, "IDCardFront", picture(u, "front"), "IDCardBack", picture(u, "back"),
                "IDCardNum", id, "AgentLPic", "", "AgentLogo", picture(u, "logo"), "LessNoPayPwd", 0, "LessAccount", 0,
                "AgentLevel", u.agentLevel, "Status", u.status, "RateID", "", "AgentType", u.agentType, "DelTime", "",
                "IDCardStatus", u.idStatus, "ExistPwd", u.payPwd == null || u.payPwd.isEmpty() ? 0 : 1,
                "SysAutomatic", server.money.autoPayOrder.getOrDefault(u.id, 1), "MerId", "", "InsertDate", u.insertDate);
    }

    /** The address the app loads a stored picture from ("" when there is none). */
    private String picture(User u, String kind) {
        String photo = "front".equals(kind) ? u.idFront : "back".equals(kind) ? u.idBack : u.avatar;
        return photo.isEmpty() ? "" : server.base + "UserInfo/Picture?kind=" + kind + "&id=" + u.id + "&v=" + Integer.toHexString(photo.hashCode());
    }

    private List<Map<String, Object>> banners(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : list) {
            out.add(Util.map("PicUrl", server.base + "UserInfo/Picture?kind=banner&id=" + b.get("_id"), "Type", b.get("Type")));
        }
        return out;
    }

    /**
     * What a card photo (base64 JPEG or PNG) shows, as OCR would read it: the "Key=value" lines of the QR
     * code on it; empty when the photo has no readable code.
     */
    public static Map<String, String> readCard(String base64) {
        Map<String, String> out = new HashMap<>();
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            int[] rgb = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
            BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(img.getWidth(), img.getHeight(), rgb)));
            String text = new QRCodeReader().decode(bits, Collections.singletonMap(DecodeHintType.TRY_HARDER, true)).getText();
            for (String line : text.split("\n")) {
                int eq = line.indexOf('=');
                if (eq > 0) out.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException | RuntimeException | ReaderException e) {
            out.clear();
        }
        return out;
    }

    private String identityError(User u, String name, String idNumber) {
        if (name.trim().isEmpty()) return "请输入姓名";
        if (!idNumber.matches("\\d{17}[\\dXx]|\\d{15}")) return "身份证号码格式不正确";
        for (User x : server.users.values()) {
            if (x != u && x.idNumber.equalsIgnoreCase(idNumber)) return "该身份证已被其他账号认证";
        }
        return null;
    }

    private String newAuth(Map<String, String> into, User u) {
        String tmpAuth = UUID.randomUUID().toString().replace("-", "");
        into.put(tmpAuth, u.mobile);
        return tmpAuth;
    }

    private List<Map<String, Object>> notes(User u) {
        return notes.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** Users who registered with this user's mobile as invitation code, oldest first. */
    private List<User> members(User u) {
        List<User> out = new ArrayList<>();
        for (User m : server.users.values()) if (m.inviteCode.equals(u.mobile)) out.add(m);
        return out;
    }

    /** The user's commission earned and withdrawn (accountLog OPType 6), oldest first, with the balance around each. */
    private List<Map<String, Object>> commissions(User u) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> r : commissionLog) if (u.id.equals(r.get("AgentID"))) all.add(new HashMap<>(r));
        for (Map<String, Object> e : server.accountLog) {
            if (u.id.equals(e.get("AgentID")) && Integer.valueOf(6).equals(e.get("OPType"))) {
                all.add(Util.map("AgentID", u.id, "Money", e.get("PayMoney"), "MoneyType", e.getOrDefault("DFType", 1),
                        "PayTrueType", 2, "PayType", 6, "PayTypeDes", "提取", "BankAccountLogID", e.get("_id"),
                        "Content", e.get("Content"), "InsertDate", e.get("InsertDate")));
            }
        }
        all.sort((a, b) -> ((String) a.get("InsertDate")).compareTo((String) b.get("InsertDate")));
        int money = 0;
        for (Map<String, Object> r : all) {
            r.put("PreMoney", money);
            money += (r.get("PayTrueType").equals(2) ? -1 : 1) * (Integer) r.get("Money");
            r.put("PostMoney", money);
        }
        return all;
    }

    private static boolean inRange(String date, String start, String end) {
        return (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, int pageNum, int pageSize) {
        if (pageSize <= 0) return ApiServer.rows(rows);
        int from = Math.min(rows.size(), Math.max(0, pageNum - 1) * pageSize);
        Map<String, Object> m = ApiServer.rows(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        m.put("Total", rows.size());
        return m;
    }

    /** A PNG showing the digits of text in plain seven-segment strokes (image codes, banners). */
    static byte[] png(String text, int width, int height, int background, int ink) {
        int[] segments = {0x7E, 0x30, 0x6D, 0x79, 0x33, 0x5B, 0x5F, 0x70, 0x7F, 0x7B};   // bits a..g
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        fill(img, 0, 0, width, height, background);
        String digits = text.replaceAll("\\D", "");
        int n = Math.max(1, digits.length()), cell = width / (n + 1), w = cell * 2 / 3, h = height * 2 / 3;
        int t = Math.max(2, w / 6), y = (height - h) / 2;
        for (int i = 0; i < digits.length(); i++) {
            int s = segments[digits.charAt(i) - '0'], x = cell / 2 + i * cell + (cell - w) / 2;
            if ((s & 0x40) != 0) fill(img, x, y, w, t, ink);
            if ((s & 0x20) != 0) fill(img, x + w - t, y, t, h / 2, ink);
            if ((s & 0x10) != 0) fill(img, x + w - t, y + h / 2, t, h - h / 2, ink);
            if ((s & 0x08) != 0) fill(img, x, y + h - t, w, t, ink);
            if ((s & 0x04) != 0) fill(img, x, y + h / 2, t, h - h / 2, ink);
            if ((s & 0x02) != 0) fill(img, x, y, t, h / 2, ink);
            if ((s & 0x01) != 0) fill(img, x, y + (h - t) / 2, w, t, ink);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
        for (int i = Math.max(0, x); i < Math.min(img.getWidth(), x + w); i++) {
            for (int j = Math.max(0, y); j < Math.min(img.getHeight(), y + h); j++) img.setRGB(i, j, rgb);
        }
    }
}
