/*
 * Keeps pending ad callbacks in the road_rank database through one process-wide FinalDb, with the
 * time string as the key. putCbParams first deletes any row with the same time, so saving again
 * replaces rather than duplicates, and both delete methods remove by time.
 */
package com.welberix.roadrankad.io;

import android.content.Context;

import com.welberix.library.RequestParams;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class CbParamsDb {
	public static final String DB_NAME = "road_rank";
	
	private Context context ;
	private FinalDb mFinalDb;
	private static volatile CbParamsDb cbParamsDb;
	
	private CbParamsDb(Context context) {
		if(context==null) throw new IllegalArgumentException("context is null");
		this.context = context.getApplicationContext();
		mFinalDb = FinalDb.create(this.context, DB_NAME);
	}
	
	/**
	 * For time "1234567890" this yields time = '1234567890'; a null time becomes the literal text
	 * 'null'.
	 */
	private static String createWhere(String time){
		// 转义单引号，防止SQL注入
		return "time = '" + String.valueOf(time).replace("'", "''") + "'";
	}
	
	/**
	 * The first caller's context fixes the application context; later arguments are ignored.
	 */
	public static CbParamsDb getInstance(Context context){
		if(cbParamsDb==null){
			synchronized (CbParamsDb.class) {
				if(cbParamsDb==null)cbParamsDb = new CbParamsDb(context);
			}
		}
		return cbParamsDb;
	}
	
	public void deleteCbParams(RequestParams requestParams) {
		deleteCbParams(requestParams.getParamsList().get("time"));
	}

	public void deleteCbParams(String timestamp) {
		mFinalDb.deleteByWhere(CbParams.class, createWhere(timestamp));
	}
	
	public List<CbParams> getCbParams(){
		List<CbParams> cbParamsList = mFinalDb.findAll(CbParams.class);
		return cbParamsList == null ? new ArrayList<CbParams>() : cbParamsList;
	}
	
	public Context getContext() {
		return context;
	}
	
	public void putCbParams(CbParams params) {
		String timestamp = params.getTime();
		mFinalDb.deleteByWhere(CbParams.class, createWhere(timestamp));
		mFinalDb.save(params);
	}
}
