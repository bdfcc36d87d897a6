package com.garletro.modelhouses.update;

import java.io.Serializable;

/**
 * 版本检查返回的最新版本信息（UpdateData.newest_info）
 */
public class UpdateInfo implements Serializable {
}
