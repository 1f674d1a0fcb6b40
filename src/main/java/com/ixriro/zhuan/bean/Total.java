/*
 * Holds one game's record as sent by the server: its identity, display text and images, download
 * and package details, rating figures, and several popularity and flag counters. Instances arrive
 * through Gson in ListAll's date list, so every field name is also a JSON key.
 */
package com.ixriro.zhuan.bean;

/**
 * No constructor is declared, so Gson builds it through the implicit no-arg one. Keys missing from
 * the JSON leave the int fields at 0, the double at 0.0 and the strings null.
 */
public class Total extends BaseEntity {
	private int id;// 游戏编号
	private String gamename;// 游戏名称
	private int gametype;//游戏类型
	private String typename;//游戏类型名称
	private String gamedec;// 游戏描述
	private String gameimg;// 游戏图标
	private String gamebakimg;
	private String gameurl;// 下载地址
	private int goldnum;// 游戏闯关所获积分
	private int flag;// 闯关状态,得分信息
	private String vision;
	private String path; // 包名
	private String appid;// 广告id 展示
	private String adid;// 开发者id
	private int score_sum;// 评分总分
	private int count_comment;// 评论总数
	/**
	 * score_sum, count_comment and score_comment are stored independently, and nothing here
	 * divides the sum by the count. For example, a sum of 18 and a count of 4 give 4.5 only if
	 * that value is also set.
	 */
	private double score_comment;// 评论平均分
	private int hot;// 热度
	/**
	 * today_hot and yest_hot are kept apart from hot, and no setter updates one from another.
	 */
	private int today_hot;
	private int yest_hot;
	private int fine;
	private int recommend;
	/**
	 * This is held as an int, not a boolean, so any number the server sends is kept as it is.
	 */
	private int isopen;//是否页面内打开


	
	public int getIsopen() {
		return isopen;
	}

	public void setIsopen(int isopen) {
		this.isopen = isopen;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGamename() {
		return gamename;
	}

	public void setGamename(String gamename) {
		this.gamename = gamename;
	}

	public int getGametype() {
		return gametype;
	}

	public void setGametype(int gametype) {
		this.gametype = gametype;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getGamedec() {
		return gamedec;
	}

	public void setGamedec(String gamedec) {
		this.gamedec = gamedec;
	}

	public String getGameimg() {
		return gameimg;
	}

	public void setGameimg(String gameimg) {
		this.gameimg = gameimg;
	}

	public String getGamebakimg() {
		return gamebakimg;
	}

	public void setGamebakimg(String gamebakimg) {
		this.gamebakimg = gamebakimg;
	}

	public String getGameurl() {
		return gameurl;
	}

	public void setGameurl(String gameurl) {
		this.gameurl = gameurl;
	}

	public int getGoldnum() {
		return goldnum;
	}

	public void setGoldnum(int goldnum) {
		this.goldnum = goldnum;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getVision() {
		return vision;
	}

	public void setVision(String vision) {
		this.vision = vision;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getAdid() {
		return adid;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public int getScore_sum() {
		return score_sum;
	}

	public void setScore_sum(int score_sum) {
		this.score_sum = score_sum;
	}

	public int getCount_comment() {
		return count_comment;
	}

	public void setCount_comment(int count_comment) {
		this.count_comment = count_comment;
	}

	public double getScore_comment() {
		return score_comment;
	}

	public void setScore_comment(double score_comment) {
		this.score_comment = score_comment;
	}

	public int getHot() {
		return hot;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public int getToday_hot() {
		return today_hot;
	}

	public void setToday_hot(int today_hot) {
		this.today_hot = today_hot;
	}

	public int getYest_hot() {
		return yest_hot;
	}

	public void setYest_hot(int yest_hot) {
		this.yest_hot = yest_hot;
	}

	public int getFine() {
		return fine;
	}

	public void setFine(int fine) {
		this.fine = fine;
	}

	public int getRecommend() {
		return recommend;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

}
