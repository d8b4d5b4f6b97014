/*
 * Plain data holder that pairs a device channel (device UUID, nickname, UID, channel index and
 * name) with a monitor slot index. All fields are public and filled by the constructor.
 */
package com.solnovan.IPCAM_P;

public class ChaaneltoMonitorInfo {

	public String UUID;
	public String NickName;
	public String UID;
	public int ChannelIndex;
	public String ChannelName;
	public int MonitorIndex;

	public ChaaneltoMonitorInfo(String uuid, String nickName, String uid,
			int channelIndex, String channelName, int monitorIndex) {
		super();
		this.UUID = uuid;
		this.NickName = nickName;
		this.UID = uid;
		this.ChannelIndex = channelIndex;
		this.ChannelName = channelName;
		this.MonitorIndex = monitorIndex;

	}

}
