package com.solnovan.IPCAM_P;

/**
 * T is the type of data handed back by getSaveData.
 */
public interface LogicUtils<T> {

	/** 业务数据初始化动作 */
	void initial();

	/** 初始化本地数据 */
	void initData();

	/** 检测数据的有效性*/
	boolean isCheckData();

	/**
	 *
	 * @return 保存的数据
	 */
	T getSaveData();

}
