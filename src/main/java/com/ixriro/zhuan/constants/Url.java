/*
 * Collects the server endpoint addresses as string constants, each built by appending a path to
 * HOST. Every endpoint constant other than HOST ends in a question mark. Callers can append
 * key=value pairs to it, or send it bare, as ClassFragment does with CLASSIFY_FOUR.
 */
package com.ixriro.zhuan.constants;

/**
 * Fields of an interface are implicitly public, static and final, so any class can read them
 * without implementing the interface.
 */
public interface Url {
	/**
	 * 服务器地址
	 * 
	 */
	public final static String HOST = "http://www.server.example/";

	/**
	 * 注册接口
	 */
	public static final String REG = HOST + "user/saveUser?";
	/**
	 * 获取登录信息
	 * 
	 */
	public static final String CUS_LOGIN = HOST + "user/login?";
	/**
	 * LOGIN maps to the findBackPwd path, while the login path is CUS_LOGIN, so choose by path and
	 * not by name.
	 */
	public static final String LOGIN = HOST + "user/findBackPwd?";
	public static final String FIND_NAME = HOST + "user/getName?";
	/**
	 * 重置密码
	 * 
	 */
	public static final String UPDATE_PWD = HOST + "user/reset_pwd?";
	/**
	 * 游戏推荐
	 * 
	 */
	public static final String REOMMEND_GAME = HOST + "myGameController/find_recommend?";
	/* 查询用户头像地址	 */
	public static final String UPLOAD_IMG = HOST + "game_2048/updImg?";
	/**
	 * This is the same address as UPLOAD_IMG, and editing one does not change the other.
	 */
	public static final String UPIMG = HOST + "game_2048/updImg?";
	/*力荐游戏	 */
	public static final String SMART_GAME = HOST + "myGameController/find_recommend?";
	/*经典游戏	 */
	public static final String CLASSICAL_GAME = HOST + "myGameController/find_gametype?";
	/*疯狂游戏	 */
	public static final String CRAZY_GAME = HOST + "myGameController/find_jj_fine?";
	/* 游戏分类 4个图标	 */
	public static final String CLASSIFY_FOUR = HOST + "myGameController/find_whatgui_img?";

	/* 今日好游戏	 */
	public static final String TODAY_HOT = HOST + "myGameController/find_today_hot?";
	/*昨日精选	 */
	public static final String YESTODAY_HOT = HOST + "myGameController/find_yest_hot?";
	/*游戏热度 游戏评分	 */
	public static final String GAME_HOT = HOST + "myGameController/find_hot?";
	/*精品游戏 精品游戏	 */
	public static final String JP_GAME = HOST + "myGameController/find_fine?";
	/*查询精品 滚动图 广告id	 */
	public static final String GG_ID = HOST + "game_2048/find_adid?";
	/*查询用户的 金币数	 */
	public static final String GAME_AWARD = HOST + "game_2048/jincount?";
	/*热门游戏 全部游戏列表	 */
	public static final String GAME = HOST + "game/getgameList?";
	/*游戏评分 */
	public static final String COMMENT_STAR = HOST + "myGameController/add_game_comment?";
	/***查询用户想玩的游戏***/
	public static final String GAME_MY_RANK = HOST + "game/getpaiming?";
	/**
	 * This is the same address as GAME_MY_RANK, so the two must be kept in step by hand.
	 */
	public static final String MY_RANK = HOST + "game/getpaiming?";
	/***查询所有用户想玩的游戏的排名*/
	public static final String GAMEN_RANK = HOST + "game/obtainGame?";
	/**查询昨天用户想玩的游戏的排名*/
	public static final String YESGAME_RANK = HOST + "game/yestdayobtaingame?";

	/*查询关于我们图片*/
	public static final String VP_IMG = HOST + "myGameController/find_lunbo_img?";

	/*购买游戏 
	get	*/
	public static final String BUY = HOST + "game/getGamenum?";
	/**
	 * 是否可以闯关 get
	 */
	public static final String GAME_TIME = HOST + "game/getGametime?";

	/**
	 * 评论星级对应词语
	 * 
	 */
	public static final String CONSUMER_GOOD = HOST + "myGameController/find_comment?";

	/**
	 * 消费达人
	 * 
	 */
	public static final String CONSUMER_RANK = HOST + "rank/richRank?";

	/**
	 * 忠诚度排行
	 * 
	 */
	public static final String RANK = HOST + "rank/loyaltyRank?";
	/*游戏抽奖	*/
	public static final String GMAE_ZP = HOST + "game/zhuanpan?";
	/**
	 * It sits beside GMAE_ZP under game/ but reaches the cquan path.
	 */
	public static final String GAME_CQ = HOST + "game/cquan?";

	/**
	 * 用户详细信息
	 * 
	 */
	public static final String USER_INFO = HOST + "user/getUserData?";
	/*注册验证码接口*/
	public static final String ANT_SENDCODE = HOST + "ronglianController/sendMeg?";
	/*注册接口*/
	public static final String ANT_REGIST = HOST + "user/register?";
	/**
	 * 修改用户信息
	 * 
	 */
	public static final String UPDATE_USERINFO = HOST + "user/updateUser?";
	/**
	 * 轮播图
	 * 
	 */
	public static final String APP_GB = HOST + "tasksystemcontroller/lunbo?";
	/*提交意见*/
	public static final String CUS_SUGGEST = HOST + "user/back_propose?";

	/**
	 * This is the same address as CHECK_VERSION below.
	 */
	public static final String VERSION_INFO = HOST + "user/check_vision?";
	/*我的积分记录	 */
	public static final String SCORE_JILU = HOST + "user/checkAddRecord?";

	public static final String EXCHANGE = HOST + "user/exchange?";
	/*兑换记录 接口	 */
	public static final String EXCHANGE_RECORED = HOST + "user/checkRecord?";

	/*查询所有咨询上线点	 */
	public static final String PUSH_LINE = HOST + "user/CreatMyPath?";
	/*查询版本*/
	public static final String CHECK_VERSION = HOST + "user/check_vision?";

	/*我的积分 每日积分 信息	 */
	public static final String RICH = HOST + "user/checkPoint?";
	/**
	 * QD_STATUE and SIGN both sit under points/ but reach different paths, receiveSign and
	 * everySign.
	 */
	public static final String QD_STATUE = HOST + "points/receiveSign?";
	public static final String SIGN = HOST + "points/everySign?";
	public static final String CS = HOST + "game/getGamecs?";
	/*游戏分享	 */
	public static final String WSHARE = HOST + "game/sharegame?";

}
