/*
 * Top-level bean of a successful reply, with the error code string and the RoadRankInfo result,
 * parsed by the response handler.
 */
package com.welberix.roadrank.io;

public class RoadRankInfoBody {

	private String ERRORCODE;
	private RoadRankInfo RESULT;
	
	public String getERRORCODE() {
		return ERRORCODE;
	}
	public RoadRankInfo getRESULT() {
		return RESULT;
	}
	public void setERRORCODE(String eRRORCODE) {
		ERRORCODE = eRRORCODE;
	}
	public void setRESULT(RoadRankInfo rESULT) {
		RESULT = rESULT;
	}
}
