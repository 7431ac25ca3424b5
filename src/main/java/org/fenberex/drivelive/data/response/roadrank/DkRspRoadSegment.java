package org.fenberex.drivelive.data.response.roadrank;

/**
 * 获取路段的基本信息：
 * 
 */
public class DkRspRoadSegment {
	/**
	 * Segment record used by both DkRspSearchByINC and DkRspSearchByName; every setter stores its
	 * argument as given.
	 */
	private String IN;// 国标
	/**
	 * IB and IL are doubles, so they need no parsing, and unset ones read 0.0 rather than null.
	 */
	private double IB;// 起点经度
	private double IL; // 起点纬度
	/**
	 * SGID is an int here, but DkRspTrafficImgBySG keeps its SGID as a String, so matching the two
	 * needs a conversion.
	 */
	private int SGID; // 路段编号
	private String SGText;// 路段名称
	private int IR;// 道路编号
	private int AS; // 道路运行状态描述
	private int PT; // 道路速度(km/h)
	/**
	 * An unset value reads 0, which is outside the 1 to 4 range noted below.
	 */
	private int CT;// 现在交通状态
							// （1-4：速度等级，1最大，4最小，没有表示拥堵）
	private int HT; // 5分钟前的状态
	private int TT;// 趋势值、
	private int MS;// 道路路况指标(km/h)
	private int RL;// 道路路况长度（m）
	/**
	 * @return the iN
	 */
	public String getIN() {
		return IN;
	}
	/**
	 * @param iN the iN to set
	 */
	public void setIN(String iN) {
		this.IN = iN;
	}
	/**
	 * @return the iB
	 */
	public double getIB() {
		return IB;
	}
	/**
	 * @param iB the iB to set
	 */
	public void setIB(double iB) {
		this.IB = iB;
	}
	/**
	 * @return the iL
	 */
	public double getIL() {
		return IL;
	}
	/**
	 * @param iL the iL to set
	 */
	public void setIL(double iL) {
		this.IL = iL;
	}
	/**
	 * @return the sGID
	 */
	public int getSGID() {
		return SGID;
	}
	/**
	 * @param sGID the sGID to set
	 */
	public void setSGID(int sGID) {
		this.SGID = sGID;
	}
	/**
	 * @return the sGText
	 */
	public String getSGText() {
		return SGText;
	}
	/**
	 * @param sGText the sGText to set
	 */
	public void setSGText(String sGText) {
		this.SGText = sGText;
	}
	/**
	 * @return the iR
	 */
	public int getIR() {
		return IR;
	}
	/**
	 * @param iR the iR to set
	 */
	public void setIR(int iR) {
		this.IR = iR;
	}
	/**
	 * @return the aS
	 */
	public int getAS() {
		return AS;
	}
	/**
	 * @param aS the aS to set
	 */
	public void setAS(int aS) {
		this.AS = aS;
	}
	/**
	 * @return the pT
	 */
	public int getPT() {
		return PT;
	}
	/**
	 * @param pT the pT to set
	 */
	public void setPT(int pT) {
		this.PT = pT;
	}
	/**
	 * @return the cT
	 */
	public int getCT() {
		return CT;
	}
	/**
	 * @param cT the cT to set
	 */
	public void setCT(int cT) {
		this.CT = cT;
	}
	/**
	 * @return the hT
	 */
	public int getHT() {
		return HT;
	}
	/**
	 * @param hT the hT to set
	 */
	public void setHT(int hT) {
		this.HT = hT;
	}
	/**
	 * @return the tT
	 */
	public int getTT() {
		return TT;
	}
	/**
	 * @param tT the tT to set
	 */
	public void setTT(int tT) {
		this.TT = tT;
	}
	/**
	 * @return the mS
	 */
	public int getMS() {
		return MS;
	}
	/**
	 * @param mS the mS to set
	 */
	public void setMS(int mS) {
		this.MS = mS;
	}
	/**
	 * @return the rL
	 */
	public int getRL() {
		return RL;
	}
	/**
	 * @param rL the rL to set
	 */
	public void setRL(int rL) {
		this.RL = rL;
	}
	
	
	
}
