/*
 * Holds the backend endpoint addresses used for bill payment, household accounts, login, bank
 * cards, recognition services, wallet funds, user profile and a goods store. All endpoint fields
 * except three protocol page addresses are built by appending a controller and action path, such
 * as "Pay/Recharge", to SERVERS. Java evaluates these concatenations once, when the class
 * initializes, in declaration order, so SERVERS must be declared first. Later changes to the
 * system property do not affect them. getMobileVerificationCodeUrl and
 * getMobileVerificationCodeAltUrl resolve to the same path. The protocol pages use fixed absolute
 * addresses and do not follow SERVERS.
 */
package com.lorsatix.pay.jiaofeitong.api;

/*****
 * 描述说明 : 接口路径
 ***/
public class ApiUrls {
    public static final String SERVERS = System.getProperty("jiaofeitong.servers", "https://api.pay.example/api/");//线上服务器; the setting jiaofeitong.servers points it elsewhere

    //探号
    //区号信息
    public static String hotCityNameUrl = SERVERS + "Home/GetHotCityName";
    //添加代缴户号
    public static String addHomePayAccountUrl = SERVERS + "Home/AddHomePayAccount";
    //获取所有公司信息
    public static String companyNameUrl = SERVERS + "Home/GetCompanyName";
    //添加户号
    public static String addHomeUrl = SERVERS + "Home/AddHome";
    //获取用户户号列表
    public static String homeListUrl = SERVERS + "Home/GetHomeList";
    //获取公司的缴费项
    public static String homeUrl = SERVERS + "Home/GetHome";
    //删除用户户号
    public static String deleteHomeUrl = SERVERS + "Home/DeleteHome";
    //编辑户号标题别名
    public static String editHomeUrl = SERVERS + "Home/EditHome";
    //修改代缴户号
    public static String editHomePayAccountUrl = SERVERS + "Home/EditHomePayAccount";
    //删除代缴户号
    public static String deleteHomePayAccountUrl = SERVERS + "Home/DeleteHomePayAccount";

    //登录 注册
    //获取token
    public static String getTokenUrl = SERVERS + "Login/GetToken";
    //pc端登录
    public static String pcLoginUrl = SERVERS + "Login/PCLogin";
    //获取手机验证码
    public static String getMobileVerificationCodeUrl = SERVERS + "Login/GetMobileVerificationCode";
    //校验短信验证码
    public static String validateMobileUrl = SERVERS + "Login/ValidateMobile";
    //设置密码
    public static String setPasswordUrl = SERVERS + "Login/SetPassword";
    //登出APP
    public static String logoutAppUrl = SERVERS + "Login/LogoutAPP";
    //用户注册
    public static String regUserUrl = SERVERS + "Login/RegUser";
    //获取手机验证码2
    public static String getMobileVerificationCodeAltUrl = SERVERS + "Login/GetMobileVerificationCode";
    //获取图形验证码
    public static String pcGetImageCodeUrl = SERVERS + "Login/PCGetImageCode";
    //获取客户端配置
    public static String getConfigUrl = SERVERS + "Login/GetConfig";
    //关于我们
    public static String getAboutusUrl = SERVERS + "Login/GetAboutus";


    //银行卡
    //添加银行卡
    public static String addBankCardUrl = SERVERS + "Bank/AddBankCard";
    //获取银行卡列表
    public static String bankCardListUrl = SERVERS + "Bank/GetBankCardList";
    //获取代扣银行卡列表
    public static String dkBankCardListUrl = SERVERS + "Bank/GetDKBankCardList";
    //根据id获取银行卡详细
    public static String bankCardDetailUrl = SERVERS + "Bank/GetBankCardDetail";
    //解绑银行卡
    public static String unboundBankCardUrl = SERVERS + "Bank/UnboundBankCard";
    //修改银行卡绑定
    public static String bankCardHtmlUrl = SERVERS + "Bank/BankCardHtml";
    //获取默认银行卡
    public static String bankCardOneUrl = SERVERS + "Bank/GetBankCardOne";
    //修改银行卡token
    public static String updateCardTokenUrl = SERVERS + "Bank/UpdateCardToken";
    //修改银行卡cvn2或者有效期
    public static String updateCvn2OrPanDateUrl = SERVERS + "Bank/UpdateCvn2OrPanDate";
    //修改默认充值提现银行卡
    public static String updateDefaultRefoundUrl = SERVERS + "Bank/UpdateDefaultRefound";


    //公共插件
    //身份证正面识别
    public static String idCardFrontUrl = SERVERS + "OcrApi/GetIdCardFront";
    //身份证反面识别
    public static String idCardBackUrl = SERVERS + "OcrApi/GetIdCardBack";
    //银行卡识别
    public static String bankCardMsgUrl = SERVERS + "OcrApi/GetBankCardMsg";
    //身份证验证
    public static String idNameFaceServiceUrl = SERVERS + "OcrApi/GetIdNameFaceService";
    //添加缴费记录
    public static String addSpendLogUrl = SERVERS + "OcrApi/AddSpendLog";


    //充值提现
    //获取账户余额
    public static String accountMoneyUrl = SERVERS + "Pay/GetAccountMoney";
    //获取开通服务验证码
    public static String obtionSmsUrl = SERVERS + "Pay/GetObtionSms";
    //充值
    public static String rechargeUrl = SERVERS + "Pay/Recharge";
    //提现
    public static String withDrawMoneyUrl = SERVERS + "Pay/WithDrawMoney";
    //获取服务状态
    public static String serviceQueryUrl = SERVERS + "Pay/GetServiceQuery";
    //代缴
    public static String payForHomeAccountUrl = SERVERS + "Pay/PayForHomeAccount";
    //获取提现费率
    public static String txFeeUrl = SERVERS + "Pay/GetTXFee";
    //获取账户信息列表
    public static String accountLogListUrl = SERVERS + "Pay/GetAccountLogList";
    //获取缴费详细（首页）
    public static String powerBillFirstUrl = SERVERS + "Pay/GetPowerBillFirst";
    //根据时间和类型获取缴费记录、
    public static String billListUrl = SERVERS + "Pay/GetBillList";
    //获取全部缴费地址
    public static String paymentAreaUrl = SERVERS + "Pay/GetPaymentArea";
    //设置要支付得账单
    public static String setPayOrderUrl = SERVERS + "Pay/SetPayOrder";
    //获取银行卡历史记录
    public static String bankAccountLogListUrl = SERVERS + "Pay/GetBankAccountLogList";
    //打款到银行卡
    public static String bankTransUrl = SERVERS + "Pay/BankTrans";
    //获取打款到银行卡得手续费
    public static String bankTransFeeUrl = SERVERS + "Pay/GetBankTransFee";
    //获取APP的充值提现(打款到银行卡)提示
    public static String toBankCardUrl = SERVERS + "Pay/ToBankCard";
    //根据id获取银行卡历史详细
    public static String bankAccountByIdUrl = SERVERS + "Pay/GetBankAccountByID";
    //打款重试
    public static String reTryBankTransUrl = SERVERS + "Pay/ReTryBankTrans";
    //根据token支付账单返回确认状态
    public static String payHomeAccountUrl = SERVERS + "Pay/PayHomeAccount";
    //获取最小提现金额
    public static String minMoneyOrNumberUrl = SERVERS + "Pay/GetMinMoneyOrNumber";
    //商品订单退款
    public static String refoundGoodsOrderUrl = SERVERS + "Pay/RefoundGoodsOrder";
    //订单支付
    public static String payGoodsOrderUrl = SERVERS + "Pay/PayGoodsOrder";
    //获取APP支付方式
    public static String payTypeUrl = SERVERS + "Pay/GetPayType";
    //获取手机信息
    public static String mobileInfoUrl = SERVERS + "Pay/GetMobileInfo";
    //缴费券
    public static String couponListUrl = SERVERS + "Pay/GetCouponList";
    //缴费券
    public static String allCouponListUrl = SERVERS + "Pay/GetAllCouponList";
    //再次缴费
    public static String payAccountAgainUrl = SERVERS + "Pay/PayAccountAgain";
    //兑换缴费券
    public static String exchangeCouponUrl = SERVERS + "Pay/ExchangeCoupon";





    //个人信息
    //设置姓名和身份证号码
    public static String setNameAndCardIdUrl = SERVERS + "UserInfo/SetNameAndCardId";
    //获取用户信息（基本信息）
    public static String userInfoUrl = SERVERS + "UserInfo/GetUserInfo";
    //校验获取修改密码验证码
    public static String validateEditPwdSmsCodeUrl = SERVERS + "UserInfo/ValidateEditPwdSmsCode";
    //获取修改密码验证码
    public static String editPwdSmsCodeUrl = SERVERS + "UserInfo/GetEditPwdSmsCode";
    //验证银行卡或者是身份证和手机
    public static String validateBankCardOrIdentityUrl = SERVERS + "UserInfo/ValidateBankCardOrIdentity";
    //修改登录密码
    public static String editLogPassWordUrl = SERVERS + "UserInfo/EditLogPassWord";
    //验证原始密码
    public static String validateOldPwdUrl = SERVERS + "UserInfo/ValidateOldPwd";
    //验证老支付密码
    public static String validateOldPayPwdUrl = SERVERS + "UserInfo/ValidateOldPayPwd";
    //修改支付密码
    public static String editPayPassWordUrl = SERVERS + "UserInfo/EditPayPassWord";
    //第一次设置支付密码
    public static String initPayPwdUrl = SERVERS + "UserInfo/InitPayPwd";
    //获取提现费率
    public static String feeRateUrl = SERVERS + "UserInfo/GetFeeRate";
    //上传图片
    public static String uploadPicureUrl = SERVERS + "UserInfo/UploadPicure";
    //获取头像
    public static String headortraitUrl = SERVERS + "UserInfo/GetHeadortrait";
    //获取最新消息
    public static String sysNoteOneUrl = SERVERS + "UserInfo/GetSysNoteOne";
    //消息列表
    public static String sysNoteListUrl = SERVERS + "UserInfo/SysNoteList";
    //消息已读
    public static String sysNoteReadUrl = SERVERS + "UserInfo/SysNoteRead";
    //会员贡献金记录
    public static String memberCommissionUrl = SERVERS + "UserInfo/GetMemberCommission";
    //返佣记录
    public static String commissionUrl = SERVERS + "UserInfo/GetCommission";
    //获取我的成员列表
    public static String memberListUrl = SERVERS + "UserInfo/GetMemberList";
    //提现费率
    public static String jftFeeRateUrl = SERVERS + "UserInfo/GetJFTFeeRate";
    //申请C卡链接
    public static String applyCCardUrl = SERVERS + "UserInfo/GetApplyCCardUrl";
    //我的推荐码
    public static String myRegUrl = SERVERS + "UserInfo/GetMyRegUrl";
    //首页图片
    public static String appBannerListUrl = SERVERS + "UserInfo/GetAppBannerList";


    //商品模块
    //获取商品
    public static String goodsListUrl = SERVERS + "Goods/GetGoodsList";
    //根据id获取商品详细
    public static String oneGoodsUrl = SERVERS + "Goods/GetOneGoods";
    //获取商品评论列表
    public static String goodsCommentListUrl = SERVERS + "Goods/GetGoodsCommentList";
    //获取用户收货地址
    public static String receivingInfoUrl = SERVERS + "Goods/GetReceivingInfo";
    //获取订单列表
    public static String goodsOrderListUrl = SERVERS + "Goods/GetGoodsOrderList";
    //关闭订单
    public static String closeOrderUrl = SERVERS + "Goods/CloseOrder";
    //获取订单
    public static String goodsOrderUrl = SERVERS + "Goods/GetGoodsOrder";
    //添加用户收货地址
    public static String addReceivingInfoUrl = SERVERS + "Goods/AddReceivingInfo";
    //删除用户收货地址
    public static String delReceivingInfoUrl = SERVERS + "Goods/DelReceivingInfo";
    //修改用户收货地址
    public static String upReceivingInfoUrl = SERVERS + "Goods/UpReceivingInfo";
    //删除订单
    public static String delOrderUrl = SERVERS + "Goods/DelOrder";
    //获取购物车
    public static String shoppingCartUrl = SERVERS + "Goods/GetShoppingCart";
    //新增修改购物车
    public static String setShoppingCartUrl = SERVERS + "Goods/SetShoppingCart";
    //删除购物车
    public static String delShoppingCartUrl = SERVERS + "Goods/DelShoppingCart";
    //添加评论
    public static String addGoodsCommentUrl = SERVERS + "Goods/AddGoodsComment";
    //确认收货
    public static String confirmGoodsUrl = SERVERS + "Goods/ConfirmGoods";
    //下单接口
    public static String placeOrderUrl = SERVERS + "Goods/PlaceOrder";
    //提醒发货
    public static String remindOrderUrl = SERVERS + "Goods/RemindOrder";
    //获取转售商品的分类
    public static String goodsTypeUrl = SERVERS + "Goods/GetGoodsType";
    //添加转售商品信息
    public static String addResaleGoodsUrl = SERVERS + "Goods/AddResaleGoods";
    //获取自己的转售商品
    public static String myResaleGoodsUrl = SERVERS + "Goods/GetMyResaleGoods";
    //上下转售商品
    public static String resaleGoodsUpShelvesUrl = SERVERS + "Goods/ResaleGoodsUpShelves";
    //根据ID获取转售商品详细
    public static String myOneResaleGoodsUrl = SERVERS + "Goods/GetMyOneResaleGoods";
    //删除转售商品
    public static String delResaleGoodsUrl = SERVERS + "Goods/DelResaleGoods";
    //JMF下单
    public static String createJmfOrderUrl = SERVERS + "Goods/CreateJMFOrder";
    //GJZC数据
    public static String ptCustomDataGjzcUrl = SERVERS + "Goods/GetPTCustomDataGJZC";
    //获取费率
    public static String feeUrl = SERVERS + "Goods/GetFee";


    //协议相关的
    //缴费通协议
    public static String electricityProtocolUrl = "http://www.pay.example/protocol/electricity.html";
    //添加银行卡协议
    public static String addBankCardAgreementUrl = "http://www.pay.example/protocol/addBankCardAgreement.html";
    //实名认证协议
    public static String idAuthenticationProtocolUrl = "http://www.pay.example/protocol/IDuthentication.html";


    //测试接口，添加错误日志的
    public static String debugLogUrl = SERVERS + "Test/DebugLog";
    //测试接口，更新代理类型
    public static String upAgentTypeUrl = SERVERS + "Test/UPAgentType";


}
