/*
 * Turns a scan message into comma-separated text of the form t=<type>,id=<id> with an optional
 * ,arg=<arg> tail, and parses such text back; build reads what toQRCodeValue writes, so
 * "t=2,id=15,arg=x" yields type 2, id 15 and arg x.
 */
package com.taltevo.android.support.qrcode;

import java.io.Serializable;

public class QRCodeMsg implements Serializable{

	public static final long serialVersionUID = -5984461356987528006L;

	public static final String TAG = QRCodeMsg.class.getSimpleName();

	public static final String KEY_TYPE = "t=";
	public static final String KEY_ID = "id=";
	public static final String KEY_ARG = "arg=";
	public static final String KEY_SPLIT = ",";

	/**
	 * 二维码扫一扫的类型
	 */
	public int type;
	public long id;
	public String arg;


	public static QRCodeMsg build(String str) {
		QRCodeMsg msg = new QRCodeMsg();

		// 注意: ",id=" 包含一个逗号
        int index = str.indexOf(KEY_TYPE);
        // The type ends where ",id=" begins, so that marker must follow t=; if it is missing, end
        // is -1 and substring throws.
        int end = str.indexOf(KEY_SPLIT + KEY_ID, index);
        msg.type = Integer.valueOf(str.substring(index + KEY_TYPE.length() , end));
        
        index = str.indexOf(KEY_ID);
        end = str.indexOf(KEY_SPLIT + KEY_ARG, index);
        // Without an arg part the id runs to the end of the string.
        end = end < 0 ? str.length() : end;
        msg.id = Long.valueOf(str.substring(index + KEY_ID.length(), end));
        
        index = str.indexOf(KEY_ARG);
        if (index > 0) {
        	// The arg takes everything after arg=, commas included.
        	msg.arg = str.substring(index + KEY_ARG.length(), str.length());
        }

        return msg;
	}

	public String toQRCodeValue() {
		StringBuffer sb = new StringBuffer();
        sb.append(KEY_TYPE).append(type);
        sb.append(KEY_SPLIT).append(KEY_ID).append(id);
		if (arg != null) {
			sb.append(KEY_SPLIT).append(KEY_ARG).append(arg);
		}
        return sb.toString();
	}

	@Override
	public String toString() {
		return "QRCodeMsg [type=" + type + ", id=" + id + ", arg=" + arg
                + "]";
	}


}
