/*
 * Bean that fastjson fills from an error reply; the response handler reads only its result text,
 * for logging.
 */
package com.welberix.roadrank.io;

public class RoadRankError {

	private String ERRORCODE;
	private String RESULT;
	
	public String getERRORCODE() {
		return ERRORCODE;
	}
	public String getRESULT() {
		return RESULT;
	}
	public void setERRORCODE(String eRRORCODE) {
		ERRORCODE = eRRORCODE;
	}
	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
}
