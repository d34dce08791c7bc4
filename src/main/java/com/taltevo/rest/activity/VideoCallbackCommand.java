package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * <ul>视频自定义消息 活动获取
 * <li>state: 状态 </li>
 * /上传成功成功发送消息后，会回调所配置的http接口，参数如下：
	state：字符型，任务状态，"Task.Start"，"Task.Finish"，"Task.Progress" 开始任务，任务完成，任务进度
	appid： 字符型，业务Id，有开发者设置，因此通过appid即可知道业务。
	msg：透传Msg，由开发者定义的透传信息，与发送时一致。
	from：字符型，FID生成来源，"server_upload", "client_upload"与发送时一致
	fid：字符型，任务Id，对应的Fid
	lid：字符型，对应FromId
	size: 字符型，Fid对应文件的大小
	module:字符型，对应FId的模块名称
	dura: 字符型，对应Fid的时长（视频、音频适用）
	
	实例：
	开启任务
	[{"size":"5564777","dura":"138500","fid":"V658c4e40ee0974800000","module":"typev","lid":"4463","from":"client_upload","state":"Task.Start","appid":"Music"}]
	结束任务
	[{"size":"5564777","dura":"138500","msg":"0001","fid":"V658c4e40ee0974800000","module":"typeb","lid":"4463","from":"client_upload","state":"Task.Finish","appid":"Music"}]
 * </ul>
 *
 */
public class VideoCallbackCommand {
	/**
	 * A task status such as "Task.Start". Every field is a String, including numeric-looking ones
	 * such as size "5564777" and dura "138500", so those must be parsed before any arithmetic.
	 */
	public String state;
	/**
	 * All String fields arrive as sent in the callback and may be null.
	 */
	public String appid;
	public String msg;
	public String from;
	public String fid;
	public String lid;
	public String size;
	public String module;
	public String dura;
	
	public String getAppid() {
		return appid;
	}
	public String getDura() {
		return dura;
	}
	public String getFid() {
		return fid;
	}
	public String getFrom() {
		return from;
	}
	public String getLid() {
		return lid;
	}
	public String getModule() {
		return module;
	}
	public String getMsg() {
		return msg;
	}
	public String getSize() {
		return size;
	}
	public String getState() {
		return state;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setDura(String dura) {
		this.dura = dura;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public void setLid(String lid) {
		this.lid = lid;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public void setState(String state) {
		this.state = state;
	}
	@Override
    public String toString() {
        // Serializes the public fields as JSON, so the whole callback payload appears in full in
        // the output.
        return StringHelper.toJsonString(this);
    }
}
